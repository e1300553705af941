/*
 * Wraps a model ContentItem as a sectionable FlexibleAdapter row that inflates
 * recycler_holder_item and shows the item's title and subtitle. Equality and hash code follow the
 * wrapped item. A filter lower-cases and trims the title and the subtitle, then matches when
 * either one contains the constraint. For example, the title "  Cache Files " matches the
 * constraint "cache".
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.model.ContentItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ItemHolder extends AbstractSectionableItem<ItemHolder.ItemViewHolder> implements IFilterable {

    /**
     * Must be non-null, because equals, hashCode and bindViewHolder all dereference it.
     */
    private ContentItem item;

    public ItemHolder(ContentItem item) {
        this.item = item;
    }

    public ContentItem getItem() {
        return item;
    }

    @Override
    public boolean filter(String constraint) {
        //Search on TITLE and/or Subtitle (you can search everything you want)
        return item.getTitle() != null && item.getTitle().toLowerCase().trim().contains(constraint)
                || item.getSubtitle() != null && item.getSubtitle().toLowerCase().trim().contains(constraint);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_holder_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ItemViewHolder holder, int position, List payloads) {
        holder.mTitle.setText(item.getTitle());
        holder.mSubtitle.setText(item.getSubtitle());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ItemHolder) {
            ItemHolder inItem = (ItemHolder) o;
            return this.item.equals(inItem.getItem());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    static class ItemViewHolder extends FlexibleViewHolder {

        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.subtitle)
        public TextView mSubtitle;

        ItemViewHolder(View view, FlexibleAdapter adapter) {
            // The two-argument superclass constructor is used here, unlike HeaderViewHolder, so
            // this row is not a sticky header.
            super(view, adapter);
            // This fills mTitle and mSubtitle, which bindViewHolder reads.
            ButterKnife.bind(this, view);
        }
    }
}
