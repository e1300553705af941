/*
 * Runs the app's main dashboard: a list of cards with a floating button, a navigation drawer
 * (skipped on low-memory devices), in-app billing, and a battery and CPU temperature readout that
 * refreshes every ten seconds. Most work is passed around as events on the default EventBus, and
 * the activity subscribes only between onStart and onStop. A shared static Handler drives two
 * delayed Runnables: the polling loop and the delayed rating prompt. Billing starts on the first
 * onResume, reports back through the IBillingHandler callbacks, and moves heavy work to ASYNC
 * subscribers, which cache prices, log purchases and unlock premium. A premium unlock is shown in
 * the drawer header and toolbar by posting LogModel.
 */
package com.BeldaVex.CleanMyAndroid;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldaVex.CleanMyAndroid.links.DrawableTinter;
import com.BeldaVex.CleanMyAndroid.links.PremiumStatus;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.BeldaVex.CleanMyAndroid.links.TemperatureUnit;
import com.BeldaVex.CleanMyAndroid.activity.AntivirusActivity;
import com.BeldaVex.CleanMyAndroid.activity.DatabaseActivity;
import com.BeldaVex.CleanMyAndroid.activity.intro.IntroActivity;
import com.BeldaVex.CleanMyAndroid.activity.junk.JunkCleanerActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.BeldaVex.CleanMyAndroid.activity.settings.SettingsActivity;
import com.BeldaVex.CleanMyAndroid.adapter.DashboardCardAdapter;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.premium.dialog.PremiumUpgradeDialog;
import com.BeldaVex.CleanMyAndroid.event.CacheLoadedEvent;
import com.BeldaVex.CleanMyAndroid.event.LoadAdsEvent;
import com.BeldaVex.CleanMyAndroid.event.PermissionModel;
import com.BeldaVex.CleanMyAndroid.event.IntValueHolder;
import com.BeldaVex.CleanMyAndroid.event.AdClosedEvent;
import com.BeldaVex.CleanMyAndroid.event.OneAudienceInitEvent;
import com.BeldaVex.CleanMyAndroid.event.LogModel;
import com.BeldaVex.CleanMyAndroid.event.NameHolder;
import com.BeldaVex.CleanMyAndroid.event.ShowInterstitialEvent;
import com.BeldaVex.CleanMyAndroid.event.AccountHeaderClickEvent;
import com.BeldaVex.CleanMyAndroid.event.StartQuickBoostEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowRatingDialogEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowUpgradeDialogEvent;
import com.BeldaVex.CleanMyAndroid.event.TemperatureHolder;
import com.BeldaVex.CleanMyAndroid.event.ThumbnailModel;
import com.BeldaVex.CleanMyAndroid.event.BatteryLevelHolder;
import com.BeldaVex.CleanMyAndroid.event.DeviceModel;
import com.BeldaVex.CleanMyAndroid.event.ReadBatteryInfoEvent;
import com.BeldaVex.CleanMyAndroid.event.ReadCpuTemperatureEvent;
import com.BeldaVex.CleanMyAndroid.event.FirebaseInitEvent;
import com.BeldaVex.CleanMyAndroid.views.DeferredDrawerToggle;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.RatingEvent;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.storage.prefs.DeleteChecker;
import com.base.context.ResourceHelper;
import com.qualedor.datahelper.event.FeedbackEvent;
import com.qualedor.datahelper.event.PlayStoreRatingEvent;
import com.qualedor.datahelper.logging.DebugLogger;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.RatingDialogHelper;
import com.qualedor.datahelper.util.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the billing handler so the BillingProcessor built in onBillingInitialize can call
 * onProductPurchased, onPurchaseHistoryRestored, onBillingError and onBillingInitialized on this
 * activity.
 */
