/*
 * Robolectric tests of what the application sets up when it starts: it is a SpeedBoostApplication,
 * it is registered as AppContext, and its Picasso instance exists. It also records in its private
 * SharedPreferences whether any activity is currently started. The second test subscribes a
 * JunkListener to the default EventBus and checks that the junk scan runs only once storage
 * permission is granted, with a null result posted before that. The listener keeps the events in
 * delivery order, so the test can count them and index them.
 */
package com.BeldaVex.CleanMyAndroid.core;

import static com.BeldaVex.CleanMyAndroid.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.event.JunkScanEndedEvent;
import com.base.AppContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * EventBus requires its subscriber method to be public. Each JunkScanEndedEvent is appended in
     * the order it arrives, so index 0 is the first post.
     */
    public static class JunkListener {
        final List<JunkScanEndedEvent> received = new ArrayList<>();

        @Subscribe
        public void onJunk(JunkScanEndedEvent data) {
            received.add(data);
        }
    }

    @Test
    public void startReadiesTheAppAndTracksTheForegroundFlag() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SpeedBoostApplication);
        assertEquals(app, AppContext.getAppContext());
        assertNotNull(SpeedBoostApplication.picasso);

        // The flag lives in the preferences file named after the package, and its key comes from a
        // string resource, so the test reads exactly what the app writes.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        String key = app.getString(R.string.IS_FOREGROUND);
        // The key is absent right after the start, so the app writes the flag only when activity
        // lifecycle events arrive.
        assertFalse(prefs.contains(key));

        // A plain framework Activity is enough to set the flag, so the tracking does not depend on
        // any of the app's own screens.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(prefs.getBoolean(key, false));
        // Moving on to another screen: the new one starts before the old one stops.
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).create().start();
        // After the first screen stops, the second is still started, so the flag must stay true; a
        // flag cleared on every stop would fail the next assertion.
        controller.stop();
        assertTrue(prefs.getBoolean(key, false));
        next.stop();
        // The default here is true, so the assertion only passes if false was actually stored, not
        // merely if the key is missing.
        assertFalse(prefs.getBoolean(key, true));
    }

    @Test
    public void junkScanWaitsForTheStoragePermission() {
        JunkListener listener = new JunkListener();
        EventBus.getDefault().register(listener);
        try {
            // Without storage access no scan starts: an empty result is posted instead.
            SpeedBoostApplication.cancelJunkTask();
            assertNull(SpeedBoostApplication.getJunkData());
            // Exactly one event has arrived by the time getJunkData returns, so the empty result
            // is posted synchronously on the calling thread.
            assertEquals(1, listener.received.size());
            assertNull(listener.received.get(0).getJunkData());

            // With it, a scan runs and posts its categories.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // With the permission granted, getJunkData still returns null at first because the
            // scan now runs in the background; its categories arrive later as the second event.
            assertNull(SpeedBoostApplication.getJunkData());
            waitUntil(() -> listener.received.size() == 2);
            assertNotNull(listener.received.get(1).getJunkData());
        } finally {
            // Cancelling in finally keeps a running scan from posting into later tests.
            SpeedBoostApplication.cancelJunkTask();
            EventBus.getDefault().unregister(listener);
        }
    }
}
