/*
 * Checks the device status task against faked readings. The ActivityManager shadow reports 4 GB of
 * RAM with 1 GB available, and StatFs for the data directory reports 64 GB with a quarter free.
 * From these the task posts a DeviceStatus on EventBus and keeps it. Worked through: 3 GB of 4 GB
 * RAM in use is 75%, shown without decimals, and 48 GB of 64 GB storage in use is 75.0%, shown
 * with one decimal. getDataInfo returns null while the task runs and the stored object afterwards.
 */
package com.BeldaVex.CleanMyAndroid.core;

import static com.BeldaVex.CleanMyAndroid.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.data.DeviceStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {
    /**
     * 2^30 bytes; the long literal keeps 64 * GB from overflowing int arithmetic.
     */
    private static final long GB = 1L << 30;

    /**
     * The subscriber method is public as EventBus requires, and every posted DeviceStatus is kept
     * so the test can check that the stored result was also posted.
     */
    public static class StatusListener {
        final List<DeviceStatus> received = new ArrayList<>();

        @Subscribe
        public void onStatus(DeviceStatus status) {
            received.add(status);
        }
    }

    @Test
    public void statusTaskPostsRamAndStorageFiguresAndKeepsThem() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4 * GB;
        memory.availMem = GB;
        shadowOf(am).setMemoryInfo(memory);
        // registerStats takes block counts as int, so the byte size is divided by the shadow's
        // block size and the count must fit in an int.
        long blocks = 64 * GB / ShadowStatFs.BLOCK_SIZE;
        // Free and available blocks are both a quarter of the total, so 16 GB is free and 48 GB is
        // counted as used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) blocks, (int) (blocks / 4), (int) (blocks / 4));

        StatusListener listener = new StatusListener();
        EventBus.getDefault().register(listener);
        try {
            // Cancelling drops the result computed at the app's start, before these fakes existed,
            // so the next call starts a new task and returns null.
            SpeedBoostApplication.cancelDataTask();
            assertNull(SpeedBoostApplication.getDataInfo());
            // waitUntil polls until the background task has stored its result.
            waitUntil(() -> SpeedBoostApplication.getDataInfo() != null);
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        DeviceStatus status = SpeedBoostApplication.getDataInfo();
        // The stored object must also be among the posted ones, so subscribers and callers see the
        // same figures.
        assertTrue(listener.received.contains(status));
        assertEquals("3GB", status.usedRam);
        assertEquals("4GB", status.totalRam);
        // The RAM text drops the decimals ("75%") while the storage text at the end keeps one
        // ("75.0%").
        assertEquals(75.0, status.ramPercentage, 0.01);
        assertEquals("75%", status.ramPercentageText);
        assertEquals("48GB", status.usedStorage);
        assertEquals("64GB", status.totalStorage);
        assertEquals(75.0, status.storagePercentage, 0.01);
        assertEquals("75.0%", status.storagePercentageText);
        // Once done, the result is handed out instead of starting another task.
        assertSame(status, SpeedBoostApplication.getDataInfo());
    }
}
