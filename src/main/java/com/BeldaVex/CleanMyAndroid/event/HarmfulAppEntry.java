/*
 * Pairs a MyHarmfulAppsData reference with an int position, both fixed by the constructor; the
 * position passed in is kept as given, so -1 or other negatives pass through.
 */
package com.BeldaVex.CleanMyAndroid.event;

import com.BeldaVex.CleanMyAndroid.data.MyHarmfulAppsData;

/**
 * A simple wrapper for a model.
 */
public class HarmfulAppEntry {

    private MyHarmfulAppsData app;
    private int position;

    public HarmfulAppEntry(MyHarmfulAppsData app, int position) {
        this.position = -1;
        this.app = app;
        this.position = position;
    }

    public MyHarmfulAppsData getApp() {
        return app;
    }

    public int getPosition() {
        return position;
    }
}
