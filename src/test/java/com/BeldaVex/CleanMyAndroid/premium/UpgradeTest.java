/*
 * Two Robolectric tests of the premium upgrade dialog. The first stores cached prices for three
 * products, builds PremiumUpgradeDialog on a plain Activity and checks its price and saving texts.
 * It then captures the tier posted on the default EventBus after one tier is picked and buy is
 * tapped. The second opens the dialog from the main toolbar's upgrade item and reads its four
 * slide texts and default prices. It checks that buy fails with a toast when no Play Store is
 * reachable, that no-thanks closes the dialog, and that the item disappears once the app is
 * premium.
 */
package com.BeldaVex.CleanMyAndroid.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.ScrollingActivity;
import com.BeldaVex.CleanMyAndroid.event.IntValueHolder;
import com.BeldaVex.CleanMyAndroid.links.PremiumStatus;
import com.BeldaVex.CleanMyAndroid.premium.dialog.PremiumUpgradeDialog;
import com.storage.prefs.DeleteChecker;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * Throws if the id is missing from the dialog or its view is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static class TierListener {
        Integer tier;

        @Subscribe
        public void onBuy(IntValueHolder holder) {
            tier = holder.getValue();
        }
    }

    @Test
    public void cachedPricesGiveTheSavingsAndTheTappedTierIsBought() {
        Application app = RuntimeEnvironment.getApplication();
        String[] products = {app.getString(R.string.google_play_product_big_tip),
                app.getString(R.string.google_play_product_small_tip), app.getString(R.string.google_play_product_no_tip)};
        // The values are micros: 10, 5 and 2.5 in currency units.
        long[] micros = {10_000_000L, 5_000_000L, 2_500_000L}; // as billing caches priceLong
        for (int i = 0; i < 3; i++) {
            // micros / 1e6 is a double, so the stored strings are "EUR 10.0", "EUR 5.0" and "EUR
            // 2.5" under each product name plus "_price", with the raw micros under "_priceValue".
            DeleteChecker.putString(products[i] + "_price", "EUR " + micros[i] / 1e6);
            DeleteChecker.putLong(products[i] + "_priceValue", micros[i]);
        }
        // A plain Activity is enough to create and show the dialog outside the main screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new PremiumUpgradeDialog().createDialog(activity);
        dialog.show();
        assertEquals("EUR 2.5", text(dialog, R.id.left_price_text));
        assertEquals("EUR 10.0", text(dialog, R.id.right_price_text));
        String save = app.getString(R.string.save);
        assertEquals(save + " 75%", text(dialog, R.id.left_saving_text));
        assertEquals(save + " 50%", text(dialog, R.id.middle_saving_text));

        TierListener listener = new TierListener();
        // The default EventBus delivers in the posting thread, so tier is set before the click
        // returns and before unregister.
        EventBus.getDefault().register(listener);
        // The right tier is tapped before the left one to show that the last selection is the one
        // bought.
        dialog.findViewById(R.id.right_button_background).performClick();
        dialog.findViewById(R.id.left_button_background).performClick();
        dialog.findViewById(R.id.dialog_premium_appeal_buy).performClick();
        EventBus.getDefault().unregister(listener);
        assertEquals(Integer.valueOf(2), listener.tier); // 2 = the left (no tip) product
    }

    @Test
    public void upgradeItemOpensThePremiumDialogBuyFailsWithoutPlayStoreNoThanksCloses() {
        Application app = RuntimeEnvironment.getApplication();
        DeleteChecker.put(app.getString(R.string.SHOWN_INTRO), true);
        ActivityController<ScrollingActivity> controller = Robolectric.buildActivity(ScrollingActivity.class).setup();
        ScrollingActivity activity = controller.get();
        // The test needs a non-premium start, or the upgrade item would not be in the menu.
        assertFalse(PremiumStatus.isPremium());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_upgrade));

        // true means a handler consumed the item.
        assertTrue(menu.performIdentifierAction(R.id.action_upgrade, 0));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewPager slides = dialog.findViewById(R.id.dialog_view_pager);
        Set<String> slideTexts = new HashSet<>();
        // A ViewPager holds only nearby pages as children, so the children's texts are collected
        // at each of four positions; the set drops repeats and must end with four distinct texts.
        for (int i = 0; i < 4; i++) {
            for (int c = 0; c < slides.getChildCount(); c++) {
                slideTexts.add(((TextView) slides.getChildAt(c).findViewById(R.id.card_textview)).getText().toString());
            }
            slides.setCurrentItem(slides.getCurrentItem() + 1, false);
        }
        assertEquals(4, slideTexts.size());
        // With no cached prices in this test, the dialog must show these default price strings.
        assertEquals("$2.99", text(dialog, R.id.left_price_text));
        assertEquals("$5.99", text(dialog, R.id.middle_price_text));
        assertEquals("$6.99", text(dialog, R.id.right_price_text));
        assertEquals(app.getString(R.string.save) + " 17%", text(dialog, R.id.middle_saving_text));

        // No billing service is reachable under Robolectric, so buy must dismiss the dialog, show
        // the connection-error toast and leave the status unchanged.
        dialog.findViewById(R.id.dialog_premium_appeal_buy).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.error_connecting_to_google_servers), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumStatus.isPremium());

        assertTrue(menu.performIdentifierAction(R.id.action_upgrade, 0));
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog must be closed at once, with no looper idling.
        dialog.findViewById(R.id.tv_no_thanks).performClick();
        assertFalse(dialog.isShowing());

        // A test's own call makes the app premium: the Upgrade item is then not offered.
        PremiumStatus.setPremium(true);
        // After idling, the menu is rebuilt and the Menu reference fetched earlier no longer finds
        // the upgrade item.
        activity.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        assertNull(menu.findItem(R.id.action_upgrade));
        controller.pause().stop().destroy();
    }
}
