/*
 * Holds the live-support card. A click on the card logs a ClickedLiveSupport event and then opens
 * the support contact.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class LiveSupportCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card_view_container)
    CardView cardView;

    @BindView(R.id.tvBottomRight)
    TextView tvBottomRight;

    @BindView(R.id.cpu_detection_ad)
    TextView tvTitle;

    private boolean initialized = false;

    public LiveSupportCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Nulls only the bound views. The click listener stays on the card until the ViewBinding's
     * unbind removes it.
     */
    public void clearViews() {
        cardView = null;
        tvBottomRight = null;
        tvTitle = null;
    }

    /**
     * The ViewBinding class attaches this method to the card container through a debouncing
     * listener.
     */
    @OnClick
    public void onCardClick(View view) {
        Answers.getInstance().logCustom(new CustomEvent("ClickedLiveSupport"));
        ExternalLinks.openSupportContact();
    }

}
