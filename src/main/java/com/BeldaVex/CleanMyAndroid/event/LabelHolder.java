package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class LabelHolder {

    /**
     * Fixed at construction; a null label is stored and returned as given.
     */
    private String label;

    public LabelHolder(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }
}
