package com.qualedor.datahelper.util;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewAnimator {
    public static void slideInView(View view){
        // Posted so the visibility check and animation run on the UI thread against the view's
        // state at that time.
        view.post(() -> {
            if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
                // Starts 30px lower and fully transparent before it is made visible.
                view.setTranslationY(30.0F);
                view.setAlpha(0);
                view.setVisibility(View.VISIBLE);
                ViewCompat.l(view).b(0.0F).a(1.0F)
                        .d().a(() -> view.setVisibility(View.VISIBLE));
            }
        });
    }

    public static void slideOutView(View view){
        view.post(() -> {
            // Already hidden views are left alone; the end action sets GONE so the view gives up
            // its layout space.
            if (view.getVisibility() == View.VISIBLE) {
                ViewCompat.l(view).b(30.0F).a(0.0F)
                        .d().a(() -> view.setVisibility(View.GONE));
            }
        });
    }
}
