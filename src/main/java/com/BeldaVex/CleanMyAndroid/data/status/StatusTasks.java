/*
 * Gathers a snapshot of device facts on a background thread and broadcasts it on the default
 * EventBus. StatusTask's doInBackground builds a DeviceStatus through collectStatus from Build
 * constants and SizeFormatter readings. onPostExecute runs on the main thread, stores that object
 * and then posts it. getResult therefore stays null until the task finishes, and again after
 * clearResult.
 */
package com.BeldaVex.CleanMyAndroid.data.status;

import android.os.AsyncTask;
import android.os.Build;

import com.BeldaVex.CleanMyAndroid.data.DeviceStatus;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;

import org.greenrobot.eventbus.EventBus;

public class StatusTasks {

    public static class StatusTask extends AsyncTask<Void, Void, DeviceStatus> {

        private DeviceStatus result;

        @Override
        protected DeviceStatus doInBackground(Void... voids) {
            return collectStatus(voids);
        }

        @Override
        protected void onPostExecute(DeviceStatus result) {
            // Stored before posting, so a subscriber that calls getResult while handling the event
            // already sees this object.
            this.result = result;
            postResult(result);
        }

        protected DeviceStatus collectStatus(Void... voids) {
            DeviceStatus result = new DeviceStatus();

            result.manufacturer = Build.MANUFACTURER;
            result.model = Build.MODEL;

            // The helper's value is multiplied by 100, so 0.42 becomes 42.0; the text field is
            // taken separately from SizeFormatter, not derived from this number.
            result.ramPercentage = SizeFormatter.getMemoryUsageFraction() * 100.0F;
            result.ramPercentageText = SizeFormatter.getMemoryUsagePercent();
            // Used RAM is total minus available bytes, e.g. 4000 MB total and 1500 MB available
            // gives 2500 MB before formatting.
            result.usedRam = SizeFormatter.formatSize(SizeFormatter.getTotalMemoryBytes() - SizeFormatter.getAvailableMemoryBytes());
            result.totalRam = SizeFormatter.formatSize(SizeFormatter.getTotalMemoryBytes());

            result.osVersion = Build.VERSION.RELEASE;

            result.totalStorage = SizeFormatter.formatSizeWithThreshold(SizeFormatter.getTotalStorageBytes());
            // Used storage comes from the same subtraction as RAM, here applied to total and
            // available storage bytes.
            result.usedStorage = SizeFormatter.formatSize(SizeFormatter.getTotalStorageBytes() - SizeFormatter.getAvailableStorageBytes());
            result.storagePercentage = SizeFormatter.getStorageUsageFraction() * 100.0F;
            result.storagePercentageText = SizeFormatter.getStorageUsagePercent();

            result.serial = Build.SERIAL;

            return result;
        }

        protected void postResult(DeviceStatus result) {
            EventBus.getDefault().post(result);
        }

        public DeviceStatus getResult() {
            return result;
        }

        public void clearResult() {
            this.result = null;
        }
    }
}
