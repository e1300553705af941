/*
 * Drives AntivirusActivity through the Robolectric lifecycle and checks what the user sees. This
 * covers the verify-apps dialog, the storage permission request, the definitions download, the
 * results list with its remove and uninstall actions, error dialogs and the info menu. Each test
 * first prepares the device: verify apps, installed packages with harmful-app entries, files under
 * external storage and a queued server response. It then opens the screen and waits through the
 * TestSupport helpers. The served definitions are the EICAR string, so the tests expect files that
 * contain it to be reported.
 */
package com.BeldaVex.CleanMyAndroid.antivirus;

import static com.BeldaVex.CleanMyAndroid.TestSupport.click;
import static com.BeldaVex.CleanMyAndroid.TestSupport.closeScreens;
import static com.BeldaVex.CleanMyAndroid.TestSupport.deleteBelow;
import static com.BeldaVex.CleanMyAndroid.TestSupport.idleFor;
import static com.BeldaVex.CleanMyAndroid.TestSupport.row;
import static com.BeldaVex.CleanMyAndroid.TestSupport.text;
import static com.BeldaVex.CleanMyAndroid.TestSupport.texts;
import static com.BeldaVex.CleanMyAndroid.TestSupport.waitForDialog;
import static com.BeldaVex.CleanMyAndroid.TestSupport.waitForList;
import static com.BeldaVex.CleanMyAndroid.TestSupport.waitForStartedActivity;
import static com.BeldaVex.CleanMyAndroid.TestSupport.waitUntil;
import static com.BeldaVex.CleanMyAndroid.TestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.AntivirusActivity;
import com.BeldaVex.CleanMyAndroid.activity.CompletionActivity;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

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
import org.robolectric.shadows.ShadowToast;

