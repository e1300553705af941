/*
 * Gates Logcat output and Crashlytics/Answers reporting behind a single static switch. The switch
 * is off until setEnabled(true) is called, so by default every method except logException does
 * nothing. The switch is shared process-wide and has no synchronisation.
 */
package com.qualedor.datahelper.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;

public class DebugLogger {
    private static final String TAG = DebugLogger.class.getSimpleName();
    /**
     * Off by default, so nothing reaches Logcat or Answers until a caller turns it on.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        DebugLogger.enabled = enabled;
    }

    public static void logError(String error) {
        if (enabled) {
            try {
                // Errors thrown by Log are caught here so logging can never break the caller.
                Log.e(TAG, error);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static void logErrorWithTag(String TAG, String error) {
        if (enabled) {
            try {
                Log.e(TAG, error);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void logDebug(String TAG,String log) {
        if (enabled) {
            try {
                Log.d(TAG, log);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Crashlytics only sees the exception when logging is enabled, but the stack trace is printed
     * in every case.
     */
    public static void logException(Exception e) {
        if (enabled) {
            Crashlytics.logException(e);
        }
        e.printStackTrace();

    }

    public static void logContentView(String tabName) {
        if (enabled) {
            if (tabName != null) {
                // The tab name fills both the content name and the content id, and the content
                // type is always "Activity".
                Answers.getInstance().logContentView(new ContentViewEvent().putContentName(tabName)
                        .putContentId(tabName).putContentType("Activity"));
            }
        }
    }

    public static void logJunkScanResult(double size) {
        if (enabled) {
            Answers.getInstance().logCustom((new CustomEvent("Junk Scan Results"))
                    .putCustomAttribute("Size", size));
        }
    }
    public static void logNotificationClick(String title, String obj) {
        if (enabled) {
            // The event is skipped when obj is null; a null title is still sent.
            if (obj != null){
                Answers.getInstance().logCustom(new CustomEvent("Notification Clicked")
                        .putCustomAttribute("Message", obj)
                        .putCustomAttribute("Notification", title));
            }
        }
    }
}
