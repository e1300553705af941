/*
 * Finds SQLite files on external storage, lists them and runs VACUUM on the ones the user selects,
 * then opens CompletionActivity. Control passes through EventBus events. onResume schedules
 * scanDatabases, which either starts ScanTask or asks for storage permission. ScanTask posts
 * FileListHolder, whose handler builds the list, and the fab posts StartCleaningEvent, which
 * vacuums the selected files and posts AllDoneEvent to open the completion screen. The same
 * activity also drives in-app billing: it creates and initializes a BillingProcessor on resume,
 * releases it on pause or destroy, and stores premium status and product prices in preferences.
 * Subscriber methods only receive events between onStart and onStop, because the activity
 * registers with EventBus only in that window.
 */
package com.BeldaVex.CleanMyAndroid.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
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
import butterknife.OnClick;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.DatabaseOptimizerAdapter;
import com.BeldaVex.CleanMyAndroid.event.DatabaseSelectionChangedEvent;
import com.BeldaVex.CleanMyAndroid.event.AllDoneEvent;
import com.BeldaVex.CleanMyAndroid.event.FileListHolder;
import com.BeldaVex.CleanMyAndroid.event.IntValueHolder;
import com.BeldaVex.CleanMyAndroid.event.LogModel;
import com.BeldaVex.CleanMyAndroid.event.NameHolder;
import com.BeldaVex.CleanMyAndroid.event.ShowHintsDialogEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowHelpEvent;
import com.BeldaVex.CleanMyAndroid.event.ScanTakingLongerEvent;
import com.BeldaVex.CleanMyAndroid.event.RotateLoadingTextEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowPermissionRequestEvent;
import com.BeldaVex.CleanMyAndroid.event.StartCleaningEvent;
import com.BeldaVex.CleanMyAndroid.event.ThumbnailModel;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.BeldaVex.CleanMyAndroid.links.PremiumStatus;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.base.AppContext;
import com.base.context.ContextHelper;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.github.glomadrian.loadingballs.BallView;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.ToastUtil;
import com.qualedor.datahelper.util.ViewAnimator;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;

import xyz.klinker.android.drag_dismiss.DragDismissIntentBuilder;

/**
 * The FullCallback result method has an empty body. After a permission request, the scan is
 * restarted only through onRequestPermissionsResult.
 */
public class DatabaseActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler, FullCallback {
//Common

    private static final String TAG = DatabaseActivity.class.getSimpleName();

//IAP

    private BillingProcessor billingProcessor;
    /**
     * onPurchaseEvent reads this flag and starts a purchase only while it is true.
     */
    private boolean billingReady = false;
    /**
     * onResume sets this to true after trying to initialize billing, even when the billing service
     * is unavailable. onPause and onDestroy clear it when they release the processor. The
     * purchase-reporting and history-restore methods call the processor only while it is true.
     */
    private boolean billingStarted = false;

//Scan

    private ScanTask scanTask;
    /**
     * onScanLongerThanNormal and onResume read this flag. While it is false, the longer-scan title
     * may replace the toolbar title.
     */
    private boolean scanCompleted = false;
    /**
     * onOptimizeDatabaseStart sets this to the number of files chosen for vacuuming. For example,
     * 3 selected databases give 3. CompletionActivity receives it as the SPACE_FREED extra.
     */
    private int spaceFreed = 0;
    /**
     * Makes onResume schedule the scan only once per activity instance, so returning from a dialog
     * or the permission screen does not start a second ScanTask. onDestroy clears it.
     */
    private boolean scanRequested = false;

//Interaction

