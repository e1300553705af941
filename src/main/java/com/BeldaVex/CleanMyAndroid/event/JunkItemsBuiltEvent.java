/*
 * Carries one JunkCategories reference, stored by the constructor and returned unchanged by the
 * getter; null is accepted.
 */
package com.BeldaVex.CleanMyAndroid.event;

import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;

public class JunkItemsBuiltEvent {
    private JunkCategories junkData;

    public JunkItemsBuiltEvent(JunkCategories data)
    {
        this.junkData = data;
    }

    public JunkCategories getJunkData()
    {
        return junkData;
    }
}
