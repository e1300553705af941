/*
 * Supplies four tool tiles for a grid. Each position picks its icon, title and short description
 * from three parallel resource arrays. A description stays visible until a stored boolean for its
 * position, read through DeleteChecker, becomes true; after that it is hidden.
 */
package com.BeldaVex.CleanMyAndroid.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.BeldaVex.CleanMyAndroid.R;
import com.storage.prefs.DeleteChecker;

public class ToolGridAdapter  extends BaseAdapter{

	/**
	 * The three arrays share one index and must keep the same length and order. getCount uses this
	 * array's length, so a shorter sibling array would throw at the last position.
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

	
	/**
	 * Held strongly for the adapter's lifetime; WeakToolGridAdapter holds it through a
	 * WeakReference instead.
	 */
	private final Context context;
	
	public ToolGridAdapter(Context context) {
		
		this.context = context;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView;
		
		// A recycled view is reused; icon, title and description are set for this position either
		// way.
		if(view != null){
			itemView = view;
		}else{
			assert inflater != null;
			// Inflated with a null parent, so layout parameters on the root of home_grid_item are
			// not applied and the grid supplies its own defaults.
			itemView = inflater.inflate(R.layout.home_grid_item, null);
		}
		((AppCompatImageView)itemView.findViewById(R.id.item_image)).setImageResource(iconResIds[position]);
		((AppCompatTextView)itemView.findViewById(R.id.item_title)).setText(titleResIds[position]);
        //Check the stored flag to see if we should hide the description textview
        final AppCompatTextView itemDescription = itemView.findViewById(R.id.item_description);
        // The key joins a fixed prefix and the position; position 2, for example, reads
        // HomeGridClicked2. A missing key reads as false, so a position never flagged shows its
        // description.
        if (!DeleteChecker.getBoolean("HomeGridClicked" + position, false)) {
            itemDescription.setText(descriptionResIds[position]);
            itemDescription.setVisibility(View.VISIBLE);
        }
        else itemDescription.setVisibility(View.GONE);
		return itemView;

	}

	@Override
	public int getCount() {
		return iconResIds.length;
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every position, so callers must work
		// from the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
