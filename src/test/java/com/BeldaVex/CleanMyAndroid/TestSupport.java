/*
 * Gives the Robolectric tests blocking waits and view-tree lookups. waitUntil is the core. It
 * alternates real sleeps, which give worker threads time, with advances of the paused main looper,
 * which runs what those threads posted. waitForDialog, waitForStartedActivity and waitForList wait
 * on it for their conditions. The remaining helpers find text in a view tree, tear down tracked
 * activity controllers, and create or empty files.
 */
package com.BeldaVex.CleanMyAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers the tests share: waiting on the main looper and background tasks, finding views, files in storage. */
public final class TestSupport {

    /** Lets background tasks (AsyncTask, OkHttp, EventBus) and the main looper run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is on the wall clock, not the looper clock, because the loop moves both
        // forward and only real time bounds the worker threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // fail throws AssertionError, which ends the loop once 10 s have passed.
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                // The real sleep lets worker threads progress. idleFor then moves the main looper
                // 20 ms ahead, so their posted runnables and short delayed messages run before the
                // condition is checked again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(20);
        }
        // Once the condition holds, this runs whatever is already queued, so follow-on UI work is
        // done before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Matches only when the latest dialog is showing and some TextView in it shows exactly the
     * title text. An earlier dialog that is still open is not considered.
     */
    public static Dialog waitForDialog(int titleRes) {
        String title = RuntimeEnvironment.getApplication().getString(titleRes);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        return ShadowDialog.getLatestDialog();
    }

    public static Intent waitForStartedActivity() {
        // peek leaves the intent queued while polling. The get afterwards removes it, so a second
        // call waits for the next start.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static RecyclerView waitForList(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // A set adapter does not yet mean rows are bound. The extra second of looper time lets
        // them bind, and then both the item count and the attached child count must equal rows.
        idleFor(1000);
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(rows, list.getChildCount());
        return list;
    }

    /** Destroys the screens the test opened. */
    public static void closeScreens(List<ActivityController<?>> controllers) {
        // A RuntimeException from one controller is ignored so the others are still torn down. The
        // list is then emptied, so the next screen starts with none tracked.
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        controllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list whose view {@code id} shows {@code text}. */
    public static View row(RecyclerView list, int id, String text) {
        // Only attached children are searched, so an off-screen row is not found, and the first
        // match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), id))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Throws ClassCastException if the view with id is no TextView, and NullPointerException if
     * there is no such view.
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * After the click, idle runs the work the click handler posted, so dialogs or toasts it causes
     * already exist on return.
     */
    public static void click(Dialog dialog, int textRes) {
        View button = find(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(textRes));
        assertNotNull(button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search with an exact full-text match. Returns the first view found, or null.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first order. Empty texts are included, one entry per TextView.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Creates the parent directories and overwrites any existing file. Characters outside ASCII
     * are written as '?'.
     */
    public static File write(File file, String content) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    public static void deleteBelow(File dir) {
        // listFiles gives null for a plain file or a missing directory, which ends the recursion
        // there.
        File[] files = dir.listFiles();
        if (files == null) return;
        // Children are deleted first, so each directory is empty by the time it is deleted. dir
        // itself is kept.
        for (File f : files) {
            deleteBelow(f);
            f.delete();
        }
    }
}
