/*
 * Shows the tool grid from WeakToolGridAdapter and turns a tap into an EventBus launch event
 * chosen by position, leaving the launching itself to subscribers. Before posting, it stores the
 * same HomeGridClicked flag as HomeGridViewHolder, so both grids share one record of which tools
 * were tapped.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.WeakToolGridAdapter;
import com.BeldaVex.CleanMyAndroid.event.LaunchFirewallEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchJunkCleanerEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchAppManagerEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchDatabaseOptimizerEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchExplorerEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchAntivirusEvent;
import com.storage.prefs.DeleteChecker;

import org.greenrobot.eventbus.EventBus;

public class HomeMenuViewHolder extends RecyclerView.ViewHolder {

    public HomeMenuViewHolder(View itemView) {
        super(itemView);

        GridView simpleGrid = itemView.findViewById(R.id.gridview);
        simpleGrid.setAdapter(new WeakToolGridAdapter(itemView.getContext()));
        simpleGrid.setOnItemClickListener((parent, v, position, id) -> {
            DeleteChecker.putBoolean("HomeGridClicked" + position, true);
            // Positions run 0 junk cleaner, 1 app manager, 2 database optimizer, 3 antivirus, 4
            // firewall, 5 explorer. If nothing is subscribed to the posted event when it is
            // posted, the tap only sets the flag.
            switch (position) {
                case 0:
                    EventBus.getDefault().post(new LaunchJunkCleanerEvent());
                    break;
                case 1:
                    EventBus.getDefault().post(new LaunchAppManagerEvent());
                    break;
                case 2:
                    EventBus.getDefault().post(new LaunchDatabaseOptimizerEvent());
                    break;
                case 3:
                    EventBus.getDefault().post(new LaunchAntivirusEvent());
                    break;
                case 4:
                    EventBus.getDefault().post(new LaunchFirewallEvent());
                    break;
                case 5:
                    EventBus.getDefault().post(new LaunchExplorerEvent());
                    break;
                // Unknown positions post LaunchJunkCleanerEvent, the same as position 0.
                default:
                    EventBus.getDefault().post(new LaunchJunkCleanerEvent());
                    break;
            }
        });
    }
}
