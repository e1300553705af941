/*
 * Fills and clears the title field of a StaggeredHeaderItem.HeaderViewHolder for ButterKnife. The
 * constructor resolves R.id.title in the source view as a TextView and fails if it is missing.
 * unbind nulls the field and throws if it is called a second time.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class StaggeredHeaderItem$HeaderViewHolder_ViewBinding implements Unbinder {
    private StaggeredHeaderItem.HeaderViewHolder target;

    public StaggeredHeaderItem$HeaderViewHolder_ViewBinding(StaggeredHeaderItem.HeaderViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        StaggeredHeaderItem.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }


}
