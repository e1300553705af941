/*
 * Binds the temperature and battery text views of a SystemRamStorageViewHolder and nulls them on
 * unbind.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class SystemRamStorageViewHolder_ViewBinding implements Unbinder {
  private SystemRamStorageViewHolder target;

  public SystemRamStorageViewHolder_ViewBinding(SystemRamStorageViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view that is not a TextView makes the bind
    // throw.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperature'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'tvBattery'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemRamStorageViewHolder target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperature = null;
    target.tvBattery = null;
  }
}
