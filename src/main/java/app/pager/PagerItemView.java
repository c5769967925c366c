/*
 * Paints a miniature home page. Every size is derived from u, a twentieth of the width, so it
 * scales to any view size.
 */
package app.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lw.trendylauncher.Launcher;

/**
 * One preview page: a plain mock home page, drawn to its size. A wallpaper band in the theme
 * colour on top, two widget bars beneath it and a 3x3 grid of app icons below.
 */
public final class PagerItemView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerItemView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 px wide view, u is 10, so the theme band spans x 10 to 190 and runs from y 10
        // down to a third of the height.
        float w = getWidth(), h = getHeight(), u = w / 20;
        paint.setColor(Color.DKGRAY);
        canvas.drawRoundRect(0, 0, w, h, u, u, paint);
        // The theme colour comes as hex digits without '#', so one is prepended before parsing.
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        canvas.drawRoundRect(u, u, w - u, h / 3, u, u, paint);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(u, h / 3 + u, w - u, h / 3 + 3 * u, u / 2, u / 2, paint);
        canvas.drawRoundRect(u, h / 3 + 4 * u, w / 2, h / 3 + 6 * u, u / 2, u / 2, paint);
        // Cells are a third of the width inside the u margins, and the grid sits one u above the
        // bottom. With w 200 and h 400, cell is 60 and top is 210. Each icon is inset by u within
        // its cell.
        float cell = (w - 2 * u) / 3, top = h - 3 * cell - u;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < 9; i++) {
            float x = u + (i % 3) * cell, y = top + (i / 3) * cell;
            canvas.drawRoundRect(x + u, y + u, x + cell - u, y + cell - u, u, u, paint);
        }
    }
}
