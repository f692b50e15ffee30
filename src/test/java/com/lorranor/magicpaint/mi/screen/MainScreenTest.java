/*
 * Robolectric tests for the launcher activity, plus static helpers that AdManagerTest reuses.
 * launch resets AdManager's static instance and builds whatever activity the manifest's launcher
 * intent names. bannerContainer finds the view that addContentView put last in the content frame.
 * scripts reads back, in order, what the bridge logged under its tag. The single test checks the
 * container and the init script around one main-looper idle.
 */
package com.lorranor.magicpaint.mi.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorranor.magicpaint.mi.MainApplication;
import com.lorranor.magicpaint.mi.tool.AdManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Builds the activity that the app's launcher intent resolves to, as in a fresh process. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        // The field is static, so without this reset a value set by an earlier test in the same
        // JVM would carry over into this launch.
        Field instance = AdManager.class.getDeclaredField("mInstace");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // The class is looked up from the launcher intent rather than named, so the test also
        // checks which activity the manifest starts.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent);
    }

    public static View bannerContainer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends after the activity's own content, so the banner container is the
        // last child of the content frame.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The scripts handed to the engine's bridge so far. */
    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Each evalString call logs its script under the bridge tag, so the log entries in order
        // are the scripts sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void launcherStartsMainScreenWithBannerContainerAndTellsJs() throws Exception {
        // This only copies log output to stdout; the assertions read ShadowLog's own store.
        ShadowLog.stream = System.out;
        Activity activity = launch().create().get();

        assertTrue(activity instanceof MainScreen);
        assertTrue(activity.getApplication() instanceof MainApplication);
        View banner = bannerContainer(activity);
        assertTrue(banner instanceof RelativeLayout);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Right after create no script has been sent; the init script reaches the bridge only once
        // the main looper runs its queued work.
        assertEquals(List.of(), scripts());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cc.NativeBridge.initComplete();"), scripts());
    }
}
