/*
 * Drives DatabaseActivity under Robolectric against SQLite files written into the emulated
 * external storage. The tests check which files the scan lists and preselects, how row taps toggle
 * selection and the optimize button, what a vacuum run changes on disk, the permission dialog and
 * the info menu. Each test clears storage in setUp, builds its files with database() or
 * TestSupport.write, then opens a fresh screen through open(), which first closes any earlier
 * screen. Every controller that open() creates is kept in controllers, so tearDown closes it even
 * when an assertion fails partway through.
 */
package com.BeldaVex.CleanMyAndroid.database;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.CompletionActivity;
import com.BeldaVex.CleanMyAndroid.activity.DatabaseActivity;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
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
    /**
     * Every screen that open() builds, shared by a test's successive screens so that open() and
     * tearDown can close the earlier ones.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that open() goes straight to the scan; the permission test revokes
        // it to reach the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sd = Environment.getExternalStorageDirectory();
        // Each test starts from empty storage, because files left by an earlier test would add
        // rows and break the row counts passed to waitForList.
        deleteBelow(sd);
    }

    @After
    public void tearDown() {
        closeScreens(controllers);
    }

    @Test
    public void scan_listsDbAndSqlFilesPreselected_noneFoundCompletes() throws IOException {
        // A label with styling is a CharSequence other than String.
        SpannableString notesLabel = new SpannableString("Notes");
        // The styling covers all five characters (span 0 to 5), yet the row below is still
        // expected to read the plain text "Notes".
        notesLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 0);
        install("com.example.notes", notesLabel);
        // Ten rows, none deleted, inside the package's own databases folder; the row's description
        // is expected to be that package's label.
        File db = database(new File(sd, "Android/data/com.example.notes/databases/notes.db"), 10, 0);
        File sql = write(new File(sd, "Download/backup.sql"), "CREATE TABLE t (x);");
        // Neither the .txt file nor the -journal file is expected in the list, which is awaited
        // with exactly two rows: notes.db and backup.sql.
        write(new File(sd, "Download/readme.txt"), "not a database");
        write(new File(sd, "Download/notes.db-journal"), "journal");
        DatabaseActivity activity = open();

        RecyclerView list = waitForList(activity, 2);
        View notes = row(list, R.id.tv_content, "notes.db");
        assertEquals("Notes", text(notes, R.id.tv_content_description));
        // Compares against the app's own formatter, so the check holds whatever unit the file's
        // size falls into.
        assertEquals(SizeFormatter.formatSize(db.length()), text(notes, R.id.tv_content_size));
        assertTrue(((CheckBox) notes.findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(list, R.id.tv_content, sql.getName()).findViewById(R.id.checkbox)).isChecked());
        // With both rows preselected, the optimize button shows at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());

        // Removing every file and reopening checks the empty case: with nothing found, the screen
        // is expected to start CompletionActivity and finish itself.
        deleteBelow(sd);
        DatabaseActivity empty = open();
        Intent completion = waitForStartedActivity();
        assertEquals(CompletionActivity.class.getName(), completion.getComponent().getClassName());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void select_tapTogglesRow_optimizeButtonOnlyWhileOneIsSelected() throws IOException {
        // Two one-row databases, both preselected by the scan.
        database(new File(sd, "a.db"), 1, 0);
        database(new File(sd, "b.db"), 1, 0);
        DatabaseActivity activity = open();
        RecyclerView list = waitForList(activity, 2);
        View fab = activity.findViewById(R.id.fab);

        // Unticking a.db while b.db stays ticked keeps the optimize button shown.
        tap(row(list, R.id.tv_content, "a.db"));
        assertFalse(((CheckBox) row(list, R.id.tv_content, "a.db").findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, fab.getVisibility());
        // With both rows unticked the button is no longer VISIBLE; the check accepts either GONE
        // or INVISIBLE.
        tap(row(list, R.id.tv_content, "b.db"));
        assertTrue(fab.getVisibility() != View.VISIBLE);
        // Ticking one row again brings the button back.
        tap(row(list, R.id.tv_content, "a.db"));
        assertTrue(((CheckBox) row(list, R.id.tv_content, "a.db").findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void optimize_vacuumsSelectedDatabases_removesJournal_andCompletesWithCount() throws IOException {
        // 2000 rows of 500 characters with ids 1 to 1990 deleted leaves 10 rows and many free
        // pages, so vacuuming has space to reclaim; the table is named mail after the file.
        File big = database(new File(sd, "Android/data/com.example.mail/databases/mail.db"), 2000, 1990);
        // A journal beside the database, named as the database path plus -journal; the optimizer
        // is expected to remove it.
        File journal = write(new File(big.getPath() + "-journal"), "stale journal");
        // Same size and free pages as mail.db but unticked below, so its length must not change.
        File skipped = database(new File(sd, "skipped.db"), 2000, 1990);
        long bigBefore = big.length();
        long skippedBefore = skipped.length();
        DatabaseActivity activity = open();
        RecyclerView list = waitForList(activity, 2);
        // Only mail.db stays selected.
        tap(row(list, R.id.tv_content, "skipped.db"));

        activity.findViewById(R.id.fab).performClick();
        Intent completion = waitForStartedActivity();
        assertEquals(CompletionActivity.class.getName(), completion.getComponent().getClassName());
        assertEquals(app.getString(R.string.PURPOSE_DATABASE_OPTIMIZED), completion.getStringExtra(app.getString(R.string.PURPOSE)));
        // SPACE_FREED carries the number of databases optimized, here 1, not a byte count.
        assertEquals(1, completion.getIntExtra(app.getString(R.string.SPACE_FREED), -1));
        // The message shows both lengths if the file did not shrink.
        assertTrue(big.length() + " < " + bigBefore, big.length() < bigBefore);
        assertEquals(skippedBefore, skipped.length());
        assertFalse(journal.exists());
        // The 10 rows that database() left (2000 minus 1990) must survive the vacuum.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(big.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(10, db.compileStatement("SELECT count(*) FROM mail").simpleQueryForLong());
        db.close();
    }

    @Test
    public void optimize_leavesWhatItCannotVacuum_theSqlTextAndTheJournalOfADatabaseInUse() throws Exception {
        // Plain SQL text is listed and selected but is not a database, so its content must come
        // through unchanged byte for byte.
        File sql = write(new File(sd, "Download/backup.sql"), "CREATE TABLE t (x);");
        File busy = database(new File(sd, "busy.db"), 10, 0);
        // Another app is writing to it, with its journal on disk.
        SQLiteDatabase inUse = SQLiteDatabase.openDatabase(busy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        inUse.compileStatement("PRAGMA journal_mode = DELETE").simpleQueryForString();
        // An open transaction holding an uncommitted DELETE keeps the write lock and keeps
        // busy.db-journal on disk while the optimizer runs.
        inUse.beginTransaction();
        inUse.execSQL("DELETE FROM busy");
        File journal = new File(busy.getPath() + "-journal");
        DatabaseActivity activity = open();
        waitForList(activity, 2);

        activity.findViewById(R.id.fab).performClick();
        // The vacuum runs on EventBus's pool, so the test judges when it has ended by that pool's
        // task counters rather than by the UI.
        ThreadPoolExecutor vacuum = eventBusThreads();
        // Snapshot of the tasks submitted so far, including the one the click queued; once as many
        // have completed, the vacuum attempt is over.
        long started = vacuum.getTaskCount();
        waitUntil(() -> vacuum.getCompletedTaskCount() >= started);
        assertTrue(journal.exists());
        assertEquals("CREATE TABLE t (x);", new String(Files.readAllBytes(sql.toPath()), StandardCharsets.UTF_8));
        // Ending without setTransactionSuccessful rolls the DELETE back before the connection
        // closes.
        inUse.endTransaction();
        inUse.close();
    }

    @Test
    public void permission_dialogGrantAsksAndScans_denyLeaves() throws IOException {
        database(new File(sd, "a.db"), 1, 0);
        // Revoked so that open() first shows the app's own permission dialog.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DatabaseActivity denied = open();
        click(waitForDialog(R.string.permissions_title), R.string.deny);
        // Denying closes the screen without scanning.
        assertTrue(denied.isFinishing());

        DatabaseActivity activity = open();
        click(waitForDialog(R.string.permissions_title), R.string.grant);
        // Robolectric records the request instead of asking the user; the test answers it itself
        // below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // Granted in the shadow before the result is delivered, so any permission check made on
        // that result passes too.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Looks up a.db in the list awaited with one row, which shows the scan ran after the
        // grant.
        row(waitForList(activity, 1), R.id.tv_content, "a.db");
    }

    @Test
    public void infoMenu_showsAboutDatabaseOptimizer() {
        database(new File(sd, "a.db"), 1, 0);
        DatabaseActivity activity = open();
        waitForList(activity, 1);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the item was handled; the about dialog is
        // then the latest dialog.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_info, 0));
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains(app.getString(R.string.about_database_optimizer)));
        assertTrue(shown.contains(app.getString(R.string.database_optimizer_description)));
    }

    // ---- helpers ----

    private DatabaseActivity open() {
        // Closing earlier screens first keeps a single DatabaseActivity alive, which matters in
        // tests that open the screen twice.
        closeScreens(controllers);
        ActivityController<DatabaseActivity> controller = Robolectric.buildActivity(DatabaseActivity.class);
        controllers.add(controller);
        // setup() runs create, start and resume, so the delayed scan is already scheduled; the 150
        // ms idle covers that delay with 50 ms to spare before the caller waits for the list.
        DatabaseActivity activity = controller.setup().get();
        // onResume starts the scan 100 ms later.
        idleFor(150);
        return activity;
    }

    /**
     * A database with one table of {@code rows} rows of text, {@code deleted} of them deleted again; without
     * auto-vacuum (as a database made elsewhere), so the deleted rows leave free pages in the file.
     */
    private static File database(File file, int rows, int deleted) {
        // Creates missing folders such as Android/data/<pkg>/databases, since opening the file
        // needs its parent to exist.
        file.getParentFile().mkdirs();
        // The table is named after the file: notes.db gives notes and mail.db gives mail, which
        // the vacuum test queries.
        String table = file.getName().replace(".db", "");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // This must come before the first table: SQLite changes auto_vacuum on an existing
        // database only through a VACUUM, so setting it afterwards would not take effect.
        db.execSQL("PRAGMA auto_vacuum = NONE");
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, body TEXT)");
        char[] body = new char[500];
        Arrays.fill(body, 'x');
        // All inserts commit together in one transaction instead of one commit each.
        db.beginTransaction();
        // Each row holds the same 500-character string, bound as a parameter.
        for (int i = 0; i < rows; i++) db.execSQL("INSERT INTO " + table + " (body) VALUES (?)", new Object[]{new String(body)});
        db.setTransactionSuccessful();
        db.endTransaction();
        // INTEGER PRIMARY KEY ids start at 1 in this fresh table, so id <= deleted removes the
        // first deleted rows, and 0 removes none; the freed pages stay in the file because
        // auto-vacuum is off.
        db.execSQL("DELETE FROM " + table + " WHERE id <= ?", new Object[]{deleted});
        db.close();
        return file;
    }

    /** EventBus's pool, which runs the vacuum. */
    private static ThreadPoolExecutor eventBusThreads() throws ReflectiveOperationException {
        // Reads the private executorService field of the default EventBus instance; the cast
        // throws ClassCastException if that pool is not a ThreadPoolExecutor.
        Field field = EventBus.class.getDeclaredField("executorService");
        field.setAccessible(true);
        return (ThreadPoolExecutor) field.get(EventBus.getDefault());
    }

    private void install(String packageName, CharSequence label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel accepts any CharSequence, which lets the scan test pass a styled
        // label.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void tap(View row) {
        // Clicks the row's card rather than its checkbox, as a user tapping the row would, then
        // idles 500 ms before the caller reads the new state.
        row.findViewById(R.id.cardView).performClick();
        idleFor(500);
    }
}