/** The security scan, driven as a user would: definitions from a local server, files in external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AntivirusTest {
    /** The 68-byte EICAR anti-virus test string. */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private Application app;
    private File sd;
    private MockWebServer server;
    /**
     * Every controller made by open or track. closeScreens destroys them before each new screen
     * and after each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // These are the permissions the scan path needs. Single tests revoke storage to exercise
        // the request flow.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sd = Environment.getExternalStorageDirectory();
        // Clears files from earlier tests so that lists and counts start from nothing.
        deleteBelow(sd);
        server = new MockWebServer();
        // Listens on loopback at the port of the app's definitions URL so the activity's request
        // reaches this server. Only the port is taken from that URL.
        server.start(InetAddress.getByName("127.0.0.1"), HttpUrl.parse(app.getString(R.string.antivirus_definitions_url)).port());
    }

    @After
    public void tearDown() throws IOException {
        closeScreens(controllers);
        server.shutdown();
    }

    @Test
    public void verifyAppsOff_denyLeaves_grantTurnsItOnAndScans() throws Exception {
        // Verify apps was never enabled here, so the screen first asks to turn it on. Deny
        // finishes the screen before any definitions request.
        AntivirusActivity denied = open();
        click(waitForDialog(R.string.turn_on_verify_apps), R.string.deny);
        assertTrue(denied.isFinishing());
        assertEquals(0, server.getRequestCount());

        // The response is queued before the second open. Grant turns verify apps on, and the scan
        // then fetches the definitions once, from the path checked below.
        server.enqueue(new MockResponse().setBody(EICAR));
        open();
        click(waitForDialog(R.string.turn_on_verify_apps), R.string.grant);
        waitUntil(() -> server.getRequestCount() == 1);
        assertEquals("/antivirus/definitions.txt", server.takeRequest().getPath());
    }

    @Test
    public void withoutStorageAccess_asksForIt_thenScans() {
        // Verify apps is on but storage is denied, so the activity requests only
        // WRITE_EXTERNAL_STORAGE and fetches nothing until the result arrives.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        enableVerifyApps();
        server.enqueue(new MockResponse().setBody(EICAR));
        AntivirusActivity activity = open();
        waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertEquals(0, server.getRequestCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer the request itself. The test grants the permission and calls
        // the callback with the request's own code and permissions, and only then does the
        // download happen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> server.getRequestCount() == 1);
    }

    @Test
    public void cleanStorage_opensCompletionScreenSayingPhoneIsSecure() throws Exception {
        enableVerifyApps();
        // Text without the signature: the scan finds nothing, keeps the file, finishes, and starts
        // CompletionActivity with the security-scan purpose.
        write(new File(sd, "Download/notes.txt"), "A harmless text that is long enough to be compared with the signature.");
        server.enqueue(new MockResponse().setBody(EICAR));
        AntivirusActivity activity = open();

        Intent completion = waitForStartedActivity();
        assertEquals(CompletionActivity.class.getName(), completion.getComponent().getClassName());
        assertEquals(app.getString(R.string.PURPOSE_SECURITY_SCAN), completion.getStringExtra(app.getString(R.string.PURPOSE)));
        assertTrue(activity.isFinishing());
        assertTrue(new File(sd, "Download/notes.txt").exists());

        // The scanning screen is destroyed before CompletionActivity is built from the captured
        // intent. track lets tearDown destroy the new one too.
        closeScreens(controllers);
        Activity screen = track(Robolectric.buildActivity(CompletionActivity.class, completion)).setup().get();
        idleFor(100);
        assertTrue(texts(screen.getWindow().getDecorView()).contains(app.getString(R.string.your_phone_is_secure)));
    }

    @Test
    public void infectedFilePlainAndZipped_listedAndRemoveDeletesThem() throws Exception {
        enableVerifyApps();
        // As a text editor saves it: the test string may be followed by whitespace, up to 128 bytes in all.
        File plain = write(new File(sd, "Download/eicar.com"), EICAR + "\r\n");
        // A zip holding the test file, and a zip holding that zip. Each of the three is expected
        // to be reported, so the scan has to find the string inside archives nested two levels
        // deep.
        File zip = zip(new File(sd, "Download/eicar_com.zip"), "eicar.com", EICAR.getBytes(StandardCharsets.US_ASCII));
        File nested = zip(new File(sd, "Download/eicarcom2.zip"), "eicar_com.zip", Files.readAllBytes(zip.toPath()));
        server.enqueue(new MockResponse().setBody(EICAR));
        AntivirusActivity activity = open();

        RecyclerView list = waitForList(activity, 3);
        // The title counts the rows: "found", then the number 3, then "issues", joined by single
        // spaces.
        assertEquals(app.getString(R.string.found) + " 3 " + app.getString(R.string.issues), activity.getSupportActionBar().getTitle());
        // Only the user's files remain: the scan's extracted copies are gone.
        assertEquals(new HashSet<>(Arrays.asList("eicar.com", "eicar_com.zip", "eicarcom2.zip")),
                new HashSet<>(Arrays.asList(zip.getParentFile().list())));
        // Each row shows the file name, its absolute path as the description and the test-file
        // label as the threat level.
        for (File file : Arrays.asList(plain, zip, nested)) {
            View row = row(list, R.id.appName, file.getName());
            assertEquals(file.getAbsolutePath(), text(row, R.id.tvThreatLevelDescription));
            assertEquals(app.getString(R.string.test_file), text(row, R.id.tvThreatLevel));
        }

        // Remove the first row, then the last one, then the one left.
        List<String> left = new ArrayList<>(Arrays.asList(text(rowAt(list, 0), R.id.appName),
                text(rowAt(list, 1), R.id.appName), text(rowAt(list, 2), R.id.appName)));
        // left.remove(position) drops the name expected to disappear. With rows [A, B, C], the
        // pass for 0 removes A, leaving [B, C]. The pass for 1 removes C, leaving [B]. After each
        // pass the remaining rows must keep this order.
        for (int position : new int[]{0, 1}) {
            File file = new File(sd, "Download/" + left.remove(position));
            clickResolve(rowAt(list, position), R.string.remove);
            waitUntil(() -> list.getAdapter().getItemCount() == left.size());
            // More looper time lets the list lay out its rows again before rowAt reads them by
            // position.
            idleFor(500);
            assertFalse(file.exists());
            for (int i = 0; i < left.size(); i++) assertEquals(left.get(i), text(rowAt(list, i), R.id.appName));
        }
        // Removing the only row left ends the results and starts CompletionActivity. By then the
        // download directory is empty.
        clickResolve(rowAt(list, 0), R.string.remove);
        Intent completion = waitForStartedActivity();
        assertEquals(CompletionActivity.class.getName(), completion.getComponent().getClassName());
        assertEquals(0, zip.getParentFile().list().length);
    }

    @Test
    public void remove_aFileThatCannotBeDeletedStaysListed_rowsChangeOnTheMainThread() throws Exception {
        enableVerifyApps();
        File gone = write(new File(sd, "Download/a.com"), EICAR);
        File kept = write(new File(sd, "Download/b.com"), EICAR);
        server.enqueue(new MockResponse().setBody(EICAR));
        RecyclerView list = waitForList(open(), 2);
        // One entry per removal notification, true when it arrived on the main looper's thread.
        List<Boolean> onMainThread = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });

        // Removed by another app after the scan: deleting it fails.
        assertTrue(gone.delete());
        // The scan listed a.com, but the file is gone, so deleting it fails. An error toast
        // follows and both rows stay.
        clickResolve(row(list, R.id.appName, "a.com"), R.string.remove);
        waitUntil(() -> "Error deleting file".equals(ShadowToast.getTextOfLatestToast()));
        // Extra looper time, so a removal posted late would still show up in the item count below.
        idleFor(500);
        assertEquals(2, list.getAdapter().getItemCount());

        clickResolve(row(list, R.id.appName, "b.com"), R.string.remove);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(kept.exists());
        assertEquals("b.com deleted", ShadowToast.getTextOfLatestToast());
        // Only the successful removal notified the observer: exactly once, and on the main thread.
        assertEquals(Arrays.asList(true), onMainThread);
    }

    @Test
    public void harmfulApp_shownWithIconLabelCategory_andUninstalled() throws Exception {
        // Two packages, each with an icon. The category numbers given to HarmfulAppsData below are
        // checked against the trojan and spyware description strings.
        Drawable icon = install("com.evil.trojan", "Evil Trojan");
        // A label with styling is a CharSequence other than String.
        SpannableString styled = new SpannableString("Spy Camera");
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        install("com.evil.spy", styled);
        SafetyNet.getClient(app).addHarmfulApp(new HarmfulAppsData("com.evil.trojan", null, 3));
        SafetyNet.getClient(app).addHarmfulApp(new HarmfulAppsData("com.evil.spy", null, 10));
        // There are no files on storage, so both rows come from the harmful apps.
        enableVerifyApps();
        server.enqueue(new MockResponse().setBody(EICAR));
        AntivirusActivity activity = open();

        RecyclerView list = waitForList(activity, 2);
        View trojan = row(list, R.id.appName, "Evil Trojan");
        assertEquals(app.getString(R.string.HARMFUL_CATEGORY_TROJAN_description), text(trojan, R.id.tvThreatLevelDescription));
        assertEquals(app.getString(R.string.high), text(trojan, R.id.tvThreatLevel));
        ImageView image = trojan.findViewById(R.id.appImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        // assertSame requires the very Drawable registered for the package, not a copy.
        assertSame(icon, image.getDrawable());
        assertEquals(app.getString(R.string.HARMFUL_CATEGORY_SPYWARE_description),
                text(row(list, R.id.appName, "Spy Camera"), R.id.tvThreatLevelDescription));

        // Uninstall starts ACTION_UNINSTALL_PACKAGE for a result, with the package URI and
        // EXTRA_RETURN_RESULT. Feeding back RESULT_OK removes that row, leaving Spy Camera alone.
        clickResolve(trojan, R.string.uninstall);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult uninstall = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals("package:com.evil.trojan", uninstall.intent.getDataString());
        assertTrue(uninstall.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        // Delivers the result as the uninstaller would when it finishes.
        shadow.receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        idleFor(500);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Spy Camera", text(list.getChildAt(0), R.id.appName));
    }

    @Test
    public void definitionsErrors_internalErrorOrInternetRequired_thenLeave() throws Exception {
        enableVerifyApps();
        // HTTP 500 leads to the internal-error dialog, and OK finishes the screen.
        server.enqueue(new MockResponse().setResponseCode(500));
        AntivirusActivity failed = open();
        click(waitForDialog(R.string.internal_error), android.R.string.ok);
        assertTrue(failed.isFinishing());

        // With the server stopped the download cannot connect. That case shows the
        // internet-required dialog instead, and OK again finishes the screen.
        server.shutdown();
        AntivirusActivity offline = open();
        click(waitForDialog(R.string.internet_required), android.R.string.ok);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void infoMenu_showsAboutAntivirus() {
        AntivirusActivity activity = open();
        // Ten milliseconds of looper time run the work posted during setup before the toolbar menu
        // is used.
        idleFor(10);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // True means an item with this id exists and was handled. The dialog it opens must show
        // the title, the description and the support text.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_info, 0));
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains(app.getString(R.string.about_antivirus)));
        assertTrue(shown.contains(app.getString(R.string.about_antivirus_description)));
        assertTrue(shown.contains(app.getString(R.string.contact_support)));
    }

    // ---- helpers ----

    private AntivirusActivity open() {
        // Each open first destroys the previous screen, so only one AntivirusActivity is alive at
        // a time within a test.
        closeScreens(controllers);
        return track(Robolectric.buildActivity(AntivirusActivity.class)).setup().get();
    }

    private <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        controllers.add(controller);
        return controller;
    }

    /**
     * idle runs the posted work, so the setting is in effect before the screen opens.
     */
    private void enableVerifyApps() {
        SafetyNet.getClient(app).enableVerifyApps();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a package whose label may be any CharSequence, plus a solid-colour icon. The icon
     * is returned for identity checks.
     */
    private Drawable install(String packageName, CharSequence label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        Drawable icon = new ColorDrawable(0xFFD32F2F);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, icon);
        return icon;
    }

    private static View rowAt(RecyclerView list, int position) {
        // Looks a row up by adapter position, which stays right after removals, unlike getChildAt
        // order. Throws NullPointerException if no holder is bound at that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickResolve(View row, int labelRes) {
        TextView button = row.findViewById(R.id.buttonResolve);
        // The label is checked first, so the test fails if the row offers an action other than the
        // one expected.
        assertEquals(app.getString(labelRes), button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File zip(File file, String entry, byte[] content) throws IOException {
        file.getParentFile().mkdirs();
        // Closing the stream finishes the single entry and writes the archive's directory.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content);
        }
        return file;
    }
}
