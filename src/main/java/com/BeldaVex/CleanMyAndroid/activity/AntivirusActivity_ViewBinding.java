package com.BeldaVex.CleanMyAndroid.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.BeldaVex.CleanMyAndroid.R;
import com.github.glomadrian.loadingballs.BallView;

/**
 * Fills the view fields of an AntivirusActivity from a source view and keeps the target for
 * unbinding. Each quoted "field" text names the field being filled.
 */
public class AntivirusActivity_ViewBinding implements Unbinder {
    private AntivirusActivity target;

    /**
     * The source view must hold all seven ids, each with the listed view type. The target's fields
     * are overwritten in the order shown.
     */
    public AntivirusActivity_ViewBinding(AntivirusActivity target, View source) {
        this.target = target;

        target.recyclerView = b_2.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = b_2.a(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.loadingMessage = b_2.a(source, R.id.loadingMessage, "field 'loadingMessage'", AppCompatTextView.class);
        target.loadingBalls = b_2.a(source, R.id.loadingBalls, "field 'loadingBalls'", BallView.class);
        target.loadingContainer = b_2.a(source, R.id.loadingContainer, "field 'loadingContainer'", RelativeLayout.class);
        target.collapsingToolbar = b_2.a(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    }

}