public class ScrollingActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler, FullCallback {
    private static final String TAG = ScrollingActivity.class.getSimpleName();
    /**
     * Request code for the junk cleaner started from the floating button. Its result arrives in
     * onActivityResult, which first offers every result to the billing processor.
     */
    private static final int REQUEST_CODE = 69;
    /**
     * Preference key for a count of resumes, which initView reads and increments to decide when to
     * prompt for a rating.
     */
    private static final String TIME_LOADED = "TIME_LOADED";
    /**
     * Static, so every instance of this activity shares one queue for the polling and rating
     * Runnables. The no-argument constructor binds it to the Looper of the thread that initializes
     * this class.
     */
    private static final Handler handler = new Handler();
    /**
     * Self-rescheduling poll: each run asks the ASYNC subscribers for fresh battery and
     * temperature readings, then queues itself again. Only stopRepeatingTask breaks the chain.
     */
    private static Runnable repeatChecker = new Runnable() {
        @Override
        public void run() {
            try {
                EventBus.getDefault().post(new ReadBatteryInfoEvent());
                EventBus.getDefault().post(new ReadCpuTemperatureEvent());
            } finally {
                // Rescheduling sits in finally so that a throwing post cannot end the ten-second
                // (10000 ms) loop.
                handler.postDelayed(repeatChecker, 10000);
            }
        }
    };
    /**
     * Created lazily by onShowUpgradeDialog and reused afterwards; onPause dismisses it if it is
     * showing.
     */
    private Dialog iapDialog;
    /**
     * Holds the first rating dialog created for this instance. Because onShowRatingDialog only
     * builds one while this is null, each activity instance prompts at most once.
     */
    private Dialog ratingDialog;
    /**
     * Null until onBillingInitialize runs on a background thread, so every billing path checks it
     * for null first.
     */
    private BillingProcessor billingProcessor;

    /**
     * Set by onFeedbackRequest. onAdClosed reads it to reopen the support contact after an ad
     * closes.
     */
    private boolean clickedRatingFeedback = false;

    /**
     * Becomes true in onBillingInitializedBackground. onPurchaseEvent refuses to start a purchase
     * until then.
     */
    private boolean readyToPurchase = false;

    /**
     * False until the first onResume. It separates that first resume, which starts billing, from
     * later resumes, which only reload owned purchases. It also gates onReportIAP and
     * onPurchaseHistoryRestored.
     */
    private boolean bindIAP = false;

