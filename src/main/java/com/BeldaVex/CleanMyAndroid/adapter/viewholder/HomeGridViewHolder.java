/*
 * Hosts the home screen's tool grid and turns a tap on a cell into an action chosen by its
 * position. Each tap first stores a HomeGridClicked flag for that position in DeleteChecker. It
 * then logs a named Answers event and, for most positions, starts the matching activity from the
 * grid's own context. HomeMenuViewHolder writes the same flag keys.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.AntivirusActivity;
import com.BeldaVex.CleanMyAndroid.activity.DatabaseActivity;
import com.BeldaVex.CleanMyAndroid.activity.junk.JunkCleanerActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.BeldaVex.CleanMyAndroid.adapter.ToolGridAdapter;
import com.base.context.ResourceHelper;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.util.ApiClientFactory;

public class HomeGridViewHolder extends RecyclerView.ViewHolder {

    private GridView gridView;

    public HomeGridViewHolder(View itemView) {
        super(itemView);
        gridView = itemView.findViewById(R.id.gridview);
        gridView.setAdapter(new ToolGridAdapter(itemView.getContext()));
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            // The key is HomeGridClicked followed by the position, e.g. HomeGridClicked2 for the
            // database cell. It is set to true on every tap, including repeats.
            DeleteChecker.putBoolean("HomeGridClicked" + position, true);
            switch (position) {
                case 0:
                    Answers.getInstance().logCustom(new CustomEvent("JunkCleanerFromMainActivity"));
                    gridView.getContext().startActivity(new Intent(gridView.getContext(), JunkCleanerActivity.class));
                    break;
                case 1:
                    Answers.getInstance().logCustom(new CustomEvent("AppManagerFromMainActivity"));
                    gridView.getContext().startActivity(new Intent(gridView.getContext(), AppManagerActivity.class));
                    break;
                case 2:
                    Answers.getInstance().logCustom(new CustomEvent("DatabaseOptimizerFromMainActivity"));
                    gridView.getContext().startActivity(new Intent(gridView.getContext(), DatabaseActivity.class));
                    break;
                case 3:
                    Answers.getInstance().logCustom(new CustomEvent("AntivirusFromMainActivity"));
                    gridView.getContext().startActivity(new Intent(gridView.getContext(), AntivirusActivity.class));
                    break;
                case 4:
                    Answers.getInstance().logCustom(new CustomEvent("FirewallFromMainActivity"));
                    break;
                case 5:
                    Answers.getInstance().logCustom(new CustomEvent("ExplorerFromMainActivity"));
                    // Opens a separate app whose identifier comes from the explorer_app string
                    // resource.
                    ApiClientFactory.openApp(ResourceHelper.getString(R.string.explorer_app));
                    break;
                // Positions beyond 5 start the junk cleaner without logging an Answers event.
                default:
                    gridView.getContext().startActivity(new Intent(gridView.getContext(), JunkCleanerActivity.class));
                    break;
            }
        });
    }
}
