/*
 * Wraps a model HeaderItem as a FlexibleAdapter section header that inflates
 * recycler_holder_header. It shows the item's title, plus a subtitle that counts the items in its
 * section. Equality and hash code delegate to the wrapped item, so two holders around equal items
 * count as the same header. A filter matches only when the title equals the constraint exactly,
 * with case kept.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.model.HeaderItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class HeaderHolder extends AbstractHeaderItem<HeaderHolder.HeaderViewHolder> implements IFilterable {

    /**
     * Must be non-null, because equals, hashCode and bindViewHolder all dereference it.
     */
    private HeaderItem item;

    public HeaderHolder(HeaderItem item) {
        this.item = item;
    }

    public HeaderItem getItem() {
        return item;
    }

    @Override
    public boolean filter(String constraint) {
        //Search on TITLE (of course you can also decide to search on Subtitle)
        return item.getTitle() != null && item.getTitle().equals(constraint);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_holder_header;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        holder.mTitle.setText(item.getTitle());
        // The subtitle shows the size of getSectionItems(this). For example, 3 gives "3 section items"
        // and 0 gives "Empty section".
        List sectionItems = adapter.getSectionItems(this);
        String sectionText;
        if (sectionItems.isEmpty())
            sectionText = "Empty section";
        else
            sectionText = sectionItems.size() + " section items";
        holder.mSubtitle.setText(sectionText);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof HeaderHolder) {
            HeaderHolder inItem = (HeaderHolder) o;
            return this.item.equals(inItem.getItem());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    static class HeaderViewHolder extends FlexibleViewHolder {

        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.subtitle)
        public TextView mSubtitle;

        HeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The true passed as the third superclass argument sets this up as a sticky header
            // holder.
            super(view, adapter, true);
            // This fills mTitle and mSubtitle, which bindViewHolder reads.
            ButterKnife.bind(this, view);
        }
    }
}
