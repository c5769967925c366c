/*
 * Tiles a black view with a staggered grid in one colour; each tile is three hatch glyphs of two
 * parallel strokes, turned to 0, -61 and 59 degrees. The constructor picks the single-entry
 * palette and an integer unit from the width. onDraw steps rows and columns by multiples of unit
 * and calls drawHatch, which resets the shared paint and path on each call, so calls need no set
 * order. setBrightness rebuilds the palette's alpha and invalidates the view.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

public final class WindIconView extends BaseColorView {
    public final int width, height;
    public final Paint paint;
    public final Path path;
    public final int unit;
    public String[] colors;
    public final String colorKey;

    public WindIconView(Context context, int width, int height, int colorIndex, String colorKey) {
        super(context);

        this.colorKey = colorKey;

        // colorIndex -1 with a key uses alpha 10, matching getDefaultBrightness; other
        // out-of-range indexes fall back to the single preset.
        if ((colorIndex == -1) && (colorKey != null)) {
            this.colors = new String[]{"#" + AppUtils.toAlphaHex(10) + colorKey};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();

            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // This is integer division: a width of 350 gives unit 10 and 100 gives 2, so the pattern
        // scales in whole-pixel steps. It is at least 1, so the tiles always step forward.
        this.unit = Math.max(1, width / 35);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    public final void setBrightness(int brightness) {
        // With no key the colour comes from colors[0] after "#" and its two alpha digits, so the
        // preset "#1Affffff" keeps "ffffff".
        this.colors = new String[]{"#" + AppUtils.toAlphaHex(brightness) + (colorKey != null ? colorKey : colors[0].substring(3))};
        this.invalidate();
    }

    // Draws two parallel strokes, rotated by the given angle around the given point.
    public final void drawHatch(float centerX, float centerY, float radius, Canvas canvas, int angle, int color) {
        // save and restore confine the rotation to this glyph; the upper stroke spans 7.95 radius
        // and the lower 7.82, shifted left, both radius / 4 thick.
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(radius / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        path.reset();
        path.moveTo(centerX + radius * 3.9f, centerY - radius * 1.7f);
        path.lineTo(centerX - radius * 4.05f, centerY - radius * 1.7f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX - radius * 5.85f, centerY + radius * 1.8f);
        path.lineTo(centerX + radius * 1.97f, centerY + radius * 1.8f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<String[]>();
        possibleColorList.add(new String[]{"#1Affffff"});
        return possibleColorList;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Rows start five units above the top so glyphs cut by the top edge still show; for unit
        // 10 rows are at -50, 56, 162 and so on.
        for (float rowY = -unit * 5, rowShift = 0; rowY <= height; rowY += (unit * 10.6)) {
            // Each row starts 5.9 units further left than the one before (unit 10: x 50, -9, -68),
            // staggering the grid; columns step 12.1 units until they pass the width.
            for (float columnX = -rowShift + unit * 5; columnX <= width; columnX += (unit * 12.1)) {
                drawHatch(columnX, rowY + (unit * 6.36f), unit, canvas, 0, Color.parseColor(colors[0]));
                drawHatch(columnX + (unit * 5.5f), rowY + (unit * 5.5f), unit, canvas, -61, Color.parseColor(colors[0]));
                drawHatch(columnX + (unit * 2.6f), rowY + (unit * 12.6f), unit, canvas, 59, Color.parseColor(colors[0]));
            }
            rowShift += (unit * 5.9);
        }
    }

    @Override
    public final void release() {
    }
}
