package com.BeldaVex.CleanMyAndroid.data.status;

import android.os.AsyncTask;

import com.BeldaVex.CleanMyAndroid.data.DeviceStatus;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;

import org.greenrobot.eventbus.EventBus;

public class StatusTasks {

    /**
     * Gathers device status off the main thread and publishes it from onPostExecute, which runs on
     * the main thread.
     */
    public static class StatusTask extends AsyncTask<Void, Void, DeviceStatus> {

        private DeviceStatus result;

        @Override
        protected DeviceStatus doInBackground(Void... voids) {
            return collectStatus(voids);
        }

        @Override
        protected void onPostExecute(DeviceStatus result) {
            postResult(result);
        }

        /**
         * Runs on the worker thread and builds a fresh DeviceStatus on each call, so separate runs
         * never share an instance.
         */
        protected DeviceStatus collectStatus(Void... voids) {
            DeviceStatus result = new DeviceStatus();

            result.manufacturer = SizeFormatter.getManufacturer();
            result.model = SizeFormatter.getModel();

            // Scaled by 100, so a helper reading of 0.42 is stored as 42.0.
            result.ramUsage = SizeFormatter.getRamUsage() * 100.0F;

            result.osVersion = SizeFormatter.getOsVersion();

            result.totalStorage = SizeFormatter.formatStorage(SizeFormatter.getTotalStorage());
            result.availableStorage = SizeFormatter.formatBytes(SizeFormatter.getTotalStorage() - SizeFormatter.getAvailableStorage());
            result.storageUsage = SizeFormatter.getStorageUsage() * 100.0F;

            result.serial = SizeFormatter.getSerial();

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
