/*
 * Binds the label, temperature-value and battery-value views of a
 * SystemTemperatureBatteryViewHolder and nulls them on unbind.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class SystemTemperatureBatteryViewHolder_ViewBinding implements Unbinder {
  private SystemTemperatureBatteryViewHolder target;

  public SystemTemperatureBatteryViewHolder_ViewBinding(SystemTemperatureBatteryViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required, so a missing id or a view that is not an AppCompatTextView
    // makes the bind throw.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", AppCompatTextView.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperatureValue'", AppCompatTextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'tvBattery'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SystemTemperatureBatteryViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperature = null;
    target.tvTemperatureValue = null;
    target.tvBattery = null;
  }
}
