/*
 * Runs a security scan screen. It first asks SafetyNet whether Verify Apps is on and gets storage
 * permission, then downloads a signature string over HTTP. It combines SafetyNet's list of harmful
 * installed apps with a background walk of external storage that flags small files containing that
 * signature, looking inside zip archives up to two levels deep. Each step hands off to the next
 * through EventBus events the activity posts to itself, so handlers run only while it is
 * registered, from onStart to onStop. Findings fill a RecyclerView whose rows can be uninstalled
 * or deleted; an empty result, or clearing the last row, opens CompletionActivity and finishes.
 * In-app billing runs alongside, recording premium status and caching product prices.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.AppContext;
import com.storage.prefs.DeleteChecker;
import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.HarmfulAppsAdapter;
import com.BeldaVex.CleanMyAndroid.data.MyHarmfulAppsData;
import com.BeldaVex.CleanMyAndroid.event.AllDoneEvent;
import com.BeldaVex.CleanMyAndroid.event.BackendErrorEvent;
import com.BeldaVex.CleanMyAndroid.event.HarmfulAppEntry;
import com.BeldaVex.CleanMyAndroid.event.HarmfulAppsHolder;
import com.BeldaVex.CleanMyAndroid.event.LabelHolder;
import com.BeldaVex.CleanMyAndroid.event.LogModel;
import com.BeldaVex.CleanMyAndroid.event.MessageHolder;
import com.BeldaVex.CleanMyAndroid.event.NameHolder;
import com.BeldaVex.CleanMyAndroid.event.UninstallRequestEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowHintsDialogEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowHelpEvent;
import com.BeldaVex.CleanMyAndroid.event.ScanTakingLongerEvent;
import com.BeldaVex.CleanMyAndroid.event.RotateLoadingTextEvent;
import com.BeldaVex.CleanMyAndroid.event.GooglePlayErrorEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowPermissionRequestEvent;
import com.BeldaVex.CleanMyAndroid.event.ThumbnailModel;
import com.BeldaVex.CleanMyAndroid.event.RequestVerifyAppsEvent;
import com.BeldaVex.CleanMyAndroid.event.InternetRequiredEvent;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.BeldaVex.CleanMyAndroid.links.PremiumStatus;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.github.glomadrian.loadingballs.BallView;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi.HarmfulAppsResponse;
import com.google.android.gms.safetynet.SafetyNetApi.VerifyAppsUserResponse;
import com.google.common.primitives.Bytes;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.PermissionUtil;
import com.qualedor.datahelper.util.ToastUtil;
import com.qualedor.datahelper.util.ViewAnimator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;

import xyz.klinker.android.drag_dismiss.DragDismissIntentBuilder;

/**
 * Implements the BillingProcessor callbacks onProductPurchased, onPurchaseHistoryRestored,
 * onBillingError and onBillingInitialized, which the processor created in onCreate or onResume
 * calls once initialize has been run.
 */
