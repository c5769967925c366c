/*
 * Draws an outline only: the paint is set to stroke once in the constructor, and onDraw draws a
 * single rounded rectangle.
 */
package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import util.AppSettings;

/**
 * A tile's square preview frame of the given size, behind the tile's icon: a grey rounded outline
 * on the tile's black. It has no text, so the font path and the theme go unused.
 */
public final class EffectPreviewView extends RelativeLayout {
    public final int frameWidth, frameHeight;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EffectPreviewView(Context context, int width, int height, String fontPath, AppSettings theme) {
        super(context);
        frameWidth = width;
        frameHeight = height;
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is a fortieth of the width, at least 1 px: width 200 gives 5.
        paint.setStrokeWidth(Math.max(1, width / 40f));
        paint.setColor(Color.GRAY);
        // RelativeLayout is a ViewGroup, which skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke, which is centred on the path, stays inside the
        // frame. The corner radius is an eighth of the width, 25 for 200. The constructor sizes
        // are used, not the laid-out size.
        canvas.drawRoundRect(s, s, frameWidth - s, frameHeight - s, frameWidth / 8f, frameWidth / 8f, paint);
    }
}
