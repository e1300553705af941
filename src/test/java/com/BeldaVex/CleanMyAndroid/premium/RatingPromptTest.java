/*
 * Robolectric tests that bring the main screen back to the front again and again until a rating
 * dialog shows, then check what each answer does. Five stars start a market intent for the app's
 * package, four stars start a mailto SENDTO intent, having no network keeps the dialog away, and
 * the negative button starts nothing and brings no later dialog. Each test gets a fresh
 * ScrollingActivity from setUp, which the shared helper cycles, and tearDown destroys it.
 */
package com.BeldaVex.CleanMyAndroid.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.ScrollingActivity;
import com.qualedor.datahelper.ResourceIds.ViewIds;
import com.storage.prefs.DeleteChecker;

import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    private Application app;
    /**
     * Built in setUp, paused and resumed by launchUntilPromptShows, and destroyed in tearDown, so
     * every test starts from a fresh activity.
     */
    private ActivityController<ScrollingActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so setup already reads SHOWN_INTRO as true.
        DeleteChecker.put(app.getString(R.string.SHOWN_INTRO), true);
        controller = Robolectric.buildActivity(ScrollingActivity.class).setup();
    }

    /** Brings the main screen back to the front until the rating prompt shows; returns the launch count. */
    private int launchUntilPromptShows() {
        // Ten attempts at most. A return of 1 means the dialog showed right after setup with no
        // pause/resume cycle; -1 means it never showed in all ten.
        for (int launch = 1; launch <= 10; launch++) {
            // Advancing the main looper clock by one second also runs work that was posted with a
            // delay inside that window.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Dialog shown = ShadowDialog.getLatestDialog();
            // The latest dialog can be null before any dialog exists, or can be an earlier one
            // already dismissed, so only a showing dialog counts.
            if (shown != null && shown.isShowing()) {
                return launch;
            }
            controller.pause().resume();
        }
        return -1;
    }

    /**
     * Expects the latest dialog to be the rating prompt. The positive button stays disabled until
     * a rating is set, and clicking it must dismiss the dialog.
     */
    private Dialog rate(float stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button positive = dialog.findViewById(ViewIds.positiveButton);
        assertFalse(positive.isEnabled());
        ((MaterialRatingBar) dialog.findViewById(ViewIds.ratingBar)).setRating(stars);
        assertTrue(positive.isEnabled());
        positive.performClick();
        // Runs the work posted by the click before the dialog's state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // unregisters it from the event bus
    }

    @Test
    public void promptAppearsAfterTheCountedLaunchesAndFiveStarsOpenThePlayStore() {
        int launches = launchUntilPromptShows();
        // A result greater than 1 means at least one pause/resume cycle was needed before the
        // prompt appeared.
        assertTrue("rating prompt never shown", launches > 1);
        rate(5);
        // Takes the oldest recorded start; if nothing was started it is null and getDataString
        // fails the test.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void fourStarsOpenTheSupportContact() {
        assertTrue(launchUntilPromptShows() > 0);
        rate(4);
        Intent contact = shadowOf(app).getNextStartedActivity();
        assertNotNull(contact);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertTrue(contact.getDataString().startsWith("mailto:"));
    }

    @Test
    public void withoutNetworkThePromptWaitsForALaterLaunch() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // The current network info is kept so it can be restored after all ten attempts run with
        // no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(-1, launchUntilPromptShows());
        shadowOf(cm).setActiveNetworkInfo(connected);
        assertTrue(launchUntilPromptShows() > 0); // the helper's counter still waits at its last step
    }

    @Test
    public void laterClosesThePromptForGood() {
        assertTrue(launchUntilPromptShows() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        // Null means neither the store nor a mail app was started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // If the count of shown dialogs stays the same over ten more cycles, no dialog of any kind
        // showed again.
        int dialogsShown = ShadowDialog.getShownDialogs().size();
        launchUntilPromptShows();
        assertEquals(dialogsShown, ShadowDialog.getShownDialogs().size());
    }
}
