/*
 * Looks up system services through AppContext's application context, with a typed shortcut for
 * WindowManager.
 */
package com.base.system;

import android.content.Context;
import android.view.WindowManager;

import com.base.AppContext;

public class SystemServiceHelper {
    public static Object getSystemService(String name) {
        return AppContext.getAppContext().getSystemService(name);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }
}
