package com.BeldaVex.CleanMyAndroid.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.settings.FragmentSettings;
import com.BeldaVex.CleanMyAndroid.activity.settings.SettingsActivity;
import com.storage.prefs.DeleteChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void linksOpenAndExternalCacheSwitchIsStoredForTheJunkScan() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        FragmentSettings fragment = (FragmentSettings) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentSettings);
        RecyclerView list = fragment.getListView();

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
        assertTrue(DeleteChecker.isChecked(key, true));
        tapRow(list, R.string.settings_scan_external_cache);
        assertFalse(DeleteChecker.isChecked(key, true));
    }
}
