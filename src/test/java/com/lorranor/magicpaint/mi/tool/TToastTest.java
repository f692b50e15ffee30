/*
 * Robolectric tests of TToast.show, read back through ShadowToast and ShadowLog. The first test
 * checks the text and that the two-argument form uses the short length. The second resets TToast's
 * kept toast, then shows that a null context with no toast kept only logs the message. After a
 * toast has been shown, a null context reuses that same Toast, changes its text and length, and
 * shows it again.
 */
package com.lorranor.magicpaint.mi.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TToastTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void showShowsTheMessageForTheLength() {
        TToast.show(app, "short");
        assertEquals("short", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        TToast.show(app, "long", Toast.LENGTH_LONG);
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void nullContextReusesTheLastToastOrLogs() {
        // Without this reset, a toast kept from the other test could be reused here and the log
        // branch would not run.
        TToast.reset();
        TToast.show(null, "logged");
        assertNull(ShadowToast.getLatestToast());
        // The message is logged under tag TToast, prefixed with its label.
        assertEquals("toast msg: logged", ShadowLog.getLogsForTag("TToast").get(0).msg);

        TToast.show(app, "first");
        Toast first = ShadowToast.getLatestToast();
        TToast.show(null, "again", Toast.LENGTH_LONG);
        assertEquals(first, ShadowToast.getLatestToast());
        assertEquals("again", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, first.getDuration());
        // Two shows: the first toast and its reuse with a null context.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