    private boolean clickEnabled = true;
    /**
     * Guards onStartCompletionActivity so CompletionActivity opens at most once per resume.
     * AllDoneEvent can arrive from an empty scan, the 3000 ms loading timeout and vacuumDatabases.
     * onResume sets this back to true.
     */
    private boolean completionPending = true;

//UI

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * showLoading slides this container in and hideLoading slides it out. The list and the loading
     * view are never meant to be visible together.
     */
    @BindView(R.id.loadingContainer)
    RelativeLayout loadingContainer;
    @BindView(R.id.loadingBalls)
    BallView loadingBalls;
    @BindView(R.id.loadingMessage)
    AppCompatTextView loadingMessage;
    /**
     * Holds the most recent BottomDialog, so onPause can dismiss whichever dialog is open. Each
     * dialog shown replaces the previous reference.
     */
    private BottomDialog dialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. Runnables posted here therefore run on the UI thread. Only runnables are posted,
     * which is why handleMessage does nothing.
     */
    private final MessageHandler handler = new MessageHandler();

    private static class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Static, so it holds no reference to the activity. Results go out over EventBus:
     * FileListHolder when files were found, and AllDoneEvent when the list is null or empty or the
     * task was cancelled. AllDoneEvent skips straight to the completion screen.
     */
    private static class ScanTask extends AsyncTask {

        /**
         * Recursive scanDirectory calls all add to this one list. collectDatabases then returns
         * the list itself.
         */
        private ArrayList<File> foundFiles;

        private ScanTask() {
            this.foundFiles = new ArrayList<>();
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Object doInBackground(Object[] varArgs) {
            // The cast holds because scanDatabases starts the task with an empty Void array.
            return collectDatabases((Void[]) varArgs);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            // The cast holds because doInBackground returns the ArrayList from collectDatabases.
            notifyDatabasesFound((ArrayList<File>) result);
        }

        protected ArrayList<File> collectDatabases(Void... params) {
            scanStorage();
            return foundFiles;
        }

        protected void notifyDatabasesFound(ArrayList<File> result) {
            // A scan that finds no matching file takes the else branch. The user is then sent
            // straight to the completion screen with nothing to optimize.
            if (!isCancelled() && result != null && !result.isEmpty()) {
                EventBus.getDefault().post(new FileListHolder(result));
            } else {
                EventBus.getDefault().post(new AllDoneEvent());
            }
        }

        /**
         * Scans primary storage first, then any secondary volumes. An exception stops the
         * remaining scanning, but files already collected are still returned, because
         * collectDatabases returns foundFiles either way.
         */
        private void scanStorage() {
            DebugLogger.logDebug(TAG, "scanDatabases()");
            try {
                final File externalStorageDir = Environment.getExternalStorageDirectory();
                //Primary External Storage
                scanDirectory(new File(externalStorageDir.getPath()));
                //Secondary External Storages
                if (!ApiClientFactory.isSecondaryScanDisabled() && DeleteChecker.getBoolean(ContextHelper.getString(R.string.JUNK_SCAN_EXTERNAL_CACHE), true) && SizeFormatter.isExternalStorageMounted() && SizeFormatter.getMountedVolumePaths() != null) {
                    for (String volumePath : SizeFormatter.getMountedVolumePaths()) {
                        // Each mounted volume path goes through toStoragePath before its tree is
                        // walked.
                        scanDirectory(new File(SizeFormatter.toStoragePath(volumePath)));
                    }
                }
            } catch (Exception e) {
                DebugLogger.logException(e);
            }
        }

        /**
         * Walks the tree depth first. A null directory, or one whose listFiles returns null (for
         * example, unreadable), is skipped without error. Matching is by case-sensitive suffix:
         * "notes.db" and "dump.sql" match, but "notes.DB" and "notes.db-journal" do not.
         */
        private void scanDirectory(File directory) {
            if (directory != null) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (!file.isDirectory()) {
                            if (file.getName().endsWith(".sql") || file.getName().endsWith(".db")) {
                                DebugLogger.logDebug(TAG, "Database SQL file " + file.getName());
                                foundFiles.add(file);
                            }
                        } else {
                            scanDirectory(file);
                        }
                    }
                }
            }
        }

    }

