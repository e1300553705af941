/*
 * Carries one JunkCategories reference, stored by the constructor and returned unchanged by the
 * getter; null is accepted.
 */
package com.BeldaVex.CleanMyAndroid.event;

import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;

public class BuildJunkItemsEvent {
    private JunkCategories junkData;

    public BuildJunkItemsEvent(JunkCategories data)
    {
        this.junkData = data;
    }

    public JunkCategories getJunkData()
    {
        return junkData;
    }
}
