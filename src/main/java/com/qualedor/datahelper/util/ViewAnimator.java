package com.qualedor.datahelper.util;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewAnimator {
    public static void slideInView(View view){
        // Posting defers the check and the animation until the view's message queue runs, after
        // any pending layout.
        view.post(() -> {
            if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
                // The view starts 30 px below its place and fully transparent, then rises and
                // fades in. Already-visible views are left alone.
                view.setTranslationY(30.0F);
                view.setAlpha(0);
                view.setVisibility(View.VISIBLE);
                ViewCompat.animate(view).translationY(0.0F).alpha(1.0F)
                        .withLayer().withEndAction(() -> view.setVisibility(View.VISIBLE));
            }
        });
    }

    public static void slideOutView(View view){
        view.post(() -> {
            // Only visible views slide 30 px down and fade out; they are set to GONE at the end,
            // so they free their layout space.
            if (view.getVisibility() == View.VISIBLE) {
                ViewCompat.animate(view).translationY(30.0F).alpha(0.0F)
                        .withLayer().withEndAction(() -> view.setVisibility(View.GONE));
            }
        });
    }
}
