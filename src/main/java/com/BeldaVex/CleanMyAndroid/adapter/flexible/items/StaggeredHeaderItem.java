package com.BeldaVex.CleanMyAndroid.adapter.flexible.items;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;

import java.util.List;

/**
 * Header whose text is its title plus the size of the list that adapter.a(this) returns at bind
 * time.
 */
public class StaggeredHeaderItem extends eu.davidea.flexibleadapter.b.b_2 {


    private int order;
    private String title;


    @Override
    public void a(eu.davidea.flexibleadapter.b_2 adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast requires a holder created by b(View, adapter) below.
        bindViewHolder(adapter, (HeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder b(View view, eu.davidea.flexibleadapter.b_2 adapter) {
        return newViewHolder(view, adapter);
    }

    @Override
    public boolean equals(Object inObject) {


        // Equality is by identity, which matches the inherited hashCode, so two headers with the
        // same title stay distinct.
        return this==inObject;
    }

    @Override
    public int b() {
        return R.layout.recycler_staggered_header_item;
    }

    public HeaderViewHolder newViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.b_2 adapter, HeaderViewHolder holder, int position, List payloads) {
        // A partial bind with payloads only logs and leaves the shown title as it was.
        if (payloads.size() > 0) {
            Log.d(getClass().getSimpleName(), "StaggeredHeaderItem Payload " + payloads);

        } else {
            // Title followed by the number of items in this section
            List subItems = adapter.a(this);
            // Example: title "Cache" with 5 sub items gives "Cache (5)". A null title prints as
            // "null (5)".
            String text = title + " (" + subItems.size() + ")";
            holder.title.setText(text);
        }


    }


    @Override
    public String toString() {
        return "StaggeredHeaderItem[order=" + order + ", title=" + title + "]";
    }


    @SuppressWarnings("WeakerAccess")
    static class HeaderViewHolder extends eu.davidea.a.b_2 {

        @BindView(R.id.title)
        TextView title;

        public HeaderViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter, true);
            ButterKnife.a(this, view);
            a(true);
        }
    }
}
