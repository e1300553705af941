package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class NameHolder {

    /**
     * Fixed at construction; a null name is stored and returned as given.
     */
    private String name;

    public NameHolder(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
