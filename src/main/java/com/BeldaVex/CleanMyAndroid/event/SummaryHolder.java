package com.BeldaVex.CleanMyAndroid.event;

/**
 * A simple wrapper for a String.
 */
public class SummaryHolder {

    /**
     * Fixed at construction; a null summary is stored and returned as given.
     */
    private String summary;

    public SummaryHolder(String summary)
    {
        this.summary = summary;
    }

    public String getSummary()
    {
        return summary;
    }
}
