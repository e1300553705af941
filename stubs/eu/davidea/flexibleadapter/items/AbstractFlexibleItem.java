/*
 * Stand-in for FlexibleAdapter 5.0.x (eu.davidea:flexible-adapter; only AndroidX builds are served): base of the items, keeping whether the item may be dragged or swiped.
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {

    protected boolean mDraggable = false;
    protected boolean mSwipeable = false;

    /** Items are told apart by content, so each item type says when two are the same. */
    @Override
    public abstract boolean equals(Object o);

    @Override
    public boolean isDraggable() {
        return mDraggable;
    }

    @Override
    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    @Override
    public boolean isSwipeable() {
        return mSwipeable;
    }

    @Override
    public void setSwipeable(boolean swipeable) {
        mSwipeable = swipeable;
    }
}
