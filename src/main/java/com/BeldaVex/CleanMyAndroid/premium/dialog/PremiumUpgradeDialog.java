/*
 * Builds a dialog that offers the upgrade at three price tiers (left no tip, middle small tip,
 * right big tip) under a cycling pager of feature pages. Display prices and numeric prices are
 * read from preferences, keyed by product id plus a suffix, with fallback defaults. Tapping a tier
 * stores it in selectedTier (0 right, 1 middle, 2 left), highlights it, resets the other two and
 * logs an add-to-cart event. The buy button posts that tier on the EventBus. createDialog assigns
 * all views, so the select and reset methods work only after it has run.
 */
package com.BeldaVex.CleanMyAndroid.premium.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.event.IntValueHolder;
import com.BeldaVex.CleanMyAndroid.ui.premium.slider.PremiumPagerAdapter;
import com.base.AppContext;
import com.base.context.ResourceHelper;
import com.base.system.SystemServiceHelper;
import com.storage.prefs.DeleteChecker;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.qualedor.datahelper.logging.DebugLogger;

import java.math.BigDecimal;
import java.util.Currency;

import org.greenrobot.eventbus.EventBus;

/*
    Dialog offering the premium upgrade in three price tiers.
 */
public class PremiumUpgradeDialog {
    public String TAG = PremiumUpgradeDialog.class.getSimpleName();
    /**
     * These three tier backgrounds are assigned in createDialog after bindPrices; the click
     * handlers use them.
     */
    private LinearLayoutCompat leftButtonBackground;
    private LinearLayoutCompat rightButtonBackground;
    private LinearLayoutCompat middleButtonBackground;
    private AppCompatTextView leftPriceText;
    private AppCompatTextView middlePriceText;
    private AppCompatTextView rightPriceText;
    private AppCompatTextView leftSavingText;
    private AppCompatTextView rightSavingText;
    private AppCompatTextView middleSavingText;
    /**
     * -1 means nothing is selected yet. createDialog selects the middle tier, so buy posts 1
     * unless the user picks another tier.
     */
    private int selectedTier = -1;

    /**
     * Description: Figure out amount of money saved and set it
     * Note: called from createDialog
     */
    private void bindPrices(View view) {
        // Looks the text views up in the inflated root; they must be bound before any select or
        // reset call touches them.
        rightPriceText = view.findViewById(R.id.right_price_text);
        rightSavingText = view.findViewById(R.id.right_saving_text);
        middlePriceText = view.findViewById(R.id.middle_price_text);
        middleSavingText = view.findViewById(R.id.middle_saving_text);
        leftPriceText = view.findViewById(R.id.left_price_text);
        leftSavingText = view.findViewById(R.id.left_saving_text);

        //assume USD
        String bigPrice = DeleteChecker.getString(ResourceHelper.getString(R.string.google_play_product_big_tip) + "_price", "$6.99");
        String smallPrice = DeleteChecker.getString(ResourceHelper.getString(R.string.google_play_product_small_tip) + "_price", "$5.99");
        String noPrice = DeleteChecker.getString(ResourceHelper.getString(R.string.google_play_product_no_tip) + "_price", "$2.99");

        leftPriceText.setText(noPrice);
        middlePriceText.setText(smallPrice);
        rightPriceText.setText(bigPrice);

        // Numeric prices use the "_priceValue" suffix and are whole units stored as long, with
        // defaults 6, 5 and 2.
        long bigNetPrice = DeleteChecker.getLong(ResourceHelper.getString(R.string.google_play_product_big_tip) + "_priceValue", 6);
        long smallNetPrice = DeleteChecker.getLong(ResourceHelper.getString(R.string.google_play_product_small_tip) + "_priceValue", 5);
        long noNetPrice = DeleteChecker.getLong(ResourceHelper.getString(R.string.google_play_product_no_tip) + "_priceValue", 2);

        //we'll just wrap this in a try catch block to be safe
        int middleSaving = 0;
        int leftSaving = 0;
        try {
            // Uses integer division against the big tier. With the defaults, 5*100/6 = 83, so
            // middle saves 17%; 2*100/6 = 33, so left saves 67%. A stored big price of 0 throws
            // ArithmeticException on the first line, so both savings stay 0.
            middleSaving = 100 - (int) ((smallNetPrice * 100) / bigNetPrice);
            leftSaving = 100 - (int) ((noNetPrice * 100) / bigNetPrice);
        } catch (Exception ignored) {
            //a zero price leaves the savings at 0
        }

        // Only the left and middle savings are written; the right tier is the reference price, so
        // its saving text keeps whatever the layout gives it.
        leftSavingText.setText(ResourceHelper.getString(R.string.save) + " " + leftSaving + "%");
        middleSavingText.setText(ResourceHelper.getString(R.string.save) + " " + middleSaving + "%");
    }

