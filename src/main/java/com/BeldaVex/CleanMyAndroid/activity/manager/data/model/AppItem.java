package com.BeldaVex.CleanMyAndroid.activity.manager.data.model;

import android.content.pm.ApplicationInfo;

/**
 * One installed app in the app manager list.
 */
public class AppItem {
    public ApplicationInfo appInfo;
    /** The user-visible label. */
    public String packageName;
    /** The first install time in milliseconds. */
    public Long totalSize;
    /** The total size in bytes, or -1 if it could not be read. */
    public long cacheSize;
}