//Listeners

    private static final Runnable loadingTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new AllDoneEvent());
        }
    };

    private static final Runnable rotateTextRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new RotateLoadingTextEvent());
        }
    };

    private static final Runnable longerScanRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ScanTakingLongerEvent());
        }
    };


//Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is set before super.onCreate and setContentView, so the white
        // background is in place before any view is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(AppContext.getAppContext(), R.color.white)));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database_optimizer);
        // Must run after setContentView and before any @BindView field is used. The toolbar and
        // collapsing-toolbar calls below depend on it.
        ButterKnife.bind(this);
        collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.colorPrimary));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.tool_database_optimizer_title).toUpperCase());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This runs only on the first creation, not on recreation from saved state. onResume still
        // creates a processor whenever none exists, so billing is set up in both cases.
        if (savedInstanceState == null) {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);
            }
            disableAppBarScrollFlags();
        }
        if (getIntent() != null) {
            // Logs the NOTIFICATION_MESSAGE extra of the launching intent, which is null when the
            // activity was not opened with that extra.
            DebugLogger.logNotificationClick("Database Scan", getIntent().getStringExtra(getString(R.string.NOTIFICATION_MESSAGE)));
        }
        DebugLogger.logContentView(TAG);
    }

    @Override
    public void result(ArrayList<PermissionEnum> permissionsGranted, ArrayList<PermissionEnum> permissionsDenied, ArrayList<PermissionEnum> permissionsDeniedForever, ArrayList<PermissionEnum> permissionsAsked) {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        DebugLogger.logDebug(TAG, "onProductPurchased: " + productId);
        DebugLogger.logDebug(TAG, "onProductPurchased: " + details);
        if (productId.equals(getString(R.string.google_play_product_no_tip))) {
            DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (productId.equals(getString(R.string.google_play_product_small_tip))) {
            DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (productId.equals(getString(R.string.google_play_product_big_tip))) {
            DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        }
        EventBus.getDefault().post(new NameHolder(productId));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onReportIAP(NameHolder event) {
        final String productId = event.getName();
        if ((billingProcessor != null) && (billingProcessor.isInitialized()) && (billingStarted)) {
            SkuDetails skuDetails = billingProcessor.getPurchaseListingDetails(productId);
            if (skuDetails != null) {
                try {
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(skuDetails.priceValue.doubleValue()))
                            .putCurrency(Currency.getInstance(skuDetails.currency))
                            .putItemName(skuDetails.title)
                            .putItemType("ScrollingActivity IAP")
                            .putItemId(productId)
                            .putSuccess(true));
                } catch (Exception e) {
                    DebugLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        DebugLogger.logDebug(TAG, "onPurchaseHistoryRestored");
        if (!PremiumStatus.isPremium() && (billingProcessor != null) && (billingProcessor.isInitialized()) && (billingStarted)) {
            for (String productId : billingProcessor.listOwnedProducts()) {
                if (productId.equals(getString(R.string.google_play_product_no_tip))) {
                    DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
                    EventBus.getDefault().post(new LogModel());
                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                } else if (productId.equals(getString(R.string.google_play_product_small_tip))) {
                    DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
                    EventBus.getDefault().post(new LogModel());
                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                } else if (productId.equals(getString(R.string.google_play_product_big_tip))) {
                    DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
                    EventBus.getDefault().post(new LogModel());
                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                }
            }
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        DebugLogger.logDebug(TAG, "onBillingError: " + errorCode);
        DebugLogger.logDebug(TAG, "onBillingError: " + error);
    }

    @Override
    public void onBillingInitialized() {
        DebugLogger.logDebug(TAG, "onBillingInitialized");
        EventBus.getDefault().post(new ThumbnailModel());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBillingInitializedBackground(ThumbnailModel event) {
        try {
            if (billingProcessor != null) {
                billingProcessor.loadOwnedPurchasesFromGoogle();
                if (billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)) != null) {
                    DeleteChecker.putString("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).currency);
                    DeleteChecker.putString(getString(R.string.google_play_product_big_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).priceText);
                    DeleteChecker.putLong(getString(R.string.google_play_product_big_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).priceLong);
                }
                if (billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)) != null) {
                    DeleteChecker.putString("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).currency);
                    DeleteChecker.putString(getString(R.string.google_play_product_small_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).priceText);
                    DeleteChecker.putLong(getString(R.string.google_play_product_small_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).priceLong);
                }
                if (billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)) != null) {
                    DeleteChecker.putString("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).currency);
                    DeleteChecker.putString(getString(R.string.google_play_product_no_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).priceText);
                    DeleteChecker.putLong(getString(R.string.google_play_product_no_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).priceLong);
                }
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseEvent(IntValueHolder event) {
        String productId;
        switch (event.getValue()) {
            case 0:
                productId = getString(R.string.google_play_product_big_tip);
                break;
            case 1:
                productId = getString(R.string.google_play_product_small_tip);
                break;
            case 2:
                productId = getString(R.string.google_play_product_no_tip);
                break;
            default:
                productId = null;
                break;
        }
        // All four conditions must hold before the purchase flow starts. If any one fails, the
        // user sees the connection-error toast instead.
        if (billingProcessor != null && billingReady && billingProcessor.isOneTimePurchaseSupported() && productId != null) {
            billingProcessor.purchase(this, productId);
        } else {
            ToastUtil.showToastResource(R.string.error_connecting_to_google_servers);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that the billing processor handles are consumed here and not passed to super.
        if (billingProcessor != null && !billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBottomDialog(ShowHintsDialogEvent event) {
        if (this.isFinishing()) {
            return;
        }
        // Showing the hint once turns off SHOW_DATABASE_OPTIMIZER_HINTS, so later scan results do
        // not post ShowHintsDialogEvent again.
        DeleteChecker.putBoolean(getString(R.string.SHOW_DATABASE_OPTIMIZER_HINTS), false);
        dialog = new BottomDialog.Builder(this)
                .setTitle(getString(R.string.about) + " " + getString(R.string.tool_database_optimizer_title))
                .setContent(getText(R.string.database_optimizer_description))
                .setNegativeText(getString(R.string.contact_support))
                .onNegative(bottomDialog -> {
                })
                .setPositiveText(getString(android.R.string.ok))
                .setPositiveBackgroundColorResource(R.color.colorPrimary)
                .setPositiveTextColorResource(R.color.white)
                .onPositive(BottomDialog::dismiss).setCancelable(true).show();
    }

    /**
     * Shows the loading state, then starts a fresh ScanTask each time it is called. Both
     * onResume's delayed runnable and a granted permission result reach this method.
     */
    private void scanDatabases() {
        // Without storage permission, ShowPermissionRequestEvent shows the permission dialog. A grant comes back
        // through onRequestPermissionsResult, which calls this method again.
        if (ApiClientFactory.hasStoragePermission()) {
            showLoading(R.string.scanning_app_databases);
            scanTask = new ScanTask();
            // THREAD_POOL_EXECUTOR runs the scan in parallel, instead of queuing it behind other
            // AsyncTasks on the default serial executor.
            scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            //Show permission Dialog
            EventBus.getDefault().post(new ShowPermissionRequestEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanLongerThanNormal(ScanTakingLongerEvent event) {
        if (!scanCompleted) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.scan_longer_than_normal) + "...");
            }
        }
    }

    /**
     * Hides the list and fab, pins the toolbar, shows the message, starts the animation and
     * schedules the three timed events. It also stores false under the key TAG, which
     * onStartCompletionActivity sets back to true.
     */
    private void showLoading(int messageResource) {
        recyclerView.setVisibility(View.GONE);
        fab.hide();
        DeleteChecker.putBoolean(TAG, false);
        disableAppBarScrollFlags();
        loadingMessage.setText(messageResource);
        try {
            // Any exception from starting the ball animation is ignored, so a failing animation
            // cannot block the scan or vacuum.
            loadingBalls.start();
        } catch (Exception ignored) {
        }
        // Nested scrolling is turned off on the list and the app bar so the collapsing toolbar
        // stays still under the loading view. hideLoading turns it back on.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        ViewCompat.setNestedScrollingEnabled(appBarLayout, false);
        ViewCompat.setNestedScrollingEnabled(collapsingToolbar, false);
        // If the scan or vacuum is still running 3000 ms after this call, the timeout posts
        // AllDoneEvent and the completion screen opens anyway. The rotating text and the
        // longer-scan title both fire at 1500 ms.
        handler.postDelayed(loadingTimeoutRunnable, 3000);
        handler.postDelayed(longerScanRunnable, 1500);
        handler.postDelayed(rotateTextRunnable, 1500);
        ViewAnimator.slideInView(loadingContainer);
    }

    /**
     * Removing all three callbacks means that once results are shown, the timeout cannot post
     * AllDoneEvent and the text rotation cannot fire over the list.
     */
    private void hideLoading() {
        pulseAppBarScrollFlags();
        try {
            loadingBalls.stop();
        } catch (Exception ignored) {
        }
        ViewCompat.setNestedScrollingEnabled(recyclerView, true);
        ViewCompat.setNestedScrollingEnabled(appBarLayout, true);
        ViewCompat.setNestedScrollingEnabled(collapsingToolbar, true);
        handler.removeCallbacks(loadingTimeoutRunnable);
        handler.removeCallbacks(rotateTextRunnable);
        handler.removeCallbacks(longerScanRunnable);
        ViewAnimator.slideOutView(loadingContainer);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A flag value of 0 turns off collapsing, so the toolbar stays fully expanded.
     */
    private void disableAppBarScrollFlags() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(0);
    }

    private void pulseAppBarScrollFlags() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        params.setScrollFlags(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRotateLoadingText(RotateLoadingTextEvent event) {
        if (loadingMessage.getVisibility() == View.VISIBLE) {
            ViewCompat.animate(loadingMessage).translationY(30).alpha(0.0f).withLayer().withEndAction(new Runnable() {
                @Override
                public void run() {
                    loadingMessage.setVisibility(View.GONE);
                    loadingMessage.setText(R.string.scanning_for_unusual_behavior);
                    ViewAnimator.slideInView(loadingMessage);
                }
            });
        }
    }

    /**
     * The adapter must already be set. notifyDataSetChanged makes the rows lay out again so that
     * scheduleLayoutAnimation plays the from-bottom animation on them.
     */
    private void animateRecyclerView(RecyclerView recyclerView) {
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(animationController);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_antivirus, menu);
        MenuItem info = menu.findItem(R.id.action_info);
        if (info != null) {
            ApiClientFactory.tintMenuItem(this, info, R.color.colorPrimary);
        }
        if (ApiClientFactory.shouldTintUpIndicator()) {
            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        return true;
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPermissionRequest(ShowPermissionRequestEvent event) {
        if (this.isFinishing()) {
            return;
        }
        dialog = new BottomDialog.Builder(DatabaseActivity.this)
                .setTitle(R.string.permissions_title)
                .setContent(getText(R.string.database_optimizer_permissions_description))
                .setNegativeText(getString(R.string.deny))
                .setPositiveText(getString(R.string.grant))
                .setPositiveBackgroundColorResource(R.color.colorPrimary)
                .setPositiveTextColorResource(R.color.white)
                .onNegative(bottomDialog -> {
                    bottomDialog.dismiss();
                    onBackPressed();
                })
                .onPositive(bottomDialog -> {
                    try {
                        PermissionManager.Builder().permission(PermissionEnum.WRITE_EXTERNAL_STORAGE).askAgain(true).askAgainCallback(DefaultCallback.instance).callback(DatabaseActivity.this).ask(DatabaseActivity.this);
                    } catch (Exception e) {
                        ToastUtil.showToastResource(R.string.msg_error);
                        DebugLogger.logException(e);
                        dialog.dismiss();
                        onBackPressed();
                    }
                }).setCancelable(false).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHelpMenu(ShowHelpEvent event) {
        if (this.isFinishing()) {
            return;
        }
        dialog = new BottomDialog.Builder(this)
                .setTitle(getString(R.string.about_database_optimizer))
                .setContent(getText(R.string.database_optimizer_description))
                .setNegativeText(getString(R.string.contact_support))
                .onNegative(bottomDialog -> ExternalLinks.openSupportContact())
                .setPositiveText(getString(android.R.string.ok))
                .setPositiveBackgroundColorResource(R.color.colorPrimary)
                .setPositiveTextColorResource(R.color.white)
                .onPositive(BottomDialog::dismiss).setCancelable(true).show();
    }

    @Override
    public void onPause() {
        handler.removeCallbacksAndMessages(true);
        if (billingProcessor != null) {
            billingProcessor.release();
            billingProcessor = null;
            billingStarted = false;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        recyclerView.setAdapter(null);
        scanRequested = false;
        if (billingProcessor != null) {
            billingProcessor.release();
            billingProcessor = null;
            billingStarted = false;
        }
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Registration lasts only from onStart to onStop. Events posted while the activity is
        // stopped, such as a timeout firing, reach none of the methods here.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        // Billing is initialized at most once per resume cycle. If a processor survived from
        // onCreate it is reused, otherwise a new one is created.
        super.onResume();
        if (!billingStarted) {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                if (billingProcessor == null) {
                    billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);
                }
                billingProcessor.initialize();
            }
            billingStarted = true;
        }
        if (!scanRequested) {
            scanRequested = true;
            // The 100 ms delay lets the first layout finish before showLoading touches the views.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanDatabases();
                }
            }, 100);
        }
        // This adds a 2500 ms longer-scan post on each resume where the scan may still be running.
        // It sits alongside the 1500 ms post from showLoading, and the title handler tolerates
        // either firing.
        if (!scanCompleted && ApiClientFactory.hasStoragePermission()) {
            handler.postDelayed(longerScanRunnable, 2500);
        }
        // Resetting both guards lets a returning user tap the fab once and reach the completion
        // screen once more.
        completionPending = true;
        clickEnabled = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLogger.logErrorWithTag(TAG, "onRequestPermissionsResult!");
        boolean granted = false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            DebugLogger.logErrorWithTag(TAG, "Result " + result);
        }
        if (granted) {
            scanDatabases();
        } else {
            finish();
        }
    }

//External Interaction

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatabaseOptimizerScanCompleted(FileListHolder event) {
        DebugLogger.logDebug(TAG, "onDatabaseOptimizerScanCompleted");
        hideLoading();
        DatabaseOptimizerAdapter adapter = new DatabaseOptimizerAdapter(this, event.getFiles());
        for (File f : event.getFiles()) {
            DebugLogger.logDebug(TAG, f.getAbsolutePath());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getAppContext());
        // Item prefetch is turned off and the list is marked fixed size, so rows are bound only as
        // they are laid out and item changes do not resize the RecyclerView.
        linearLayoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        animateRecyclerView(recyclerView);
        // Posting DatabaseSelectionChangedEvent makes the fab match the new adapter's selection.
        EventBus.getDefault().post(new DatabaseSelectionChangedEvent());
        // The hints preference defaults to true, so the first result list shows the about dialog.
        // onShowBottomDialog then stores false.
        if (DeleteChecker.getBoolean(getString(R.string.SHOW_DATABASE_OPTIMIZER_HINTS), true)) {
            EventBus.getDefault().post(new ShowHintsDialogEvent());
        }
    }

    /**
     * Runs on an EventBus ASYNC thread via onOptimizeDatabaseStart. Each file is handled on its
     * own: a failed open or vacuum is logged, the database is closed, its journal is kept and the
     * loop moves on. AllDoneEvent is posted at the end even for an empty list.
     */
    private void vacuumDatabases(ArrayList<File> files) {
        for (File databaseFile : files) {
            DebugLogger.logDebug(TAG, "Database: " + databaseFile.getAbsolutePath());
            SQLiteDatabase db = null;
            try {
                DebugLogger.logDebug(TAG, "File location vacuum: " + databaseFile.getAbsolutePath());
                // Both sizes are only logged. Neither is stored or added to spaceFreed.
                long sizeBefore = databaseFile.length();
                DebugLogger.logDebug(TAG, "Pre vacuum size: " + sizeBefore);
                // A file SQLite cannot read is left as it is: the default error handler would
                // delete it.
                db = openOrCreateDatabase(databaseFile.getAbsolutePath(), Context.MODE_PRIVATE, null, corrupt -> { });
                // The SQL text comes from the VACUUM string resource and runs on the open
                // connection. The file length is read right after, before close.
                db.execSQL(getString(R.string.VACUUM));
                long sizeAfter = databaseFile.length();
                db.close();
                DebugLogger.logDebug(TAG, "Post vacuum size: " + sizeAfter);
            } catch (Exception e) {
                DebugLogger.logException(e);
                if (db != null && db.isOpen()) db.close();
                // The journal may belong to a transaction still in progress or to be rolled back.
                continue;
            }
            //Delete journal file
            File journalFile = new File(databaseFile.getAbsolutePath() + "-journal");
            try {
                //noinspection ResultOfMethodCallIgnored
                journalFile.delete();
            } catch (Exception e) {
                DebugLogger.logException(e);
            }
        }
        EventBus.getDefault().post(new AllDoneEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatabaseListChangedEvent(DatabaseSelectionChangedEvent event) {
        // The cast relies on DatabaseSelectionChangedEvent being posted only after onDatabaseOptimizerScanCompleted has
        // set a DatabaseOptimizerAdapter.
        if (((DatabaseOptimizerAdapter) recyclerView.getAdapter()).getFilesToOptimize().size() > 0) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    @OnClick(R.id.fab)
    public void clickFab(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            fab.hide();
            showLoading(R.string.defraging_datebases);
            // StartCleaningEvent is handled on an ASYNC thread, so vacuuming runs off the main thread.
            EventBus.getDefault().post(new StartCleaningEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCompletionActivity(AllDoneEvent event) {
        if (completionPending) {
            completionPending = false;
            try {
                loadingBalls.stop();
            } catch (Exception ignored) {
            }
            DeleteChecker.putBoolean(TAG, true);
            Intent intent = new Intent(this, CompletionActivity.class);
            new DragDismissIntentBuilder(DatabaseActivity.this).setPrimaryColorResource(R.color.colorPrimary)
                    .setShowToolbar(false)
                    .setShouldScrollToolbar(true)
                    .setFullscreenOnTablets(false)
                    .setDragElasticity(DragDismissIntentBuilder.DragElasticity.NORMAL)
                    .setDrawUnderStatusBar(false)
                    .build(intent);
            intent.putExtra(getString(R.string.PURPOSE), getString(R.string.PURPOSE_DATABASE_OPTIMIZED));
            intent.putExtra(getString(R.string.SPACE_FREED), spaceFreed);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onOptimizeDatabaseStart(StartCleaningEvent event) {
        ArrayList<File> databasesToDefrag = ((DatabaseOptimizerAdapter) recyclerView.getAdapter()).getFilesToOptimize();
        // For example, 4 selected databases set spaceFreed to 4, whatever each vacuum saves.
        spaceFreed = databasesToDefrag.size();
        vacuumDatabases(databasesToDefrag);
    }

}
