/*
 * A single Robolectric test follows a user's path into settings and through it. It gives the
 * device 4 GiB of memory, opens the main screen's drawer, taps the last sticky footer entry and
 * draws frames until a SettingsActivity start is recorded. It then builds SettingsActivity from
 * that same intent, taps three link rows and checks the VIEW intent and URL of each. Last, it
 * toggles the external-cache row and checks that the DeleteChecker value goes from true to false.
 * The tapRow helper finds rows by their title text.
 */
package com.BeldaVex.CleanMyAndroid.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.ScrollingActivity;
import com.BeldaVex.CleanMyAndroid.activity.settings.FragmentSettings;
import com.BeldaVex.CleanMyAndroid.activity.settings.SettingsActivity;
import com.storage.prefs.DeleteChecker;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the settings row whose title is the given string, as a user does. */
    static void tapRow(RecyclerView list, int titleRes) {
        String title = list.getContext().getString(titleRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(android.R.id.title);
            if (t != null && title.contentEquals(t.getText())) {
                row.performClick();
                // Lets the work posted by the click run before the caller checks for intents or
                // stored values.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void opensFromTheDrawerLinksOpenAndExternalCacheSwitchIsStoredForTheJunkScan() {
        Application app = RuntimeEnvironment.getApplication();
        DeleteChecker.put(app.getString(R.string.SHOWN_INTRO), true);
        // Set before buildActivity so the activity already sees it during setup. 4L << 30 is
        // 4,294,967,296 bytes.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30; // a device that gets the drawer
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ActivityController<ScrollingActivity> mainController = Robolectric.buildActivity(ScrollingActivity.class).setup();
        ScrollingActivity main = mainController.get();
        View slider = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_slider_layout);
        ((DrawerLayout) slider.getParent()).openDrawer(GravityCompat.START, false);
        ViewGroup footer = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_sticky_footer);
        footer.getChildAt(footer.getChildCount() - 1).performClick(); // the sticky Settings entry
        View decor = main.getWindow().getDecorView();
        // The canvas matches the decor view's size. Sixty 16 ms steps advance the clock by about
        // 960 ms, drawing the decor each time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) { // frames until the drawer has closed; then the entry's action runs
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
        // The queue head must be the settings start; any earlier start would make this comparison
        // fail.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // Paused and stopped as it would be under a new screen, but destroyed only at the end.
        mainController.pause().stop();
        // Built from the recorded intent, so the activity gets whatever that intent carries.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, settings).setup();
        SettingsActivity activity = controller.get();
        FragmentSettings fragment = (FragmentSettings) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentSettings);
        RecyclerView list = fragment.getListView();

        // Each pair is a row title resource and the URL resource its VIEW intent must carry.
        int[][] links = {
                {R.string.settings_privacy_policy, R.string.privacy_policy_url},
                {R.string.settings_terms_of_service, R.string.terms_of_service_url},
                {R.string.settings_translations, R.string.translations_url}};
        for (int[] link : links) {
            tapRow(list, link[0]);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(app.getString(link[1]), opened.getDataString());
        }

        // The junk scan (JunkFilter) reads the switch through DeleteChecker.isChecked.
        String key = app.getString(R.string.JUNK_SCAN_EXTERNAL_CACHE);
        // The default of true is passed, so the value must read true before the tap, whether it is
        // stored or unset.
        assertTrue(DeleteChecker.isChecked(key, true));
        tapRow(list, R.string.settings_scan_external_cache);
        assertFalse(DeleteChecker.isChecked(key, true));
        controller.pause().stop().destroy();
        mainController.destroy();
    }
}
