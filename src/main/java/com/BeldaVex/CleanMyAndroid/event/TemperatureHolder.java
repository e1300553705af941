package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class TemperatureHolder {

    /**
     * Fixed at construction; a null temperature is stored and returned as given.
     */
    private String temperature;

    public TemperatureHolder(String temperature)
    {
        this.temperature = temperature;
    }

    public String getTemperature()
    {
        return temperature;
    }
}
