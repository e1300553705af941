/*
 * Builds the app rating dialog, but only on the fourth call. The counter stored under TAG in
 * DeleteChecker goes 0, 1, 2 on earlier calls, and each of those calls returns null. At 3 the
 * dialog is built and returned for the caller to show; it does not show itself. Once any button is
 * pressed, the counter becomes 5 and the dialog never appears again. The star rating is kept under
 * "app_rating" and read back when the positive button is pressed. A rating above 4 leads to a Play
 * Store prompt; any lower rating leads to a feedback event.
 */
package com.qualedor.datahelper.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.base.AppContext;
import com.base.context.ResourceHelper;
import com.base.system.SystemServiceHelper;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.ResourceIds.ColorIds;
import com.qualedor.datahelper.ResourceIds.LayoutIds;
import com.qualedor.datahelper.ResourceIds.StringIds;
import com.qualedor.datahelper.ResourceIds.ViewIds;
import com.qualedor.datahelper.event.FeedbackEvent;
import com.qualedor.datahelper.event.PlayStoreRatingEvent;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class RatingDialogHelper {
    private static final String TAG = RatingDialogHelper.class.getSimpleName();

    public static Dialog showRatingDialog(Context context, String appName){
        // The counter climbs to 3 over calls; at 3 the dialog is shown, 5 marks it as answered
        int check = DeleteChecker.getInt(TAG, 0);
        if (check == 3) {
            // With no connection the counter stays at 3 and null is returned, so the next call
            // tries again.
            if (ApiClientFactory.isNetworkAvailable() || ApiClientFactory.isInternetReachable()) {
                LayoutInflater layoutInflater = (LayoutInflater) SystemServiceHelper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams")
                View ratingDialogLayout = layoutInflater.inflate(LayoutIds.custom_rating_dialog, null);
                MaterialRatingBar ratingBar = ratingDialogLayout.findViewById(ViewIds.ratingBar);
                LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
                // Layers 0 to 2 of the star drawable are tinted the same colour, so empty, partial
                // and filled stars all match the header.
                stars.getDrawable(0).setColorFilter(ContextCompat.getColor(context, ColorIds.googlePlayDialogColor), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(1).setColorFilter(ContextCompat.getColor(context, ColorIds.googlePlayDialogColor), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(2).setColorFilter(ContextCompat.getColor(context, ColorIds.googlePlayDialogColor), PorterDuff.Mode.SRC_ATOP);
                Button btnPositiveButton = ratingDialogLayout.findViewById(ViewIds.positiveButton);
                Button btnNegativeButton = ratingDialogLayout.findViewById(ViewIds.negativeButton);
                // The positive button stays disabled until a rating is picked, so a press always
                // has a stored rating to read.
                btnPositiveButton.setEnabled(false);

                final MaterialStyledDialog ratingDialog = new MaterialStyledDialog.Builder(context)
                        .setIcon(new IconicsDrawable(AppContext.getAppContext()).icon(MaterialDesignIconic.Icon.gmi_google_play).color(Color.WHITE))
                        .withIconAnimation(true)
                        .setTitle(ResourceHelper.getString(StringIds.how_is_your_experience))
                        .setDescription(StringIds.tap_the_number_of_stars)
                        .setHeaderColorInt(ContextCompat.getColor(context, ColorIds.googlePlayDialogColor))
                        .setCustomView(ratingDialogLayout, 16, 16, 16, 0)
                        .setCancelable(false)
                        .build();

                // Each change overwrites the stored rating, fades the button from 0.5 to full
                // alpha, then pulses it to 1.4x and back over 800 ms.
                ratingBar.setOnRatingChangeListener((bar, rating) -> {
                    DeleteChecker.putFloat("app_rating", rating);
                    btnPositiveButton.setEnabled(true);
                    ViewCompat.animate(btnPositiveButton)
                            .alpha(1.0F)
                            .setDuration(300L)
                            .withLayer()
                            .withEndAction(() -> ViewCompat.animate(btnPositiveButton)
                                    .scaleX(1.4f)
                                    .scaleY(1.4f)
                                    .setDuration(400L)
                                    .setInterpolator(new DecelerateInterpolator())
                                    .withLayer()
                                    .withEndAction(() -> ViewCompat.animate(btnPositiveButton)
                                            .scaleX(1.0F)
                                            .scaleY(1.0F)
                                            .setDuration(400L)
                                            .setInterpolator(new AccelerateInterpolator())
                                            .withLayer()
                                            .start())
                                    .start())
                            .start();
                });

                btnNegativeButton.setOnClickListener(view -> {
                    // Pressing "Later" also stores 5, so declining stops the dialog for good, just
                    // as rating does.
                    DeleteChecker.putInt(TAG, 5);
                    ratingDialog.dismiss();
                    Answers.getInstance().logCustom((new CustomEvent("Rating Dialog"))
                            .putCustomAttribute("Button Clicked", "Later"));
                });

                btnPositiveButton.setOnClickListener(view -> {
                    DeleteChecker.putInt(TAG, 5);
                    ratingDialog.dismiss();
                    // The rating is read from preferences, not from the bar, so the value is
                    // whatever the last change stored.
                    float rating = DeleteChecker.getFloat("app_rating", 0.0F);
                    // The test is strictly above 4, so a 4-star rating goes to the feedback
                    // branch.
                    if (rating > 4) {
                        ToastUtil.showLongToast(ResourceHelper.getString(StringIds.please_rate) + " " + appName + " " +
                                ResourceHelper.getString(StringIds.in_the_play_store));
                        Answers.getInstance().logCustom((new CustomEvent("Rating Dialog"))
                                .putCustomAttribute("Button Clicked", "Google Play"));
                        // Showing the Play Store is left to whoever subscribes to
                        // PlayStoreRatingEvent; this code only shows a toast and posts the event.
                        EventBus.getDefault().post(new PlayStoreRatingEvent(rating));
                    } else {
                        Answers.getInstance().logCustom((new CustomEvent("Rating Dialog"))
                                .putCustomAttribute("Button Clicked", "Feedback"));
                        EventBus.getDefault().post(new FeedbackEvent());
                    }
                });

                // Half alpha pairs with the disabled state, and the first rating change animates
                // it back to 1.0.
                btnPositiveButton.setAlpha(0.5f);

                return ratingDialog;
            }
        } else if (check < 4){
            // Raises the counter by one for 0, 1 and 2. The value 5 skips both branches, so
            // nothing changes after the dialog has been answered.
            DeleteChecker.putInt(TAG, ++check);
        }
        return null;
    }
}
