/*
 * Holds the app-manager card in a list. A click on the card opens AppManagerActivity with a
 * fade-in and fade-out transition. Below Lollipop, the constructor also replaces the card's layout
 * params with fixed ones.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.app.ActivityOptions;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.base.AppContext;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.DensityUtil;

public class AppManagerCardViewHolder extends RecyclerView.ViewHolder {

    private CardView cardView;

    public AppManagerCardViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.card_view_container);
        // The listener captures itemView, so the activity is started from the item's context,
        // while the animation options are built from the application context.
        cardView.setOnClickListener(view -> {
            Intent intent = new Intent(itemView.getContext(), AppManagerActivity.class);

            ActivityOptions options = ActivityOptions.makeCustomAnimation(AppContext.getAppContext(),
                    android.R.anim.fade_in, android.R.anim.fade_out);
            itemView.getContext().startActivity(intent, options.toBundle());
        });
        // Before Lollipop, the card is narrowed to 96dp wide and made full
        // height.
        if (!ApiClientFactory.isLollipopOrAbove()) {
            // These are RelativeLayout params, so the card's parent must be a RelativeLayout. The
            // int casts truncate each converted dp value to whole pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) DensityUtil.dpToPx(96F, itemView.getContext()), RelativeLayout.LayoutParams.MATCH_PARENT);
            int topBottom = (int) DensityUtil.dpToPx(-4F, AppContext.getAppContext());
            int sideMargin = (int) DensityUtil.dpToPx(-3F, AppContext.getAppContext());
            // The negative margins pull the card outward, 3dp past the left edge and 4dp past the
            // top and bottom, with no right margin.
            params.setMargins(sideMargin, topBottom, 0, topBottom);
            cardView.setLayoutParams(params);
            cardView.requestLayout();
        }
    }
}
