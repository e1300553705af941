/*
 * Shows toasts through the application context, so callers need no Activity. Callers can pass a
 * string or a string resource id, with short or long duration.
 */
package com.qualedor.datahelper.util;

import android.widget.Toast;

import com.base.AppContext;
import com.base.context.ResourceHelper;

public class ToastUtil {
    public static void showShortToast(String message) {
        Toast.makeText(AppContext.getAppContext(), message , Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(int message) {
        Toast.makeText(AppContext.getAppContext(), ResourceHelper.getString(message), Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(AppContext.getAppContext(), message , Toast.LENGTH_LONG).show();
    }
}
