/*
 * Binds the six gauge views of a SystemGaugeOptimizedViewholder and nulls them on unbind. Unlike
 * the holder's release, it does not touch the EventBus registration.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;
import com.github.guilhe.circularprogressview.CircularProgressView;

public class SystemGaugeOptimizedViewholder_ViewBinding implements Unbinder {
  private SystemGaugeOptimizedViewholder target;

  public SystemGaugeOptimizedViewholder_ViewBinding(SystemGaugeOptimizedViewholder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type makes the bind throw.
    target.ramProgressView = Utils.findRequiredViewAsType(source, R.id.ramProgressView, "field 'ramProgressView'", CircularProgressView.class);
    target.storageProgressView = Utils.findRequiredViewAsType(source, R.id.storageProgressView, "field 'storageProgressView'", CircularProgressView.class);
    target.tvRamPercentage = Utils.findRequiredViewAsType(source, R.id.tvRamPercentage, "field 'tvRamPercentage'", AppCompatTextView.class);
    target.tvRamFraction = Utils.findRequiredViewAsType(source, R.id.tvRamFraction, "field 'tvRamFraction'", AppCompatTextView.class);
    target.tvStoragePercentage = Utils.findRequiredViewAsType(source, R.id.tvStoragePercentage, "field 'tvStoragePercentage'", AppCompatTextView.class);
    target.tvStorageFraction = Utils.findRequiredViewAsType(source, R.id.tvStorageFraction, "field 'tvStorageFraction'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SystemGaugeOptimizedViewholder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // After this, the holder's view fields are null, so onDeviceStatus must not run on it again.
    target.ramProgressView = null;
    target.storageProgressView = null;
    target.tvRamPercentage = null;
    target.tvRamFraction = null;
    target.tvStoragePercentage = null;
    target.tvStorageFraction = null;
  }
}
