/*
 * Binds AssistantFragment's btnEnable from the inflated view and forwards debounced clicks to
 * onAssistantToggled; unbind() clears the field, the click listener and the target.
 */
package com.BeldaVex.CleanMyAndroid.activity.manager.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class AssistantFragment_ViewBinding implements Unbinder {
    private AssistantFragment target;

    private View btnEnableView;

    public AssistantFragment_ViewBinding(final AssistantFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnEnable, "field 'btnEnable' and method 'onAssistantToggled'");
        target.btnEnable = Utils.castView(view, R.id.btnEnable, "field 'btnEnable'", AppCompatButton.class);
        btnEnableView = view;
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // listener in unbind() is what stops clicks from reaching the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAssistantToggled();
            }
        });
    }

    @Override
    public void unbind() {
        target.btnEnable = null;

        btnEnableView.setOnClickListener(null);
        btnEnableView = null;
        this.target = null;
    }
}
