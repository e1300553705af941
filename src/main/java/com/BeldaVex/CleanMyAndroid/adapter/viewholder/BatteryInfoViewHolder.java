/*
 * Shows battery details in a list card. The constructor finds the eight text views and registers
 * one receiver for power and battery broadcasts, and every broadcast goes through
 * updateBatteryInfo, which turns the intent's extras into text. Most fields are written only when
 * a usable value is found, so otherwise the previous text stays. Capacity is not in the intent and
 * is read from BatteryManager or, failing that, by reflection.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.BeldaVex.CleanMyAndroid.R;
import com.base.context.ContextHelper;
import com.base.context.ResourceHelper;
import com.qualedor.datahelper.logging.DebugLogger;

import java.text.NumberFormat;

/**
 * Battery detail card. It fills its text views from battery broadcasts through a receiver
 * registered in the constructor and unregistered by release.
 */
public class BatteryInfoViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView levelText;
    private AppCompatTextView powerModeText;
    private AppCompatTextView healthText;
    private AppCompatTextView stateText;
    private AppCompatTextView technologyText;
    private AppCompatTextView temperatureText;
    private AppCompatTextView voltageText;
    private AppCompatTextView capacityText;

    public BatteryInfoViewHolder(View itemView) {
        super(itemView);
        levelText = itemView.findViewById(R.id.tvLevel);
        stateText = itemView.findViewById(R.id.tvState);
        healthText = itemView.findViewById(R.id.tvHealth);
        powerModeText = itemView.findViewById(R.id.tvPowerMode);
        temperatureText = itemView.findViewById(R.id.tvTemperature);
        voltageText = itemView.findViewById(R.id.tvVoltage);
        capacityText = itemView.findViewById(R.id.tvCapacity);
        technologyText = itemView.findViewById(R.id.tvTechnology);
        // batteryReceiver is declared further down but is already set here, because instance field
        // initializers run right after super(), before the rest of the constructor body.
        registerBatteryReceiver();
    }

    private void registerBatteryReceiver() {
        IntentFilter batteryFilter = new IntentFilter();
        // All three actions reach the same receiver, and the handling never looks at the action,
        // only at the extras.
        batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        ContextHelper.registerReceiver(batteryReceiver, batteryFilter);
    }

    /**
     * Unregisters the receiver registered in the constructor; the adapter calls it when it is
     * detached from the list.
     */
    public void release() {
        ContextHelper.unregisterReceiver(batteryReceiver);
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBatteryInfo(intent);
        }
    };

    private void updateBatteryInfo(Intent intent) {
        // Intents without EXTRA_PRESENT, such as the power connect and disconnect broadcasts, read
        // as false and change nothing.
        boolean isPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
        if (isPresent) {
            String health = null;
            // A health code outside the six listed, including the 0 default for a missing extra,
            // leaves health null, so the previous text is kept.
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
                healthText.setText(health);
            }

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Both values must be present. For example, level 45 and scale 100 give 0.45 and "45
            // %", while level 2 and scale 3 give 0.666…, which the int cast truncates to "66 %".
            if (level != -1 && scale != -1) {
                float v = (float) level / (float) scale;
                levelText.setText(((int) (v * 100)) + " %");
            }
            String plugged = "";
            // Any code other than AC, USB or wireless, including the 0 default, shows the "none"
            // text.
            int pluggedExtra = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            switch (pluggedExtra) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    plugged = ResourceHelper.getString(R.string.ac);
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    plugged = ResourceHelper.getString(R.string.usb);
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    plugged = ResourceHelper.getString(R.string.wireless);
                    break;
                default:
                    plugged = ResourceHelper.getString(R.string.none);
                    break;
            }
            powerModeText.setText(plugged);
            String status = null;

            // A missing extra (-1) or any status other than the four listed falls to the default
            // and shows the not-charging text, so status is always set.
            int statusExtra = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            switch (statusExtra) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    status = ResourceHelper.getString(R.string.charging);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    status = ResourceHelper.getString(R.string.discharging);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    status = ResourceHelper.getString(R.string.full);
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    status = ResourceHelper.getString(R.string.unknown);
                    break;
                default:
                    status = ResourceHelper.getString(R.string.not_charging);
                    break;
            }
            if (status != null) {
                stateText.setText(status);
            }

            // Technology is read from the extras bundle and is left unchanged when it is the empty
            // string.
            if (intent.getExtras() != null) {
                String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                if (!"".equals(technology)) {
                    technologyText.setText(technology);
                }
            }
            // The extra is in tenths of a degree Celsius, so 315 becomes 31.5°C. Zero or below,
            // including a missing extra, leaves the old text.
            int temperatureExtra = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            if (temperatureExtra > 0) {
                temperatureText.setText((float) temperatureExtra / 10 + "\u00B0C");
            }
            int voltageExtra = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            if (voltageExtra > 0) {
                // Formatted with the default locale's grouping, so 4123 becomes "4,123 mV" in an
                // English locale.
                String format = NumberFormat.getInstance().format((long) voltageExtra);
                voltageText.setText(format + " mV");
            }
            // Capacity is fetched again on every broadcast. A result of zero means neither source
            // gave a value, and the field is left as it was.
            long batteryCapacity = getBatteryCapacity(itemView.getContext());
            if (batteryCapacity > 0) {
                // Values above 20000 are taken as µAh and scaled to mAh, so 4,000,000 becomes
                // 4000, while a reflective result such as 3000 is shown as is.
                if (batteryCapacity > 20000) {
                    batteryCapacity /= 1000;
                }
                String format = NumberFormat.getInstance().format(batteryCapacity);
                capacityText.setText(format + " mAh");
            }
		}
	}

    /**
     * Gets the battery capacity.
     */
    @SuppressLint("PrivateApi")
    private long getBatteryCapacity(Context context) {
        // On Lollipop and later, the full capacity is estimated as the charge counter divided by
        // the remaining-charge percentage, times 100. For example, a counter of 2,000,000 µAh at
        // 50 % gives 4,000,000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                long chargeCounter = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                long capacity = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // If either property is zero, or the result is zero or below, the code skips to
                // the reflective fallback instead of dividing by zero or returning that value.
                if (chargeCounter != 0 && capacity != 0) {
                    long value = (long) ((((float) chargeCounter / (float) capacity) * 100f));
                    if (value > 0) {
                        return value;
                    }
                }
            }
        }
        Object powerProfile;
        double batteryCapacity = 0;
        try {
            // Falls back to the internal PowerProfile class, loaded by name, and unboxes its
            // getBatteryCapacity result from Double.
            powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Exception e) {
            // Any failure, such as a missing class or method or a result that is not a Double, is
            // logged, and the method then returns 0.
            DebugLogger.logException(e);
        }
        return (long) batteryCapacity;
    }
}
