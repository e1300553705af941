/*
 * Section header for the flexible adapter that shows a title and a subtitle counting the items in
 * its section. Identity rests on the id alone. Each bind recomputes the subtitle from
 * adapter.getSectionItems(this), so the text follows changes in section size whenever the header
 * is rebound. The nested holder looks up the views and enables the drag handle only when the
 * adapter allows handle dragging.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.items;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.base.context.ContextHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * count is not assigned in this class; the " - u" suffix in getDisplaySubtitle appears only while
 * it is positive.
 */
public class HeaderItem extends AbstractHeaderItem<HeaderItem.HeaderItemViewHolder> implements IFilterable {

    protected int count;
    private String id;
    private String title;
    private String subtitle;

    public HeaderItem(String id) {
        this.id = id;
        setDraggable(true);
    }


    @Override
    public boolean equals(Object obj) {
        return obj instanceof HeaderItem
                && getId().equals(((HeaderItem) obj).getId());
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * With subtitle "3 items" and count 0, this returns "3 items" unchanged.
     */
    public String getDisplaySubtitle() {
        return subtitle + (getCount() > 0 ? " - u" + getCount() : "");
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return count;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.recycler_header_item;
    }

    @Override
    public HeaderItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderItemViewHolder holder, int position, List payloads) {


        // A non-empty payload means a partial rebind that is only logged, so the title text from
        // the last full bind stays in place while the subtitle below is still refreshed.
        if (payloads.size() > 0) {
            Log.d(getClass().getSimpleName(), "HeaderItem " + id + " Payload " + payloads);

        } else {
            holder.titleView.setText(getTitle());

        }
        // Example: two section items give "2 " followed by the items string, and zero items give
        // "Empty section".
        final int itemCount = adapter.getSectionItems(this).size();
        setSubtitle(itemCount == 0 ? "Empty section" :
                itemCount + " "
                        + ContextHelper.getString(R.string.items));
        holder.subtitleView.setText(getDisplaySubtitle());
    }


    @Override
    public boolean filter(String constraint) {
        // A null title never matches. The title is lowercased and trimmed but the constraint is
        // used as given, so it must already be lowercase to match.
        return getTitle() != null && getTitle().toLowerCase().trim().contains(constraint);
    }

    @Override
    public String toString() {

        return "HeaderItem[id=" + id + ", title=" + title + "]";
    }

    static class HeaderItemViewHolder extends FlexibleViewHolder {

        TextView titleView;
        TextView subtitleView;
        ImageView handleView;

        HeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            titleView = view.findViewById(R.id.title);
            subtitleView = view.findViewById(R.id.subtitle);
            titleView.setOnClickListener((v) ->
                    Log.d("HeaderTitle", "Registered internal click on Header TitleTextView! "
                            + titleView.getText() + " position=" + getFlexibleAdapterPosition()));
            handleView = view.findViewById(R.id.row_handle);
            // The handle is shown and passed to setDragHandleView only when isHandleDragEnabled()
            // is true. Otherwise it takes no space in the layout.
            if (adapter.isHandleDragEnabled()) {
                handleView.setVisibility(View.VISIBLE);
                setDragHandleView(handleView);
            } else {
                handleView.setVisibility(View.GONE);
            }
            // Makes the header span every column when the layout is a staggered grid.
            setFullSpan(true);
        }

    }


}
