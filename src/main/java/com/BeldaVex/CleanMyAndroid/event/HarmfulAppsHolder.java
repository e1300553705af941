/*
 * Wraps a list of SafetyNet HarmfulAppsData by reference; the getter returns the same list given
 * to the constructor.
 */
package com.BeldaVex.CleanMyAndroid.event;

import com.google.android.gms.safetynet.HarmfulAppsData;

import java.util.List;

public class HarmfulAppsHolder {

    private List<HarmfulAppsData> harmfulApps;

    public HarmfulAppsHolder(List<HarmfulAppsData> harmfulApps) {
        this.harmfulApps = harmfulApps;
    }

    public List<HarmfulAppsData> getHarmfulApps() {
        return harmfulApps;
    }
}
