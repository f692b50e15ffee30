/*
 * Robolectric tests of StorageMgr's static save and get helpers, checked both through its getters
 * and by opening the SharedPreferences files directly. The @Before step nulls StorageMgr's static
 * field sp so each test starts as in a fresh process. Plain keys must land in the file named
 * SP_NAME. Month values go to a file named after the month number, keyed by the second number as
 * text.
 */
package com.lorranor.magicpaint.mi.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StorageMgrTest {
    private Context app;

    @Before
    public void freshProcess() throws Exception {
        Field sp = StorageMgr.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the file from the context, bypassing StorageMgr, so assertions see what was written to
     * that file.
     */
    private SharedPreferences file(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void valuesRoundTripThroughTheStorageFile() {
        // Before anything is written, a missing key returns the given default and contains reports
        // false.
        assertEquals(7, StorageMgr.getInt(app, "i", 7));
        assertFalse(StorageMgr.contains(app, "i"));
        StorageMgr.saveInt(app, "i", 3);
        StorageMgr.saveFloat(app, "f", 1.5f);
        StorageMgr.saveBoolean(app, "b", true);
        StorageMgr.saveString(app, "s", "text");

        assertTrue(StorageMgr.contains(app, "i"));
        assertEquals(3, StorageMgr.getInt(app, "i", 0));
        assertEquals(1.5f, StorageMgr.getFloat(app, "f", 0f), 0f);
        assertTrue(StorageMgr.getBoolean(app, "b", false));
        assertEquals("text", StorageMgr.getString(app, "s", null));
        // Reading SP_NAME directly shows the values were stored in that file.
        assertEquals(3, file(StorageMgr.SP_NAME).getInt("i", 0));
        assertEquals("text", file(StorageMgr.SP_NAME).getString("s", null));
    }

    @Test
    public void eachMonthKeepsItsOwnFile() {
        // A month call first must not turn the storage file into that month's.
        StorageMgr.saveMonthString(app, 3, 5, "march");
        // A plain save after a month save checks that the plain file is still SP_NAME; the next
        // month then needs its own file, not month 3's.
        StorageMgr.saveString(app, "s", "text");
        StorageMgr.saveMonthString(app, 4, 5, "april");

        assertEquals("march", StorageMgr.getMonthString(app, 3, 5, null));
        assertEquals("april", StorageMgr.getMonthString(app, 4, 5, null));
        // A key never saved in an existing month file falls back to the default.
        assertEquals("none", StorageMgr.getMonthString(app, 3, 6, "none"));
        assertEquals("march", file("3").getString("5", null));
        assertEquals("april", file("4").getString("5", null));
        assertEquals("text", file(StorageMgr.SP_NAME).getString("s", null));
        // Keys must not leak between files in either direction.
        assertFalse(file(StorageMgr.SP_NAME).contains("5"));
        assertFalse(file("3").contains("s"));
    }
}
