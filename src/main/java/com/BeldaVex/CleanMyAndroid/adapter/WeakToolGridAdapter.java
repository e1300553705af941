/*
 * Shows the same four-tile grid as ToolGridAdapter: icons, titles and descriptions come from three
 * parallel arrays by position, and each description is hidden once the stored flag for that
 * position is true. The Context is held only through a WeakReference. getView fetches it on each
 * call and returns null once it has been collected, so the adapter does not keep the Context
 * alive.
 */
package com.BeldaVex.CleanMyAndroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.storage.prefs.DeleteChecker;

import java.lang.ref.WeakReference;

public class WeakToolGridAdapter extends BaseAdapter {

	/**
	 * Must keep the same length and order as the two arrays below; getCount uses this array's
	 * length.
	 */
	private Integer[] iconResIds = new Integer[]{
                    R.drawable.ic_broom_black_36dp,
                    R.drawable.ic_android_black_36dp,
                    R.drawable.ic_server_black_36dp,
                    R.drawable.ic_security_black_36dp
    };

    private Integer[] titleResIds = new Integer[]{
                    R.string.tool_junk_cleaner_title,
                    R.string.tool_app_manager_title,
                    R.string.tool_database_optimizer_title,
                    R.string.tool_security_center_title
    };

    private Integer[] descriptionResIds = new Integer[]{
                    R.string.tool_junk_cleaner_description_short,
                    R.string.tool_app_manager_description_short,
                    R.string.tool_database_optimizer_description_short,
                    R.string.tool_security_description_short
    };

	private WeakReference<Context> contextRef;
	
	public WeakToolGridAdapter(Context context) {
		
		this.contextRef = new WeakReference<>(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

        // Read once per call, and the strong local keeps the Context reachable until this method
        // returns.
        Context context = contextRef.get();
		// Once the Context has been collected, every getView returns null and no view is created
		// or filled in.
		if  (context != null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView;

			// A recycled view is reused; content is set for this position either way.
			if (view != null) {
				itemView = view;
			} else {
				assert inflater != null;
				// A null parent means layout parameters on the root of home_grid_item are not
				// applied and the grid supplies its own.
				itemView = inflater.inflate(R.layout.home_grid_item, null);
			}
			((ImageView) itemView.findViewById(R.id.item_image)).setImageResource(iconResIds[position]);
			((TextView) itemView.findViewById(R.id.item_title)).setText(titleResIds[position]);
			//Check the stored flag to see if we should hide the description textview
			final TextView itemDescription = itemView.findViewById(R.id.item_description);
			// Same key as in ToolGridAdapter; position 0, for example, reads HomeGridClicked0. An
			// unset key reads as false and shows the description.
			if (!DeleteChecker.getBoolean("HomeGridClicked" + position, false)) {
				itemDescription.setText(descriptionResIds[position]);
				itemDescription.setVisibility(View.VISIBLE);
			}
			else itemDescription.setVisibility(View.GONE);
        return itemView; }
        else return null;
	}

	@Override
	public int getCount() {
		// Always four, the length of the icon array, whether or not the Context is still
		// reachable.
		return iconResIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
