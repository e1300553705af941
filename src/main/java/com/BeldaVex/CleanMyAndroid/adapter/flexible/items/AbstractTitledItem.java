/*
 * Base for adapter items whose identity is a string id: equals and hashCode use only itemId, so
 * two items with the same id but different titles count as equal, and a null id makes either
 * method throw. Subclasses fill in the title, and the subtitle starts empty.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.items;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Base item identified by an id, with a title and a subtitle.
 */

public abstract class AbstractTitledItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {

    protected String itemId;
    protected String title;
    protected String subtitle = "";

    public AbstractTitledItem(String id) {
        this.itemId = id;
    }

    @Override
    public boolean equals(Object obj) {

        return obj instanceof AbstractTitledItem
                && itemId.equals(((AbstractTitledItem) obj).itemId);
    }

    @Override
    public int hashCode() {
        return itemId.hashCode();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "id=" + itemId + ", title=" + title;
    }
}
