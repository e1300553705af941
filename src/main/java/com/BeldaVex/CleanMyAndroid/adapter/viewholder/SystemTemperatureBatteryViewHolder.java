/*
 * Shows temperature and battery-level text in a list card, fed by TemperatureHolder and
 * BatteryLevelHolder events from the default EventBus, which the holder joins in its constructor.
 * When a temperature event carries "N/A", the card relabels the field as health. It then registers
 * a battery broadcast receiver that writes the battery health into the same value view. A flag
 * keeps that receiver to one registration, and release undoes both registrations.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.event.BatteryLevelHolder;
import com.BeldaVex.CleanMyAndroid.event.TemperatureHolder;
import com.base.context.ContextHelper;
import com.base.context.ResourceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemTemperatureBatteryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_temperature)
    AppCompatTextView tvTemperature;

    @BindView(R.id.tv_temperature_value)
    AppCompatTextView tvTemperatureValue;

    @BindView(R.id.tv_battery_value)
    AppCompatTextView tvBattery;

    /**
     * Set by registerBatteryReceiver and cleared by release. It stops repeated "N/A" events from
     * registering the receiver again, and it keeps release from unregistering a receiver that was
     * never registered.
     */
    private boolean receiverRegistered = false;

    public SystemTemperatureBatteryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // EventBus registration comes after binding, since the subscriber methods write to the
        // bound views.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemperatureRead(TemperatureHolder temperatureHolder) {
        // getTemperature must not return null here. An "N/A" temperature switches the label to health, and the
        // battery receiver then fills the value field.
        if(temperatureHolder.getTemperature().equals("N/A")) {
            tvTemperature.setText(R.string.health);
            if (!receiverRegistered) registerBatteryReceiver();
        } else tvTemperatureValue.setText(temperatureHolder.getTemperature());
    }

    /**
     * Battery-level events update only the battery view and do not depend on the receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryLevelRead(BatteryLevelHolder batteryLevelHolder) {
        tvBattery.setText(batteryLevelHolder.getBatteryLevel());
    }

    /**
     * Listens for power connect, power disconnect and battery-changed broadcasts through
     * ContextHelper, once per holder until release.
     */
    private void registerBatteryReceiver() {
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        ContextHelper.registerReceiver(batteryReceiver, batteryFilter);
        receiverRegistered = true;
    }

    /**
     * Unregisters from the event bus and drops the battery receiver; the adapter calls it when it
     * is detached from the list.
     */
    public void release() {
        // Leaving the EventBus stops the temperature events, so after release no later "N/A" can
        // register the receiver again.
        EventBus.getDefault().unregister(this);
        if (receiverRegistered) ContextHelper.unregisterReceiver(batteryReceiver);
        receiverRegistered = false;
    }

    /**
     * Created along with the holder but registered only after an "N/A" temperature. Once it is
     * registered, temperature events and battery broadcasts both write tvTemperatureValue, and
     * whichever arrives last is shown.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            if (isPresent) {
                String health = null;
                // An unknown health code, or the 0 default when the extra is missing, leaves
                // health null and the current text unchanged.
                int healthExtra = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                switch (healthExtra) {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        health = ResourceHelper.getString(R.string.cold);
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        health = ResourceHelper.getString(R.string.dead);
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        health = ResourceHelper.getString(R.string.good);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        health = ResourceHelper.getString(R.string.overheat);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        health = ResourceHelper.getString(R.string.over_voltage);
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        health = ResourceHelper.getString(R.string.unspecified_failure);
                        break;
                    default:
                        break;
                }
                if (health != null) {
                    tvTemperatureValue.setText(health);
                }

			} else if (intent.hasExtra(BatteryManager.EXTRA_PRESENT)) {
				// Power connect/disconnect broadcasts carry no battery extras and change nothing.
				// With no battery present, the value reverts to "N/A".
				tvTemperatureValue.setText("N/A");
			}
        }
    };
}
