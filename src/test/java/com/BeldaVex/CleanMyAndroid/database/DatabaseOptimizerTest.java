package com.BeldaVex.CleanMyAndroid.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.CompletionActivity;
import com.BeldaVex.CleanMyAndroid.activity.DatabaseActivity;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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

/** The database optimizer, driven as a user would, on database files in external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DatabaseOptimizerTest {
    private Application app;
    private File sd;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sd = Environment.getExternalStorageDirectory();
        deleteBelow(sd);
    }

    @After
    public void tearDown() {
        closeScreens();
    }

    @Test
    public void scan_listsDbAndSqlFilesPreselected_noneFoundCompletes() throws IOException {
        install("com.example.notes", "Notes");
        File db = database(new File(sd, "Android/data/com.example.notes/databases/notes.db"), 10, 0);
        File sql = write(new File(sd, "Download/backup.sql"), "CREATE TABLE t (x);");
        write(new File(sd, "Download/readme.txt"), "not a database");
        write(new File(sd, "Download/notes.db-journal"), "journal");
        DatabaseActivity activity = open();

        RecyclerView list = waitForList(activity, 2);
        View notes = row(list, "notes.db");
        assertEquals("Notes", text(notes, R.id.tv_content_description));
        assertEquals(SizeFormatter.formatSize(db.length()), text(notes, R.id.tv_content_size));
        assertTrue(((CheckBox) notes.findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(list, sql.getName()).findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());

        deleteBelow(sd);
        DatabaseActivity empty = open();
        Intent completion = waitForStartedActivity();
        assertEquals(CompletionActivity.class.getName(), completion.getComponent().getClassName());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void select_tapTogglesRow_optimizeButtonOnlyWhileOneIsSelected() throws IOException {
        database(new File(sd, "a.db"), 1, 0);
        database(new File(sd, "b.db"), 1, 0);
        DatabaseActivity activity = open();
        RecyclerView list = waitForList(activity, 2);
        View fab = activity.findViewById(R.id.fab);

        tap(row(list, "a.db"));
        assertFalse(((CheckBox) row(list, "a.db").findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, fab.getVisibility());
        tap(row(list, "b.db"));
        assertTrue(fab.getVisibility() != View.VISIBLE);
        tap(row(list, "a.db"));
        assertTrue(((CheckBox) row(list, "a.db").findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void optimize_vacuumsSelectedDatabases_removesJournal_andCompletesWithCount() throws IOException {
        File big = database(new File(sd, "Android/data/com.example.mail/databases/mail.db"), 2000, 1990);
        File journal = write(new File(big.getPath() + "-journal"), "stale journal");
        File skipped = database(new File(sd, "skipped.db"), 2000, 1990);
        long bigBefore = big.length();
        long skippedBefore = skipped.length();
        DatabaseActivity activity = open();
        RecyclerView list = waitForList(activity, 2);
        tap(row(list, "skipped.db"));

        activity.findViewById(R.id.fab).performClick();
        Intent completion = waitForStartedActivity();
        assertEquals(CompletionActivity.class.getName(), completion.getComponent().getClassName());
        assertEquals(app.getString(R.string.PURPOSE_DATABASE_OPTIMIZED), completion.getStringExtra(app.getString(R.string.PURPOSE)));
        assertEquals(1, completion.getIntExtra(app.getString(R.string.SPACE_FREED), -1));
        assertTrue(big.length() + " < " + bigBefore, big.length() < bigBefore);
        assertEquals(skippedBefore, skipped.length());
        assertFalse(journal.exists());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(big.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(10, db.compileStatement("SELECT count(*) FROM mail").simpleQueryForLong());
        db.close();
    }

    @Test
    public void permission_dialogGrantAsksAndScans_denyLeaves() throws IOException {
        database(new File(sd, "a.db"), 1, 0);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DatabaseActivity denied = open();
        click(waitForDialog(R.string.permissions_title), R.string.deny);
        assertTrue(denied.isFinishing());

        DatabaseActivity activity = open();
        click(waitForDialog(R.string.permissions_title), R.string.grant);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        row(waitForList(activity, 1), "a.db");
    }

    @Test
    public void infoMenu_showsAboutDatabaseOptimizer() {
        database(new File(sd, "a.db"), 1, 0);
        DatabaseActivity activity = open();
        waitForList(activity, 1);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_info, 0));
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains(app.getString(R.string.about_database_optimizer)));
        assertTrue(shown.contains(app.getString(R.string.database_optimizer_description)));
    }

    // ---- helpers ----

    private DatabaseActivity open() {
        closeScreens();
        ActivityController<DatabaseActivity> controller = Robolectric.buildActivity(DatabaseActivity.class);
        controllers.add(controller);
        DatabaseActivity activity = controller.setup().get();
        // onResume starts the scan 100 ms later.
        idleFor(150);
        return activity;
    }

    private void closeScreens() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        controllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A database with one table of {@code rows} rows of text, {@code deleted} of them deleted again; without
     * auto-vacuum (as a database made elsewhere), so the deleted rows leave free pages in the file.
     */
    private static File database(File file, int rows, int deleted) {
        file.getParentFile().mkdirs();
        String table = file.getName().replace(".db", "");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        db.execSQL("PRAGMA auto_vacuum = NONE");
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, body TEXT)");
        char[] body = new char[500];
        Arrays.fill(body, 'x');
        db.beginTransaction();
        for (int i = 0; i < rows; i++) db.execSQL("INSERT INTO " + table + " (body) VALUES (?)", new Object[]{new String(body)});
        db.setTransactionSuccessful();
        db.endTransaction();
        db.execSQL("DELETE FROM " + table + " WHERE id <= ?", new Object[]{deleted});
        db.close();
        return file;
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Dialog waitForDialog(int titleRes) {
        String title = app.getString(titleRes);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        return ShadowDialog.getLatestDialog();
    }

    private Intent waitForStartedActivity() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static RecyclerView waitForList(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        idleFor(500);
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(rows, list.getChildCount());
        return list;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_content))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static void tap(View row) {
        row.findViewById(R.id.cardView).performClick();
        idleFor(500);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void click(Dialog dialog, int textRes) {
        View button = find(dialog.getWindow().getDecorView(), app.getString(textRes));
        assertNotNull(button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static File write(File file, String content) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    private static void deleteBelow(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteBelow(f);
            f.delete();
        }
    }
}
