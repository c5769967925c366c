/*
 * Maps a page's position to scale, translation and rotation with a switch on the effect number. It
 * keeps no state besides the effect, so one instance serves every page. Scales start at 1 before
 * the switch, so an effect that sets no scale leaves the page unscaled. Views scale and rotate
 * about their pivot, by default the centre, so pinned effects add offsets to keep an edge or
 * corner fixed.
 */
package app.transform;

/**
 * One of the nine page-turn effects by number: 1 zoom, 2 gate, 3 depth, 4 pop, 5 vertical flip,
 * 6 horizontal flip, 7 clock, 8 cube; 9 (or any other number) is none.
 */
public final class PageTransformer {
    public final int effect;

    public PageTransformer(int effect) {
        this.effect = effect;
    }

    /**
     * The transform of a page of width w and height h at the position: 0 when it fills the pager,
     * -1 one page to its left, 1 one page to its right. A translationX of -position*w pins the
     * page in place, so it turns there instead of sliding.
     */
    public Transform transform(float position, int w, int h) {
        Transform t = new Transform();
        // side is -1, 0 or 1. At position 0 it is 0, so every edge offset vanishes for the centred
        // page.
        float a = Math.abs(position);
        float side = Math.signum(position);
        t.scaleX = 1;
        t.scaleY = 1;
        switch (effect) {
            case 1: // zoom: the pages shrink as they slide
                // At position 0.5 both scales are 0.75.
                t.scaleX = t.scaleY = 1 - a / 2;
                break;
            case 2: // gate: pinned, each page swings shut on a hinge at the pager's outer edge
                t.scaleX = (float) Math.cos(a * Math.PI / 2);
                // At position 0.5, scaleX is cos 45° ≈ 0.71. The added shift of w·0.29/2 ≈ 0.15w
                // puts the shrunken page's outer edge back at the pager's edge.
                t.translationX = -position * w + side * w * (1 - t.scaleX) / 2;
                break;
            case 3: // depth: the left page slides away, the right one grows in place beneath it
                // Only the right-hand page is pinned and scaled, to 0.75 of its size at position
                // 1. The left page slides normally.
                if (position > 0) {
                    t.translationX = -position * w;
                    t.scaleX = t.scaleY = 1 - a / 4;
                }
                break;
            case 4: // pop: pinned, the page shrinks to nothing, then the next grows from nothing
                // At a of 0.25 the scale is 0.5, and from 0.5 on it is 0.
                t.scaleX = t.scaleY = Math.max(0, 1 - 2 * a);
                t.translationX = -position * w;
                break;
            case 5: // vertical flip: pinned, the page turns about its horizontal axis
            case 6: // horizontal flip: pinned, the page turns about its vertical axis
                // The cosine reaches 0 at half a page, and past half a page the page stays flat,
                // so only one page shows at a time.
                float flip = a < 0.5f ? (float) Math.cos(a * Math.PI) : 0;
                if (effect == 5) {
                    t.scaleY = flip;
                } else {
                    t.scaleX = flip;
                }
                t.translationX = -position * w;
                break;
            case 7: // clock: pinned, the page sweeps clockwise about its bottom centre like a hand
                t.rotation = -90 * position;
                double r = Math.toRadians(t.rotation);
                // Corrects for turning about the centre rather than the bottom centre. At position
                // 1 the rotation is -90°, translationX is -w - h/2 and translationY is h/2.
                t.translationX = -position * w + (float) (h / 2.0 * Math.sin(r));
                t.translationY = (float) (h / 2.0 * (1 - Math.cos(r)));
                break;
            case 8: // cube: the pages turn about the edge they share, as two faces of a box
                t.scaleX = (float) Math.cos(a * Math.PI / 2);
                // Shifts each page toward the shared edge by half the width it lost, so the two
                // pages still meet where sliding puts them. At a of 0.5, scaleX is ≈0.71.
                t.translationX = -side * w * (1 - t.scaleX) / 2;
                break;
            default: // none
                break;
        }
        return t;
    }
}
