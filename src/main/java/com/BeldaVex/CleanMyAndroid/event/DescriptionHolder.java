package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class DescriptionHolder {

    /**
     * Fixed at construction; a null description is stored and returned as given.
     */
    private String description;

    public DescriptionHolder(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
}
