/*
 * Wraps one SharedPreferences file in static methods, so any code can read or write settings after
 * a single init call. Each put opens a fresh editor and calls apply. The short get/put overloads
 * and the isChecked, isMarked and mark aliases forward to the typed methods, so every path reaches
 * the same file.
 */
package com.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences store: a SharedPreferences file named by the name passed to init
 * (the package name). Every key is written and read with one type, so get/put take exact overloads.
 */
public class DeleteChecker {
    /**
     * Both fields stay null until init runs, and every accessor dereferences preferences, so
     * calling one before init throws NullPointerException.
     */
    private static String preferencesName;
    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferencesName = name;
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getPreferencesName() {
        return preferencesName;
    }

    /**
     * A new editor for each write, so each put is committed on its own. apply changes the
     * in-memory values at once and writes the file in the background, so a get right after a put
     * already sees the new value.
     */
    private static SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        edit().putFloat(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        edit().putString(key, value).apply();
    }

    /**
     * The type read follows the type of defValue: get(key, 0) reads an int and get(key, 0L) reads
     * a long. Reading a key that was stored as another type throws ClassCastException.
     */
    public static boolean get(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public static int get(String key, int defValue) {
        return getInt(key, defValue);
    }

    public static void put(String key, int value) {
        putInt(key, value);
    }

    public static long get(String key, long defValue) {
        return getLong(key, defValue);
    }

    public static void put(String key, long value) {
        putLong(key, value);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    /**
     * All three share the boolean of getBoolean/putBoolean, so a key set by mark is seen by
     * isChecked, isMarked and getBoolean.
     */
    public static boolean isChecked(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static boolean isMarked(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void mark(String key, boolean value) {
        putBoolean(key, value);
    }
}
