/*
 * Stand-in for Crashlytics: reported exceptions go to the device log instead of a crash server.
 */
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static volatile boolean disabled;

    Crashlytics(CrashlyticsCore core) {
        disabled = core != null && core.isDisabled();
    }

    public static void logException(Throwable throwable) {
        if (!disabled)
            Log.w(TAG, "non-fatal exception", throwable);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
