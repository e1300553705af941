/*
 * Binds the five view fields of a HarmfulAppDataViewHolder from its item view and clears them
 * again on unbind.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class HarmfulAppDataViewHolder_ViewBinding implements Unbinder {
  private HarmfulAppDataViewHolder target;

  public HarmfulAppDataViewHolder_ViewBinding(HarmfulAppDataViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws. The layout must
    // therefore contain all five ids with these types.
    target.buttonResolve = Utils.findRequiredViewAsType(source, R.id.buttonResolve, "field 'buttonResolve'", AppCompatButton.class);
    target.appImage = Utils.findRequiredViewAsType(source, R.id.appImage, "field 'appImage'", AppCompatImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", AppCompatTextView.class);
    target.tvThreatLevelDescription = Utils.findRequiredViewAsType(source, R.id.tvThreatLevelDescription, "field 'tvThreatLevelDescription'", AppCompatTextView.class);
    target.tvThreatLevel = Utils.findRequiredViewAsType(source, R.id.tvThreatLevel, "field 'tvThreatLevel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HarmfulAppDataViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the holder before nulling its fields, so any later call stops at the
    // check above.
    this.target = null;

    target.buttonResolve = null;
    target.appImage = null;
    target.appName = null;
    target.tvThreatLevelDescription = null;
    target.tvThreatLevel = null;
  }
}
