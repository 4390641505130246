/*
 * Robolectric tests that walk every nested class of R by reflection and check each public id
 * against the resource table. Each id must report the nested class's name as its resource type and
 * the field's name as its entry name, and must then load by that type. A second test checks that
 * colours named by a six-digit hex code hold that colour.
 */
package com.jz.h5game.dldl.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdLoadsAResourceOfItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Android turns dots in resource names into underscores in R field names, so a
                // style named A.B is field A_B.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                switch (type.getSimpleName()) {
                    // Colours, dimensions and styles pass as long as the lookup does not throw.
                    case "color" -> res.getColor(id, null);
                    case "dimen" -> res.getDimension(id);
                    case "drawable" -> assertNotNull(res.getDrawable(id, null));
                    case "layout" -> assertNotNull(LayoutInflater.from(context).inflate(id, null));
                    case "raw" -> {
                        try (InputStream in = res.openRawResource(id)) {
                            // read() returns -1 on an empty stream, so every raw file must hold at
                            // least one byte.
                            assertNotEquals(-1, in.read());
                        }
                    }
                    case "string" -> assertNotEquals("", res.getString(id));
                    case "style" -> res.newTheme().applyStyle(id, true);
                }
            }
        }
    }

    @Test
    public void hexNamedColoursHoldTheirValue() throws Exception {
        for (Field field : R.color.class.getFields()) {
            String name = field.getName();
            if (name.matches("jz_color_[0-9A-F]{6}")) {
                // substring(9) skips "jz_color_"; jz_color_1A2B3C parses to 0x1A2B3C, and OR with
                // 0xFF000000 gives the opaque ARGB 0xFF1A2B3C that getColor returns.
                assertEquals(name, 0xFF000000 | Integer.parseInt(name.substring(9), 16), res.getColor(field.getInt(null), null));
            }
        }
    }
}
