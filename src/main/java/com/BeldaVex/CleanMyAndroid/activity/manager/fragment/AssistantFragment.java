/*
 * Shows one button that turns the assistant on or off, keeping the flag in DeleteChecker under the
 * ASSISTANT_ENABLED string resource, which reads as false when absent. The view is bound in
 * onCreateView and unbound in onDestroyView. The label always names the action the next tap will
 * take, not the current state. Enabling also shows the assistant notification and then calls
 * AssistantNotifier.init().
 */
package com.BeldaVex.CleanMyAndroid.activity.manager.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.notification.AssistantNotifier;
import com.storage.prefs.DeleteChecker;

public class AssistantFragment extends Fragment {

    @BindView(R.id.btnEnable)
    public AppCompatButton btnEnable;
    private Unbinder unbinder;

    public static AssistantFragment newInstance() {

        Bundle args = new Bundle();

        AssistantFragment fragment = new AssistantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_assistant, container, false);
        // The Unbinder is kept so onDestroyView can release the bound button; btnEnable is usable
        // only between these two calls.
        unbinder = ButterKnife.bind(this, rootView);

        updateButtonText();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btnEnable)
    public void onAssistantToggled() {
        // Reads the stored flag and writes its opposite; e.g. stored true leads to writing false
        // and relabelling the button to 'enable'.
        if (DeleteChecker.getBoolean(getString(R.string.ASSISTANT_ENABLED), false)) {
            DeleteChecker.putBoolean(getString(R.string.ASSISTANT_ENABLED), false);
            btnEnable.setText(R.string.enable);
        } else {
            DeleteChecker.putBoolean(getString(R.string.ASSISTANT_ENABLED), true);
            btnEnable.setText(R.string.disable);

            AssistantNotifier.showAssistantNotification();
            AssistantNotifier.init();
        }
    }

    private void updateButtonText() {
        if (DeleteChecker.getBoolean(getString(R.string.ASSISTANT_ENABLED), false)) btnEnable.setText(R.string.disable);
        else btnEnable.setText(R.string.enable);
    }
}
