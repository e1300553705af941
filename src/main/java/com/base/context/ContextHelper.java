/*
 * Static shortcuts that forward permission checks, package details, preferences, strings, system
 * services, receiver registration and activity launches to the context held by AppContext. None of
 * them works before setAppContext has run. AppContext returns an application context, so receivers
 * registered here live with the application rather than a screen, and activity launches here need
 * a new task.
 */
package com.base.context;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.base.AppContext;
import com.storage.prefs.DeleteChecker;

public class ContextHelper {
    /**
     * Checks the permission for the current IPC caller, or for this app outside a binder call;
     * returns PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkCallingOrSelfPermission(String permission) {
        return AppContext.getAppContext().checkCallingOrSelfPermission(permission);
    }

    public static int checkGrantedPermission(String permission) {
        // Checks only this app's own grant.
        return ContextCompat.checkSelfPermission(AppContext.getAppContext(), permission);
    }

    public static Context getApplicationContext() {
        // getAppContext already returns the application context, so this returns that same object
        // again.
        return AppContext.getAppContext().getApplicationContext();
    }

    public static PackageManager getPackageManager() {
        return AppContext.getAppContext().getPackageManager();
    }

    public static String getPackageName() {
        return AppContext.getAppContext().getPackageName();
    }

    /** The name of DeleteChecker's SharedPreferences file. */
    public static String getPreferencesName() {
        return DeleteChecker.getPreferencesName();
    }

    public static Resources getResources() {
        return AppContext.getAppContext().getResources();
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return AppContext.getAppContext().getSharedPreferences(name, mode);
    }

    public static String getString(int resId) {
        return AppContext.getAppContext().getString(resId);
    }

    public static Object getSystemService(String name) {
        return AppContext.getAppContext().getSystemService(name);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registered on the application context, so the receiver stays registered until
        // unregisterReceiver is called with it.
        return AppContext.getAppContext().registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        // Throws IllegalArgumentException if the receiver is not registered on this context.
        AppContext.getAppContext().unregisterReceiver(receiver);
    }

    public static void startActivityNewTask(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; the
        // flag is added to the caller's Intent, which is changed in place.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getAppContext().startActivity(intent);
    }

    /**
     * startActivity with an options Bundle exists from API 16; unlike startActivityNewTask, no
     * task flag is added here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void startActivityWithOptions(Intent intent, Bundle options) {
        AppContext.getAppContext().startActivity(intent, options);
    }
}
