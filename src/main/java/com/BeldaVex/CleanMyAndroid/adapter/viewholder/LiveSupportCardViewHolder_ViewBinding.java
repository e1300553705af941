/*
 * Binds the live-support card's three views and routes clicks on the card container to
 * onCardClick.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BeldaVex.CleanMyAndroid.R;

public class LiveSupportCardViewHolder_ViewBinding implements Unbinder {

	private LiveSupportCardViewHolder target;

	/**
	 * Kept so that unbind can take the click listener off the same view after target has been
	 * cleared.
	 */
	private View sourceView;

	public LiveSupportCardViewHolder_ViewBinding(final LiveSupportCardViewHolder target,
			View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.card_view_container, "field 'cardView' and method 'onCardClick'");
		target.cardView = Utils.castView(view, R.id.card_view_container, "field 'cardView'", CardView.class);
		sourceView = view;
		// The debouncing listener keeps rapid repeat taps from each triggering onCardClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onCardClick(clicked);
			}
		});
		target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tvBottomRight, "field 'tvBottomRight'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cpu_detection_ad, "field 'tvTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		LiveSupportCardViewHolder target = this.target;
		// A second unbind throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cardView = null;
		target.tvBottomRight = null;
		target.tvTitle = null;

		// Removing the listener releases the anonymous listener, which holds the holder as target.
		sourceView.setOnClickListener(null);
		sourceView = null;
	}
}
