/*
 * Drives JunkCleanerActivity and CompletionActivity under Robolectric on zero-filled files written
 * into the emulated external storage. makeStorage lays out at least one item for each junk
 * category plus files that are not junk. The tests check the scan's grouping, sizes and
 * preselection, how taps change the selected total, exactly what cleaning deletes, the permission
 * and about dialogs, and how each tool's result reads on the completion screen. Every screen built
 * goes into controllers for tearDown to close. setUp also cancels SpeedBoostApplication's junk
 * task, because that static state outlives a single test.
 */
package com.BeldaVex.CleanMyAndroid.junk;

import static com.BeldaVex.CleanMyAndroid.TestSupport.closeScreens;
import static com.BeldaVex.CleanMyAndroid.TestSupport.deleteBelow;
import static com.BeldaVex.CleanMyAndroid.TestSupport.idleFor;
import static com.BeldaVex.CleanMyAndroid.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.CompletionActivity;
import com.BeldaVex.CleanMyAndroid.activity.junk.JunkCleanerActivity;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.JunkCacheAdapter;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The junk cleaner and the completion screen, driven as a user would, on files in external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class JunkCleanerTest {
    /**
     * File sizes are written as multiples of this, so the screen's KB figures come out as whole
     * numbers.
     */
    private static final int KB = 1024;

    private Application app;
    private File sd;
    /**
     * Screens still open, closed in tearDown; close() removes one early when a test needs that
     * screen's full lifecycle.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The junk task lives in static state, so any task left by an earlier test is cancelled
        // before storage changes under it.
        SpeedBoostApplication.cancelJunkTask();
        sd = Environment.getExternalStorageDirectory();
        deleteBelow(sd);
        // Makes sure the storage root exists again after clearing, even in a test that writes
        // nothing.
        sd.mkdirs();
    }

    @After
    public void tearDown() {
        closeScreens(controllers);
    }

    /** Junk of every category plus files that are not junk; sizes in whole KB. */
    private void makeStorage() throws IOException {
        // Only com.example.installed is installed; com.gone.app has a data folder but no package,
        // and the scan lists it with the clean advice and preselects it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.name = "Installed App";
        info.applicationInfo.nonLocalizedLabel = "Installed App";
        shadowOf(app.getPackageManager()).installPackage(info);

        // The expected preselected total is 10 + 3 + 1 + 40 + 5 = 59 KB; the installed app's 20 KB
        // is listed but not preselected, making 79 KB found in all.
        write("Android/data/com.gone.app/cache.bin", 10 * KB);
        write("Android/data/com.example.installed/media.bin", 20 * KB);
        write(".cache_dir/z.tmp", 3 * KB);
        write(".hidden_file", KB);
        write("old.apk", 40 * KB);
        // An empty folder with no size; its row shows an empty size string.
        new File(sd, "EmptyDir").mkdirs();
        write(".thumbnails/t.jpg", 5 * KB);
        makeNonJunk();
    }

    private void makeNonJunk() throws IOException {
        write("Music/song.mp3", 7 * KB);
        // An empty hidden file which, unlike .hidden_file, the scan is expected to leave out and
        // cleaning must keep.
        write(".nomedia", 0);
        // An empty folder that is expected neither in the empty-folders group nor among deleted
        // paths.
        new File(sd, "Download").mkdirs();
    }

    private void grantStorage() {
        // Both storage permissions, so the cleaner skips its permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private JunkCleanerActivity open() {
        // setup() runs create, start and resume; the scan starts from there, and this method does
        // not wait for it.
        ActivityController<JunkCleanerActivity> c = Robolectric.buildActivity(JunkCleanerActivity.class).setup();
        controllers.add(c);
        return c.get();
    }

    /** Opens the cleaner and waits until the scan result is listed. */
    private JunkCleanerActivity openAndScan() {
        JunkCleanerActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter is attached and at least one row is laid out, then idles one
        // more second before the caller reads the rows.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        idleFor(1000);
        return activity;
    }

    @Test
    public void scanListsJunkByCategoryWithSizesAndPreselection() throws IOException {
        grantStorage();
        makeStorage();
        JunkCleanerActivity activity = openAndScan();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> headers = new ArrayList<>();
        // Only children that have an R.id.title view count as headers, collected in display order.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) headers.add(text(title));
        }
        assertEquals(Arrays.asList("App data", "System cache", "Obsolete APKs", "Empty folders",
                "Thumbnails cache"), headers);
        // The first header is App data, whose two items are the com.gone.app folder and the
        // installed app's folder.
        assertEquals("2 items", text(list.getChildAt(0).findViewById(R.id.subtitle)));

        Map<String, View> rows = rows(list);
        // Seven rows, one for each junk item in makeStorage; if the count differs, the message
        // lists the names that were found.
        assertEquals(rows.keySet().toString(), 7, rows.size());
        assertRow(rows.get("com.gone.app"), "10KB", true, R.string.junk_advice_clean);
        // The installed app's data is listed but not preselected, and its row warns that clearing
        // deletes downloaded media.
        assertRow(rows.get("Installed App"), "20KB", false, R.string.clearing_will_delete_downloaded_media);
        assertRow(rows.get(".cache_dir"), "3KB", true, R.string.junk_advice_clean);
        assertRow(rows.get(".hidden_file"), "1KB", true, R.string.junk_advice_clean);
        assertRow(rows.get("old.apk"), "40KB", true, R.string.junk_advice_clean);
        assertRow(rows.get("EmptyDir"), "", true, R.string.junk_advice_clean);
        assertRow(rows.get(".thumbnails"), "5KB", true, R.string.junk_advice_clean);

        // 59 is the preselected sum in KB, shown apart from its unit; the found total of 79 adds
        // the unticked 20 KB.
        assertEquals("59", text(activity.findViewById(R.id.tvTotal)));
        assertEquals("KB", text(activity.findViewById(R.id.tvMB)));
        assertEquals("79KB of junk found", text(activity.findViewById(R.id.tvJunkTotal)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }

    /** The home screen releases the start-up scan when the cleaner opens over it; that scan must not end the new one. */
    @Test
    public void aReleasedStartupScanDoesNotEndTheCleanersScan() throws IOException {
        grantStorage();
        makeStorage();
        // Starts the start-up scan and releases it at once, which is the state the home screen
        // leaves behind when the cleaner opens.
        SpeedBoostApplication.getJunkData();
        SpeedBoostApplication.cancelJunkTask();
        JunkCleanerActivity activity = openAndScan();
        // The cleaner must stay open with all seven rows listed, despite the released scan.
        assertFalse(activity.isFinishing());
        assertEquals(7, rows(activity.findViewById(R.id.recyclerView)).size());
    }

    @Test
    public void tappingRowsTogglesSelectionAndInstalledAppDataAsksFirst() throws IOException {
        grantStorage();
        makeStorage();
        JunkCleanerActivity activity = openAndScan();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView total = activity.findViewById(R.id.tvTotal);

        // Unticking old.apk leaves 59 − 40 = 19 KB selected.
        click(rows(list).get("old.apk"));
        assertFalse(checkBox(rows(list).get("old.apk")).isChecked());
        assertEquals("19", text(total));

        // Ticking the installed app's data first asks for confirmation.
        click(rows(list).get("Installed App"));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(warning).contains(app.getString(R.string.junk_delete_warning)));
        // Answering no leaves the row unticked and the total at 19.
        click(button(warning, app.getString(android.R.string.no)));
        assertFalse(checkBox(rows(list).get("Installed App")).isChecked());
        assertEquals("19", text(total));

        click(rows(list).get("Installed App"));
        // Answering yes ticks the row and adds its 20 KB: 19 + 20 = 39.
        click(button(ShadowDialog.getLatestDialog(), app.getString(android.R.string.yes)));
        assertTrue(checkBox(rows(list).get("Installed App")).isChecked());
        assertEquals("39", text(total));
    }

    @Test
    public void cleanDeletesExactlyTheSelectionAndShowsTheSpaceRecovered() throws IOException {
        grantStorage();
        makeStorage();
        JunkCleanerActivity activity = openAndScan();
        // With old.apk unticked and the installed app's data never ticked, the clean should remove
        // 10 + 3 + 1 + 5 = 19 KB plus the empty folder.
        click(rows(activity.findViewById(R.id.recyclerView)).get("old.apk"));

        click(activity.findViewById(R.id.fab));
        // The cleaner finishes itself once deletion ends, which is how the test knows cleaning is
        // over.
        waitUntil(activity::isFinishing);

        // For com.gone.app the whole folder must be gone, not just cache.bin.
        for (String gone : new String[]{"Android/data/com.gone.app", ".cache_dir", ".hidden_file", "EmptyDir",
                ".thumbnails"}) {
            assertFalse(gone, new File(sd, gone).exists());
        }
        for (String kept : new String[]{"old.apk", "Android/data/com.example.installed/media.bin",
                "Music/song.mp3", ".nomedia", "Download"}) {
            assertTrue(kept, new File(sd, kept).exists());
        }
        // The completion Intent is the next one the cleaner started; opening it shows the
        // recovered total.
        CompletionActivity completion = openCompletion(shadowOf(activity).getNextStartedActivity());
        assertEquals("19 KB recovered", text(completion.findViewById(R.id.tvProgressText)));
        assertEquals(app.getString(R.string.enjoy_the_extra_space), text(completion.findViewById(R.id.tvTopCaption)));

        // Opened again (e.g. from a widget), the cleaner lists only what is left.
        close(activity);
        // The second scan must list only the two items left unticked: old.apk and the installed
        // app's data.
        JunkCleanerActivity again = openAndScan();
        assertEquals(new HashSet<>(Arrays.asList("Installed App", "old.apk")),
                rows(again.findViewById(R.id.recyclerView)).keySet());
    }

    /** Sent to the background while cleaning, the cleaner still moves on to completion when the user comes back. */
    @Test
    public void cleaningEndedInTheBackgroundShowsCompletionOnReturn() throws Exception {
        grantStorage();
        makeStorage();
        JunkCleanerActivity activity = openAndScan();
        // The only controller this test has opened.
        ActivityController<?> c = controllers.get(0);
        click(activity.findViewById(R.id.fab));
        // Sent to the background right after cleaning starts.
        c.pause().stop();
        Thread.sleep(2000); // the clean takes at least 1.2 s
        // Coming back runs start and resume; after a 300 ms idle, the cleaner is expected to have
        // finished and started the completion screen.
        c.start().resume();
        idleFor(300);
        assertTrue(activity.isFinishing());
        openCompletion(shadowOf(activity).getNextStartedActivity());
    }

    /** The adapter's totals after the scan that fed it was released. */
    @Test
    public void totalSizeOfAReleasedScanIsZero() {
        // A fresh JunkCategories is handed to the adapter and then cleared; getTotalSize must then
        // read 0. The second constructor argument is null.
        JunkCategories categories = new JunkCategories();
        JunkCacheAdapter adapter = new JunkCacheAdapter(categories, null);
        categories.clear();
        assertEquals(0, adapter.getTotalSize());
    }

    @Test
    public void withNoJunkTheCleanerGoesStraightToCompletion() throws IOException {
        grantStorage();
        // Only files that are not junk, so the scan finds nothing.
        makeNonJunk();
        JunkCleanerActivity activity = open();
        // No list appears; the cleaner finishes and starts the completion screen on its own.
        waitUntil(activity::isFinishing);

        CompletionActivity completion = openCompletion(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_junk_to_clear), text(completion.findViewById(R.id.tvProgressText)));
    }

    @Test
    public void permissionDialogDenyClosesAndGrantAsksAndroidThenScans() throws IOException {
        // Storage permissions are not granted in this test, so opening shows the app's dialog
        // before any scan.
        write("old.apk", 40 * KB);
        JunkCleanerActivity denied = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(dialog).contains(app.getString(R.string.permissions_title)));
        click(button(dialog, app.getString(R.string.deny)));
        assertTrue(denied.isFinishing());

        JunkCleanerActivity activity = open();
        click(button(ShadowDialog.getLatestDialog(), app.getString(R.string.grant)));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // Only the first requested permission is checked, so others may follow it in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Granted in the shadow before the result is delivered by hand, because Robolectric
        // records the request without answering it.
        grantStorage();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The same wait as openAndScan, now for the scan that the granted result started.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        idleFor(1000);
        assertTrue(rows(list).containsKey("old.apk"));
    }

    @Test
    public void aboutDialogAfterFirstScanAndFromInfoButtonOpensSupportMail() throws IOException {
        grantStorage();
        makeStorage();
        JunkCleanerActivity activity = openAndScan();
        // The first scan shows the dialog by itself; later the info button shows it.
        assertSupportMail(ShadowDialog.getLatestDialog());
        // The info button shows the same dialog again.
        click(activity.findViewById(R.id.btnInfo));
        assertSupportMail(ShadowDialog.getLatestDialog());
    }

    private void assertSupportMail(Dialog about) {
        // The dialog must show "About", one space, then the tool's title.
        assertTrue(dialogTexts(about).contains(app.getString(R.string.about) + " "
                + app.getString(R.string.tool_junk_cleaner_title)));
        // Clears activities started earlier, so the next started one is the mail Intent.
        shadowOf(app).clearNextStartedActivities();
        click(button(about, app.getString(R.string.contact_support)));
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertNotNull(mail);
        // A SENDTO Intent whose data is a mailto URI.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void completionScreenShowsTheResultOfEachTool() {
        // Only PURPOSE is set; the security result shows its image and hides the progress view.
        Intent security = new Intent(app, CompletionActivity.class)
                .putExtra(app.getString(R.string.PURPOSE), app.getString(R.string.PURPOSE_SECURITY_SCAN));
        CompletionActivity secure = openCompletion(security);
        assertEquals(app.getString(R.string.your_phone_is_secure), text(secure.findViewById(R.id.tvTopCaption)));
        assertEquals(View.VISIBLE, secure.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.INVISIBLE, secure.findViewById(R.id.progressView).getVisibility());

        Intent database = new Intent(app, CompletionActivity.class)
                .putExtra(app.getString(R.string.PURPOSE), app.getString(R.string.PURPOSE_DATABASE_OPTIMIZED))
                .putExtra(app.getString(R.string.SPACE_FREED), 3);
        CompletionActivity optimized = openCompletion(database);
        assertEquals("3 " + app.getString(R.string.apps_optimized), text(optimized.findViewById(R.id.tvProgressText)));
        assertEquals(app.getString(R.string.enjoy_the_faster_apps), text(optimized.findViewById(R.id.tvTopCaption)));

        Intent junk = new Intent(app, CompletionActivity.class)
                .putExtra(app.getString(R.string.PURPOSE), app.getString(R.string.PURPOSE_JUNK_CLEAN))
                .putExtra(app.getString(R.string.JUNK_CLEARED), 3.0 * KB * KB);
        CompletionActivity cleaned = openCompletion(junk);
        assertEquals("3 MB recovered", text(cleaned.findViewById(R.id.tvProgressText)));
        assertEquals(View.VISIBLE, cleaned.findViewById(R.id.progressView).getVisibility());
    }

    // ---- helpers ----

    private CompletionActivity openCompletion(Intent intent) {
        // Fails first if the Intent is missing or targets another screen.
        assertNotNull(intent);
        assertEquals(CompletionActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the Intent so its extras reach the screen, added to controllers for tearDown,
        // then idled 100 ms.
        ActivityController<CompletionActivity> c = Robolectric.buildActivity(CompletionActivity.class, intent).setup();
        controllers.add(c);
        idleFor(100);
        return c.get();
    }

    /** Runs the rest of the activity's lifecycle, as Android does once it has finished. */
    private void close(Activity activity) {
        // Matches by identity; returning right after remove keeps the for-each loop from going on
        // over a modified list.
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                c.pause().stop().destroy();
                controllers.remove(c);
                return;
            }
        }
    }

    private void assertRow(View row, String size, boolean checked, int description) {
        assertNotNull(row);
        assertEquals(size, text(row.findViewById(R.id.tv_size)));
        assertEquals(checked, checkBox(row).isChecked());
        assertEquals(app.getString(description), text(row.findViewById(R.id.tv_content_description)));
    }

    /** Junk rows by the name they show. */
    private static Map<String, View> rows(RecyclerView list) {
        // LinkedHashMap keeps display order; children without tv_content, such as headers, are
        // skipped, and if two rows showed the same name only the later one would be kept.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View content = row.findViewById(R.id.tv_content);
            if (content != null) rows.put(text(content), row);
        }
        return rows;
    }

    private static CheckBox checkBox(View row) {
        return row.findViewById(R.id.checkbox);
    }

    private static String text(View view) {
        // Assumes a TextView; any other view fails with ClassCastException.
        return ((TextView) view).getText().toString();
    }

    private static List<String> dialogTexts(Dialog dialog) {
        assertNotNull(dialog);
        // The dialog must still be showing, not only created.
        assertTrue(dialog.isShowing());
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts, null);
        return texts;
    }

    private static View button(Dialog dialog, String label) {
        List<View> found = new ArrayList<>();
        // Texts go into a throwaway list; only the buttons are used here.
        collect(dialog.getWindow().getDecorView(), new ArrayList<>(), found);
        for (View v : found) {
            // equalsIgnoreCase lets a button match whether it shows its label in upper case or as
            // written.
            if (((Button) v).getText().toString().equalsIgnoreCase(label)) return v;
        }
        throw new AssertionError("no button " + label);
    }

    private static void collect(View view, List<String> texts, List<View> buttons) {
        // Buttons are TextViews too, so their labels also land in texts; the walk goes depth
        // first, in child order.
        if (view instanceof Button && buttons != null) buttons.add(view);
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, buttons);
            }
        }
    }

    private static void click(View view) {
        assertNotNull(view);
        // Each click is followed by a 300 ms idle, so its effect is in place before the next
        // assertion.
        view.performClick();
        idleFor(300);
    }

    private void write(String path, int bytes) throws IOException {
        File f = new File(sd, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A zero-filled array of the given length; 0 bytes writes an empty file.
            out.write(new byte[bytes]);
        }
    }
}