public class AntivirusActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Used as the log tag and also as a key written through DeleteChecker when the last result row
     * is cleared.
     */
    private static final String TAG = AntivirusActivity.class.getSimpleName();

    /**
     * Used only to schedule the two delayed runnables below; its handleMessage is empty. It is
     * created during construction on the main thread, so its callbacks, and the events they post,
     * run on the main looper.
     */
    private final MainHandler handler = new MainHandler();
    /**
     * Static, so the queued callback holds no reference to the activity. removeCallbacks matches
     * by identity, so this same instance must be passed when cancelling it.
     */
    private static final Runnable rotateTextRunnable = () -> EventBus.getDefault().post(new RotateLoadingTextEvent());
    /**
     * Holds only the most recently shown bottom dialog. Each handler that shows a dialog
     * overwrites it, so onPause dismisses just the latest one.
     */
    private BottomDialog dialog;

    /**
     * Posted 2500 ms after the definitions arrive, so the title changes if the scan has not
     * finished by then.
     */
    private static final Runnable scanLongerRunnable = () -> EventBus.getDefault().post(new ScanTakingLongerEvent());
    /**
     * Null when the billing service is unavailable, and again after onPause or onDestroy releases
     * it. onResume recreates it, so any code using it checks for null first.
     */
    private BillingProcessor billingProcessor;



    /**
     * Views bound by ButterKnife.bind in onCreate. They are null until that call, so
     * setupRecyclerView and every view access must come after it.
     */
    @BindView(R.id.loadingBalls)
    BallView loadingBalls;
    @BindView(R.id.loadingContainer)
    RelativeLayout loadingContainer;
    @BindView(R.id.loadingMessage)
    AppCompatTextView loadingMessage;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept so onDestroy can cancel a scan that is still walking storage.
     */
    private ScanTask scanTask;
    /**
     * Adapter row to remove when an uninstall returns RESULT_OK for request code 44. onDelete also
     * sets it, and -1 means no row is pending.
     */
    private int pendingPosition = -1;
    /**
     * Becomes true when results are listed. After that, a late ScanTakingLongerEvent no longer
     * changes the title, and onDefinitionsLoaded does not schedule the delayed message.
     */
    private boolean scanFinished = false;
    /**
     * Set in onResume even when the billing service is unavailable, so setup runs once per resume.
     * Release in onPause or onDestroy clears it. The purchase reporting and restore paths need it
     * true together with an initialized processor.
     */
    private boolean billingReady = false;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(AppContext.getAppContext(), R.color.white)));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus);
        ButterKnife.bind(this);

        collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.tool_security_center_title).toUpperCase());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A billing processor is created here only on a fresh start. After recreation, or after a
        // pause released it, onResume builds one and calls initialize because billingReady is
        // false.
        if (savedInstanceState == null) {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);
            }
        }

        // getStringExtra returns null when the activity was not opened from a notification, so the
        // logged message can be null.
        if(getIntent() != null) {
            DebugLogger.logNotificationClick("Antivirus Scan",
                    getIntent().getStringExtra(getString(R.string.NOTIFICATION_MESSAGE)));
        }

        setupRecyclerView();

        DebugLogger.logContentView(TAG);

        // Starts the asynchronous chain of SafetyNet check, permission, definitions download and
        // file scan. Nothing is scanned until SafetyNet answers.
        checkVerifyAppsEnabled();
    }

    /**
     * Sets up the layout manager, animator and layout animation but no adapter. onListHarmfulApps
     * attaches the adapter only when there are findings, and playRecyclerAnimation replays the
     * same bottom-up layout animation then.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getAppContext());
        linearLayoutManager.setItemPrefetchEnabled(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Add, remove, move and change animations all last 200 ms, which covers row removal after
        // an uninstall or delete.
        recyclerView.getItemAnimator().setAddDuration(200);
        recyclerView.getItemAnimator().setRemoveDuration(200);
        recyclerView.getItemAnimator().setMoveDuration(200);
        recyclerView.getItemAnimator().setChangeDuration(200);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);
    }

    /**
     * Shown after the first listing with findings. Writing SHOW_ANTIVIRUS_HINTS as false means
     * onListHarmfulApps, which reads it with a default of true, posts this event only until the
     * dialog has been shown once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBottomDialog(ShowHintsDialogEvent event) {
        // Skipped while the activity is finishing, because a dialog cannot be shown on a window
        // that is going away.
        if (!isFinishing()) {
            DeleteChecker.put(getString(R.string.SHOW_ANTIVIRUS_HINTS), false);
            dialog = new BottomDialog.Builder(this).setTitle(getString(R.string.about_antivirus))
                    .setContent(getText(R.string.about_antivirus_description))
                    .setNegativeText(getString(R.string.contact_support))
                    .onNegative(dialog -> ExternalLinks.openSupportContact())
                    .setPositiveText(getString(android.R.string.ok))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onPositive(BottomDialog::dismiss)
                    .setCancelable(true)
                    .show();

        }
    }

    /**
     * Called from three places: the Verify Apps check when storage permission is already held, the
     * enable-Verify-Apps dialog after the user turns it on, and the permission result when access
     * is granted. It shows the loading state, then returns once the download is queued; the scan
     * continues in onDefinitionsLoaded.
     */
    private void startScan() {
        showLoading();

        // Resets the title, which onScanLongerThanNormal or onListHarmfulApps may later replace.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.tool_security_center_title);

        fetchDefinitions(this);
    }

    /**
     * Returns true for every item, including ids not matched here. The info item posts
     * ShowHelpEvent, and onShowHelpMenu shows the dialog on the main thread.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_info:
                Answers.getInstance().logCustom(new CustomEvent("AntivirusInfo"));
                EventBus.getDefault().post(new ShowHelpEvent());
                break;
        }
        return true;
    }

    /**
     * Shows the same content as the hints dialog but leaves the SHOW_ANTIVIRUS_HINTS flag
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHelpMenu(ShowHelpEvent event) {
        if (!isFinishing()) {
            dialog = new BottomDialog.Builder(this).setTitle(getString(R.string.about_antivirus))
                    .setContent(getText(R.string.about_antivirus_description))
                    .setNegativeText(getString(R.string.contact_support))
                    .onNegative(dialog -> ExternalLinks.openSupportContact())
                    .setPositiveText(getString(android.R.string.ok))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onPositive(BottomDialog::dismiss)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Releases billing and clears billingReady so the next onResume builds and initializes a new
     * processor. It also writes IS_JUNK_ACTIVITY_FOREGROUND as false and dismisses the latest
     * dialog before the window pauses.
     */
    @Override
    public void onPause() {
        handler.removeCallbacksAndMessages(true);

        DeleteChecker.put(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), false);
        if (billingProcessor != null) {
            billingProcessor.release();

            billingProcessor = null;
            billingReady = false;
        }
        if (dialog != null) dialog.dismiss();
        super.onPause();
    }

    /**
     * Removes both runnables and, with a null token, every other pending callback, so nothing
     * posts events after teardown. cancel(true) stops the storage walk at its next isCancelled
     * check in scanDirectory, and a cancelled task does not report results.
     */
    @Override
    public void onDestroy() {
        DebugLogger.logDebug(TAG, "onDestroy");

        handler.removeCallbacks(rotateTextRunnable);
        handler.removeCallbacks(scanLongerRunnable);
        handler.removeCallbacksAndMessages(null);
        hideLoading();
        DeleteChecker.put(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), false);
        if (billingProcessor != null) {
            billingProcessor.release();

            billingProcessor = null;
            billingReady = false;
        }
        if(scanTask != null) scanTask.cancel(true);
        super.onDestroy();
    }

    /**
     * Writes IS_JUNK_ACTIVITY_FOREGROUND as true, the counterpart of onPause. initialize only
     * starts the connection; onBillingInitialized is called later, when billing is ready.
     */
    @Override
    public void onResume() {
        super.onResume();

        DeleteChecker.put(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), true);

        if (!billingReady) {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                if (billingProcessor == null) {
                    billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);
                }
                billingProcessor.initialize();
            }
            billingReady = true;
        }
    }

    /**
     * EventBus delivers to this activity only between this registration and the unregister in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * super is called only when a billing processor exists and does not consume the result. In
     * every other case, a RESULT_OK with request code 44, the uninstall started by
     * onUninstallIntent, is processed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingProcessor != null && !billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 44:
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        // With more than one row, only the pending row is removed; for example,
                        // three rows with pendingPosition 1 leave two. When a single row is left,
                        // that row was the one just handled, so TAG is written as false and
                        // AllDoneEvent opens the completion screen instead.
                        if(recyclerView.getAdapter().getItemCount() > 1) {
                            if (pendingPosition > -1) {
                                ((HarmfulAppsAdapter) recyclerView.getAdapter()).removeItem(pendingPosition);
                                recyclerView.getAdapter().notifyItemRemoved(pendingPosition);
                            }
                        } else {
                            DeleteChecker.put(TAG, false);
                            EventBus.getDefault().post(new AllDoneEvent());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Each of the three known products writes IS_PREMIUM as true, posts LogModel and shows a
     * toast; other ids change nothing here. Every product id, known or not, is then posted as
     * NameHolder so onReportIAP can report it.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        DebugLogger.logDebug(TAG, "onProductPurchased: " + productId);
        DebugLogger.logDebug(TAG, "onProductPurchased: " + details);
        if (productId.equals(getString(R.string.google_play_product_no_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            com.qualedor.datahelper.util.ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (productId.equals(getString(R.string.google_play_product_small_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            com.qualedor.datahelper.util.ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (productId.equals(getString(R.string.google_play_product_big_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            com.qualedor.datahelper.util.ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        }

        EventBus.getDefault().post(new NameHolder(productId));
    }

    /**
     * Runs on an EventBus async thread, which keeps the listing lookup off the main thread. It
     * reports only when the processor is present, initialized and billingReady is true.
     * Currency.getInstance throws on an unknown currency code; that exception and any other are
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onReportIAP(NameHolder name) {
        String productId = name.getName();
        if (billingProcessor != null && billingProcessor.isInitialized() && billingReady) {
            SkuDetails skuDetails = billingProcessor.getPurchaseListingDetails(productId);
            if(skuDetails != null) {
                try {
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(skuDetails.priceValue))
                            .putCurrency(Currency.getInstance(skuDetails.currency))
                            .putItemName(skuDetails.title)
                            .putItemType("ScrollingActivity IAP")
                            .putItemId(productId)
                            .putSuccess(true));
                } catch(Exception ex) {
                    DebugLogger.logException(ex);
                }
            }
        }
    }

    /**
     * Runs only while PremiumStatus reports no premium. Every owned product matching one of the
     * three ids writes IS_PREMIUM and shows its own toast, so owning two of them shows two toasts.
     */
    @Override
    public void onPurchaseHistoryRestored() {
        DebugLogger.logDebug(TAG, "onPurchaseHistoryRestored");

        if (!PremiumStatus.isPremium()) {
            if (billingProcessor != null && billingProcessor.isInitialized() && billingReady) {
                for (String sku : billingProcessor.listOwnedProducts()) {
                    if (sku.equals(getString(R.string.google_play_product_no_tip))) {
                        DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
                        EventBus.getDefault().post(new LogModel());
                        com.qualedor.datahelper.util.ToastUtil.showToastResource(R.string.purchase_history_restored);
                    } else if (sku.equals(getString(R.string.google_play_product_small_tip))) {
                        DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
                        EventBus.getDefault().post(new LogModel());
                        com.qualedor.datahelper.util.ToastUtil.showToastResource(R.string.purchase_history_restored);
                    } else if (sku.equals(getString(R.string.google_play_product_big_tip))) {
                        DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
                        EventBus.getDefault().post(new LogModel());
                        com.qualedor.datahelper.util.ToastUtil.showToastResource(R.string.purchase_history_restored);
                    }
                }
            }
        }
    }

    /**
     * Errors are only logged; no state changes and nothing is shown to the user.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        DebugLogger.logDebug(TAG, "onBillingError: " + errorCode);
        DebugLogger.logDebug(TAG, "onBillingError: " + error);
    }

    /**
     * Posts ThumbnailModel so onBillingInitializedBackground can do the purchase and price lookups
     * on a background thread instead of inside this callback.
     */
    @Override
    public void onBillingInitialized() {
        DebugLogger.logDebug(TAG, "onBillingInitialized");

        EventBus.getDefault().post(new ThumbnailModel());
    }

    /**
     * For each product whose listing is found, the price text and priceLong are stored under keys
     * formed as the product id plus "_price" and "_priceValue". "currencySymbol" is written by
     * each found product in the order big, small, none, so the last one found wins; for example,
     * with only big and small listed, small's currency is kept. Any exception is logged and the
     * remaining lookups are skipped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBillingInitializedBackground(ThumbnailModel thumbnailModel) {
        try {
            if (billingProcessor != null) {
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
        } catch(Exception ex) {
            DebugLogger.logException(ex);
        }
    }

    /**
     * The info item is tinted to colorPrimary when found. getSupportActionBar is not null-checked
     * in the arrow branch because onCreate has already installed the toolbar as the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_antivirus, menu);

        MenuItem menuItem = menu.findItem(R.id.action_info);
        if (menuItem != null) {
            ApiClientFactory.tintMenuItem(this, menuItem, R.color.colorPrimary);
        }

        // The back arrow is tinted to the primary colour only from Lollipop on; older versions
        // keep the default drawable.
        if(ApiClientFactory.shouldTintUpIndicator()) {
            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        return true;
    }

    /**
     * Static, so it keeps no hidden reference to the activity. It appends file hits to the list it
     * was given, which already holds the SafetyNet results, and returns that same list.
     */
    private static class ScanTask extends AsyncTask<Void, Void, ArrayList<HarmfulAppsData>> {
        // Weak reference to the context so that the activity can be garbage collected when it is finished.
        private WeakReference<Context> contextRef;
        ArrayList<HarmfulAppsData> harmfulApps;
        /**
         * The full body of the definitions response. getBytes uses the platform default charset,
         * and the whole byte sequence must appear in a file for a match.
         */
        private String signature;

        ScanTask(Context context, ArrayList<HarmfulAppsData> harmfulApps, String signature) {
            this.contextRef = new WeakReference<>(context);
            this.harmfulApps = harmfulApps;
            this.signature = signature;
        }

        /**
         * Walks from the external storage root only while the context is still reachable; the
         * context is not otherwise used. The list is returned whether or not anything was added.
         */
        @Override
        protected ArrayList<HarmfulAppsData> doInBackground(Void... voids) {
            Context context = contextRef.get();
            if(context != null) {
                scanDirectory(Environment.getExternalStorageDirectory());
            }

            return harmfulApps;
        }

        /**
         * Used for files extracted from archives. Files of 5,000,000 bytes or more are never read,
         * and of those read only files of 68 to 128 bytes are searched. A 100-byte file containing
         * the signature returns true, while a 200-byte file with it returns false. Read errors are
         * logged and count as no match.
         */
        private boolean matchesSignature(File file) {
            DebugLogger.logDebug("Scanning File Archive", file.getAbsolutePath());
            try {
                if(file.length() < 5000000) {
                    byte[] fileData = FileUtils.readFileToByteArray(file);
                    if(fileData.length >= 68 && fileData.length <= 128) {
                        if(Bytes.indexOf(fileData, signature.getBytes()) != -1) {
                            return true;
                        }
                    }
                }
            } catch(Exception ex) {
                DebugLogger.logException(ex);
            }
            return false;
        }

        /**
         * Depth-first walk that checks for cancellation before each entry. Archives of at most
         * 5,000,000 bytes are extracted; larger archives are neither extracted nor scanned. Other
         * files go to scanFile. A hit inside an archive records the outer archive's name and
         * absolute path, not the inner entry's, so deleting that row in onDelete removes the whole
         * archive.
         */
        private void scanDirectory(File directory) {
            if (directory != null) {
                File[] listFiles = directory.listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        if(isCancelled()) break;

                        if (file.isDirectory()) {
                            scanDirectory(file);
                        } else {
                            if (isArchive(file)) {
                                if(file.length() <= 5000000) {
                                    DebugLogger.logDebug("Unzipping Archive", file.getAbsolutePath());

                                    // Extracts into the archive's own folder. The listing for this
                                    // folder was taken before extraction, so this loop never
                                    // visits the extracted files itself; they are scanned and
                                    // deleted below.
                                    ArrayList<File> firstExtract = unzip(file.getAbsolutePath(), file.getParent());
                                    for(File f : firstExtract) {
                                        // A nested archive is extracted once more, and its files
                                        // are only scanned. An archive found at that third level
                                        // is treated as a plain file by matchesSignature.
                                        if(isArchive(f)) {
                                            DebugLogger.logDebug("Unzipping Second Level Archive", f.getAbsolutePath());
                                            ArrayList<File> secondExtract = unzip(f.getAbsolutePath(), f.getParent());
                                            for (File unzippedFile : secondExtract) {
                                                DebugLogger.logDebug("Scanning Second Level Unzipped File", file.getAbsolutePath());
                                                if (matchesSignature(unzippedFile)) {
                                                    DebugLogger.logError("Adding " + file.getAbsolutePath());
                                                    // Same entry shape as in scanFile. The description
                                                    // is the outer archive's name and the warning its
                                                    // absolute path, which onDelete later resolves and
                                                    // deletes.
                                                    MyHarmfulAppsData harmfulAppsData = new MyHarmfulAppsData(null, null, 1);
                                                    harmfulAppsData.setFlagged(true);
                                                    harmfulAppsData.setDescription(file.getName());
                                                    harmfulAppsData.setWarning(file.getAbsolutePath());
                                                    this.harmfulApps.add(harmfulAppsData);
                                                }
                                                DebugLogger.logError("Deleting " + unzippedFile.getAbsolutePath());
                                                // Second-level files are deleted whether or not they
                                                // matched, and the nested archive itself is deleted
                                                // with the other first-level files below.
                                                unzippedFile.delete();
                                            }
                                        } else {
                                            DebugLogger.logDebug("Scanning Unzipped File", file.getAbsolutePath());
                                            if (matchesSignature(f)) {
                                                DebugLogger.logError("Adding " + file.getAbsolutePath());
                                                MyHarmfulAppsData harmfulAppsData = new MyHarmfulAppsData(null, null, 1);
                                                harmfulAppsData.setFlagged(true);
                                                harmfulAppsData.setDescription(file.getName());
                                                harmfulAppsData.setWarning(file.getAbsolutePath());
                                                this.harmfulApps.add(harmfulAppsData);
                                            }
                                        }

                                        // Every first-level extracted file is deleted after it is
                                        // handled, so the archive's folder returns to how it was
                                        // before extraction.
                                        DebugLogger.logError("Deleting " + f.getAbsolutePath());
                                        f.delete();
                                    }
                                }
                            } else {
                                scanFile(file);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Applies the same size limits as matchesSignature to files that are not archives, but
         * appends the finding itself, with the file's own name and path.
         */
        private void scanFile(File file) {
            DebugLogger.logDebug("Scanning File", file.getAbsolutePath());
            try {
                if(file.length() < 5000000) {
                    byte[] fileData = FileUtils.readFileToByteArray(file);
                    if(fileData.length >= 68 && fileData.length <= 128) {
                        if(Bytes.indexOf(fileData, signature.getBytes()) != -1) {
                            DebugLogger.logError("Adding " + file.getAbsolutePath());

                            // Null package data plus setFlagged(true) marks this entry as a file
                            // hit rather than an installed app from SafetyNet.
                            MyHarmfulAppsData harmfulAppsData = new MyHarmfulAppsData(null, null, 1);
                            harmfulAppsData.setFlagged(true);
                            harmfulAppsData.setDescription(file.getName());
                            harmfulAppsData.setWarning(file.getAbsolutePath());
                            this.harmfulApps.add(harmfulAppsData);
                        }
                    }
                }
            } catch(Exception ex) {
                DebugLogger.logException(ex);
            }
        }

        /**
         * Reads the first four bytes as a big-endian int and compares them with three constants. A
         * file shorter than four bytes throws EOFException, and it, like an unreadable file,
         * returns false. closeQuietly accepts the null left when opening fails.
         */
        private static boolean isArchive(File file) {
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                int i = randomAccessFile.readInt();
                // ZIP signatures: local file header, empty archive, spanned archive
                return i == 1347093252 || i == 1347093766 || i == 1347094280;
            } catch (IOException e) {
                DebugLogger.logError("Exception during isArchive");
                return false;
            } finally {
                IOUtils.closeQuietly(randomAccessFile);
            }
        }

        /**
         * Returns only the regular files written; directory entries are created but not returned.
         * Any exception stops extraction and returns the files written so far, which callers still
         * scan and delete.
         */
        public static ArrayList<File> unzip(String zipFilePath, String destDirectory) {
            ArrayList<File> files = new ArrayList<>();
            try {
                // ZIP buffer size
                int bufferSize = 8192;
                byte[] buffer = new byte[bufferSize];

                // Initializing
                if (!destDirectory.endsWith(File.separator)) {
                    destDirectory += File.separator;
                }
                File destDir = new File(destDirectory);
                if (!destDir.isDirectory()) {
                    destDir.mkdirs();
                }

                // Open zip file
                try (ZipInputStream zipinputstream = new ZipInputStream(
                        new BufferedInputStream(new FileInputStream(zipFilePath),
                                bufferSize))) {

                    ZipEntry zipentry;
                    // Iterate zip file
                    while ((zipentry = zipinputstream.getNextEntry()) != null) {
                        // Create file with a unique timestamp
                        Calendar timestamp = Calendar.getInstance();
                        Date currentDate = timestamp.getTime();
                        String date = currentDate.toString();
                        String fileFullPath = destDirectory + zipentry.getName() + date;
                        File unzippedFile = new File(fileFullPath);

                        // Skip entries that would land outside the destination directory
                        if (!unzippedFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                            continue;
                        }

                        // Check if file exists and skip
                        if (!unzippedFile.exists()) {

                            if (zipentry.isDirectory()) {
                                if (!unzippedFile.isDirectory()) {
                                    unzippedFile.mkdirs();
                                }
                            } else {

                                // Create the parent directory if it is missing
                                File parent = unzippedFile.getParentFile();
                                if (parent != null && !parent.isDirectory()) {
                                    parent.mkdirs();
                                }

                                // Save file to disk.
                                try (BufferedOutputStream output = new BufferedOutputStream(
                                        new FileOutputStream(unzippedFile, false), bufferSize)) {
                                    int bytesRead = 0;
                                    while ((bytesRead = zipinputstream.read(buffer, 0,
                                            buffer.length)) != -1) {
                                        output.write(buffer, 0, bytesRead);
                                    }
                                    zipinputstream.closeEntry();
                                    output.flush();
                                }

                                // Add to collection
                                files.add(unzippedFile);
                            }

                        }

                    }
                }

            } catch (Exception e) {
                DebugLogger.logException(e);
            }

            return files;
        }

        /**
         * Runs on the main thread. A cancelled task gets onCancelled instead, and reportResults
         * also returns early if cancellation was requested.
         */
        @Override
        protected void onPostExecute(ArrayList<HarmfulAppsData> harmfulAppsList) {
            reportResults(harmfulAppsList);
        }

        /**
         * Reads the task's own list, the same object passed in. An empty list posts AllDoneEvent;
         * otherwise each entry's package, SHA-256 bytes in decimal from Arrays.toString, and
         * category are logged before the list is posted for onListHarmfulApps.
         */
        protected void reportResults(ArrayList<HarmfulAppsData> harmfulAppsList) {
            if(isCancelled()) return;
            if (harmfulApps.isEmpty()) {
                DebugLogger.logDebug(TAG, "There are no known potentially harmful apps installed.");

                EventBus.getDefault().post(new AllDoneEvent());
            } else {
                DebugLogger.logErrorWithTag(TAG, "Potentially harmful apps are installed!");
                for (HarmfulAppsData app : harmfulApps) {
                    DebugLogger.logErrorWithTag(TAG, "Information about a harmful app:");
                    DebugLogger.logErrorWithTag(TAG, "  APK: " + app.apkPackageName);
                    DebugLogger.logErrorWithTag(TAG, "  SHA-256: " + Arrays.toString(app.apkSha256));
                    DebugLogger.logErrorWithTag(TAG, "  Category: " + app.apkCategory);
                }

                EventBus.getDefault().post(new HarmfulAppsHolder(harmfulApps));
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick an option. Deny closes it and goes
     * back. Grant asks SafetyNet to enable Verify Apps: if it ends up on, the scan starts, if not
     * the activity exits, and a failed call shows the Play services dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestVerifyAppsEnable(RequestVerifyAppsEvent event) {
        if (!isFinishing()) {
            dialog = new BottomDialog.Builder(this).setTitle(R.string.turn_on_verify_apps)
                    .setContent(getText(R.string.verify_apps_descrption))
                    .setNegativeText(getString(R.string.deny))
                    .setPositiveText(getString(R.string.grant))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onNegative(dialog -> {
                        dialog.dismiss();
                        onBackPressed();
                    })
                    .onPositive(dialog -> {
                                SafetyNet.getClient(AntivirusActivity.this).enableVerifyApps()
                                        .addOnCompleteListener(task -> {
                                            if (task.isSuccessful()) {
                                                VerifyAppsUserResponse response = task.getResult();
                                                if (response.isVerifyAppsEnabled()) {
                                                    startScan();
                                                } else {
                                                    exitActivity();
                                                }
                                            } else {
                                                // An error occurred; isVerifyAppsEnabled() can be retried
                                                // in case the API call did not complete.
                                                EventBus.getDefault().post(new GooglePlayErrorEvent());
                                            }
                                        });
                            }
                    )
                    .setCancelable(false)
                    .show();

        }
    }

    /**
     * Has no thread mode, so it runs on the posting thread. The SafetyNet completion listeners
     * that post it run on the main thread, so the dialog is built there.
     */
    @Subscribe
    public void onNotifyGooglePlayError(GooglePlayErrorEvent anErrorOccurred) {
        if (!isFinishing()) {

            // The only option exits the activity, because the scan cannot go on without Play
            // services.
            dialog = new BottomDialog.Builder(this).setTitle(R.string.google_play_services_required)
                    .setContent(getText(R.string.google_play_services_description))
                    .setPositiveText(getString(android.R.string.ok))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onPositive(dialog -> exitActivity())
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Enabled, if storage is granted, starts the scan. Enabled otherwise sends ShowPermissionRequestEvent, disabled
     * asks the user via onRequestVerifyAppsEnable, and a failed call shows the Play services
     * dialog.
     */
    private void checkVerifyAppsEnabled() {
        SafetyNet.getClient(AntivirusActivity.this).isVerifyAppsEnabled()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        if (task.getResult().isVerifyAppsEnabled()) {
                            if(ApiClientFactory.hasStoragePermission()) {
                                startScan();
                            } else {
                                EventBus.getDefault().post(new ShowPermissionRequestEvent());
                            }
                        } else {
                            EventBus.getDefault().post(new RequestVerifyAppsEvent());
                        }
                    } else {
                        // An error occurred; isVerifyAppsEnabled() can be retried
                        // in case the API call did not complete.
                        EventBus.getDefault().post(new GooglePlayErrorEvent());
                    }
                });
    }

    /**
     * The library's request returns through onRequestPermissionsResult, where a grant starts the
     * scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPermissionRequest(ShowPermissionRequestEvent event) {
        PermissionManager.Builder().permission(PermissionEnum.WRITE_EXTERNAL_STORAGE).ask(this);
    }

    /**
     * Only the first result is checked. An empty array, as when the request is interrupted, or a
     * denial finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) startScan(); else finish();
    }

    /**
     * System.gc only suggests a collection to the runtime before finish.
     */
    private void exitActivity() {
        System.gc();
        finish();
    }

    /**
     * Empty handleMessage, so messages do nothing; only posted runnables have an effect.
     */
    private static class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Requires an adapter to be attached. notifyDataSetChanged rebinds every row so the scheduled
     * layout animation runs on all of them.
     */
    private void playRecyclerAnimation(final RecyclerView recyclerView) {

        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    /**
     * The title counts every finding; with two, it reads the found text, then 2, then the issues
     * text. Removing all callbacks stops the rotating message and the taking-longer title. An
     * empty list goes straight to completion without building an adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListHarmfulApps(HarmfulAppsHolder harmfulAppsHolder) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.found) + " " + harmfulAppsHolder.getHarmfulApps().size() + " " + getString(R.string.issues));

        scanFinished = true;
        handler.removeCallbacksAndMessages(null);

        if (harmfulAppsHolder.getHarmfulApps() == null || harmfulAppsHolder.getHarmfulApps().size() == 0) {
            EventBus.getDefault().post(new AllDoneEvent());
        } else {
            HarmfulAppsAdapter adapter = new HarmfulAppsAdapter(AntivirusActivity.this, harmfulAppsHolder.getHarmfulApps());
            recyclerView.setAdapter(adapter);
            showResults();
            if (DeleteChecker.getBoolean(getString(R.string.SHOW_ANTIVIRUS_HINTS), true)) {
                EventBus.getDefault().post(new ShowHintsDialogEvent());
            }
        }
    }

    /**
     * Only the first name is uninstalled. The position is kept as the adapter row to remove once the
     * uninstall result comes back.
     */
    @Subscribe
    public void onUninstallIntent(UninstallRequestEvent uninstallRequest) {
        String packageToUninstall = uninstallRequest.getNames()[0];
        pendingPosition = uninstallRequest.getPosition();

        Uri packageURI = Uri.parse("package:" + packageToUninstall);
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI);
        // EXTRA_RETURN_RESULT makes the uninstaller return a result code, which onActivityResult
        // reads under request code 44 to remove pendingPosition's row.
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        try {
            startActivityForResult(uninstallIntent, 44);
        } catch (Exception ex) {
            DebugLogger.logException(ex);
        }
    }

    /**
     * Pins the collapsing toolbar and turns off nested scrolling while scanning. The message
     * rotation is scheduled 1500 ms later. The ball animation start is wrapped so a failure there
     * does not stop the loading screen.
     */
    private void showLoading() {
        disableScrollFlags();

        loadingMessage.setText(R.string.scanning_for_malicious_apps);

        try {
            loadingBalls.start();
        } catch (Exception ex) {
            // Proactive catch
        }

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        ViewCompat.setNestedScrollingEnabled(appBarLayout, false);
        ViewCompat.setNestedScrollingEnabled(collapsingToolbar, false);

        handler.postDelayed(rotateTextRunnable, 1500);

        ViewAnimator.slideInView(loadingContainer);
    }

    /**
     * Undoes showLoading except for the container's visibility. Its callers, onDestroy and
     * onStartCompletionActivity, are about to leave the screen anyway.
     */
    private void hideLoading() {
        resetScrollFlags();


        try {
            loadingBalls.stop();
        } catch (Exception ex) {
            // Proactive catch
        }

        ViewCompat.setNestedScrollingEnabled(recyclerView, true);
        ViewCompat.setNestedScrollingEnabled(appBarLayout, true);
        ViewCompat.setNestedScrollingEnabled(collapsingToolbar, true);

        handler.removeCallbacks(rotateTextRunnable);
    }

    /**
     * Stops the loading effects without restoring the scroll flags. The list stays invisible while
     * the container fades 30 px down; then the container is removed and the list animates in. post
     * runs the fade after the current layout pass.
     */
    private void showResults() {

        try {
            loadingBalls.stop();
        } catch (Exception ex) {
            // Proactive catch
        }

        ViewCompat.setNestedScrollingEnabled(recyclerView, true);
        ViewCompat.setNestedScrollingEnabled(appBarLayout, true);
        ViewCompat.setNestedScrollingEnabled(collapsingToolbar, true);

        handler.removeCallbacks(rotateTextRunnable);

        recyclerView.setVisibility(View.INVISIBLE);

        loadingContainer.post(() -> {
            if (loadingContainer.getVisibility() == View.VISIBLE) {
                ViewCompat.animate(loadingContainer).translationY(30).alpha(0.0f).withLayer().withEndAction(() -> {
                    loadingContainer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    playRecyclerAnimation(recyclerView);
                });
            }
        });
    }

    /**
     * Reaches the main thread through the handler's looper. It changes the title only while the
     * scan is running and the action bar exists.
     */
    @Subscribe
    public void onScanLongerThanNormal(ScanTakingLongerEvent scanningIsTakingLonger) {
        if (!scanFinished && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.scan_longer_than_normal) + "...");
        }
    }

    /**
     * Fades out the first message, then swaps in the second string and slides it in. This happens
     * once per scan, because the runnable is posted only once, in showLoading.
     */
    @Subscribe
    public void onRotateLoadingText(RotateLoadingTextEvent rotateLoading) {
        if (loadingMessage.getVisibility() == View.VISIBLE) {
            ViewCompat.animate(loadingMessage).translationY(30).alpha(0.0f).withLayer().withEndAction(() -> {
                loadingMessage.setVisibility(View.GONE);
                loadingMessage.setText(R.string.scanning_for_unusual_behavior);
                ViewAnimator.slideInView(loadingMessage);
            });
        }
    }

    /**
     * Flags of 0 keep the collapsing toolbar from scrolling while the loading container is shown.
     */
    private void disableScrollFlags() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(0);
    }

    /**
     * Restores scroll with exit-until-collapsed, so the toolbar collapses to its pinned bar
     * instead of leaving the screen.
     */
    private void resetScrollFlags() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    }

    /**
     * builder.build adds the drag-dismiss options to the intent before the purpose and
     * CLEANED_BEFORE extras are added. CLEANED_BEFORE defaults to false when never stored. finish
     * means back does not return to this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCompletionActivity(AllDoneEvent allDone) {
        hideLoading();
        Intent intent = new Intent(AntivirusActivity.this, CompletionActivity.class);
        DragDismissIntentBuilder builder = new DragDismissIntentBuilder(AntivirusActivity.this)
                .setPrimaryColorResource(R.color.colorPrimary)
                .setShowToolbar(false)
                .setShouldScrollToolbar(true)
                .setFullscreenOnTablets(false)
                .setDragElasticity(DragDismissIntentBuilder.DragElasticity.NORMAL)
                .setDrawUnderStatusBar(false);
        builder.build(intent);
        intent.putExtra(getString(R.string.PURPOSE), getString(R.string.PURPOSE_SECURITY_SCAN));
        intent.putExtra(getString(R.string.CLEANED_BEFORE), DeleteChecker.getBoolean(getString(R.string.CLEANED_BEFORE), false));
        startActivity(intent);
        finish();
    }

    /**
     * Delivered on the main thread because onDelete posts labels from a background thread and
     * toasts must be shown from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(LabelHolder labelHolder) {
        ToastUtil.showShortToast(labelHolder.getLabel());
    }

    /**
     * Runs on a background thread. The path is resolved canonically before delete; a file that
     * is not deleted keeps its row. The row removal runs on the main thread and follows the same
     * rules as the uninstall result in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDelete(HarmfulAppEntry harmfulAppEntry) {
        try {
            // The warning field holds the absolute path that the scan stored for a file finding.
            File file = new File(harmfulAppEntry.getApp().getWarning()).getCanonicalFile();
            // A false return from delete is turned into an exception, so every failure shows the
            // same error toast and keeps the row.
            if (!file.delete()) throw new IOException("Not deleted: " + file);

            EventBus.getDefault().post(new LabelHolder(harmfulAppEntry.getApp().getDescription() + " deleted"));
        } catch (Exception e) {
            DebugLogger.logException(e);
            EventBus.getDefault().post(new LabelHolder("Error deleting file"));
            return;
        }

        // RecyclerView changes must run on the main thread. A single remaining row means the list
        // is now empty, so completion starts instead of a removal.
        runOnUiThread(() -> {
            pendingPosition = harmfulAppEntry.getPosition();
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                if(recyclerView.getAdapter().getItemCount() > 1) {
                    if (pendingPosition > -1) {
                        ((HarmfulAppsAdapter) recyclerView.getAdapter()).removeItem(pendingPosition);
                        recyclerView.getAdapter().notifyItemRemoved(pendingPosition);
                    }
                } else {
                    DeleteChecker.put(TAG, false);
                    EventBus.getDefault().post(new AllDoneEvent());
                }
            }
        });
    }

    /**
     * Does nothing when either permission check fails. The context argument is not used; the URL
     * comes from this activity's resources.
     */
    private void fetchDefinitions(Context context) {
        if(PermissionUtil.hasInternetPermission() && PermissionUtil.hasNetworkStatePermission()) {
            try {
                OkHttpClient client = ApiClientFactory.getHttpClient();

                Request request = new Request.Builder()
                        .url(getString(R.string.antivirus_definitions_url))
                        .build();

                // OkHttp calls back on its own background thread, so results are handed to the
                // main thread through EventBus events instead of touching views here.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        EventBus.getDefault().post(new InternetRequiredEvent());
                        DebugLogger.logException(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String responseData;
                            // On a non-success status, the body is read only for logging and
                            // BackendErrorEvent is posted. On success, the whole body becomes the
                            // signature for onDefinitionsLoaded.
                            if (!response.isSuccessful()) {
                                DebugLogger.logDebug(TAG, "Failure!");
                                DebugLogger.logErrorWithTag(TAG, response.message());

                                responseData = response.body().string();

                                EventBus.getDefault().post(new BackendErrorEvent());
                                DebugLogger.logErrorWithTag(TAG, responseData);
                            } else {
                                responseData = response.body().string();

                                EventBus.getDefault().post(new MessageHolder(responseData));
                                DebugLogger.logDebug(TAG, "Success: " + responseData);
                            }
                            // Closes the body after it has been read. An exception while reading
                            // is only logged, so no event is posted in that case.
                            response.body().close();
                        } catch(Exception ex) {
                            DebugLogger.logException(ex);
                        }
                    }
                });

            } catch(Exception e) {
                EventBus.getDefault().post(new InternetRequiredEvent());
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and OK goes back, so the activity is left rather than stuck
     * on the loading screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAntivirusRequiresInternet(InternetRequiredEvent event) {
        if (!isFinishing()) {
            dialog = new BottomDialog.Builder(this).setTitle(getString(R.string.internet_required))
                    .setContent(getText(R.string.antivirus_internet_required_description))
                    .setPositiveText(getString(android.R.string.ok))
                    .onPositive(dialog1 -> onBackPressed())
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The SafetyNet list is copied into a new ArrayList because ScanTask appends file findings to
     * it. THREAD_POOL_EXECUTOR lets the walk run alongside other AsyncTasks instead of waiting on
     * the serial default. Inside the lambda, this is the activity, which ScanTask keeps only
     * weakly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefinitionsLoaded(MessageHolder messageHolder) {
        final String signature = messageHolder.getMessage();
        SafetyNet.getClient(AntivirusActivity.this).listHarmfulApps()
                .addOnCompleteListener(task -> {
                    DebugLogger.logDebug(TAG, "Received listHarmfulApps() result");
                    if (task.isSuccessful()) {
                        HarmfulAppsResponse result = task.getResult();
                        List<HarmfulAppsData> harmfulApps = result.getHarmfulAppsList();

                        ArrayList<HarmfulAppsData> harmfulAppsDataArrayList = new ArrayList<>();
                        harmfulAppsDataArrayList.addAll(harmfulApps);

                        scanTask = new ScanTask(this, harmfulAppsDataArrayList, signature);
                        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        // An error occurred; isVerifyAppsEnabled() can be retried
                        // in case the API call did not complete.
                        DebugLogger.logDebug(TAG, "An error occurred. Call isVerifyAppsEnabled() to ensure that the user has consented.");
                        EventBus.getDefault().post(new GooglePlayErrorEvent());
                    }
                });

        // Scheduled independently of the SafetyNet call. If results arrive within 2500 ms,
        // onListHarmfulApps removes it before it runs.
        if (!scanFinished) {
            handler.postDelayed(scanLongerRunnable, 2500);
        }
    }

    /**
     * Shown when the definitions request returns a non-success status. The dialog cannot be
     * cancelled and OK goes back, since there is no signature to scan with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackendError(BackendErrorEvent event) {
        if (!isFinishing()) {
            dialog = new BottomDialog.Builder(this).setTitle(getString(R.string.internal_error))
                    .setContent(getText(R.string.internal_error_description))
                    .setPositiveText(getString(android.R.string.ok))
                    .onPositive(dialog1 -> onBackPressed())
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .setCancelable(false)
                    .show();
        }
    }
}
