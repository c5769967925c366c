/*
 * Home-screen music widget that draws one line of text, the current track title or a default label
 * from resources, centered near the bottom of the view. ThemeListener callbacks replace the title
 * or the typeface and request a redraw only while the view is attached, a state tracked through
 * the window lifecycle hooks.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.trendylauncher.R;

import music.ThemeListener;

public final class MusicPlayerView extends RelativeLayout implements ThemeListener {
  public Path path;
  public Context context;
  public Typeface typeFace;
  public TextPaint textPaint;
  public int width, height;
  public String title = "";
  public boolean attached = false;

  public MusicPlayerView(Context context, int width, int height, Typeface typeFace) {
    super(context);
    this.typeFace = typeFace;
    // When both sizes are zero, the constructor returns early and leaves context, path, paint and
    // the default title unset.
    if (width == 0 && height == 0) return;
    this.context = context;
    this.width = width;
    this.height = height;
    this.path = new Path();
    textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    textPaint.setStyle(Style.FILL);
    textPaint.setColor(Color.BLACK);
    // Text size is 40% of the height, e.g. 40 for a 100-pixel-high view.
    textPaint.setTextSize(height * 40 / 100.0F);
    textPaint.setTextAlign(Align.CENTER);
    this.title = context.getResources().getString(R.string.music_player);
  }

  @Override
  public void setTypeface(Typeface typeFace) {
    this.typeFace = typeFace;
    if (attached) invalidate();
  }

  @Override
  public void onTitleChanged(String title) {
    this.title = title;
    if (attached) invalidate();
  }

  @Override
  public void refreshTitle() {
    // Restores the default label from resources in place of any track title set through
    // onTitleChanged.
    this.title = context.getResources().getString(R.string.music_player);
    if (attached) invalidate();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.attached = true;
  }

  @Override
  public void onDetachedFromWindow() {
    this.attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    textPaint.setTypeface(typeFace);
    path.reset();
    // The text runs along the bottom edge from 5% of the width to the right edge; with center
    // alignment and an offset of minus a third of the height, a 90-pixel-high view puts the
    // baseline at y = 60.
    path.moveTo((float)width * 5 / 100, height);
    path.lineTo(width, height);
    canvas.drawTextOnPath(title, path, 0, -((float)height / 3), textPaint);
  }
}
