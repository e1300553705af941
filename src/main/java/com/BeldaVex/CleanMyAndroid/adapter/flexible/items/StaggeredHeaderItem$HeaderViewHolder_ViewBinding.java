package com.BeldaVex.CleanMyAndroid.adapter.flexible.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.BeldaVex.CleanMyAndroid.R;

public class StaggeredHeaderItem$HeaderViewHolder_ViewBinding implements Unbinder {
    private StaggeredHeaderItem.HeaderViewHolder target;

    public StaggeredHeaderItem$HeaderViewHolder_ViewBinding(StaggeredHeaderItem.HeaderViewHolder target, View source) {
        this.target = target;

        // Sets the holder's title field from the view with id title, which must be a TextView.
        target.title = butterknife.a.b_2.a(source, R.id.title, "field 'title'", TextView.class);
    }


}
