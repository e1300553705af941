/*
 * Binds IntroActivity's views by hand. The constructor finds the terms text view and the start
 * button inside the given source view, stores them in the activity's fields, and sends clicks on
 * the start button through a debouncing listener to onStartClicked. unbind undoes this once by
 * clearing the fields and the listener; a second call throws IllegalStateException because target
 * is already null.
 */
package com.BeldaVex.CleanMyAndroid.activity.intro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class IntroActivity_ViewBinding implements Unbinder {
    private IntroActivity target;

    private View startButtonView;

    public IntroActivity_ViewBinding(IntroActivity target, View source) {
        this.target = target;

        target.tvTos = Utils.findRequiredViewAsType(source, R.id.tos_tv, "field 'tvTos'", TextView.class);
        // One lookup serves both the btnStart field and the click method, so the view is kept in
        // startButtonView for unbind to detach.
        View view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onStartClicked'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
        startButtonView = view;
        startButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTos = null;
        target.btnStart = null;

        startButtonView.setOnClickListener(null);
        startButtonView = null;
    }
}
