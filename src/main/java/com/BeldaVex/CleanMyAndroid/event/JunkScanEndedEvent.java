/*
 * Carries an optional JunkCategories result: the no-argument constructor leaves it null, so anyone
 * reading getJunkData must handle null.
 */
package com.BeldaVex.CleanMyAndroid.event;

import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;

public class JunkScanEndedEvent {
    private JunkCategories junkData;

    public JunkScanEndedEvent(JunkCategories data)
    {
        this.junkData = data;
    }

    public JunkScanEndedEvent()
    {
        this.junkData = null;
    }

    public JunkCategories getJunkData()
    {
        return junkData;
    }
}
