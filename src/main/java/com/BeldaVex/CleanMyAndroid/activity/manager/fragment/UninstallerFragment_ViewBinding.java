/*
 * Wires UninstallerFragment's recycler view, bottom button and loading views from the inflated
 * layout, and forwards debounced taps on the bottom button to onUninstall(). Every lookup is
 * required, so a layout missing any of these ids fails in the constructor instead of leaving a
 * null field. unbind() may be called at most once: it clears every field and the button's
 * listener.
 */
package com.BeldaVex.CleanMyAndroid.activity.manager.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;
import com.github.glomadrian.loadingballs.BallView;

public class UninstallerFragment_ViewBinding implements Unbinder {
    private UninstallerFragment target;

    private View bottomButtonView;

    public UninstallerFragment_ViewBinding(final UninstallerFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottomButton, "field 'bottomButton' and method 'onUninstall'");
        target.bottomButton = Utils.castView(view, R.id.bottomButton, "field 'bottomButton'", AppCompatButton.class);
        bottomButtonView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // fast double tap reaches onUninstall once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUninstall();
            }
        });
        target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'loadingMessage'", AppCompatTextView.class);
        target.loadingBalls = Utils.findRequiredViewAsType(source, R.id.loadingBalls, "field 'loadingBalls'", BallView.class);
        target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UninstallerFragment target = this.target;
        // A second unbind() fails here; target is nulled before the fields are cleared, so the
        // check trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.bottomButton = null;
        target.loadingMessage = null;
        target.loadingBalls = null;
        target.loadingContainer = null;

        bottomButtonView.setOnClickListener(null);
        bottomButtonView = null;
    }
}
