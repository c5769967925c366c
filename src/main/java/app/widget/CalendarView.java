/*
 * Draws a calendar card: a colored header box holding the month and year, a search box with
 * connector lines, a settings button, and a bottom strip split into seven cells, each with a top
 * and a bottom label. All geometry is derived once in the constructor from the given size and kept
 * in public fields, which CalendarTouchListener reads for its hit tests and into whose touchX and
 * touchY it writes. Attaching schedules a CalendarRefreshTask 350 ms later that fills the strings
 * through refreshDate and invalidates. onDraw only paints whatever strings are current, so they
 * stay empty until then.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.trendylauncher.R;

import util.AppSettings;
import util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import refresh.WidgetRefresher;

public final class CalendarView extends RelativeLayout implements WidgetRefresher {
    /**
     * Hex color without the leading '#'; onDraw prefixes it and passes it to Color.parseColor,
     * which throws IllegalArgumentException on a value it cannot parse.
     */
    public String colorCode;
    public Paint paint;
    public Path path;
    public Typeface typeface;
    public Context context;


    public int width;
    public int height;
    /**
     * Base spacing of width / 60; most offsets and the stroke width are multiples or fractions of
     * it.
     */
    public int unit;
    public int centerX;
    /**
     * width / 10, used both as the header box height and as the settings button side.
     */
    public int cellHeight;
    /**
     * width / 7, the width of each of the first six bottom cells; the seventh runs to the right
     * edge.
     */
    public int cellWidth;
    public int inset;
    /**
     * Top of the search box, which is width / 14 tall.
     */
    public int rowY;
    /**
     * Baseline of the top cell labels; bottom labels sit baselineOffset below it.
     */
    public int line1Y;
    /**
     * Top edge of the bottom strip.
     */
    public int line2Y;
    public int baselineOffset;
    /**
     * Vertical center of the settings button.
     */
    public int headerY;

    public Drawable settingsIcon;

    public String yearText = "";
    public String topLabel0 = "";
    public String bottomLabel0 = "";
    public String topLabel1 = "";
    public String bottomLabel1 = "";
    public String topLabel2 = "";
    public String bottomLabel2 = "";
    public String topLabel3 = "";
    public String bottomLabel3 = "";
    public String topLabel4 = "";
    public String bottomLabel4 = "";
    public String topLabel5 = "";
    public String bottomLabel5 = "";
    public String topLabel6 = "";
    public String bottomLabel6 = "";
    public String searchText = "";

    public float touchX, touchY;

    /**
     * Set on attach and cleared on detach; CalendarRefreshTask checks it before touching the view.
     */
    public boolean attached = false;

    public CalendarView(Context context, int w, int h, String colorCode, Typeface typeface) {
        super(context);

        this.colorCode = colorCode;
        this.typeface = typeface;
        this.context = context;

        // Geometry is set up when either size is non-zero; when both are zero, paint, path and the
        // icon stay null.
        if (w != 0 || h != 0) {
            this.width = w;
            this.height = h;
            // Worked example for 600 by 400: unit 10, centerX 300, cellHeight 60, cellWidth 85,
            // inset 50, rowY 80, line1Y 350, line2Y 320, headerY 166, baselineOffset 40.
            this.unit = width / 60;
            this.centerX = width / 2;
            this.cellHeight = width / 10;
            this.cellWidth = width / 7;
            this.inset = width / 12;

            this.rowY = height / 5;
            this.line1Y = height * 3 / 4 + height / 8;
            this.line2Y = height * 3 / 4 + height / 20;
            this.headerY = height / 3 + height / 12;
            this.baselineOffset = height / 10;

            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Integer division, so unit 10 gives a stroke width of 2.
            this.paint.setStrokeWidth(unit / 4);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.path = new Path();
            this.settingsIcon = getResources().getDrawable(R.drawable.settings);
            searchText = context.getResources().getString(R.string.search);
            // These bounds match the settings box drawn in onDraw, e.g. 520,136 to 580,196 for a
            // 600 by 400 view.
            settingsIcon.setBounds(width - cellHeight - 2 * unit, headerY - cellHeight / 2, width - 2 * unit, headerY + cellHeight / 2);
        }

        // The listener gets the raw w and h, not the stored width and height.
        setOnTouchListener(new CalendarTouchListener(this, context, w, h));
    }

    /**
     * Builds yearText as the month name passed through AppUtils.capitalize, a space and the year,
     * then fills the seven top and bottom label pairs by index 0 to 6 from AppUtils.
     */
    public final void refreshDate() {
        StringBuilder builder = new StringBuilder();
        Date time = Calendar.getInstance().getTime();
        // Both branches format the month name in English
        builder.append(AppSettings.instance.getLanguage().equals("en")
                ? AppUtils.capitalize(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(time.getTime()))
                : AppUtils.capitalize(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(time.getTime()))).append(" ");
        // The year is formatted with the default locale, while the month uses English.
        Date yearTime = Calendar.getInstance().getTime();
        yearText = builder.append(new SimpleDateFormat("yyyy", Locale.getDefault()).format(yearTime.getTime()))
                .toString();

        topLabel0 = AppUtils.getWeekdayLabel(0);
        topLabel1 = AppUtils.getWeekdayLabel(1);
        topLabel2 = AppUtils.getWeekdayLabel(2);
        topLabel3 = AppUtils.getWeekdayLabel(3);
        topLabel4 = AppUtils.getWeekdayLabel(4);
        topLabel5 = AppUtils.getWeekdayLabel(5);
        topLabel6 = AppUtils.getWeekdayLabel(6);

        bottomLabel0 = AppUtils.getDateLabel(0);
        bottomLabel1 = AppUtils.getDateLabel(1);
        bottomLabel2 = AppUtils.getDateLabel(2);
        bottomLabel3 = AppUtils.getDateLabel(3);
        bottomLabel4 = AppUtils.getDateLabel(4);
        bottomLabel5 = AppUtils.getDateLabel(5);
        bottomLabel6 = AppUtils.getDateLabel(6);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // The Handler uses this thread's looper; the task runs once after 350 ms and does nothing
        // if the view was detached by then.
        new Handler().postDelayed(new CalendarRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bottom strip from line2Y to height, filled in the card color and then outlined in white
        // with the same path.
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);

        path.reset();
        path.moveTo(0, line2Y);
        path.lineTo(width, line2Y);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, line2Y);
        canvas.drawPath(path, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        // The first cell is filled white, so its labels are drawn in black while the other six are
        // white.
        path.reset();
        path.moveTo(0, line2Y);
        path.lineTo(cellWidth, line2Y);
        path.lineTo(cellWidth, height);
        path.lineTo(0, height);
        path.lineTo(0, line2Y);
        canvas.drawPath(path, paint);

        paint.setTextSize(width / 20);
        paint.setColor(Color.BLACK);

        // Each label sits on a path segment along line1Y spanning its cell; with CENTER alignment
        // the text is centered on the segment, and the bottom label is pushed baselineOffset
        // lower.
        path.reset();
        path.moveTo(0, line1Y);
        path.lineTo(cellWidth, line1Y);
        canvas.drawTextOnPath(topLabel0, path, 0, 0, paint);
        canvas.drawTextOnPath(bottomLabel0, path, 0, baselineOffset, paint);

        paint.setColor(Color.WHITE);

        path.reset();
        path.moveTo(cellWidth, line1Y);
        path.lineTo(cellWidth * 2, line1Y);
        canvas.drawTextOnPath(topLabel1, path, 0, 0, paint);
        canvas.drawTextOnPath(bottomLabel1, path, 0, baselineOffset, paint);

        path.reset();
        path.moveTo(cellWidth * 2, line1Y);
        path.lineTo(cellWidth * 3, line1Y);
        canvas.drawTextOnPath(topLabel2, path, 0, 0, paint);
        canvas.drawTextOnPath(bottomLabel2, path, 0, baselineOffset, paint);

        path.reset();
        path.moveTo(cellWidth * 3, line1Y);
        path.lineTo(cellWidth * 4, line1Y);
        canvas.drawTextOnPath(topLabel3, path, 0, 0, paint);
        canvas.drawTextOnPath(bottomLabel3, path, 0, baselineOffset, paint);

        path.reset();
        path.moveTo(cellWidth * 4, line1Y);
        path.lineTo(cellWidth * 5, line1Y);
        canvas.drawTextOnPath(topLabel4, path, 0, 0, paint);
        canvas.drawTextOnPath(bottomLabel4, path, 0, baselineOffset, paint);

        path.reset();
        path.moveTo(cellWidth * 5, line1Y);
        path.lineTo(cellWidth * 6, line1Y);
        canvas.drawTextOnPath(topLabel5, path, 0, 0, paint);
        canvas.drawTextOnPath(bottomLabel5, path, 0, baselineOffset, paint);

        // The last cell ends at width rather than 7 * cellWidth, taking the integer-division
        // remainder: for width 600 it spans 510 to 600 instead of 510 to 595.
        path.reset();
        path.moveTo(cellWidth * 6, line1Y);
        path.lineTo(width, line1Y);
        canvas.drawTextOnPath(topLabel6, path, 0, 0, paint);
        canvas.drawTextOnPath(bottomLabel6, path, 0, baselineOffset, paint);

        // Header box from centerX to width - 2*unit and from unit to unit + cellHeight, e.g.
        // 300..580 by 10..70, filled in the card color and outlined in white.
        path.reset();
        path.moveTo(centerX, unit);
        path.lineTo(width - (unit * 2), unit);
        path.lineTo(width - (unit * 2), unit + cellHeight);
        path.lineTo(centerX, unit + cellHeight);
        path.close();
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);

        // White connector lines: from the header bottom down to the search box at x = width -
        // cellWidth, and from the search box bottom down to the settings box at x = width - inset;
        // e.g. x 515 from 70 to 80 and x 550 from 122 to 136.
        path.reset();
        path.moveTo(width - cellWidth, unit + cellHeight);
        path.lineTo(width - cellWidth, rowY);
        path.moveTo(width - inset, rowY + width / 14);
        path.lineTo(width - inset, headerY - cellHeight / 2);
        canvas.drawPath(path, paint);

        path.reset();
        // 3 * width >> 2 parses as (3 * width) >> 2, three quarters of the width; the search box
        // spans 440..580 by 80..122 for 600 by 400.
        path.moveTo((3 * width >> 2) - unit, rowY);
        path.lineTo(width - (unit * 2), rowY);
        path.lineTo(width - (unit * 2), rowY + width / 14);
        path.lineTo((3 * width >> 2) - unit, rowY + width / 14);
        path.close();
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        path.reset();
        // The settings box is drawn before the icon so the icon paints on top of it.
        path.moveTo(width - cellHeight - 2 * unit, headerY - cellHeight / 2);
        path.lineTo(width - 2 * unit, headerY - cellHeight / 2);
        path.lineTo(width - 2 * unit, headerY + cellHeight / 2);
        path.lineTo(width - cellHeight - 2 * unit, headerY + cellHeight / 2);
        path.close();
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        settingsIcon.draw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(width / 18);
        paint.setColor(Color.WHITE);

        // Month and year text at size width / 18, centered between centerX + unit and width -
        // 3*unit on y = width / 11 and raised by unit / 3; for width 600 that is 310..570 at y 54.
        path.reset();
        path.moveTo(centerX + unit, width / 11);
        path.lineTo(width - (unit * 3), width / 11);
        canvas.drawTextOnPath(yearText, path, 0, -(unit / 3), paint);

        paint.setTextSize(width / 28);

        path.reset();
        // The search label follows the top edge of the search box and is pushed width / 20 down,
        // e.g. a baseline at 110 inside the 80..122 box.
        path.moveTo((3 * width >> 2) - unit, rowY);
        path.lineTo(width - (unit * 2), rowY);
        canvas.drawTextOnPath(searchText.toUpperCase(), path, 0, width / 20, paint);
    }
}
