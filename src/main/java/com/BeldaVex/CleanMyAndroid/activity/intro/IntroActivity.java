/*
 * Shows an intro screen on a white window background and makes the links in its terms text respond
 * to taps. The start button stores true under the SHOWN_INTRO key in DeleteChecker, opens
 * ScrollingActivity and finishes this screen, so back cannot return to it.
 */
package com.BeldaVex.CleanMyAndroid.activity.intro;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.ScrollingActivity;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.logging.DebugLogger;

public class IntroActivity extends AppCompatActivity {

    private static final String tag = IntroActivity.class.getSimpleName();

    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.tos_tv)
    TextView tvTos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the window is already white when the
        // layout is inflated.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.intro_activity);
        ButterKnife.bind(this);
        tvTos.setMovementMethod(LinkMovementMethod.getInstance());
        DebugLogger.logContentView(tag);
    }

    /**
     * Left empty, so the back key does nothing here and the start button is the way forward.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.btn_start)
    public void onStartClicked(View v) {
        DeleteChecker.putBoolean(getString(R.string.SHOWN_INTRO), true);
        Intent i = new Intent(this, ScrollingActivity.class);
        startActivity(i);
        finish();
    }
}
