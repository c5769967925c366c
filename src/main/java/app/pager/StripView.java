/*
 * Draws two rounded vertical bars over the full height, each half of stripWidth/20 wide and a
 * quarter bar in from its edge.
 */
package app.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The strip beside the preview pager: it is a tenth wider than the pager and draws a thin bar in
 * the twentieth of its width on each side of the preview.
 */
public final class StripView extends View {
    public final int stripWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StripView(Context context, int width) {
        super(context);
        stripWidth = width;
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the constructor width, not the laid-out width. With stripWidth 400, bar is 20 and
        // the bars span x 5–15 and 385–395, so the view must be at least that wide for the right
        // bar to show.
        float bar = stripWidth / 20f;
        canvas.drawRoundRect(bar / 4, 0, bar * 3 / 4, getHeight(), bar / 4, bar / 4, paint);
        canvas.drawRoundRect(stripWidth - bar * 3 / 4, 0, stripWidth - bar / 4, getHeight(), bar / 4, bar / 4, paint);
    }
}
