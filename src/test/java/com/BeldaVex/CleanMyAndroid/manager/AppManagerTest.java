/*
 * Exercises AppManagerActivity under Robolectric against three packages installed in the shadow
 * package manager, one of them a system app, with install times, labels and package names chosen
 * so that each sort gives a distinct order. open() builds the screen and waits for the list.
 * build() instead parks the screen's AsyncTask loads in a PausedExecutorService, so deliverLoad()
 * can release one at a chosen moment with SDK_INT set to Android 7.1 for that step. The row
 * helpers read only fully laid-out rows and keep only the test's own labels. tearDown closes all
 * screens and restores AsyncTask's executor.
 */
package com.BeldaVex.CleanMyAndroid.manager;

import static com.BeldaVex.CleanMyAndroid.TestSupport.closeScreens;
import static com.BeldaVex.CleanMyAndroid.TestSupport.text;
import static com.BeldaVex.CleanMyAndroid.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.details.DetailActivity;
import com.storage.prefs.DeleteChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppManagerTest {
    /**
     * Labels of the three packages that setUp installs; labels() keeps only these, so other
     * packages the environment reports don't affect the order checks.
     */
    private static final List<String> OURS = Arrays.asList("Zebra Notes", "Atlas", "Maps");
    private Application app;
    private ShadowPackageManager packages;
    /**
     * Every screen built, for tearDown to close.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** Holds the app loads of the screens that {@link #build} opens until a test runs them. */
    private final PausedExecutorService loads = new PausedExecutorService();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        packages = shadowOf(app.getPackageManager());
        // Install times of 3000, 1000 and 2000 give the newest-first order Zebra Notes, Maps,
        // Atlas, which differs from both label order and package-name order.
        install("org.alpha.notes", "Zebra Notes", "1.2", 3000, false);
        install("org.beta.tasks", "Atlas", "4.0", 1000, false);
        // Maps is a system app, so its row gets no removal checkbox.
        install("com.system.maps", "Maps", "9.9", 2000, true);
        // A device with 4 GB of memory shows app icons.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4294967296 bytes.
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @After
    public void tearDown() {
        closeScreens(screens); // their fragments leave the event bus
        // Gives AsyncTask back its default executor, so the paused one from build() cannot hold
        // loads in later tests.
        ShadowPausedAsyncTask.overrideExecutor(null);
        loads.shutdown();
    }

    private void install(String pkg, String label, String version, long installTime, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.firstInstallTime = installTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        packages.installPackage(info);
    }

    /** Opens the app manager with the Intent the drawer and the tool grid build, and waits for the list. */
    private AppManagerActivity open() {
        // setup() runs create, start and resume; rows() returns nothing until every item has a
        // laid-out row, so the wait ends only with a complete list.
        ActivityController<AppManagerActivity> screen = Robolectric.buildActivity(AppManagerActivity.class,
                new Intent(app, AppManagerActivity.class)).setup();
        screens.add(screen);
        AppManagerActivity activity = screen.get();
        waitUntil(() -> rows(activity).size() > 0);
        return activity;
    }

    /** Opens the app manager with its app loads held in {@link #loads}. */
    private ActivityController<AppManagerActivity> build() {
        // From here on, every AsyncTask goes to loads and stays queued until runAll.
        ShadowPausedAsyncTask.overrideExecutor(loads);
        ActivityController<AppManagerActivity> screen = Robolectric.buildActivity(AppManagerActivity.class,
                new Intent(app, AppManagerActivity.class)).setup();
        screens.add(screen);
        return screen;
    }

    /**
     * Runs the held load and hands its list to the screen as on Android 7.1, where the size queries start;
     * their answers then wait on the main looper.
     */
    private void deliverLoad(Activity activity) {
        // Exactly one load must have been queued: the one the resumed screen started.
        assertEquals(1, loads.runAll());
        // A new adapter shows that the load's list has been delivered.
        RecyclerView.Adapter<?> old = list(activity).getAdapter();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        // Runs main-looper tasks one at a time only until the adapter changes, so the size
        // queries' answers stay queued afterwards; finally restores the real SDK_INT even if a
        // task throws.
        try {
            while (list(activity).getAdapter() == old) shadowOf(Looper.getMainLooper()).runOneTask();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static List<View> rows(Activity activity) {
        RecyclerView list = list(activity);
        List<View> rows = new ArrayList<>();
        // A hidden list, or one without an adapter, yields no rows.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return rows;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Any position without a laid-out holder yields an empty list rather than a partial
            // one, so a waitUntil on the size keeps waiting.
            if (holder == null) return new ArrayList<>();
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The labels of the test's apps, in the order the list shows them. */
    private static List<String> labels(Activity activity) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(activity)) {
            // Rows of other packages are skipped.
            if (OURS.contains(text(row, R.id.label))) labels.add(text(row, R.id.label));
        }
        return labels;
    }

    private static View row(Activity activity, String label) {
        for (View row : rows(activity)) {
            if (text(row, R.id.label).equals(label)) return row;
        }
        // Fails with the missing label as the message.
        throw new AssertionError(label);
    }

    @Test
    public void opensWithInstalledAppsNewestFirst() {
        AppManagerActivity activity = open();
        assertEquals("App Manager", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Newest install first: 3000, 2000, 1000.
        assertEquals(Arrays.asList("Zebra Notes", "Maps", "Atlas"), labels(activity));
        View notes = row(activity, "Zebra Notes");
        assertEquals("org.alpha.notes", text(notes, R.id.packageName));
        assertEquals("1.2", text(notes, R.id.version));
        ImageView icon = (ImageView) notes.findViewById(R.id.icon);
        // Icons arrive after the rows; with 4 GB reported in setUp, the icon is expected to show.
        waitUntil(() -> icon.getDrawable() != null);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // System apps cannot be ticked for removal.
        assertEquals(View.INVISIBLE, row(activity, "Maps").findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void sortMenuReordersTheList() {
        AppManagerActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // Each pair is a menu item and its expected order; by package name, com.system.maps sorts
        // before org.alpha.notes and org.beta.tasks, and sorting by installation repeats the
        // newest-first default.
        Object[][] orders = {
                {R.id.action_sort_name, Arrays.asList("Atlas", "Maps", "Zebra Notes")},
                {R.id.action_sort_pkg, Arrays.asList("Maps", "Zebra Notes", "Atlas")},
                {R.id.action_sort_domain, Arrays.asList("Zebra Notes", "Atlas", "Maps")},
                {R.id.action_sort_installation, Arrays.asList("Zebra Notes", "Maps", "Atlas")}};
        for (Object[] order : orders) {
            assertTrue(shadow.clickMenuItem((Integer) order[0]));
            // Waits for the new order instead of asserting at once, since the re-sorted list may
            // arrive later.
            waitUntil(() -> labels(activity).equals(order[1]));
        }
    }

    @Test
    public void searchShowsOnlyMatchingApps() {
        AppManagerActivity activity = open();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("atl", false); // a label
        waitUntil(() -> rows(activity).size() == 1 && labels(activity).equals(Arrays.asList("Atlas")));
        search.setQuery("alpha", false); // a package name
        waitUntil(() -> rows(activity).size() == 1 && labels(activity).equals(Arrays.asList("Zebra Notes")));
        // An empty query shows all three again.
        search.setQuery("", false);
        waitUntil(() -> labels(activity).size() == 3);
    }

    @Test
    public void uninstallsTickedAppsInTurnThenReloads() {
        AppManagerActivity activity = open();
        View button = activity.findViewById(R.id.bottomButton);
        // Hidden while no app is ticked.
        assertEquals(View.INVISIBLE, button.getVisibility());
        row(activity, "Zebra Notes").findViewById(R.id.checkbox).performClick();
        row(activity, "Atlas").findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();

        ShadowActivity shadow = shadowOf(activity);
        // Uninstall requests start one at a time, in list order, each only after the previous
        // request's result comes back.
        for (String pkg : new String[]{"org.alpha.notes", "org.beta.tasks"}) {
            Intent request = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.getAction());
            assertEquals("package:" + pkg, request.getDataString());
            packages.deletePackage(pkg); // the user confirms
            // A RESULT_OK delivered to the activity moves it on to the next ticked app.
            shadow.receiveResult(request, Activity.RESULT_OK, null);
        }
        // No third request follows the two ticked apps.
        assertNull(shadow.getNextStartedActivityForResult());
        // After the last result the list reloads, leaving only the system app.
        waitUntil(() -> labels(activity).equals(Arrays.asList("Maps")));
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    @Test
    public void uninstallWithNoUninstallerToastsFailure() {
        AppManagerActivity activity = open();
        shadowOf(app).checkActivities(true); // nothing on this device handles the uninstall intent
        row(activity, "Atlas").findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.bottomButton).performClick();
        // Starting the unresolved Intent fails, and the screen reports uninstall_failed as a
        // toast.
        assertEquals(app.getString(R.string.uninstall_failed), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing re-enable clicks
    }

    @Test
    public void rowTapOpensDetailsOfThatApp() {
        AppManagerActivity activity = open();
        row(activity, "Atlas").performClick();
        // Tapping the row itself rather than its checkbox opens the details screen, with the
        // package name in the extra "pkg".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("org.beta.tasks", intent.getStringExtra("pkg"));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Atlas", ((TextView) detail.findViewById(R.id.label)).getText().toString());
        assertEquals("org.beta.tasks", ((TextView) detail.findViewById(R.id.packageName)).getText().toString());
        // Only the end of the text is checked, so text placed before 4.0 does not matter.
        assertTrue(((TextView) detail.findViewById(R.id.version)).getText().toString().endsWith("4.0"));
    }

    @Test
    public void assistantSwitchStoresChoiceAndNotificationOpensAppManager() throws Exception {
        AppManagerActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager holds the assistant switch; idling lets the page settle before its
        // button is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = (TextView) activity.findViewById(R.id.btnEnable);
        assertEquals(app.getString(R.string.enable), button.getText().toString());
        button.performClick();

        // The choice is stored under the ASSISTANT_ENABLED key.
        assertTrue(DeleteChecker.getBoolean(app.getString(R.string.ASSISTANT_ENABLED), false));
        assertEquals(app.getString(R.string.disable), button.getText().toString());
        // Enabling posts a notification under id 77; sending its contentIntent must start
        // AppManagerActivity.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(77);
        assertNotNull(notification);
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AppManagerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheLoadOrTheSizeQueriesIsSafe() {
        ActivityController<AppManagerActivity> screen = build();
        screen.pause().stop(); // the user leaves before the list arrives
        // The held load runs while the screen is stopped, and its result arrives at that stopped
        // screen.
        loads.runAll();
        // Restart and resume start a second load, which deliverLoad requires to be the only one
        // queued.
        screen.restart().resume();
        deliverLoad(screen.get()); // loads again on return
        screen.pause().stop().destroy(); // and leaves again before the sizes arrive
        // Idling runs the size answers that deliverLoad left queued, after destroy; the test
        // passes if none of them throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
