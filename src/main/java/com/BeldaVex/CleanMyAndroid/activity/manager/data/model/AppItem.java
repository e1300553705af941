package com.BeldaVex.CleanMyAndroid.activity.manager.data.model;

import android.content.pm.ApplicationInfo;

/**
 * One installed app in the app manager list.
 */
public class AppItem {
    public ApplicationInfo appInfo;
    /** The user-visible label. */
    public String label;
    /** The first install time in milliseconds. */
    public Long installTime;
    /** The total size in bytes, or -1 if it could not be read. */
    public long size;
}
