package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class BatteryLevelHolder {

    /**
     * Fixed at construction; a null battery level is stored and returned as given.
     */
    private String batteryLevel;

    public BatteryLevelHolder(String batteryLevel)
    {
        this.batteryLevel = batteryLevel;
    }

    public String getBatteryLevel()
    {
        return batteryLevel;
    }
}
