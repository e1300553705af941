/*
 * Shows the result screen after a junk clean, security scan or database optimization, and runs the
 * in-app purchase flow that sets the premium flag. onCreateContent reads the purpose extra,
 * updates stored totals and posts one of the static runnables on the handler. Each runnable only
 * posts an EventBus event, which returns to a @Subscribe method here once onStart has registered
 * the activity; that method fills the caption, progress text, ring and image. Billing is created
 * in onResume and released in onPause or onDestroy, with licenseChecked and billingReady gating
 * purchases and analytics. Other events open the next tool and finish this screen.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.junk.JunkCleanerActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.BeldaVex.CleanMyAndroid.event.LaunchDatabaseOptimizerEvent;
import com.BeldaVex.CleanMyAndroid.event.AlertModel;
import com.BeldaVex.CleanMyAndroid.event.SecurityResultEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchFirewallEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowUpgradeDialogEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowInterstitialEvent;
import com.BeldaVex.CleanMyAndroid.event.JunkCleanerResultEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchJunkCleanerEvent;
import com.BeldaVex.CleanMyAndroid.event.IntValueHolder;
import com.BeldaVex.CleanMyAndroid.event.LogModel;
import com.BeldaVex.CleanMyAndroid.event.NameHolder;
import com.BeldaVex.CleanMyAndroid.event.DatabaseResultEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowContactsRequestEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchAppManagerEvent;
import com.BeldaVex.CleanMyAndroid.event.LaunchExplorerEvent;
import com.BeldaVex.CleanMyAndroid.event.ThumbnailModel;
import com.BeldaVex.CleanMyAndroid.event.LaunchAntivirusEvent;
import com.BeldaVex.CleanMyAndroid.links.PremiumStatus;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.storage.prefs.DeleteChecker;
import com.BeldaVex.CleanMyAndroid.premium.dialog.PremiumUpgradeDialog;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.github.guilhe.circularprogressview.CircularProgressView;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.PermissionUtil;
import com.qualedor.datahelper.util.ToastUtil;

import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.klinker.android.drag_dismiss.activity.DragDismissActivity;

/**
 * Activity to display completion messages
 */
