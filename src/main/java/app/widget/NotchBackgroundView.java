/*
 * Fills a white shape: a full-width band over the top two thirds of the view with a downward
 * triangular notch that reaches the bottom edge just left of w / 4. The path is built once in the
 * constructor and onDraw only paints it; both fields stay null when w and h are both zero.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class NotchBackgroundView extends RelativeLayout {
    public Paint paint;
    public Path path;

    public NotchBackgroundView(Context context, int w, int h) {
        super(context);
        if (w == 0 && h == 0) {
            return;
        }

        // For w 400 and h 300, curve is 20: the band ends at y 200, and the notch runs from x 100
        // down to a tip at 70,300 and back up at x 40.
        int curve = w / 20;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.WHITE);
        this.paint.setStrokeWidth(3);
        this.paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
        this.path.moveTo(0, 0);
        this.path.lineTo(w, 0);
        this.path.lineTo(w, (2 * h) / 3);
        this.path.lineTo(w / 4, (2 * h) / 3);
        this.path.lineTo((w / 4) - curve - curve / 2, h);
        this.path.lineTo((w / 4) - (curve * 3), (2 * h) / 3);
        this.path.lineTo(0, (2 * h) / 3);
        this.path.lineTo(0, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.path, this.paint);
    }
}
