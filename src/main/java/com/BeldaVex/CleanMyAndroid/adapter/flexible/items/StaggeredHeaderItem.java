/*
 * Header for a staggered-grid section that shows its title followed by its item count. Views are
 * bound by ButterKnife through the generated binding class, and the holder spans all columns.
 * Equality is object identity, so two headers with the same title are still distinct sections.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.items;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Header whose text is its title plus the size of the list that getSectionItems(this) returns at bind
 * time.
 */
public class StaggeredHeaderItem extends AbstractHeaderItem<StaggeredHeaderItem.HeaderViewHolder> {


    private int order;
    private String title;


    @Override
    public boolean equals(Object inObject) {


        // Identity comparison agrees with the inherited Object.hashCode, so hash-based lookups
        // stay consistent.
        return this==inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_staggered_header_item;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        // A payload bind only logs and keeps the existing text. A full bind recomputes it, so
        // "Photos" with 5 section items shows "Photos (5)".
        if (payloads.size() > 0) {
            Log.d(getClass().getSimpleName(), "StaggeredHeaderItem Payload " + payloads);

        } else {
            // Title followed by the number of items in this section
            List subItems = adapter.getSectionItems(this);
            String text = title + " (" + subItems.size() + ")";
            holder.title.setText(text);
        }


    }


    @Override
    public String toString() {
        return "StaggeredHeaderItem[order=" + order + ", title=" + title + "]";
    }


    @SuppressWarnings("WeakerAccess")
    static class HeaderViewHolder extends FlexibleViewHolder {

        @BindView(R.id.title)
        TextView title;

        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            // Fills title from R.id.title; bindViewHolder writes to that field, so the holder
            // needs this call before it is bound.
            ButterKnife.bind(this, view);
            setFullSpan(true);
        }
    }
}
