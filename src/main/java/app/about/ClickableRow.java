/*
 * Draws a one-pixel rule under the row's content, using the width passed in rather than the
 * measured width.
 */
package app.about;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

import com.lw.trendylauncher.Launcher;

import util.AppSettings;

/**
 * A row of a settings page, filled by the page, with a 1 px line in the given colour along its
 * bottom, the row's width long.
 */
public final class ClickableRow extends LinearLayout {
    public final int width;
    public final Paint linePaint = new Paint();

    public ClickableRow(Launcher launcher, int width, int height, String fontPath, String color, AppSettings theme) {
        super(launcher);
        this.width = width;
        // Colours are hex digits without '#'.
        linePaint.setColor(Color.parseColor("#" + color));
        // LinearLayout skips onDraw while this flag is set, so without this line the rule would
        // never appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 60 the rect spans y 59 to 60; it is drawn before the children, so it
        // sits behind them.
        canvas.drawRect(0, getHeight() - 1, width, getHeight(), linePaint);
    }
}
