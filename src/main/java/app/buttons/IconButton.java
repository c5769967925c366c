/*
 * Draws a filled, white-outlined square behind its children, sized by the width and height given
 * at construction rather than the measured size.
 */
package app.buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * A square frame that holds a button's icon, drawn like the widgets' boxes: filled in the theme
 * colour and outlined in white, its corners 2 px inside so the 3 px stroke stays within the view.
 */
public final class IconButton extends RelativeLayout {
    public String colorHex;
    public int width, height;
    public Paint paint;
    public Path path;

    public IconButton(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The 3 px stroke is centred on the path, so 1.5 px falls outside it; the 2 px inset keeps
        // that part inside the view.
        paint.setStrokeWidth(3);
        path = new Path();
        // RelativeLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw, so changes to width or height show at the next
        // invalidate.
        path.reset();
        // With width 50 the corners are at 2 and 48, and the stroke spans 0.5 to 49.5.
        path.moveTo(2, 2);
        path.lineTo(width - 2, 2);
        path.lineTo(width - 2, height - 2);
        path.lineTo(2, height - 2);
        path.close();
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.FILL);
        // The fill is drawn first and the stroke second on the same path, so the outline lies over
        // the fill's edge.
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
