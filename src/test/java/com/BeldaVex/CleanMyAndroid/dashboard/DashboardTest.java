/*
 * Robolectric tests of the main ScrollingActivity and the screens it opens, on a tall screen so
 * that more cards are laid out at once. dashboardController fakes RAM, storage and battery
 * readings, drops the status computed at the app's start, marks the intro as shown and builds the
 * activity. settle then alternates real sleeps with main-looper time, so background tasks and
 * EventBus main-thread deliveries reach the cards. Most tests tap a view and read the next intent
 * recorded by the shadow application.
 */
package com.BeldaVex.CleanMyAndroid.dashboard;

import static com.BeldaVex.CleanMyAndroid.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static com.BeldaVex.CleanMyAndroid.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.ScrollingActivity;
import com.BeldaVex.CleanMyAndroid.adapter.ToolGridAdapter;
import com.BeldaVex.CleanMyAndroid.adapter.WeakToolGridAdapter;
import com.BeldaVex.CleanMyAndroid.activity.AntivirusActivity;
import com.BeldaVex.CleanMyAndroid.activity.DatabaseActivity;
import com.BeldaVex.CleanMyAndroid.activity.intro.IntroActivity;
import com.BeldaVex.CleanMyAndroid.activity.junk.JunkCleanerActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.BeldaVex.CleanMyAndroid.activity.settings.SettingsActivity;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.event.TemperatureHolder;
import com.storage.prefs.DeleteChecker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs of the main screen: intro, cards, tool grid, FAB, drawer, back key, support and social links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DashboardTest {

    /**
     * The one application context used for system services, preferences, strings and started
     * intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Ten rounds of a 50 ms real sleep, which lets background threads progress, followed by 100 ms
     * of looper time, which runs what they posted; about half a second in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void restartMainThreadDelivery() {
        // EventBus delivers to the main thread through one message at a time. Robolectric drops the
        // main looper's messages between tests, and EventBus then waits for that one for good, so the
        // cards would get no readings; a fresh message delivers what was left and ends the wait.
        ((Handler) ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster")).sendEmptyMessage(0);
    }

    @After
    public void runPosted() {
        // ButterKnife's click debounce re-enables clicks through a posted runnable.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScrollingActivity dashboard() throws InterruptedException {
        return dashboardController().get();
    }

    /** The device: 4 GB of RAM with 1 GB free, 4 GB of internal storage with 1/4 free, battery at 74%. */
    private ActivityController<ScrollingActivity> dashboardController() throws InterruptedException {
        // Settling first lets main-thread work that is still pending run before the fakes are
        // installed.
        settle();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 2^20 blocks is 4 GB at the shadow's block size, with a quarter free and available, so
        // storage reads as 75.0% used, the same as RAM.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 18, 1 << 18);
        // The cards take 74 from this property, not from the 37/50 level carried by a broadcast.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 74);
        // The figures read at the app's start (before the device had them) are dropped, as on a pause.
        SpeedBoostApplication.cancelDataTask();
        // Without this flag the activity finishes at once and opens IntroActivity, as the first
        // test shows.
        DeleteChecker.putBoolean(app.getString(R.string.SHOWN_INTRO), true);
        // setup() drives create, start, postCreate, resume and visible, so the cards are laid out
        // before settling.
        ActivityController<ScrollingActivity> controller = Robolectric.buildActivity(ScrollingActivity.class).setup();
        settle();
        return controller;
    }

    /** Scrolls the dashboard to the card at this position and returns it. */
    private static View card(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why the list scrolls and the layout runs first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns and gives null when none is left,
        // so each call sees only intents not yet read.
        return shadowOf((android.app.Application) app).getNextStartedActivity();
    }

    private static String started(Intent intent) {
        // Only explicit intents have a component; calling this on an implicit one throws
        // NullPointerException.
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsIntroAndStartOpensDashboard() throws Exception {
        // SHOWN_INTRO is not set in this test, so the dashboard finishes and hands over to the
        // intro.
        ActivityController<ScrollingActivity> first = Robolectric.buildActivity(ScrollingActivity.class).setup();
        assertTrue(first.get().isFinishing());
        Intent intro = nextStarted();
        assertEquals(IntroActivity.class.getName(), started(intro));

        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        introActivity.findViewById(R.id.btn_start).performClick();
        assertTrue(DeleteChecker.getBoolean(app.getString(R.string.SHOWN_INTRO), false));
        assertEquals(ScrollingActivity.class.getName(), started(nextStarted()));
        assertTrue(introActivity.isFinishing());

        // With the flag now stored, a new dashboard stays open and starts nothing.
        ScrollingActivity next = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        assertFalse(next.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void cardsShowDeviceFiguresAndToolGrid() throws Exception {
        // The broadcast agrees with the capacity property: 37/50 is 74%. A temperature of 312 in
        // tenths of a degree shows as 31.2°C on the battery card.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        ScrollingActivity activity = dashboard();
        // Sent after the dashboard is built, so the card receivers are registered; settle then
        // lets the resulting updates reach the views.
        app.sendBroadcast(battery);
        settle();

        // Card positions: 0 RAM and storage gauge, 1 temperature, 2 tool grid, 3 device, 4 battery
        // details, 5 live support, 6 footer links.
        View gauge = card(activity, 0);
        assertEquals("75%", text(gauge, R.id.tvRamPercentage));
        assertEquals("3GB / 4GB", text(gauge, R.id.tvRamFraction));
        assertEquals("75.0%", text(gauge, R.id.tvStoragePercentage));
        View temperature = card(activity, 1);
        assertEquals("74%", text(temperature, R.id.tv_battery_value));
        // No readable thermal zone here: the card shows the battery health instead.
        assertEquals(app.getString(R.string.health), text(temperature, R.id.tv_temperature));
        assertEquals(app.getString(R.string.good), text(temperature, R.id.tv_temperature_value));
        View device = card(activity, 3);
        assertEquals(Build.MODEL, text(device, R.id.tvModel));
        assertTrue(text(device, R.id.tvOS).startsWith("Android : " + Build.VERSION.RELEASE));
        View info = card(activity, 4);
        assertEquals("74 %", text(info, R.id.tvLevel));
        assertEquals(app.getString(R.string.charging), text(info, R.id.tvState));
        assertEquals(app.getString(R.string.good), text(info, R.id.tvHealth));
        assertEquals(app.getString(R.string.usb), text(info, R.id.tvPowerMode));
        assertEquals("31.2\u00B0C", text(info, R.id.tvTemperature));
        assertEquals("Li-ion", text(info, R.id.tvTechnology));

        GridView grid = card(activity, 2).findViewById(R.id.gridview);
        // The grid holds four tiles, and the security center tile is the last, at index 3.
        assertEquals(4, grid.getChildCount());
        assertEquals(app.getString(R.string.tool_security_center_title),
                ((TextView) grid.getChildAt(3).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void eachToolGridTileOpensItsTool() throws Exception {
        ScrollingActivity activity = dashboard();
        GridView grid = activity.findViewById(R.id.gridview);
        Class<?>[] tools = {JunkCleanerActivity.class, AppManagerActivity.class, DatabaseActivity.class, AntivirusActivity.class};
        for (int i = 0; i < tools.length; i++) {
            // The position and id passed are both i, so the item click handler receives the same
            // index whichever one it uses.
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(tools[i].getName(), started(nextStarted()));
        }
        // A tapped tile drops its description the next time the grid is built.
        View tile = new ToolGridAdapter(activity).getView(0, null, grid);
        assertEquals(View.GONE, tile.findViewById(R.id.item_description).getVisibility());
    }

    @Test
    public void toolGridsRebindRecycledTiles() {
        // Tile 0 is marked as tapped, so its view comes out with the description hidden. Rebinding
        // it to tile 1 must show the description again, which fails if getView only ever hides it.
        DeleteChecker.putBoolean("HomeGridClicked0", true);
        for (BaseAdapter adapter : new BaseAdapter[]{new ToolGridAdapter(app), new WeakToolGridAdapter(app)}) {
            // The inner getView builds tile 0 and passes it as the convert view for tile 1; both
            // adapters must pass.
            View tile = adapter.getView(1, adapter.getView(0, null, null), null);
            assertEquals(app.getString(R.string.tool_app_manager_title), text(tile, R.id.item_title));
            assertEquals(app.getString(R.string.tool_app_manager_description_short), text(tile, R.id.item_description));
            assertEquals(View.VISIBLE, tile.findViewById(R.id.item_description).getVisibility());
        }
    }

    @Test
    public void batteryRefreshRestartsWhenDashboardReturns() throws Exception {
        ActivityController<ScrollingActivity> controller = dashboardController();
        // After a full pause, stop, start and resume cycle, a new capacity must still reach the
        // card, so the periodic battery refresh has to be restarted on resume.
        controller.pause().stop().start().resume();
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 52);
        // card() scrolls again on every poll, so the holder is looked up fresh each time.
        waitUntil(() -> "52%".equals(text(card(controller.get(), 1), R.id.tv_battery_value)));
    }

    @Test
    public void closingDashboardReleasesItsCards() throws Exception {
        ActivityController<ScrollingActivity> controller = dashboardController();
        // Readings without a temperature register the card's battery receiver once.
        EventBus.getDefault().post(new TemperatureHolder("N/A"));
        // The count after the first post is the baseline; the second identical post must not add a
        // receiver.
        int receivers = shadowOf((Application) app).getRegisteredReceivers().size();
        EventBus.getDefault().post(new TemperatureHolder("N/A"));
        assertEquals(receivers, shadowOf((Application) app).getRegisteredReceivers().size());

        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        List<RecyclerView.ViewHolder> cards = new ArrayList<>();
        // The four reading cards are scrolled to and kept before the activity is destroyed.
        for (int position : new int[]{0, 1, 3, 4}) {
            card(controller.get(), position);
            cards.add(list.findViewHolderForAdapterPosition(position));
        }
        controller.pause().stop().destroy();
        for (RecyclerView.ViewHolder holder : cards) {
            // Each collected holder must have left EventBus once the activity is destroyed.
            assertFalse(EventBus.getDefault().isRegistered(holder));
        }
        // A COLD health broadcast after the destroy must reach neither the temperature card nor
        // the battery details card, so their battery receivers must be gone.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_COLD));
        settle();
        assertNotEquals(app.getString(R.string.cold), text(cards.get(1).itemView, R.id.tv_temperature_value));
        assertNotEquals(app.getString(R.string.cold), text(cards.get(3).itemView, R.id.tvHealth));
    }

    @Test
    public void fabOpensJunkCleaner() throws Exception {
        ScrollingActivity activity = dashboard();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(JunkCleanerActivity.class.getName(), started(nextStarted()));
    }

    private static DrawerLayout drawerLayout(Activity activity) {
        View view = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_slider_layout);
        // Climbs from the drawer slider through its parents to the DrawerLayout that contains it;
        // if no ancestor is a DrawerLayout, the loop reaches a null parent and throws.
        while (!(view instanceof DrawerLayout)) {
            view = (View) view.getParent();
        }
        return (DrawerLayout) view;
    }

    /** Runs frames until the drawer has settled (the click's action runs once it is idle). */
    private static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's size, so the window must already be laid out with a
        // non-zero size. Twenty rounds of 50 ms of looper time plus a draw cover one second and
        // let drawing-driven updates run.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    /** Opens the drawer as a user does and taps the entry at this position (-1: the sticky entry). */
    private Intent tapDrawerEntry(ScrollingActivity activity, int position) {
        // false opens the drawer without animation; the frames that follow still settle it.
        drawerLayout(activity).openDrawer(android.support.v4.view.GravityCompat.START, false);
        frames(activity);
        View entry;
        if (position < 0) {
            android.view.ViewGroup footer = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_sticky_footer);
            // The sticky entry is the last child of the sticky footer.
            entry = footer.getChildAt(footer.getChildCount() - 1);
        } else {
            RecyclerView list = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
            // Returns null, and the click then throws, if this drawer position is not laid out.
            entry = list.findViewHolderForAdapterPosition(position).itemView;
        }
        entry.performClick();
        frames(activity);
        return nextStarted();
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        ScrollingActivity activity = dashboard();
        // Each pair is a drawer position and the activity it must start; -1 selects the sticky
        // footer entry.
        Object[][] entries = {{3, DatabaseActivity.class}, {4, JunkCleanerActivity.class}, {5, AppManagerActivity.class},
                {6, AntivirusActivity.class}, {-1, SettingsActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), started(tapDrawerEntry(activity, (Integer) entry[0])));
        }
        // Position 8 starts an implicit intent whose data names the explorer app's id rather than
        // an activity class.
        Intent explorer = tapDrawerEntry(activity, 8);
        assertNotNull(explorer);
        assertTrue(explorer.getDataString().endsWith("id=" + app.getString(R.string.explorer_app)));
    }

    @Test
    public void drawerHeaderOffersUpgradeDialog() throws Exception {
        ScrollingActivity activity = dashboard();
        drawerLayout(activity).openDrawer(android.support.v4.view.GravityCompat.START, false);
        frames(activity);
        // The parent of the header background view is what receives the click.
        View header = (View) activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header_background).getParent();
        // No dialog may be showing before the tap, so the one found afterwards must come from it.
        assertNull(ShadowDialog.getLatestDialog());
        header.performClick();
        frames(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backOpensDrawerThenPressAgainExits() throws Exception {
        ScrollingActivity activity = dashboard();
        DrawerLayout drawer = drawerLayout(activity);
        // The first back press opens the drawer. The next shows the exit toast without finishing,
        // and only the third finishes the activity.
        activity.onBackPressed();
        frames(activity);
        assertTrue(drawer.isDrawerOpen(android.support.v4.view.GravityCompat.START));
        activity.onBackPressed();
        assertEquals(app.getString(R.string.press_twice_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void liveSupportMailsSupportAndFooterOpensLinks() throws Exception {
        ScrollingActivity activity = dashboard();
        card(activity, 5).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // startsWith allows anything the app appends after the address, such as a subject.
        assertTrue(mail.getDataString().startsWith("mailto:" + app.getString(R.string.support_email)));

        View footer = card(activity, 6);
        footer.findViewById(R.id.ivFBIcon).performClick();
        assertEquals(app.getString(R.string.facebook_link), nextStarted().getDataString());
        footer.findViewById(R.id.ivYouTubeIcon).performClick();
        // The YouTube link is built from the channel id resource, and the Snapchat link uses the
        // snapchat: scheme with the user id.
        assertEquals("https://www.youtube.com/channel/" + app.getString(R.string.youtube_channel_id), nextStarted().getDataString());
        footer.findViewById(R.id.ivSnapIcon).performClick();
        assertEquals("snapchat://add/" + app.getString(R.string.snapchat_user_id), nextStarted().getDataString());
        footer.findViewById(R.id.tvCopyrightInfo).performClick();
        assertEquals(app.getString(R.string.copyright_url), nextStarted().getDataString());
    }
}
