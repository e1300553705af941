/*
 * Wraps a list of AppItem by reference: the constructor stores it and getApps returns that same
 * list unchanged.
 */
package com.BeldaVex.CleanMyAndroid.event;

import com.BeldaVex.CleanMyAndroid.activity.manager.data.model.AppItem;

import java.util.List;

/**
 * A simple wrapper for a AppItem list.
 */
public class AppListHolder {

    public List<AppItem> apps;

    public AppListHolder(List<AppItem> apps)
    {
        this.apps = apps;
    }

    public List<AppItem> getApps()
    {
        return apps;
    }

}
