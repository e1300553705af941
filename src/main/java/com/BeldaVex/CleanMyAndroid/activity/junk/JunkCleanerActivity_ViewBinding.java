/*
 * Binds JunkCleanerActivity's view fields to views found by id under a root view, and sends clicks
 * on the close, info and fab buttons to onClose, onInfo and onBottomButtonClicked. The constructor
 * does all lookups and wiring at once and keeps the activity and the three clickable views so that
 * unbind can undo them. unbind must come after the constructor and may run only once: it nulls
 * every bound field, detaches the three listeners and drops its own references, and a second call
 * throws IllegalStateException.
 */
package com.BeldaVex.CleanMyAndroid.activity.junk;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;
import com.github.glomadrian.loadingballs.BallView;

public class JunkCleanerActivity_ViewBinding implements Unbinder {
  private JunkCleanerActivity activity;

  /**
   * Kept only so unbind can detach the listener set in the constructor; infoButtonView and fabView
   * serve the same purpose.
   */
  private View closeButtonView;

  private View infoButtonView;

  private View fabView;

  /**
   * Each required lookup throws if its id is missing from view or the view has another type, so
   * the layout must hold all twelve ids with matching types; the description strings only feed
   * that error message.
   */
  public JunkCleanerActivity_ViewBinding(final JunkCleanerActivity activity, View view) {
    this.activity = activity;

    activity.recyclerView =
        Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    activity.tvSelected = Utils.findRequiredViewAsType(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    activity.tvMB = Utils.findRequiredViewAsType(view, R.id.tvMB, "field 'tvMB'", TextView.class);
    activity.tvJunkTotal =
        Utils.findRequiredViewAsType(view, R.id.tvJunkTotal, "field 'tvJunkTotal'", TextView.class);
    activity.detailsContainer =
        Utils.findRequiredViewAsType(view, R.id.detailsContainer, "field 'detailsContainer'", LinearLayout.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // given the click listener.
    View closeButton = Utils.findRequiredView(view, R.id.btClose, "field 'btClose' and method 'onClose'");
    activity.btClose =
        Utils.castView(closeButton, R.id.btClose, "field 'btClose'", ImageButton.class);
    closeButtonView = closeButton;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches onClose once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClose();
      }
    });
    View infoButton = Utils.findRequiredView(view, R.id.btnInfo, "field 'btnInfo' and method 'onInfo'");
    activity.btnInfo =
        Utils.castView(infoButton, R.id.btnInfo, "field 'btnInfo'", ImageButton.class);
    infoButtonView = infoButton;
    infoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onInfo();
      }
    });
    // The fab calls the activity's onBottomButtonClicked, so the name here must match it.
    View fabButton =
        Utils.findRequiredView(view, R.id.fab, "field 'fab' and method 'onBottomButtonClicked'");
    activity.fab = Utils.castView(fabButton, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = fabButton;
    fabButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onBottomButtonClicked();
      }
    });
    activity.loadingBalls =
        Utils.findRequiredViewAsType(view, R.id.loadingBalls, "field 'loadingBalls'", BallView.class);
    activity.loadingContainer = Utils.findRequiredViewAsType(view, R.id.loadingContainer, "field 'loadingContainer'",
        RelativeLayout.class);
    activity.loadingMessage =
        Utils.findRequiredViewAsType(view, R.id.loadingMessage, "field 'loadingMessage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    JunkCleanerActivity activity = this.activity;
    // Reading into a local and nulling the field first makes a repeated unbind fail here instead
    // of touching views that are already cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.tvTotal = null;
    activity.tvSelected = null;
    activity.tvMB = null;
    activity.tvJunkTotal = null;
    activity.detailsContainer = null;
    activity.btClose = null;
    activity.btnInfo = null;
    activity.fab = null;
    activity.loadingBalls = null;
    activity.loadingContainer = null;
    activity.loadingMessage = null;

    // Each anonymous listener holds the activity, so removing the listeners stops these views from
    // keeping the activity reachable.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
