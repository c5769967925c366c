/*
 * Tiles a black background with staggered, overlapping rows of one line-drawn shape in a single
 * translucent colour: a six-point outline, a central stem, two arms and ten sets of short hatch
 * lines. The constructor chooses the colour from a custom RGB string or the single preset, and
 * derives an integer unit from the width, with spacing and offsetStep as fractions of it.
 * setBrightness swaps in a new alpha and calls invalidate, so onDraw, which parses colors[0] for
 * each tile, repaints. One paint and one path are reset and reused for every stroke.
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

public final class LineWaveView extends BaseColorView {
	public final Paint strokePaint;
	public final Path path;
	public final float spacing;
	public final float offsetStep;
	public final int width, height, unit;
	public final String hexSuffix;
	/**
	 * Always holds exactly one entry; onDraw uses only index 0.
	 */
	public String[] colors;

	public LineWaveView(Context context, int width, int height, int colorIndex, String hexColor) {
		super(context);
		this.hexSuffix = hexColor;
		if (colorIndex == -1 && hexColor != null) {
			this.colors = new String[]{"#" + AppUtils.toAlphaHex(10) + hexColor};
		} else {
			List<String[]> list = getPossibleColorList();
			// Only one preset exists, so every colorIndex other than 0 falls back to it.
			if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
				this.colors = list.get(0);
			} else {
				this.colors = list.get(colorIndex);
			}
		}

		this.width = width;
		this.height = height;
		// This is integer division. Width 1080 gives unit 30, spacing 5 and offsetStep 10, and
		// widths below 70 give unit 1, so the tiles always step forward.
		this.unit = Math.max(1, this.width / 35);
		this.spacing = unit / 6f;
		this.offsetStep = unit / 3f;
		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
	}

	@Override
	public int getDefaultBrightness() {
		// This matches the alpha level 10 that the constructor gives a custom colour.
		return 10;
	}

	@Override
	public final void onBrightnessChanged() {
	}

	@Override
	public final void setBrightness(int brightness) {
		// Only the alpha changes; the RGB part comes from hexSuffix, or from the preset without one.
		this.colors = new String[]{"#" + AppUtils.toAlphaHex(brightness) + (hexSuffix != null ? hexSuffix : colors[0].substring(3))};
		// invalidate makes onDraw run again and pick up the new alpha.
		invalidate();
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<>();
		list.add(new String[]{"#1A00ff00"});
		return list;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// The first row starts 13 units above the view, so its shapes (drawn from top = rowY +
		// 6.36 units) enter partly cut off. At unit 30, rowY starts at -390 and advances 159 per
		// row.
		float rowY = -unit * 13;
		// Each row starts half a tile further left, so the tiles are staggered
		float rowShift = 0;
		while (rowY <= this.height) {
			// Tiles step 12.5 units (375 px at unit 30) up to 8.15 units past the right edge.
			// rowShift is never reset, so each later row starts further left and draws more tiles
			// off-screen.
			for (float x = 0 - rowShift; x <= this.width + unit * 8.15; x += (float) (this.unit * 12.5)) {
				float top = rowY + unit * 6.36f;
				float size = unit;
				int colorValue = Color.parseColor(colors[0]);
				// reset clears every setting, including the anti-alias flag given in the
				// constructor, which is why it is set again next.
				strokePaint.reset();

				strokePaint.setAntiAlias(true);
				strokePaint.setStrokeWidth(size / 2.0f);
				strokePaint.setStyle(Paint.Style.STROKE);
				// Each part is drawn in black first and then in the colour. Because the colour is
				// translucent, it is laid over black rather than over strokes that earlier,
				// overlapping tiles left there.
				strokePaint.setColor(Color.BLACK);
				float stemTop = top + size * 2.5f;
				// The black stem reaches 10.8 units and the coloured one only 10.4, leaving a
				// black tip. At unit 30 the stem runs from top+75 to top+324 (black) and top+312
				// (colour).
				canvas.drawLine(x, stemTop, x, top + size * 10.8f, strokePaint);
				strokePaint.setColor(colorValue);
				canvas.drawLine(x, stemTop, x, top + size * 10.4f, strokePaint);
				strokePaint.setColor(Color.BLACK);
				path.reset();
				path.moveTo(x + size * 4.3f, top + size * 2.6f);
				path.lineTo(x + size * 2.0f, top + size * 4.0f);
				canvas.drawPath(path, strokePaint);
				path.reset();
				path.moveTo(x - size * 2.0f, top + size * 4.0f);
				path.lineTo(x - size * 4.3f, top + size * 2.6f);
				canvas.drawPath(path, strokePaint);
				strokePaint.setColor(colorValue);
				path.reset();
				path.moveTo(x + size * 4.3f, top + size * 2.6f);
				path.lineTo(x + size * 2.0f, top + size * 4.0f);
				path.lineTo(x + size * 2.0f, top + size * 9.5f);
				canvas.drawPath(path, strokePaint);
				path.reset();
				path.moveTo(x - size * 2.0f, top + size * 9.5f);
				path.lineTo(x - size * 2.0f, top + size * 4.0f);
				path.lineTo(x - size * 4.3f, top + size * 2.6f);
				canvas.drawPath(path, strokePaint);
				strokePaint.setColor(Color.BLACK);
				path.reset();
				// The closed outline has two peaks one unit above top at plus and minus 2 units, a
				// dip to top between them, sides out to plus and minus 4 units at 2.5 below top,
				// and a point at the stem top.
				path.moveTo(x - size * 2.0f, top - size);
				path.lineTo(x + 0.0f, top + 0.0f);
				path.lineTo(x + size * 2.0f, top - size);
				path.lineTo(x + size * 4.0f, top + size * 2.5f);
				path.lineTo(x + 0.0f, stemTop);
				path.lineTo(x - size * 4.0f, top + size * 2.5f);
				path.close();
				canvas.drawPath(path, strokePaint);
				strokePaint.setColor(colorValue);
				path.reset();
				path.moveTo(x - size * 2.0f, top - size);
				path.lineTo(x + 0.0f, top + 0.0f);
				path.lineTo(x + size * 2.0f, top - size);
				path.lineTo(x + size * 4.0f, top + size * 2.5f);
				path.lineTo(x + 0.0f, stemTop);
				path.lineTo(x - size * 4.0f, top + size * 2.5f);
				path.close();
				canvas.drawPath(path, strokePaint);
				// Hatch lines, each set drawn first in black and then in the pattern color
				strokePaint.setStrokeWidth(size / 8.0f);
				strokePaint.setColor(Color.BLACK);
				float offset = spacing;
				// Each of the five lines sits offsetStep further left and grows by spacing at both
				// ends. At unit 30 the first runs from (x+110, top-2) to (x-10, top+74) and the
				// fifth from (x+70, top-22) to (x-50, top+94).
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x + size * 4.0f - offsetStep * i, top + size * 0.1f - offset);
					path.lineTo(x + size * 0.0f - offsetStep * i, top + size * 1.8f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset += spacing;
				}
				strokePaint.setColor(colorValue);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x + size * 4.0f - offsetStep * i, top + size * 0.1f - offset);
					path.lineTo(x + size * 0.0f - offsetStep * i, top + size * 1.8f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset += spacing;
				}
				strokePaint.setColor(Color.BLACK);
				offset = spacing;
				// This is the mirror set: lines start left of the stem and move right by
				// offsetStep per step.
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x - size * 4.0f + offsetStep * i, top + size * 0.1f - offset);
					path.lineTo(x - size * 1.6f + offsetStep * i, top + size * 0.9f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset += spacing;
				}
				strokePaint.setColor(colorValue);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x - size * 4.0f + offsetStep * i, top + size * 0.1f - offset);
					path.lineTo(x - size * 1.6f + offsetStep * i, top + size * 0.9f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset += spacing;
				}
				strokePaint.setColor(Color.BLACK);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x - size * 0.02f - offsetStep * i, stemTop - offset);
					path.lineTo(x - size * 0.02f - offsetStep * i, top + size * 11.0f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset += spacing;
				}
				strokePaint.setColor(colorValue);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x - size * 0.02f - offsetStep * i, stemTop - offset);
					path.lineTo(x - size * 0.02f - offsetStep * i, top + size * 11.0f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset += spacing;
				}
				strokePaint.setColor(Color.BLACK);
				offset = spacing;
				// Here offset shrinks by spacing, going 5, 0, -5, -10, -15 at unit 30. The lines
				// therefore shorten as they move left, from top+49..top+335 for the first to
				// top+69..top+315 for the fifth.
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x + size * 2.022f - offsetStep * i, top + size * 1.8f - offset);
					path.lineTo(x + size * 2.022f - offsetStep * i, top + size * 10.5f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset -= spacing;
				}
				strokePaint.setColor(colorValue);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x + size * 2.022f - offsetStep * i, top + size * 1.8f - offset);
					path.lineTo(x + size * 2.022f - offsetStep * i, top + size * 10.5f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset -= spacing;
				}
				strokePaint.setColor(Color.BLACK);
				offset = spacing;
				// These lines keep the same x range, and offset grows by 2.3 spacings (11.5 px at
				// unit 30), so the strokes stack down the right arm. The first runs from (x+123,
				// top+76.5) to (x+51, top+119).
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x + size * 4.1f, top + size * 2.55f + offset - spacing);
					path.lineTo(x + size * 1.7f, top + size * 3.3f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset = (float) (spacing * 2.3 + offset);
				}
				strokePaint.setColor(colorValue);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x + size * 4.1f, top + size * 2.55f + offset - spacing);
					path.lineTo(x + size * 1.7f, top + size * 3.3f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset = (float) (spacing * 2.3 + offset);
				}
				strokePaint.setColor(Color.BLACK);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x - size * 4.1f, top + size * 2.55f + offset - spacing);
					path.lineTo(x - size * 1.7f, top + size * 3.3f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset = (float) (spacing * 2.3 + offset);
				}
				strokePaint.setColor(colorValue);
				offset = spacing;
				for (float i = 1.0f; i <= 5.0f; i += 1.0f) {
					path.reset();
					path.moveTo(x - size * 4.1f, top + size * 2.55f + offset - spacing);
					path.lineTo(x - size * 1.7f, top + size * 3.3f + offset + spacing * 3.0f);
					canvas.drawPath(path, strokePaint);
					offset = (float) (spacing * 2.3 + offset);
				}
			}
			rowShift += (float) (unit * 6.25);
			// Rows advance only 5.3 units while a shape spans more than 12 units vertically, so
			// neighbouring rows overlap, and the black underlays matter there.
			rowY = (float) (unit * 5.3 + rowY);
		}
	}
}
