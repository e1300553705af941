/*
 * Connects CompletionActivity's four view fields to views in its inflated layout and clears them
 * on unbind.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;
import com.github.guilhe.circularprogressview.CircularProgressView;

public class CompletionActivity_ViewBinding implements Unbinder {
  private CompletionActivity target;

  /**
   * Each lookup is by id and type; a missing view or wrong type fails here, so the layout must
   * contain all four ids.
   */
  public CompletionActivity_ViewBinding(CompletionActivity target, View source) {
    this.target = target;

    target.tvTopCaption = Utils.findRequiredViewAsType(source, R.id.tvTopCaption, "field 'tvTopCaption'", TextView.class);
    target.tvProgressText = Utils.findRequiredViewAsType(source, R.id.tvProgressText, "field 'tvProgressText'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  /**
   * Runs once only: target is dropped first, so a second call throws IllegalStateException.
   */
  @Override public void unbind() {
    CompletionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTopCaption = null;
    target.tvProgressText = null;
    target.progressView = null;
    target.imageView = null;
  }
}
