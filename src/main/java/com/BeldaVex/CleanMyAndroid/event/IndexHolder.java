package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for an index.
 */
public class IndexHolder {

    /**
     * The constructor always overwrites this -1, so it is never observed.
     */
    private int index = -1;

    public IndexHolder(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }
}
