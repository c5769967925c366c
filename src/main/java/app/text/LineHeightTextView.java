/*
 * A text view that sets its line height from attributes, provided the theme flag
 * textAppearanceLineHeightEnabled is true; the flag defaults to true when absent. The constructor
 * first looks for a line height among the view's own attributes and falls back to the referenced
 * text appearance only if none is found. setTextAppearance applies the line height again whenever
 * the appearance changes. resolveLineHeight checks indices 1 and 2 in that order and returns the
 * first non-negative pixel size, following theme attribute references.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import attributes.ThemeFlags;

import com.lw.trendylauncher.R;

import crypto.StringDecryptor;

import overlay.ThemeOverlays;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyle) {
        // The defStyle argument is not used; the themed context and android's textViewStyle are
        // passed instead.
        super(ThemeOverlays.themedContext(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        // Reassigned to the themed context created for the super call, so the theme lookups below
        // use it.
        context = getContext();
        if (ThemeFlags.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            TypedArray attrs = theme.obtainStyledAttributes(attributeSet, StringDecryptor.textViewAttrs, android.R.attr.textViewStyle, 0);
            int lineHeight = resolveLineHeight(context, attrs, new int[]{1, 2});
            attrs.recycle();
            // Without a line height on the view itself, take the one of its text appearance
            if (lineHeight == -1) {
                attrs = theme.obtainStyledAttributes(attributeSet, StringDecryptor.textViewAttrs, android.R.attr.textViewStyle, 0);
                // Index 0 is read as the text appearance resource id; -1 means that none is set.
                int resourceId = attrs.getResourceId(0, -1);
                attrs.recycle();
                if (resourceId != -1) {
                    applyLineHeight(theme, resourceId);
                }
            }
        }
    }

    // Returns the first non-negative dimension among the given indices, resolving theme attribute references
    public static int resolveLineHeight(Context context, TypedArray values, int... pos) {
        int index = 0;
        int i = -1;
        // Stops at the first index that gives a non-negative size; returns -1 if no index does,
        // including when pos is empty.
        while(index < pos.length && i < 0) {
            TypedValue temp = new TypedValue();
            // The value points to a theme attribute, so it is resolved through the current theme.
            if (values.getValue(pos[index], temp) && temp.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[]{temp.data});
                i = attrs.getDimensionPixelSize(0, -1);
                attrs.recycle();
            } else {
                i = values.getDimensionPixelSize(pos[index], -1);
            }
            index += 1;
        }
        return i;
    }

    public final void applyLineHeight(Resources.Theme theme, int id) {
        TypedArray attrs = theme.obtainStyledAttributes(id, StringDecryptor.textAppearanceAttrs);
        int lineHeight = resolveLineHeight(getContext(), attrs, new int[]{1, 2});
        attrs.recycle();
        // A negative result means no line height was found, so the current line height is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int id) {
        // super runs first, so the appearance's own settings are in place before the line height
        // is applied on top of them.
        super.setTextAppearance(context, id);
        if (ThemeFlags.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(context.getTheme(), id);
        }
    }
}
