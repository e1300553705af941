package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String array and a count.
 */
public class NamesWithCount {

    /**
     * count is stored apart from names and is never checked against names.length.
     */
    private String[] names;
    private int count;

    public NamesWithCount(String[] names, int count) {
        this.names = names;
        this.count = count;
    }

    public String[] getNames() {
        return names;
    }

    public int getCount() {
        return count;
    }

}