    /**
     * Assigned only in the phone branch of setupDrawer when a toolbar exists. Drawer clicks hand
     * it a Runnable through setPendingAction before closing the drawer.
     */
    private DeferredDrawerToggle mDrawerToggle;
    /**
     * Stays null on low-memory devices, where setupDrawer is skipped, and also if setupDrawer
     * throws before building.
     */
    private Drawer drawer;
    private AccountHeader headerResult;
    /**
     * Back-press guard. After it becomes true, the next back press with the drawer open leaves the
     * activity.
     */
    private boolean pressedTwice = false;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.container)
    CoordinatorLayout container;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Posts ShowRatingDialogEvent. showRatingDialog() schedules it with a 700 ms delay, and
     * onPause removes it if it has not run yet.
     */
    private static Runnable showRatingDialog = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ShowRatingDialogEvent());
        }
    };

    /**
     * Static listener for clicks on the drawer header. It only posts AccountHeaderClickEvent,
     * which onAccountHeaderSelection handles on the main thread with access to this instance's
     * drawer.
     */
    private static AccountHeader.OnAccountHeaderSelectionViewClickListener accountHeaderSelectionViewClickListener = (view, profile) -> {
        EventBus.getDefault().post(new AccountHeaderClickEvent());
        return false;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is set before super.onCreate so the first frame is drawn white.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        DebugLogger.logDebug(TAG, "IAP Available?: " + BillingProcessor.isIabServiceAvailable(this));
        // DeviceModel is the trigger that onBillingInitialize listens for. It is posted only when
        // the billing service is available on the device.
        if (BillingProcessor.isIabServiceAvailable(this)) {
            EventBus.getDefault().post(new DeviceModel());
        }
        // If the intro has not been completed, the intro is launched and this activity finishes.
        // finish() does not return early, so the rest of onCreate still runs.
        if (!DeleteChecker.get(getString(R.string.SHOWN_INTRO), false)) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        } else {
            DebugLogger.logContentView(TAG);
            startRepeatingTask();
        }
        // Sets up the card list and floating button in both branches, including the one that is
        // about to finish.
        initializeViews();

        // Devices that SizeFormatter reports as low-memory get no drawer, so drawer and
        // headerResult stay null there.
        if (!SizeFormatter.isLowMemoryDevice()) {
            setupDrawer();
        }
        EventBus.getDefault().post(new OneAudienceInitEvent());
        EventBus.getDefault().post(new FirebaseInitEvent());
        EventBus.getDefault().post(new LoadAdsEvent());
    }

    /**
     * ASYNC mode runs this on an EventBus background thread. The processor reports back to this
     * activity through the IBillingHandler methods.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBillingInitialize(DeviceModel deviceModel) {
        billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);
        billingProcessor.initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!PremiumStatus.isPremium()) {
            // The menu holds the upgrade action, so premium users get no menu.
            // onPremiumPurchaseEvent also clears it after an upgrade.
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriber methods receive events only while registered, that is, between onStart and
        // onStop.
        EventBus.getDefault().register(this);
        if (PremiumStatus.isPremium()) {
            // For premium users, LogModel lets onPremiumPurchaseEvent update the header and
            // toolbar.
            EventBus.getDefault().post(new LogModel());
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean handled = false;
        switch (id) {
            case R.id.action_upgrade:
                // The upgrade item opens the upgrade dialog through onShowUpgradeDialog. Any other
                // item falls through to the default handling.
                EventBus.getDefault().post(new ShowUpgradeDialogEvent());
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belonged to a billing flow. Only
        // results it did not consume are passed on to super.
        if (billingProcessor != null && !billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            DebugLogger.logDebug(TAG, "true");
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            DebugLogger.logDebug(TAG, "false");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartQuickBoostEvent(StartQuickBoostEvent event) {
        // End of the floating-button path: onFabClick posts StartQuickBoostEvent, and this handler
        // runs on the main thread to start the junk cleaner with REQUEST_CODE.
        Answers.getInstance().logCustom(new CustomEvent("FabJunkCleanerFromMainActivity"));
        startActivityForResult(new Intent(this, JunkCleanerActivity.class), REQUEST_CODE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayStoreRatingRequest(PlayStoreRatingEvent ratingEvent) {
        DebugLogger.logDebug(TAG, "onPlayStoreRatingRequest");
        // The int cast drops any fraction of the rating, so 4.5 is logged as 4.
        Answers.getInstance().logRating(new RatingEvent()
                .putRating((int) ratingEvent.getRating())
                .putContentType("Feedback")
                .putContentId("Version: 170"));
        // Opens this app's own store page, found by its package name.
        ExternalLinks.openGooglePlayPage(getPackageName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackRequest(FeedbackEvent feedbackEvent) {
        DebugLogger.logDebug(TAG, "onFeedbackRequest");
        Answers.getInstance().logRating(new RatingEvent()
                .putContentName("FeedbackRequest")
                .putContentType("Feedback")
                .putContentId("Version: 170"));
        // Remembered so that onAdClosed opens the support contact again once an ad is dismissed.
        clickedRatingFeedback = true;
        ExternalLinks.openSupportContact();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowInterstitial(ShowInterstitialEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume: starts polling, creates billing by posting DeviceModel, and sets bindIAP
        // so later resumes take the other branch.
        if (!bindIAP) {
            startRepeatingTask();
            if (BillingProcessor.isIabServiceAvailable(this)) {
                EventBus.getDefault().post(new DeviceModel());
            }
            bindIAP = true;
        } else {
            // onPause stopped the battery and temperature refresh.
            startRepeatingTask();
            // On later resumes, PermissionModel makes onLoadPurchases refresh owned purchases from
            // the store.
            EventBus.getDefault().post(new PermissionModel());
        }

        // Runs on every resume, so the counter in initView counts resumes, not launches.
        initView();
    }

    private void showRatingDialog() {
        // The 700 ms delay lets the screen settle first. onPause removes the callback if the user
        // leaves before it fires.
        handler.postDelayed(showRatingDialog, 700);
    }

    @Override
    protected void onPause() {
        DebugLogger.logErrorWithTag(TAG, "onPause");
        // Cancels the pending rating prompt and the polling loop, so no background reads happen
        // while the activity is paused.
        handler.removeCallbacks(showRatingDialog);
        stopRepeatingTask();

        // Cancels the application-wide data and junk tasks when the dashboard leaves the
        // foreground.
        SpeedBoostApplication.cancelDataTask();
        SpeedBoostApplication.cancelJunkTask();

        // The rating dialog is both dismissed and cancelled, while the upgrade dialog is only
        // dismissed, so both are off screen when the activity pauses.
        if (ratingDialog != null && ratingDialog.isShowing()) {
            ratingDialog.dismiss();
            ratingDialog.cancel();
        }
        if (iapDialog != null && iapDialog.isShowing()) {
            iapDialog.dismiss();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        DebugLogger.logErrorWithTag(TAG, "onDestroy");
        // Unbinds from the billing service. The processor exists only if onBillingInitialize ran.
        if (billingProcessor != null) {
            billingProcessor.release();
        }

        // Drops the scroll listener that holds mFab before the views are torn down.
        recyclerView.clearOnScrollListeners();
        // Detaches the dashboard adapter, which releases its cards' receivers and event bus
        // registrations.
        recyclerView.setAdapter(null);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void fetchBatteryInfo(ReadBatteryInfoEvent event) {
        // Gets a percentage for the BatteryLevelHolder event. On Lollipop and later it asks
        // BatteryManager directly, and a null manager gives 0.
        final int percentage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
            percentage = bm != null ? bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : 0;
        } else {
            // With a null receiver, registerReceiver registers nothing and returns the last sticky
            // ACTION_BATTERY_CHANGED intent.
            Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            final int level = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            final int scale = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            // Scales level to a percentage and truncates. For example, level 2 and scale 3 give
            // 0.666 × 100 = 66.
            percentage = (int) (((float) level / (float) scale) * 100.0f);
        }
        // The subscriber gets a ready-made label such as "66%".
        EventBus.getDefault().post(new BatteryLevelHolder(percentage + "%"));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void fetchCPUTemperature(ReadCpuTemperatureEvent event) {
        // "N/A" is what is posted whenever the read below fails or returns no line.
        String temp = "N/A";

        try {
            // Runs a shell cat on thermal zone 0 and reads the first line of its output as the
            // temperature.
            java.lang.Process process = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
            // Waits for the command to exit before reading, so the whole output is already in the
            // stream.
            process.waitFor();

            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            reader.close();
            process.destroy();
            if (line != null) {
                // A non-numeric line throws NumberFormatException. The catch below logs it, and
                // "N/A" is kept.
                float temperature = Float.parseFloat(line);

                // Some devices report millidegrees
                if (temperature > 1000) {

                    // A reading such as 42000 is divided down to 42.0. A reading such as 42 is
                    // left as is.
                    temperature = temperature / 1000;
                }
                // NumberFormat uses the default locale. Fahrenheit uses 9t/5 + 32, so 42 °C
                // becomes 107.6 °F.
                if (TemperatureUnit.isCelsius()) {
                    temp = NumberFormat.getInstance().format(temperature) + getString(R.string.degree_symbol) + "C";
                } else {
                    temp = NumberFormat.getInstance().format(((9.0f * temperature) / 5.0f) + 32.0f) + getString(R.string.degree_symbol) + "F";
                }
            }

        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        // Posts after both success and failure, so the label is updated on every poll.
        EventBus.getDefault().post(new TemperatureHolder(temp));
    }

    private void startRepeatingTask() {
        // The first reading comes after 100 ms. After that, repeatChecker reschedules itself every
        // 10 seconds.
        handler.postDelayed(repeatChecker, 100);
    }

    private void stopRepeatingTask() {
        // Removes every pending post of repeatChecker from the shared handler.
        handler.removeCallbacks(repeatChecker);
    }

    @Override
    public void onProductPurchased(String s, TransactionDetails transactionDetails) {
        ToastUtil.showShortToast("Product Purchased");
        DebugLogger.logDebug(TAG, "onProductPurchased: " + s);
        DebugLogger.logDebug(TAG, "onProductPurchased: " + transactionDetails);
        if (s.equals(getString(R.string.google_play_product_no_tip))) {
            // Storing IS_PREMIUM makes the unlock persist, and LogModel updates the header and
            // toolbar straight away.
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (s.equals(getString(R.string.google_play_product_small_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (s.equals(getString(R.string.google_play_product_big_tip))) {
            DeleteChecker.put(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());
            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        }

        // NameHolder hands the product ID to onReportIAP, which looks up its price off the main
        // thread.
        EventBus.getDefault().post(new NameHolder(s));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onReportIAP(NameHolder nameHolder) {
        String s = nameHolder.getName();
        if ((billingProcessor != null && billingProcessor.isInitialized()) && bindIAP) {
            SkuDetails skuDetails = billingProcessor.getPurchaseListingDetails(s);
            if (skuDetails != null) {
                try {
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(skuDetails.priceValue.doubleValue()))
                            .putCurrency(Currency.getInstance(skuDetails.currency))
                            .putItemName(skuDetails.title)
                            .putItemType("ScrollingActivity IAP")
                            .putItemId(s)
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
        if (!PremiumStatus.isPremium()) {
            if (!(billingProcessor == null || !billingProcessor.isInitialized() || !bindIAP)) {
                for (String productId : billingProcessor.listOwnedProducts()) {
                    if (productId.equals(getString(R.string.google_play_product_no_tip))) {
                        PremiumStatus.setPremium(true);
                        EventBus.getDefault().post(new LogModel());
                        ToastUtil.showToastResource(R.string.purchase_history_restored);
                    } else if (productId.equals(getString(R.string.google_play_product_small_tip))) {
                        PremiumStatus.setPremium(true);
                        EventBus.getDefault().post(new LogModel());
                        ToastUtil.showToastResource(R.string.purchase_history_restored);
                    } else if (productId.equals(getString(R.string.google_play_product_big_tip))) {
                        PremiumStatus.setPremium(true);
                        EventBus.getDefault().post(new LogModel());
                        ToastUtil.showToastResource(R.string.purchase_history_restored);
                    }
                }
            }
        }
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        DebugLogger.logDebug(TAG, "onBillingError: " + i);
        DebugLogger.logDebug(TAG, "onBillingError: " + throwable);
    }

    @Override
    public void onBillingInitialized() {
        DebugLogger.logDebug(TAG, "onBillingInitialized");
        EventBus.getDefault().post(new ThumbnailModel());
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onLoadPurchases(PermissionModel permissionModel) {
        if (billingProcessor != null) {
            billingProcessor.loadOwnedPurchasesFromGoogle();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onBillingInitializedBackground(ThumbnailModel thumbnailModel) {
        try {
            if (billingProcessor != null) {
                // Set before any lookup, so purchases are allowed even if a lookup below throws.
                readyToPurchase = true;
                billingProcessor.loadOwnedPurchasesFromGoogle();
                if (!(billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)) == null)) {
                    // All three products write the same "currencySymbol" key, in the order big,
                    // small, no_tip, so the last product with details wins.
                    DeleteChecker.put("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).currency);
                    DeleteChecker.put(getString(R.string.google_play_product_big_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).priceText);
                    DeleteChecker.put(getString(R.string.google_play_product_big_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_big_tip)).priceLong);
                }
                // For a product ID such as X, the stored keys are "X_price" for the display text
                // and "X_priceValue" for priceLong.
                if (!(billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)) == null)) {

                    DeleteChecker.put("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).currency);
                    DeleteChecker.put(getString(R.string.google_play_product_small_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).priceText);
                    DeleteChecker.put(getString(R.string.google_play_product_small_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_small_tip)).priceLong);

                }
                if (!(billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)) == null)) {
                    DeleteChecker.put("currencySymbol", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).currency);
                    DeleteChecker.put(getString(R.string.google_play_product_no_tip) + "_price", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).priceText);
                    DeleteChecker.put(getString(R.string.google_play_product_no_tip) + "_priceValue", billingProcessor.getPurchaseListingDetails(getString(R.string.google_play_product_no_tip)).priceLong);
                }
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseEvent(IntValueHolder intValueHolder) {
        // Maps the requested tier to a product ID: 0 is the big tip, 1 the small tip and 2 no tip.
        // Any other value leaves itemID null and shows the connection error toast.
        String itemID = null;
        switch (intValueHolder.getValue()) {
            case 0:
                itemID = getString(R.string.google_play_product_big_tip);
                break;
            case 1:
                itemID = getString(R.string.google_play_product_small_tip);
                break;
            case 2:
                itemID = getString(R.string.google_play_product_no_tip);
                break;
        }
        // A purchase starts only when the processor exists, onBillingInitializedBackground has
        // run, one-time purchases are supported and the tier was known.
        if (billingProcessor != null && readyToPurchase && billingProcessor.isOneTimePurchaseSupported() && itemID != null) {
            billingProcessor.purchase(this, itemID);
        } else {
            ToastUtil.showToastResource(R.string.error_connecting_to_google_servers);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);

        // Unlike onCreate, this shows the intro without finishing the activity.
        if (!DeleteChecker.get(getString(R.string.SHOWN_INTRO), false)) {
            startActivity(new Intent(this, IntroActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPremiumPurchaseEvent(LogModel logModel) {
        if (DeleteChecker.get("FIRST_TIME_PREMIUM", true)) {
            DeleteChecker.put("FIRST_TIME_PREMIUM", false);
            if (headerResult != null) {
                AppCompatTextView appCompatTextView = headerResult.getView().findViewById(R.id.premium_status);
                appCompatTextView.setText(R.string.premium_version);

                AppCompatButton appCompatButton = headerResult.getView().findViewById(R.id.upgradeButton);
                appCompatButton.setVisibility(View.GONE);
            }

            if (toolbar != null) {
                // Clearing the menu removes the upgrade action that onCreateOptionsMenu added
                // before the upgrade.
                toolbar.getMenu().clear();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On phones with a drawer, back first opens a closed drawer. With the drawer open, the
        // first press shows a toast and sets pressedTwice, and the next press leaves the activity.
        // Tablets and low-memory devices use the default back behaviour.
        if (!getResources().getBoolean(R.bool.is_tablet) && !SizeFormatter.isLowMemoryDevice()) {
            if (drawer != null && !drawer.isDrawerOpen()) {
                drawer.openDrawer();
            } else {
                if (!pressedTwice) {
                    ToastUtil.showToastResource(R.string.press_twice_to_exit);
                    pressedTwice = true;
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountHeaderSelection(AccountHeaderClickEvent event) {
        // Premium users get nothing here. Tablets, whose drawer does not close, open the dialog at
        // once. Phones queue the dialog on the toggle and close the drawer.
        if (!PremiumStatus.isPremium()) {
            if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                EventBus.getDefault().post(new ShowUpgradeDialogEvent());
            } else {
                mDrawerToggle.setPendingAction(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ShowUpgradeDialogEvent());
                    }
                });
                drawer.closeDrawer();
            }
        }
    }

    /**
     * The whole setup is wrapped in a try, so a failure is only logged and drawer or headerResult
     * may stay null.
     */
    private void setupDrawer() {
        try {
            headerResult = new AccountHeaderBuilder()
                    .withActivity(this)
                    .withAccountHeader(R.layout.drawer_account_header)
                    .withHeaderBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.materialGrey)))
                    .withOnAccountHeaderSelectionViewClickListener(accountHeaderSelectionViewClickListener)
                    .build();
            try {
                // Premium users see the premium label and no upgrade button. Other users get a
                // green-tinted star on the upgrade button unless ExternalLinks hides it.
                if (PremiumStatus.isPremium()) {
                    AppCompatTextView appCompatTextView = headerResult.getView().findViewById(R.id.premium_status);
                    appCompatTextView.setText(R.string.premium_version);

                    AppCompatButton appCompatButton = headerResult.getView().findViewById(R.id.upgradeButton);
                    appCompatButton.setVisibility(View.GONE);
                } else if (!ExternalLinks.isUpgradeIconHidden()) {
                    AppCompatButton appCompatButton = headerResult.getView().findViewById(R.id.upgradeButton);
                    Drawable trophyIcon = DrawableTinter.tintDrawable(this, R.drawable.ic_stars_black_24dp, R.color.colorGreen);

                    appCompatButton.setCompoundDrawablesWithIntrinsicBounds(trophyIcon, null, null, null);
                }
            } catch (Exception e) {
                DebugLogger.logException(e);
            }


            // The device info item is identifier 1L, the one that setSelection(1L) selects
            // throughout the click handler. The other items are all given 2L.
            PrimaryDrawerItem deviceInfo = new PrimaryDrawerItem()
                    .withIdentifier(1L).withIcon(R.drawable.ic_phone_android_black_24dp)
                    .withName(R.string.tool_device_info_title).withIconTintingEnabled(true);

            SecondaryDrawerItem explorer = new SecondaryDrawerItem()
                    .withIdentifier(2L).withIcon(R.drawable.ic_folder_black_24dp)
                    .withName(R.string.tool_explorer_title).withIconTintingEnabled(true);

            SecondaryDrawerItem appManager = new SecondaryDrawerItem()
                    .withIdentifier(2L).withIcon(R.drawable.ic_android_black_24dp)
                    .withName(R.string.tool_app_manager_title).withIconTintingEnabled(true);

            SecondaryDrawerItem junkCleaner = new SecondaryDrawerItem()
                    .withIdentifier(2L).withIcon(R.drawable.ic_broom_black_24dp)
                    .withName(R.string.tool_junk_cleaner_title).withIconTintingEnabled(true);

            SecondaryDrawerItem antiVirus = new SecondaryDrawerItem()
                    .withIdentifier(2L).withIcon(R.drawable.ic_security_black_36dp)
                    .withName(R.string.tool_security_center_title).withIconTintingEnabled(true);

            SecondaryDrawerItem databaseOptimizer = new SecondaryDrawerItem()
                    .withIdentifier(2L).withIcon(R.drawable.ic_server_black_36dp)
                    .withName(R.string.tool_database_optimizer_title).withIconTintingEnabled(true);

            // The click handler switches on list position. Counting the header as 0, it maps
            // device info to 1, the tools section to 2, database optimizer to 3, junk cleaner to
            // 4, app manager to 5, antivirus to 6, the apps section to 7 and explorer to 8, and
            // the sticky settings item to -1.
            DrawerBuilder drawerBuilder = new DrawerBuilder()
                    .withActivity(this)
                    .withAccountHeader(headerResult)
                    .withToolbar(toolbar)
                    .addDrawerItems(deviceInfo
                            , new SectionDrawerItem().withName(R.string.tools),
                            databaseOptimizer,
                            junkCleaner,
                            appManager,
                            antiVirus,
                            new SectionDrawerItem().withName(R.string.apps),
                            explorer
                    )
                    .addStickyDrawerItems(new PrimaryDrawerItem()
                            .withIcon(R.drawable.ic_settings_black_24dp)
                            .withName(R.string.menu_settings).withIconTintingEnabled(true))
                    .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                        // Every branch follows one pattern. On tablets the action runs at once. On
                        // phones it is handed to mDrawerToggle and the drawer is then closed.
                        switch (position) {
                            case 1:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    Answers.getInstance().logCustom(new CustomEvent("DeviceInfoFromDrawer"));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            Answers.getInstance().logCustom(new CustomEvent("DeviceInfoFromDrawer"));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 3:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    // Moves the selection back to the device info item before
                                    // leaving for another screen.
                                    drawer.setSelection(1L);
                                    Answers.getInstance().logCustom(new CustomEvent("DatabaseOptimizerFromDrawer"));
                                    startActivity(new Intent(this, DatabaseActivity.class));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            Answers.getInstance().logCustom(new CustomEvent("DatabaseOptimizerFromDrawer"));
                                            startActivity(new Intent(ScrollingActivity.this, DatabaseActivity.class));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 4:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    drawer.setSelection(1L);
                                    Answers.getInstance().logCustom(new CustomEvent("JunkCleanerFromDrawer"));
                                    startActivity(new Intent(this, JunkCleanerActivity.class));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            Answers.getInstance().logCustom(new CustomEvent("JunkCleanerFromDrawer"));
                                            startActivity(new Intent(ScrollingActivity.this, JunkCleanerActivity.class));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 5:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    drawer.setSelection(1L);
                                    Answers.getInstance().logCustom(new CustomEvent("AppManagerFromDrawer"));
                                    startActivity(new Intent(this, AppManagerActivity.class));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            Answers.getInstance().logCustom(new CustomEvent("AppManagerFromDrawer"));
                                            startActivity(new Intent(ScrollingActivity.this, AppManagerActivity.class));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 6:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    drawer.setSelection(1L);
                                    Answers.getInstance().logCustom(new CustomEvent("AntivirusFromDrawer"));
                                    startActivity(new Intent(this, AntivirusActivity.class));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            Answers.getInstance().logCustom(new CustomEvent("AntivirusFromDrawer"));
                                            startActivity(new Intent(ScrollingActivity.this, AntivirusActivity.class));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 9:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    drawer.setSelection(1L);
                                    Answers.getInstance().logCustom(new CustomEvent("FirewallFromDrawer"));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            Answers.getInstance().logCustom(new CustomEvent("FirewallFromDrawer"));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 8:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    drawer.setSelection(1L);
                                    Answers.getInstance().logCustom(new CustomEvent("ExplorerFromDrawer"));
                                    // Opens an external app named by the explorer_app string
                                    // resource.
                                    ApiClientFactory.openApp(getString(R.string.explorer_app));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            Answers.getInstance().logCustom(new CustomEvent("ExplorerFromDrawer"));
                                            ApiClientFactory.openApp(getString(R.string.explorer_app));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 11:

                                // Shows the name only, then logs the click.
                                ToastUtil.showShortToast("Scheduler");
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    Answers.getInstance().logCustom(new CustomEvent("SchedulerFromDrawer"));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            Answers.getInstance().logCustom(new CustomEvent("SchedulerFromDrawer"));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case 12:
                                ToastUtil.showShortToast("Statistics");
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    Answers.getInstance().logCustom(new CustomEvent("StatisticsFromDrawer"));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            Answers.getInstance().logCustom(new CustomEvent("StatisticsFromDrawer"));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            case -1:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    drawer.setSelection(1L);
                                    Answers.getInstance().logCustom(new CustomEvent("SettingsFromDrawer"));
                                    startActivity(new Intent(this, SettingsActivity.class));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            Answers.getInstance().logCustom(new CustomEvent("SettingsFromDrawer"));
                                            startActivity(new Intent(ScrollingActivity.this, SettingsActivity.class));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                            // Any position without its own case opens the junk cleaner.
                            default:
                                if (ResourceHelper.getBoolean(R.bool.is_tablet)) {
                                    drawer.setSelection(1L);
                                    startActivity(new Intent(this, JunkCleanerActivity.class));
                                } else {
                                    mDrawerToggle.setPendingAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawer.setSelection(1L);
                                            startActivity(new Intent(ScrollingActivity.this, JunkCleanerActivity.class));
                                        }
                                    });
                                    drawer.closeDrawer();
                                }
                                break;
                        }

                        // Returns true for every click, handled or not.
                        return true;
                    });
            // The initially highlighted item comes from ExternalLinks, not from a fixed
            // identifier.
            drawerBuilder.withSelectedItem(ExternalLinks.getSelectedDrawerItem());

            if (getResources().getBoolean(R.bool.is_tablet)) {
                // On tablets, buildView creates a slider without a DrawerLayout, which is added
                // permanently to drawer_container beside the content.
                this.drawer = drawerBuilder.buildView();
                if (this.drawer != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        drawer.getSlider().setFitsSystemWindows(true);
                    }
                    if (drawer.getSlider() != null) {
                        try {
                            ViewGroup drawerLayout = findViewById(R.id.drawer_container);
                            drawerLayout.addView(this.drawer.getSlider());
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setTitle(R.string.device_info);
                            }
                        } catch (Exception e) {
                            DebugLogger.logException(e);
                        }
                    }
                }
            } else

            {
                // On phones, build() wraps the layout in a DrawerLayout attached to the toolbar.
                this.drawer = drawerBuilder.build();
                if (this.drawer != null) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        getSupportActionBar().setTitle(R.string.device_info);
                    }
                    drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
                    //add the padding to our statusbar content
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        drawer.getDrawerLayout().setFitsSystemWindows(true);
                    }
                    if (toolbar != null) {
                        // setDrawerListener replaces any earlier listener, so the
                        // DeferredDrawerToggle becomes the DrawerLayout's only listener.
                        mDrawerToggle = new DeferredDrawerToggle(this, drawer.getDrawerLayout(), toolbar, R.string.material_drawer_open, R.string.material_drawer_close);
                        drawer.getDrawerLayout().setDrawerListener(mDrawerToggle);

                    }
                }
            }
            if (toolbar != null) {
                // Raises the toolbar above its sibling views so the drawer layout cannot cover it.
                toolbar.bringToFront();
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }

    @Override
    public void result(ArrayList<PermissionEnum> permissionsGranted, ArrayList<PermissionEnum> permissionsDenied, ArrayList<PermissionEnum> permissionsDeniedForever, ArrayList<PermissionEnum> permissionsAsked) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRatingDialog(ShowRatingDialogEvent event) {
        // Skipped while finishing, and skipped once a dialog has been created for this instance.
        // The helper may return null or an already showing dialog, hence the checks.
        if (!isFinishing() && ratingDialog == null) {
            ratingDialog = RatingDialogHelper.showRatingDialog(this, getString(R.string.app_name));
            if (ratingDialog != null && !ratingDialog.isShowing()) {
                ratingDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClosed(AdClosedEvent event) {
        // Closing an ad always shows the thank-you toast. If feedback was requested earlier, the
        // support contact opens again.
        ToastUtil.showToastResource(R.string.ads_support_development);

        if (clickedRatingFeedback) {
            ExternalLinks.openSupportContact();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onOneAudienceInit(OneAudienceInitEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onFirebaseInit(FirebaseInitEvent firebaseInit) {

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onLoadAds(LoadAdsEvent event) {

    }

    private void initializeViews() {
        // Sets up the card list: a linear layout with prefetch, fixed size, a default animator,
        // and an adapter with stable ids.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DashboardCardAdapter adapter = new DashboardCardAdapter(this);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        RecyclerView.OnScrollListener hidingScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The floating button shows only when scrolling is idle and hides while dragging
                // or settling.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mFab.show();
                        break;
                    default:
                        mFab.hide();
                        break;

                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        // Clears earlier listeners first, so a repeated call still leaves exactly one scroll
        // listener.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(hidingScrollListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheLoaded(CacheLoadedEvent event) {

    }

    private void initView() {

        // Premium users get a LogModel on each resume, which onPremiumPurchaseEvent uses to update
        // the header and toolbar.
        if (PremiumStatus.isPremium()) {
            EventBus.getDefault().post(new LogModel());
        }
        // The check runs before the increment. The stored count is 0, 1 and 2 on the first three
        // resumes, so the prompt is first scheduled on the fourth resume, when the count reads 3,
        // and on every resume after that.
        if (DeleteChecker.get(TIME_LOADED, 0) >= 3) {
            showRatingDialog();
        }
        // Reads the count again and stores it plus one, so the value persists across launches.
        DeleteChecker.put(TIME_LOADED, DeleteChecker.get(TIME_LOADED, 0) + 1);
    }

    @OnClick(R.id.fab)
    void onFabClick() {
        // Goes through the event bus, so onStartQuickBoostEvent starts the junk cleaner.
        EventBus.getDefault().post(new StartQuickBoostEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUpgradeDialog(ShowUpgradeDialogEvent showUpgradeDialog) {
        // The dialog is built once on first use and reused. It is shown only while the activity is
        // not finishing and the dialog is not already showing.
        if (!isFinishing()) {
            if (iapDialog == null) {
                iapDialog = new PremiumUpgradeDialog().createDialog(this);
            }
            if (!iapDialog.isShowing()) {
                iapDialog.show();
            }
        }
    }

    private void disableNetworks() {
    }
}
