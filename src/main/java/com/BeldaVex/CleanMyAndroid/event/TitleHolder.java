package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class TitleHolder {

    /**
     * Fixed at construction; a null title is stored and returned as given.
     */
    private String title;

    public TitleHolder(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }
}
