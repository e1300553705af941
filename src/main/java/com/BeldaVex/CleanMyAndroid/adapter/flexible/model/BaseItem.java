package com.BeldaVex.CleanMyAndroid.adapter.flexible.model;

import java.io.Serializable;

/**
 * equals and hashCode depend only on itemId. itemId must be non-null before either is called, or
 * they throw NullPointerException.
 */
public abstract class BaseItem implements Serializable {
    private static final long serialVersionUID = -7385882749119849060L;

    private String itemId;
    private String title;
    private String subtitle;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaseItem) {
            BaseItem objBaseItem = (BaseItem) obj;
            // Compare fields with SIGNIFICANT value, discard those like position often frequently-changing
            return this.itemId.equals(objBaseItem.itemId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        //Return a constant value (item id) to show that this is always the same object
        return this.itemId.hashCode();
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        return "id=" + itemId + ", title=" + title;
    }
}
