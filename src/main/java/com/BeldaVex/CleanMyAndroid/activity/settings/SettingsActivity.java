/*
 * Runs the settings screen: a white window, a toolbar with an up arrow, the preference fragment
 * from the layout with three entries that open web pages, and one-time in-app purchases through
 * BillingProcessor. Billing is created in onCreate when the service exists and initialized once in
 * onResume; its initialized callback posts a ThumbnailModel that a background subscriber uses to
 * load owned purchases and cache prices in DeleteChecker. Purchases are requested through
 * IntValueHolder events, and a completed or restored purchase of any of the three products sets
 * IS_PREMIUM and posts LogModel. EventBus delivery reaches this activity only between onStart and
 * onStop.
 */
package com.BeldaVex.CleanMyAndroid.activity.settings;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.event.IntValueHolder;
import com.BeldaVex.CleanMyAndroid.event.LogModel;
import com.BeldaVex.CleanMyAndroid.event.NameHolder;
import com.BeldaVex.CleanMyAndroid.event.ThumbnailModel;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.BeldaVex.CleanMyAndroid.links.PremiumStatus;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.base.AppContext;
import com.base.context.ResourceHelper;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.ToastUtil;

import java.math.BigDecimal;
import java.util.Currency;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, BillingProcessor.IBillingHandler {

    private static final String TAG = SettingsActivity.class.getSimpleName();
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set to true only by the background subscriber that runs after onBillingInitialized;
     * onPurchaseEvent refuses to buy until then.
     */
    private boolean billingInitialized = false;
    /**
     * Makes onResume call initialize() at most once per activity instance; it is set even when the
     * billing service is unavailable, so a later resume does not retry.
     */
    private boolean billingChecked = false;
    /**
     * Null when the billing service was unavailable at both onCreate and the first onResume; every
     * use below checks for null first.
     */
    private BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the window background before the content view is attached, resolving the white
        // color through the application context.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(AppContext.getAppContext(), R.color.white)));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binds toolbar and appBar; setSupportActionBar below needs toolbar to be non-null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.menu_settings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The back arrow is tinted only when ApiClientFactory.isLollipopOrAbove() is true; otherwise
            // the default indicator stays.
            if (ApiClientFactory.isLollipopOrAbove()) {
                Drawable upIndicator = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
                upIndicator.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upIndicator);
            }
        }

        //Check if IABs are available on this device
        if (BillingProcessor.isIabServiceAvailable(this))
            billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);

        // The billing processor created just above is only constructed, and initialize() waits for
        // onResume. The cast, a null fragment or a missing preference key all throw inside this
        // try, and the catch leaves the remaining entries without listeners; e.g. a missing
        // 'terms_of_service' also skips 'translations'.
        try { // set click listeners manually
            FragmentSettings settingsFragment = (FragmentSettings) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentSettings);
            settingsFragment.findPreference("privacy_policy").setOnPreferenceClickListener(privacyPolicyClickListener);
            settingsFragment.findPreference("terms_of_service").setOnPreferenceClickListener(termsOfServiceClickListener);
            settingsFragment.findPreference("translations").setOnPreferenceClickListener(translationsClickListener);
        } catch (Exception ignored) {
            // ignore any failure here
        }
    }

    /**
     * Each link listener opens its URL and returns false, so the click is not reported as consumed
     * and the preference's default handling still runs. They are static lambdas, so they hold no
     * reference to the activity.
     */
    private static final Preference.OnPreferenceClickListener privacyPolicyClickListener = preference -> {
        ExternalLinks.openUrl(ResourceHelper.getString(R.string.privacy_policy_url));
        return false;
    };

    private static final Preference.OnPreferenceClickListener termsOfServiceClickListener = preference -> {
        ExternalLinks.openUrl(ResourceHelper.getString(R.string.terms_of_service_url));
        return false;
    };

    private static final Preference.OnPreferenceClickListener translationsClickListener = preference -> {
        ExternalLinks.openUrl(ResourceHelper.getString(R.string.translations_url));
        return false;
    };

    @Override
    protected void onResume() {
        super.onResume();

        // If the service became available only after onCreate, the processor is created here
        // before the single initialize() call.
        if (!billingChecked) {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                if (billingProcessor == null)
                    billingProcessor = BillingProcessor.newBillingProcessor(this, getString(R.string.google_play_license_key), this);

                billingProcessor.initialize();
            }

            billingChecked = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (billingProcessor != null) {
            // Releases the billing processor before the activity is destroyed; this is skipped
            // when billing was never available.
            billingProcessor.release();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets first claim on every result; only results it does not handle,
        // or all results when billing is unavailable, reach super.
        Log.i(TAG, "onActivityResult request=" + requestCode + " result=" + resultCode + " ok=" + (resultCode == RESULT_OK));

        // Pass on the activity result to the helper for handling
        if (billingProcessor == null || !billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            Log.w(TAG, "Unknown activity result request=" + requestCode);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProductPurchased(String id, TransactionDetails transactionDetails) {
        DebugLogger.logDebug(TAG, "onProductPurchased: " + id);
        DebugLogger.logDebug(TAG, "onProductPurchased: " + transactionDetails);
        // Any of the three product ids grants premium: the flag is saved, LogModel is posted and a
        // success toast is shown. An unknown id changes nothing here, but the NameHolder below is
        // still posted for every id.
        if (id.equals(getString(R.string.google_play_product_no_tip))) {
            DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());

            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (id.equals(getString(R.string.google_play_product_small_tip))) {
            DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());

            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        } else if (id.equals(getString(R.string.google_play_product_big_tip))) {
            DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
            EventBus.getDefault().post(new LogModel());

            ToastUtil.showToastResource(R.string.pro_upgrade_successful);
        }

        // Delivered to onReportIAP on an EventBus async thread, so the purchase is reported
        // without blocking this callback.
        EventBus.getDefault().post(new NameHolder(id));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onReportIAP(NameHolder productIdHolder) {
        String id = productIdHolder.getName();
        // Reports only once billing is initialized and checked; when there are no listing details
        // for the id, nothing is logged.
        if (billingProcessor != null && billingProcessor.isInitialized() && billingChecked) {
            SkuDetails skuDetails = billingProcessor.getPurchaseListingDetails(id);

            if (skuDetails != null) {
                // Currency.getInstance throws for a code it does not know; such failures are
                // logged and the report is dropped.
                try {
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(skuDetails.priceValue))
                            .putCurrency(Currency.getInstance(skuDetails.currency))
                            .putItemName(skuDetails.title)
                            .putItemType("ScrollingActivity IAP")
                            .putItemId(id)
                            .putSuccess(true));
                } catch (Exception ex) {
                    DebugLogger.logException(ex);
                }

            }
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        DebugLogger.logDebug(TAG, "onPurchaseHistoryRestored");

        // Skipped once premium is already set. Each owned id that matches a product repeats the
        // grant and its toast; e.g. owning both the small and the big tip shows the restored toast
        // twice.
        if (!PremiumStatus.isPremium() && billingProcessor != null && billingProcessor.isInitialized() && billingChecked) {
            for (String id : billingProcessor.listOwnedProducts()) {
                if (id.equals(getString(R.string.google_play_product_no_tip))) {
                    DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
                    EventBus.getDefault().post(new LogModel());

                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                } else if (id.equals(getString(R.string.google_play_product_small_tip))) {
                    DeleteChecker.putBoolean(getString(R.string.IS_PREMIUM), true);
                    EventBus.getDefault().post(new LogModel());

                    ToastUtil.showToastResource(R.string.purchase_history_restored);
                } else if (id.equals(getString(R.string.google_play_product_big_tip))) {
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
        // Hands the follow-up work to the BACKGROUND-mode subscriber below; EventBus runs it on a
        // background thread when this is posted from the main thread, and on the posting thread
        // otherwise.
        EventBus.getDefault().post(new ThumbnailModel());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBillingInitializedBackground(ThumbnailModel thumbnailModel) {
        try {
            if (billingProcessor != null) {
                // Set before the load, so onPurchaseEvent may accept purchases even if the loading
                // below then throws.
                billingInitialized = true;
                billingProcessor.loadOwnedPurchasesFromGoogle();

                // Each product's listing is cached as '<id>_price' (text) and '<id>_priceValue'
                // (long). 'currencySymbol' is shared and overwritten in the order big, small, no
                // tip, so the last product with details wins; e.g. when all three are present, the
                // no-tip currency is stored.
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
        } catch (Exception ex) {
            // Any failure is logged and leaves the cache as far as it got; products after the
            // failing one keep their old values.
            DebugLogger.logException(ex);
        }
    }

    @Subscribe
    public void onPurchaseEvent(IntValueHolder intValue) {
        String id = null;

        // 0 maps to the big tip, 1 to the small tip and 2 to no tip; any other value leaves id
        // null and ends in the error toast below.
        switch (intValue.getValue()) {
            case 0: //big tip
                id = getString(R.string.google_play_product_big_tip);
                break;
            case 1://small tip
                id = getString(R.string.google_play_product_small_tip);
                break;
            case 2: //no tip
                id = getString(R.string.google_play_product_no_tip);
                break;
        }

        //Check if billing is supported
        if (billingProcessor != null && billingInitialized && billingProcessor.isOneTimePurchaseSupported() && id != null) {
            // Buys only after the background subscriber has set billingInitialized and one-time
            // purchases are supported; otherwise, including for an unknown index, the connection
            // error toast is shown.
            billingProcessor.purchase(this, id);
        } else {
            ToastUtil.showToastResource(R.string.error_connecting_to_google_servers);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop; non-sticky events posted outside that window,
        // such as a ThumbnailModel from onBillingInitialized, are not delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop(), matching the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
