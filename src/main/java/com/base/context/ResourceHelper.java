/*
 * Static shortcuts that read booleans, dimensions, strings and display metrics from the
 * application Resources held by AppContext. Each one throws through AppContext until setAppContext
 * has run.
 */
package com.base.context;

import android.util.DisplayMetrics;

import com.base.AppContext;

public class ResourceHelper {
    public static boolean getBoolean(int resId) {
        return AppContext.getResources().getBoolean(resId);
    }

    public static float getDimension(int resId) {
        // Returns the dimension converted to pixels as an unrounded float.
        return AppContext.getResources().getDimension(resId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return AppContext.getDisplayMetrics();
    }

    public static String getString(int resId) {
        return AppContext.getResources().getString(resId);
    }
}
