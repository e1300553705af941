/*
 * Holds one process-wide Context set at startup and hands out its application context, resources
 * and display metrics. Every getter goes through getAppContext, which throws a
 * NullPointerException with a hint until setAppContext has run.
 */
package com.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AppContext {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        synchronized (AppContext.class) {
            if (appContext == null)
                throw new NullPointerException(
                        "Call AppContext.setAppContext(context) within your Application " +
                                "onCreate() method.");

            // Returns the application context rather than the stored one, so an Activity passed in
            // is never handed out.
            return appContext.getApplicationContext();
        }
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }
}