    /**
     * Description: Highlights the right (big tip) tier and logs it as added to cart.
     */
    private void selectRight() {
        // The guard skips repeat taps on the selected tier, so the highlight and the add-to-cart
        // event happen once per change.
        if (selectedTier != 0) {
            rightButtonBackground.setBackgroundColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.blue));
            rightPriceText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_white));
            rightSavingText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_white));
            selectedTier = 0;
            resetMiddle();
            resetLeft();

            // Currency.getInstance needs an ISO code, so a bare "$" is mapped to USD. Any other
            // symbol makes getInstance throw, and the catch below only logs the error.
            String currencyCode = DeleteChecker.getString("currencySymbol", "USD");
            if (currencyCode.equals("$")) {
                currencyCode = "USD";
            }
            long price = DeleteChecker.getLong(ResourceHelper.getString(R.string.google_play_product_big_tip) + "_priceValue", 6);
            // Logging happens after the UI change, so a failure here leaves the selection and
            // highlight in place.
            try {
                Answers.getInstance().logAddToCart(new AddToCartEvent()
                        .putItemPrice(BigDecimal.valueOf(price))
                        .putCurrency(Currency.getInstance(currencyCode))
                        .putItemId(ResourceHelper.getString(R.string.google_play_product_big_tip)));
            } catch (Exception e) {
                DebugLogger.logException(e);
            }
        }
    }

    /**
     * Description: Highlights the middle (small tip) tier and logs it as added to cart.
     */
    private void selectMiddle() {
        if (selectedTier != 1) {
            middleButtonBackground.setBackgroundColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.blue));
            middlePriceText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_white));
            middleSavingText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_white));
            // Unlike the right tier, the middle and left tiers also force their saving text
            // visible when selected.
            middleSavingText.setVisibility(View.VISIBLE);
            selectedTier = 1;
            resetLeft();
            resetRight();

            String currencyCode = DeleteChecker.getString("currencySymbol", "USD");
            if (currencyCode.equals("$")) {
                currencyCode = "USD";
            }
            long price = DeleteChecker.getLong(ResourceHelper.getString(R.string.google_play_product_small_tip) + "_priceValue", 5);
            try {
                Answers.getInstance().logAddToCart(new AddToCartEvent()
                        .putItemPrice(BigDecimal.valueOf(price))
                        .putCurrency(Currency.getInstance(currencyCode))
                        .putItemId(ResourceHelper.getString(R.string.google_play_product_small_tip)));
            } catch (Exception e) {
                DebugLogger.logException(e);
            }
        }
    }

    /**
     * Description: Highlights the left (no tip) tier and logs it as added to cart.
     */
    private void selectLeft() {
        if (selectedTier != 2) {
            leftButtonBackground.setBackgroundColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.blue));
            leftPriceText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_white));
            leftSavingText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_white));
            leftSavingText.setVisibility(View.VISIBLE);
            selectedTier = 2;
            resetMiddle();
            resetRight();

            String currencyCode = DeleteChecker.getString("currencySymbol", "USD");
            if (currencyCode.equals("$")) {
                currencyCode = "USD";
            }
            long price = DeleteChecker.getLong(ResourceHelper.getString(R.string.google_play_product_no_tip) + "_priceValue", 2);
            try {
                Answers.getInstance().logAddToCart(new AddToCartEvent()
                        .putItemPrice(BigDecimal.valueOf(price))
                        .putCurrency(Currency.getInstance(currencyCode))
                        .putItemId(ResourceHelper.getString(R.string.google_play_product_no_tip)));
            } catch (Exception e) {
                DebugLogger.logException(e);
            }
        }
    }

    /**
     * Description: Restores the unselected look of the right tier.
     */
    private void resetRight() {
        // Changes colours only; selectedTier and visibility are left for the select method that
        // called it.
        rightButtonBackground.setBackgroundColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.white));
        rightPriceText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_black));
        rightSavingText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_black));
    }

    /**
     * Description: Restores the unselected look of the middle tier.
     */
    private void resetMiddle() {
        middleButtonBackground.setBackgroundColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.white));
        middlePriceText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_black));
        middleSavingText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_black));
    }

    /**
     * Description: Restores the unselected look of the left tier.
     */
    private void resetLeft() {
        leftButtonBackground.setBackgroundColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.white));
        leftPriceText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_black));
        leftSavingText.setTextColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.material_body_black));
    }

    /**
     * Description: Builds the dialog using horizontal pages
     * @param context context the dialog is built with
     * @return Dialog containing description, price, and opportunity to purchase
     */
    public Dialog createDialog(Context context) {

        // A start-checkout event is logged each time the dialog is built, priced at the small tip
        // value with one item.
        String currencyCode = DeleteChecker.getString("currencySymbol", "USD");
        if (currencyCode.equals("$")) {
            currencyCode = "USD";
        }
        long price = DeleteChecker.getLong(ResourceHelper.getString(R.string.google_play_product_small_tip) + "_priceValue", 5);
        try {
            Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                    .putCurrency(Currency.getInstance(currencyCode))
                    .putTotalPrice(BigDecimal.valueOf(price))
                    .putItemCount(1));
        } catch (Exception e) {
            DebugLogger.logException(e);
        }

        // Inflated without a parent because the dialog library hosts the view through
        // setCustomView.
        LayoutInflater inflater = (LayoutInflater) SystemServiceHelper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.dialog_premium_upgrade, null);
        // Zero padding lets the custom layout fill the dialog; setHeaderColor takes a colour
        // resource id.
        final MaterialStyledDialog dialog = new MaterialStyledDialog.Builder(context).setStyle(Style.HEADER_WITH_TITLE).setTitle(ResourceHelper.getString(R.string.unlock_features)).withIconAnimation(false)
                .setHeaderColor(R.color.colorBlack).setCustomView(root, 0, 0, 0, 0).setCancelable(true).build();

        AppCompatButton buy = root.findViewById(R.id.dialog_premium_appeal_buy);
        buy.setOnClickListener(view -> {
            // Posts the current tier (0 right, 1 middle, 2 left) before dismissing, so subscribers
            // get the choice even as the dialog closes.
            EventBus.getDefault().post(new IntValueHolder(selectedTier));
            dialog.dismiss();

        });

        AppCompatButton noThanks = root.findViewById(R.id.tv_no_thanks);
        noThanks.setOnClickListener(view -> dialog.dismiss());

        dialog.setOnCancelListener(dialogInterface -> dialog.dismiss());
        // Returning true consumes every key. Back dismisses only on ACTION_UP, so one press closes
        // the dialog once rather than on both down and up.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dialog.dismiss();
            }
            return true;
        });

        HorizontalInfiniteCycleViewPager pager = root.findViewById(R.id.dialog_view_pager);
        // The adapter gets the application context, not the dialog's context.
        pager.setAdapter(new PremiumPagerAdapter(AppContext.getAppContext()));



        // bindPrices must run before selectMiddle because the select and reset methods recolour
        // the text views it assigns. The backgrounds below must be found before that call too.
        bindPrices(root);
        rightButtonBackground = root.findViewById(R.id.right_button_background);
        rightButtonBackground.setOnClickListener(view -> selectRight());

        middleButtonBackground = root.findViewById(R.id.middle_button_background);
        middleButtonBackground.setOnClickListener(view -> selectMiddle());

        leftButtonBackground = root.findViewById(R.id.left_button_background);
        leftButtonBackground.setOnClickListener(view -> selectLeft());

        //Default to making small tip selected
        selectMiddle();

        return dialog;
    }


}
