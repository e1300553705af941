/*
 * Connects DatabaseActivity's views to its inflated layout, including the floating action button
 * whose clicks are routed to clickFab, and undoes all of it on unbind. The constructor must run
 * before the activity touches any of these fields, and unbind must run at most once.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;
import com.github.glomadrian.loadingballs.BallView;

public class DatabaseActivity_ViewBinding implements Unbinder {
  private DatabaseActivity target;

  private View fabView;

  public DatabaseActivity_ViewBinding(final DatabaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is by id and type; a missing view or wrong type fails here, so the layout must
    // contain every one of these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'loadingMessage'", AppCompatTextView.class);
    target.loadingBalls = Utils.findRequiredViewAsType(source, R.id.loadingBalls, "field 'loadingBalls'", BallView.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", RelativeLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // fab is found once as a plain view, then cast for the field; DebouncingOnClickListener drops
    // repeat clicks until the next main-loop pass before calling clickFab.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'clickFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // Kept so unbind can detach the listener even after target.fab has been cleared.
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickFab(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DatabaseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw; every field is nulled and the fab
    // listener removed so the binding no longer points at the activity.
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.loadingMessage = null;
    target.loadingBalls = null;
    target.loadingContainer = null;
    target.collapsingToolbar = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
