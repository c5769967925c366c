/*
 * Checks under Robolectric that every R.string id gives non-empty text, every R.drawable id gives
 * a drawable, the ken_burn layout inflates with a KenBurnsView as image1 and kenburnLayout as its
 * root id, and two attrs keep their entry names.
 */
package com.lw.trendylauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flaviofaria.kenburnsview.KenBurnsView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The resources that aapt compiled resolve at run time. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyStringDrawableLayoutAndAttrResolves() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getFields lists the public static int ids, so getInt(null) reads each one without an
        // instance, and the field name becomes the failure message.
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), context.getString(field.getInt(null)).isEmpty());
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
        // A null parent with attachToRoot false returns the layout's own root, so its id can be
        // compared.
        View view = LayoutInflater.from(context).inflate(R.layout.ken_burn, null, false);
        assertTrue(view.findViewById(R.id.image1) instanceof KenBurnsView);
        assertEquals(R.id.kenburnLayout, view.getId());
        assertEquals("textAppearanceLineHeightEnabled", context.getResources().getResourceEntryName(R.attr.textAppearanceLineHeightEnabled));
        assertEquals("lineHeight", context.getResources().getResourceEntryName(R.attr.lineHeight));
    }
}
