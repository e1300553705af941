package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for an int.
 */
public class IntValueHolder {

    /**
     * Set only by the constructor; there is no setter.
     */
    private int value;

    public IntValueHolder(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
