/*
 * Checks that the app's shared Picasso instance turns a "pname:" URI into an installed package's
 * icon bitmap, and gives null for a package that is not installed. The load helper runs Picasso's
 * blocking get on its own single-thread executor and waits for it for at most ten seconds.
 */
package com.BeldaVex.CleanMyAndroid.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppIconsTest {

    /** Picasso refuses synchronous loads on the main thread. */
    private static Bitmap load(String uri) throws Exception {
        // Each call gets a fresh executor, and the shutdown in finally lets its thread end even
        // when the wait times out or the load throws.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Callable<Bitmap> task = () -> SpeedBoostApplication.picasso.load(uri).get();
            // The timed get throws TimeoutException after 10 s instead of hanging the test; an
            // exception from the load itself arrives wrapped in ExecutionException.
            return executor.submit(task).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void picassoLoadsAnInstalledAppsIcon() throws Exception {
        // The test app's own package name is used because that package is certain to be installed
        // under Robolectric.
        Bitmap icon = load("pname:" + RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(icon);
        assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0);
    }

    @Test
    public void unknownPackageGivesNoIcon() throws Exception {
        // A null bitmap, rather than an exception, is the expected result for a package the
        // package manager does not know.
        assertNull(load("pname:no.such.app"));
    }
}
