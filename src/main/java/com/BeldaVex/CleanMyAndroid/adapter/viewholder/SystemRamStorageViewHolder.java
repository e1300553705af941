/*
 * Holds a card showing temperature and battery-level text. The values arrive through EventBus
 * subscriber methods that write straight into the bound views.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.event.BatteryLevelHolder;
import com.BeldaVex.CleanMyAndroid.event.TemperatureHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the temperature from TemperatureHolder events and the battery level from BatteryLevelHolder events.
 */
public class SystemRamStorageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_temperature_value)
    TextView tvTemperature;

    @BindView(R.id.tv_battery_value)
    TextView tvBattery;

    /**
     * MAIN mode delivers on the main thread, so these view writes happen there even when the event
     * is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemperatureRead(TemperatureHolder temperatureHolder) {
        tvTemperature.setText(temperatureHolder.getTemperature());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryLevelRead(BatteryLevelHolder batteryLevelHolder) {
        tvBattery.setText(batteryLevelHolder.getBatteryLevel());
    }

    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * holder.
     */
    protected SystemRamStorageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