public class CompletionActivity extends DragDismissActivity implements BillingProcessor.IBillingHandler, FullCallback {
    //singular instance of our ui handler
    private final CallbackHandler handler = new CallbackHandler();
    /**
     * Count from the database optimizer's SPACE_FREED int extra; -1 means the extra was absent,
     * and onDatabaseRunnable picks its message from this value.
     */
    private long spaceFreed = 0; //for db defrag
    /**
     * Bytes reported by the junk cleaner; onJunkCleanerRunnable reads it again, so it must be set
     * before junkCleanerRunnable is posted.
     */
    private double junkCleared = 0.0; //for junk cleaner
    /**
     * Kept as a field so the grant handler's catch block can dismiss the same dialog it belongs
     * to.
     */
    private BottomDialog permissionDialog;
    /**
     * Kept so onShowIAPDialog can tell whether an upgrade dialog is already on screen.
     */
    private Dialog iapDialog;
    private final String logTag = CompletionActivity.class.getSimpleName();
    //google play IAB support
    private BillingProcessor billingProcessor;
    /**
     * Set true on a background thread by onBillingInitializedBackground; onPurchaseEvent will not
     * start a purchase until it is set.
     */
    private boolean billingReady = false; //are we ready to bill?
    /**
     * Gates onResume so billing is initialized once per resume cycle; cleared only when a
     * processor is released, and required by onReportIAP and onPurchaseHistoryRestored.
     */
    private boolean licenseChecked = false; //on resume, have we checked our license already?
    /**
     * These views are null until ButterKnife.bind runs in onCreateContent, so every event handler
     * that touches them relies on binding having happened first.
     */
    @BindView(R.id.tvTopCaption)
    TextView tvTopCaption;
    @BindView(R.id.tvProgressText)
    TextView tvProgressText;
    @BindView(R.id.progressView)
    CircularProgressView progressView;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Inflates and binds the layout, then dispatches on the PURPOSE extra. Results are shown by
     * posting a runnable instead of setting views directly, so the event is posted on a later
     * main-loop pass; EventBus registration only happens in onStart.
     */
    @Override
    public View onCreateContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.completition_activity, parent, false);
        ButterKnife.bind(this, contentView);

        // Only on a fresh start, not when recreated from saved state, record under COMPLETION_ONCE
        // that a completion screen was shown.
        if (savedInstanceState == null) {
            //remember that a completion screen has been shown
            DeleteChecker.put(getString(R.string.COMPLETION_ONCE), true);
        }

        final Intent intent = getIntent();
        if (intent != null) {
            final String purpose = intent.getStringExtra(getString(R.string.PURPOSE));

            // A missing or unrecognised purpose posts nothing, leaving the layout's default views.
            if (purpose != null) {

                if (purpose.equals(getString(R.string.PURPOSE_JUNK_CLEAN))) {
                    // The running total is read with default 0 and the cleared bytes are added
                    // after truncation to long; a total of 1000 plus 512.7 stores 1512.
                    junkCleared = intent.getDoubleExtra(getString(R.string.JUNK_CLEARED), 0.0);
                    //add this to the lifetime total
                    DeleteChecker.put(getString(R.string.TOTAL_STORAGE_FREED),
                            DeleteChecker.get(getString(R.string.TOTAL_STORAGE_FREED), 0L) + (long) junkCleared);

                    // Set now and again when the junk event arrives, so the amount is visible
                    // before the ring animation starts.
                    tvProgressText.setText(getRecoveredMessage(junkCleared));
                    handler.post(junkCleanerRunnable);
                } else if (purpose.equals(getString(R.string.PURPOSE_SECURITY_SCAN))) {
                    handler.post(securityRunnable);
                } else if (purpose.equals(getString(R.string.PURPOSE_DATABASE_OPTIMIZED))) {
                    // getIntExtra widens to long here; onDatabaseRunnable treats the -1 default
                    // the same as 0.
                    spaceFreed = intent.getIntExtra(getString(R.string.SPACE_FREED), -1); //-1 default is bogus value
                    handler.post(databaseRunnable);
                }
            }

            DebugLogger.logContentView(logTag);

        }

        return contentView;
    }

    /**
     * Receives the outcome of the GET_ACCOUNTS request; all four lists are ignored, so granting or
     * denying changes nothing on this screen.
     */
    @Override
    public void result(ArrayList<PermissionEnum> grantedPermissions, ArrayList<PermissionEnum> deniedPermissions, ArrayList<PermissionEnum> permanentlyDeniedPermissions, ArrayList<PermissionEnum> needToAskUserForPermissions) {
    }

    /**
     * Hands the platform result to the superclass first, then logs each grant code at error level;
     * no state changes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        DebugLogger.logErrorWithTag(logTag, "onRequestPermissionsResult!");
        for (int grantResult : grantResults) {
            DebugLogger.logErrorWithTag(logTag, "Result " + grantResult);
        }
    }

    //translate the recovered junk value into a friendly string to display
    private String getRecoveredMessage(double bytesCleared) {
        String result;
        if (bytesCleared == 0) {
            result = this.getResources().getString(R.string.no_junk_to_clear);
        } else {
            String units = "";
            String junkString = SizeFormatter.formatSize((long) bytesCleared);
            if (!junkString.equals("0")) {
                int length = junkString.length();
                units = junkString.substring(length - 2, length);
                junkString = junkString.substring(0, length - 2);
            }
            result = junkString + " " + units + " " + getString(R.string.recovered);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // When not already finishing, drop every pending runnable and message so no result event
        // is posted while the screen closes; removeCallbacksAndMessages(null) clears the whole
        // queue.
        if (!isFinishing()) {
            handler.removeCallbacks(permissionRunnable);
            handler.removeCallbacks(databaseRunnable);
            handler.removeCallbacks(completionRunnable);
            handler.removeCallbacks(securityRunnable);
            handler.removeCallbacks(junkCleanerRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Pending result runnables are cancelled so they post nothing while paused; they are only
        // posted in onCreateContent, so a later resume does not post them again.
        handler.removeCallbacks(permissionRunnable);
        handler.removeCallbacks(databaseRunnable);
        handler.removeCallbacks(completionRunnable);
        handler.removeCallbacks(securityRunnable);
        handler.removeCallbacks(junkCleanerRunnable);
        handler.removeCallbacksAndMessages(null);

        // Releasing the processor and clearing licenseChecked makes the next onResume build and
        // initialize a fresh one.
        if (billingProcessor != null) {
            billingProcessor.release();
            billingProcessor = null;
            licenseChecked = false; //unset for our next round
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Same cleanup as onPause, for the case where the activity is destroyed without passing
        // through it.
        handler.removeCallbacks(permissionRunnable);
        handler.removeCallbacks(databaseRunnable);
        handler.removeCallbacks(completionRunnable);
        handler.removeCallbacks(securityRunnable);
        handler.removeCallbacks(junkCleanerRunnable);
        handler.removeCallbacksAndMessages(null);

        if (billingProcessor != null) {
            billingProcessor.release();
            billingProcessor = null;
            licenseChecked = false; //unset for our next round
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowContactsRequest(ShowContactsRequestEvent event) {
        // Non-cancelable, so the user must choose deny, which leaves the screen, or grant.
        if (!isFinishing()) {
            permissionDialog = new BottomDialog.Builder(this)
                    .setTitle(R.string.permissions_title).setContent(getText(R.string.contacts_permissions_description))
                    .setNegativeText(getString(R.string.deny))
                    .setPositiveText(getString(R.string.grant))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary).setPositiveTextColorResource(R.color.white)
                    .onNegative(dialog -> {
                        dialog.dismiss();
                        onBackPressed();
                    })
                    .onPositive(dialog -> {
                        //request the accounts permission
                        try {
                            // Asks for GET_ACCOUNTS with ask-again enabled; outcomes go to
                            // result() and PermissionCallback handles the ask-again prompt. Any
                            // exception shows an error toast, closes the dialog and leaves the
                            // screen.
                            PermissionManager.Builder().permission(PermissionEnum.GET_ACCOUNTS).askAgain(true)
                                    .askAgainCallback(PermissionCallback.instance).callback(this).ask(this);
                        } catch (Exception e) {
                            ToastUtil.showToastResource(R.string.msg_error);
                            DebugLogger.logException(e);
                            permissionDialog.dismiss();
                            onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ObjectAnimatorBinding")
    public void onJunkCleanerRunnable(JunkCleanerResultEvent event) {
        // Junk result: hides the image, recomputes the message from junkCleared and animates the
        // ring to 100 with duration 1000.
        imageView.setVisibility(View.INVISIBLE);
        tvTopCaption.setText(R.string.enjoy_the_extra_space);
        tvProgressText.setText(getRecoveredMessage(junkCleared));
        progressView.setVisibility(View.VISIBLE);
        progressView.setProgress(100, true, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatabaseRunnable(DatabaseResultEvent event) {
        // Text depends on spaceFreed: -1 and 0 both show already_defragged, 1 uses the singular
        // string and anything else the plural, so 3 gives "3 " plus apps_optimized.
        if (spaceFreed == -1) {
            //couldn't get a valid value from db
            tvProgressText.setText(R.string.already_defragged);
        } else if (spaceFreed == 0) {
            tvProgressText.setText(R.string.already_defragged);
        } else if (spaceFreed == 1) {
            tvProgressText.setText(spaceFreed + " " + getString(R.string.app_optimized));
        } else {
            tvProgressText.setText(spaceFreed + " " + getString(R.string.apps_optimized));
        }
        imageView.setVisibility(View.INVISIBLE);
        tvTopCaption.setText(R.string.enjoy_the_faster_apps);
        progressView.setVisibility(View.VISIBLE);
        progressView.setProgress(100, true, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityRunnable(SecurityResultEvent event) {
        // Security result shows the image in place of the ring, with empty progress text and no
        // count.
        tvTopCaption.setText(getResources().getString(R.string.your_phone_is_secure));
        tvProgressText.setText("");
        imageView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on an EventBus worker thread; completionRunnable posts this event when no permission
     * request is shown, and the body does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onShowInterstitial(ShowInterstitialEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        //licenseChecked is reset when this activity is paused or destroyed
        if (!licenseChecked) {
            //check for IAB support
            if (BillingProcessor.isIabServiceAvailable(this)) {
                //init is the first time
                if (billingProcessor == null) {
                    billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);
                }
                billingProcessor.initialize();
            }
            licenseChecked = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop bound when the @Subscribe methods can run;
        // events posted while stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button takes the same path as back, including cancelling pending
            // runnables.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIAPDialog(ShowUpgradeDialogEvent event) {
        if (!isFinishing()) {
            // A new upgrade dialog is built only when none exists or the last one is no longer
            // showing, so repeated events do not stack dialogs.
            if (iapDialog == null || !iapDialog.isShowing()) {
                iapDialog = new PremiumUpgradeDialog().createDialog(this);
                iapDialog.show();
            }
        }
    }

    /**
     * Each of the three premium product ids stores IS_PREMIUM true, posts LogModel and shows a
     * success toast; any other id changes nothing. Every purchase, known or not, is forwarded as a
     * NameHolder to onReportIAP.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        DebugLogger.logDebug(logTag, "onProductPurchased: " + productId);
        DebugLogger.logDebug(logTag, "onProductPurchased: " + details);
        if (productId.equals(getString(R.string.google_play_product_no_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (productId.equals(getString(R.string.google_play_product_small_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (productId.equals(getString(R.string.google_play_product_big_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        }
        //report this purchase to analytics
        EventBus.getDefault().post(new NameHolder(productId));
    }

    /**
     * Static nested handler, so it keeps no reference to the activity; it ignores messages and is
     * used only to queue runnables on the looper of the thread that creates the activity.
     */
    private static class CallbackHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Runs on an EventBus worker thread. Logs a purchase to Answers only when billing is
     * initialized, licenseChecked is set and listing details exist for the product; price,
     * currency code and title come from those details. Exceptions, such as Currency.getInstance
     * rejecting an unknown code, are caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onReportIAP(NameHolder nameHolder) {
        String iapValue = nameHolder.getName();

        //if we're good and licensed, record purchases with analytics
        if (billingProcessor != null && billingProcessor.isInitialized() && licenseChecked) {

            SkuDetails sku = billingProcessor.getPurchaseListingDetails(iapValue);
            if (sku != null) {
                try {
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(sku.priceValue.doubleValue()))
                            .putCurrency(Currency.getInstance(sku.currency))
                            .putItemName(sku.title)
                            .putItemType("ScrollingActivity IAP")
                            .putItemId(iapValue)
                            .putSuccess(true));
                } catch (Exception e) {
                    DebugLogger.logException(e);
                }
            }
        }

    }

    @Override
    public void onPurchaseHistoryRestored() {
        DebugLogger.logDebug(logTag, "onPurchaseHistoryRestored");
        //if we're good and licensed
        if (!PremiumStatus.isPremium() && billingProcessor != null && billingProcessor.isInitialized() && licenseChecked) {
            for (String sku : billingProcessor.listOwnedProducts()) {
                if (sku.equals(getString(R.string.google_play_product_no_tip))) {
                    PremiumStatus.setPremium(true);
                    EventBus.getDefault().post(new LogModel());
                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                } else if (sku.equals(getString(R.string.google_play_product_small_tip))) {
                    PremiumStatus.setPremium(true);
                    EventBus.getDefault().post(new LogModel());
                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                } else if (sku.equals(getString(R.string.google_play_product_big_tip))) {
                    PremiumStatus.setPremium(true);
                    EventBus.getDefault().post(new LogModel());
                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                }
            }
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Errors are only logged; there is no retry and no message to the user.
        DebugLogger.logDebug(logTag, "onBillingError: " + errorCode);
        DebugLogger.logDebug(logTag, "onBillingError: " + error);
    }

    @Override
    public void onBillingInitialized() {
        DebugLogger.logDebug(logTag, "onBillingInitialized");

        // Hands the follow-up work to onBillingInitializedBackground, which runs off the main
        // thread.
        EventBus.getDefault().post(new ThumbnailModel());
    }

    /**
     * Marks billing ready, reloads owned purchases, then for each of the three products that has
     * listing details stores currency, price text and price value under the product id plus
     * "_price" and "_priceValue". Products are checked big, small, then no tip, so the last one
     * found sets currencySymbol. An exception is logged and leaves earlier writes in place.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBillingInitializedBackground(ThumbnailModel thumbnailModel) {
        try {
            if (billingProcessor != null) {
                billingReady = true;

                billingProcessor.loadOwnedPurchasesFromGoogle();
                if (billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)) != null) {
                    DeleteChecker.put("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).currency);
                    DeleteChecker.put(getString(R.string.google_play_product_big_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).priceText);
                    DeleteChecker.put(getString(R.string.google_play_product_big_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).priceLong);
                }
                if (billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)) != null) {
                    DeleteChecker.put("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).currency);
                    DeleteChecker.put(getString(R.string.google_play_product_small_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).priceText);
                    DeleteChecker.put(getString(R.string.google_play_product_small_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).priceLong);
                }
                if (billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)) != null) {
                    DeleteChecker.put("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).currency);
                    DeleteChecker.put(getString(R.string.google_play_product_no_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).priceText);
                    DeleteChecker.put(getString(R.string.google_play_product_no_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).priceLong);
                }
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }

    /**
     * No threadMode, so it runs on the posting thread. Values 0, 1 and 2 map to the big, small and
     * no-tip product ids; any other value leaves the action null. A purchase starts only when the
     * processor exists, billingReady is set and one-time purchases are supported; otherwise an
     * error toast is shown.
     */
    @Subscribe
    public void onPurchaseEvent(IntValueHolder intValueHolder) {
        String purchaseAction = null;

        switch (intValueHolder.getValue()) {
            case 0:
                purchaseAction = getString(R.string.google_play_product_big_tip);
                break;
            case 1:
                purchaseAction = getString(R.string.google_play_product_small_tip);
                break;
            case 2:
                purchaseAction = getString(R.string.google_play_product_no_tip);
                break;
        }

        if (billingProcessor != null && billingReady && billingProcessor.isOneTimePurchaseSupported() && purchaseAction != null) {
            billingProcessor.purchase(this, purchaseAction);
        } else {
            ToastUtil.showToastResource(R.string.error_connecting_to_google_servers);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor consumes its own purchase results, and only results it does not handle
        // reach super; ThumbnailModel is then posted so owned purchases and cached prices are
        // reloaded.
        if (billingProcessor != null && !billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        EventBus.getDefault().post(new ThumbnailModel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchJunkCleaner(LaunchJunkCleanerEvent event) {
        // Each launch handler logs an Answers custom event, opens the target screen and finishes
        // this one, so back does not return here.
        Answers.getInstance().logCustom(new CustomEvent("JunkCleanerFromCompletionActivity"));
        Intent intent = new Intent(this, JunkCleanerActivity.class);

        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchAppManager(LaunchAppManagerEvent event) {
        Answers.getInstance().logCustom(new CustomEvent("AppManagerFromCompletionActivity"));
        Intent intent = new Intent(this, AppManagerActivity.class);

        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchDatabaseOptimizer(LaunchDatabaseOptimizerEvent event) {
        Answers.getInstance().logCustom(new CustomEvent("DatabaseOptimizerFromCompletionActivity"));
        Intent intent = new Intent(this, DatabaseActivity.class);

        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchAntivirus(LaunchAntivirusEvent event) {
        Answers.getInstance().logCustom(new CustomEvent("AntivirusFromCompletionActivity"));
        Intent intent = new Intent(this, AntivirusActivity.class);

        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchFirewall(LaunchFirewallEvent event) {
        // Only logs and closes this screen; no activity is started.
        Answers.getInstance().logCustom(new CustomEvent("FirewallFromCompletionActivity"));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchExplorer(LaunchExplorerEvent event) {
        Answers.getInstance().logCustom(new CustomEvent("ExplorerFromCompletionActivity"));
        // Opens the app named by the explorer_app string through ApiClientFactory, then closes
        // this screen.
        ApiClientFactory.launchApp(getString(R.string.explorer_app));

        finish();
    }

    /**
     * Static runnables capture no activity, so a pending one cannot keep it alive; each only posts
     * an event that the registered activity handles on the main thread.
     */
    private static final Runnable junkCleanerRunnable =
            () -> EventBus.getDefault().post(new JunkCleanerResultEvent());

    private static final Runnable databaseRunnable =
            () -> EventBus.getDefault().post(new DatabaseResultEvent());

    private static final Runnable securityRunnable =
            () -> EventBus.getDefault().post(new SecurityResultEvent());

    /**
     * COMPLETION_FIRST_TIME defaults to true and is cleared before the request is posted, so the
     * contacts request appears at most once; with the permission held, for pro users, or after the
     * first time, an interstitial event is posted instead.
     */
    private static final Runnable completionRunnable =
            () -> {
                //ask for the accounts permission only the first time
                if (DeleteChecker.get("COMPLETION_FIRST_TIME", true) && !PermissionUtil.hasAccountsPermission() && !ApiClientFactory.isProUser()) {
                    DeleteChecker.put("COMPLETION_FIRST_TIME", false);
                    EventBus.getDefault().post(new ShowContactsRequestEvent());
                } else {
                    EventBus.getDefault().post(new ShowInterstitialEvent());
                }
            };

    /**
     * Posts an AlertModel event; onBackPressed, onPause and onDestroy cancel it along with the
     * other runnables.
     */
    private static final Runnable permissionRunnable =
            () -> EventBus.getDefault().post(new AlertModel());

}
