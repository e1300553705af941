/*
 * Wires the views of an AntivirusActivity from a given root view into its fields and later clears
 * them. The constructor looks each view up by id with Utils.findRequiredViewAsType, which throws
 * if a view is missing or has another type. It keeps the activity so that unbind can null the same
 * seven fields. Each binding can be unbound only once.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;
import com.github.glomadrian.loadingballs.BallView;

public class AntivirusActivity_ViewBinding implements Unbinder {
    private AntivirusActivity target;

    /**
     * source must be the view hierarchy that holds all seven ids; the fields are filled in order
     * and can be used once this returns.
     */
    public AntivirusActivity_ViewBinding(AntivirusActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'loadingMessage'", AppCompatTextView.class);
        target.loadingBalls = Utils.findRequiredViewAsType(source, R.id.loadingBalls, "field 'loadingBalls'", BallView.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", RelativeLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        AntivirusActivity target = this.target;
        // A second call finds target already null and throws. Clearing this.target before the
        // fields also drops this object's reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.loadingMessage = null;
        target.loadingBalls = null;
        target.loadingContainer = null;
        target.collapsingToolbar = null;
    }
}
