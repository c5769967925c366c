/*
 * Builds LineHeightTextView from a Robolectric attribute set that always names the framework text
 * appearance TextAppearance.Toast, optionally with a theme and an own lineHeight, and checks which
 * line height wins. The view's own value beats the appearance's 20sp, the appearance applies when
 * the view has none, and with the LineHeightOff theme neither applies, not even through a later
 * setTextAppearance.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.TypedValue;

import com.lw.trendylauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // A framework text appearance with android:lineHeight 20sp
    private final int toast = context.getResources().getIdentifier("TextAppearance.Toast", "style", "android");
    /**
     * 20sp converted to pixels with the test display's metrics and rounded, the value
     * getLineHeight must report when the appearance applies.
     */
    private final int sp20 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()));

    private LineHeightTextView view(String theme, String lineHeight) {
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@android:style/TextAppearance.Toast");
        if (theme != null) {
            builder.addAttribute(android.R.attr.theme, theme);
        }
        if (lineHeight != null) {
            builder.addAttribute(R.attr.lineHeight, lineHeight);
        }
        // The default style attribute is 0, so only the built attributes and the optional theme
        // affect the view.
        return new LineHeightTextView(context, builder.build(), 0);
    }

    @Test
    public void viewLineHeightWinsOverTextAppearance() {
        // "30px" is an exact pixel size, so the expected value needs no density conversion.
        assertEquals(30, view(null, "30px").getLineHeight());
    }

    @Test
    public void textAppearanceLineHeightAppliedWithoutOwn() {
        assertEquals(sp20, view(null, null).getLineHeight());
    }

    @Test
    public void themeFlagOffAppliesNeither() {
        LineHeightTextView view = view("@style/LineHeightOff", null);
        assertNotEquals(sp20, view.getLineHeight());
        view.setTextAppearance(view.getContext(), toast);
        assertNotEquals(sp20, view.getLineHeight());
    }

    @Test
    public void setTextAppearanceAppliesItsLineHeight() {
        // A null attribute set carries no theme flag and no lineHeight, so setTextAppearance alone
        // must bring in the 20sp.
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        view.setTextAppearance(context, toast);
        assertEquals(sp20, view.getLineHeight());
    }
}
