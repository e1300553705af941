package com.BeldaVex.CleanMyAndroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start (`mvn -q test -Dtest=Start`), not a test of a job: does what Android does when the user
 * taps the app's icon. Robolectric creates the Application named in the manifest; the runner asks the
 * package manager for the MAIN/LAUNCHER activity, launches it and follows the activity it hands on
 * to when it finishes. On the intro it prints the texts, writes intro.png and taps Start as a
 * first-run user. It then prints the texts the dashboard shows and writes start.png (the whole
 * scroll length of the dashboard) into the build directory. Robolectric's device reports no memory
 * and no storage, so the device gets this machine's (from /proc/meminfo and the file system); it
 * has no battery unless this machine has one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private File buildDir;

    @Test
    public void start() throws Exception {
        buildDir = buildDir();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        deviceFigures(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher: " + launch.getComponent().getClassName());

        ActivityController<? extends Activity> screen = launch(launch);
        if (screen.get() instanceof com.BeldaVex.CleanMyAndroid.activity.intro.IntroActivity) {
            show(screen.get(), "intro.png", false);
            System.out.println("-- tapping Start");
            screen.get().findViewById(R.id.btn_start).performClick();
            screen = follow(screen);
        }
        show(screen.get(), "start.png", true);
    }

    /** Launches an activity; if it finishes at once (as ScrollingActivity does on a first run), follows the next one. */
    private ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get().isFinishing() ? follow(controller) : controller;
    }

    /** The current activity has finished: Android destroys it and shows the one it started. */
    private ActivityController<? extends Activity> follow(ActivityController<? extends Activity> finished) throws Exception {
        Intent next = shadowOf(finished.get()).getNextStartedActivity();
        finished.pause().stop().destroy();
        System.out.println("-> " + next.getComponent().getClassName());
        return launch(next);
    }

    /** Lets the background tasks post their results and the main looper run them. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private void show(Activity activity, String png, boolean fullLength) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        if (fullLength) {
            // Lay the window out tall enough for every card, as a long screenshot does.
            height = layout(decor, width, height * 4);
            height = layout(decor, width, height);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(buildDir, png);
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("PNG: " + out.getAbsolutePath() + " (" + width + "x" + height + ")");
    }

    /** Lays the window out at this height; returns the height that shows the whole list. */
    private static int layout(View decor, int width, int height) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        RecyclerView list = decor.findViewById(R.id.recyclerView);
        View last = list.getChildAt(list.getChildCount() - 1);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        return at[1] + last.getBottom() + list.getPaddingBottom();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().replace("\n", " | "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void deviceFigures(Context app) throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            String[] field = line.split("\\s+");
            if (field[0].equals("MemTotal:")) memory.totalMem = Long.parseLong(field[1]) * 1024;
            if (field[0].equals("MemAvailable:")) memory.availMem = Long.parseLong(field[1]) * 1024;
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        File disk = new File(".").getAbsoluteFile();
        int block = ShadowStatFs.BLOCK_SIZE;
        int free = (int) (disk.getUsableSpace() / block);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (disk.getTotalSpace() / block), free, free);
        File capacity = new File("/sys/class/power_supply/BAT0/capacity");
        if (capacity.exists()) {
            shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(
                    BatteryManager.BATTERY_PROPERTY_CAPACITY, Integer.parseInt(Files.readAllLines(capacity.toPath()).get(0).trim()));
        }
    }

    /** The build directory: the one the resource APK of this build lies in. */
    private static File buildDir() throws Exception {
        Properties config = new Properties();
        try (InputStream in = Start.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return new File(config.getProperty("android_resource_apk")).getAbsoluteFile().getParentFile();
    }
}
