/*
 * Runs once per process start to set up app-wide services and start background work. onCreate
 * installs the security provider asynchronously, turns debug logging off, starts crash and
 * analytics reporting, stores the application context, initialises the preference helper,
 * registers a lifecycle logger, runs the app check, starts the junk scan and device status tasks,
 * and builds the shared Picasso instance. Each task is cached in a static field. The static get
 * methods return the cached result, or start a new task when there is none. The cancel methods
 * drop the cached task so the next get starts fresh.
 */
package com.BeldaVex.CleanMyAndroid.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;
import com.BeldaVex.CleanMyAndroid.activity.junk.scan.JunkFilter.ScanTask;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.icon.AppIconRequestHandler;
import com.BeldaVex.CleanMyAndroid.data.DeviceStatus;
import com.BeldaVex.CleanMyAndroid.data.status.StatusTasks.StatusTask;
import com.BeldaVex.CleanMyAndroid.event.JunkScanEndedEvent;
import com.base.AppContext;
import com.base.context.ContextHelper;
import com.storage.prefs.DeleteChecker;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.squareup.picasso.Picasso;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.backend.verify.AppVerifier;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;

public class SpeedBoostApplication extends Application {
    private final static String TAG = SpeedBoostApplication.class.getSimpleName();
    /**
     * Shared by every caller of getJunkData; null before the first scan and after cancelJunkTask.
     */
    private static ScanTask junkTask;
    /**
     * Cached device status task, managed like junkTask through getDataInfo and cancelDataTask.
     */
    private static StatusTask dataTask;

    /**
     * Set at the end of onCreate, so it is null before then; it can also load app icons through
     * AppIconRequestHandler.
     */
    public static Picasso picasso;

    @Override
    public void onCreate() {
        super.onCreate();

        //Keep the security provider up to date
        initProvider();

        DebugLogger.setEnabled(false);

        //Setup crash reports
        Crashlytics realTimeLogs = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build();

        // Crashlytics is built first so the same instance, with its core enabled, is passed to
        // Fabric together with Answers.
        Fabric.with(this, new Answers(), realTimeLogs);

        //Make app context available to non activity classes
        AppContext.setAppContext(getApplicationContext());

        // The preference helper is initialised before the lifecycle callbacks are registered,
        // because onActivityStarted and onActivityStopped write the foreground flag through it.
        DeleteChecker.init(getApplicationContext(), getPackageName());

        //Log activity lifecycle events
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());

        AppVerifier.verifyApp();

        // Both calls start their tasks early; the returned values are ignored here because they
        // are still null while the tasks run.
        getJunkData();
        getDataInfo();

        Picasso.Builder builder = new Picasso.Builder(this);
        builder.addRequestHandler(new AppIconRequestHandler(this));
        picasso = builder.build();

        initExtras();

    }

    private void initExtras() {
    }

    /**
     * Logs every activity lifecycle step and keeps the IS_FOREGROUND preference true while at
     * least one activity is started.
     */
    private static final class ActivityLifecycleLogger implements ActivityLifecycleCallbacks {

        /** Activities started and not yet stopped. */
        private int startedActivities = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            DebugLogger.logDebug(TAG, "onActivityCreated:" + activity.getLocalClassName());

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            DebugLogger.logDebug(TAG, "onActivityDestroyed:" + activity.getLocalClassName());

        }

        @Override
        public void onActivityPaused(Activity activity) {
            DebugLogger.logDebug(TAG, "onActivityPaused:" + activity.getLocalClassName());

        }

        @Override
        public void onActivityResumed(Activity activity) {
            DebugLogger.logDebug(TAG, "onActivityResumed:" + activity.getLocalClassName());

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            DebugLogger.logDebug(TAG, "onActivitySaveInstanceState:" + activity.getLocalClassName());

        }

        @Override
        public void onActivityStarted(Activity activity) {
            DebugLogger.logDebug(TAG, "onActivityStarted:" + activity.getLocalClassName());
            // A new activity normally starts before the old one stops, so the flag is cleared only
            // when the last started activity stops.
            startedActivities++;
            DeleteChecker.putBoolean(ContextHelper.getString(R.string.IS_FOREGROUND), true);

        }

        @Override
        public void onActivityStopped(Activity activity) {
            DebugLogger.logDebug(TAG, "onActivityStopped:" + activity.getLocalClassName());
            // The counter is decremented before the test. Example: A starts (1), B starts (2), A
            // stops (1, still true), B stops (0, false).
            DeleteChecker.putBoolean(ContextHelper.getString(R.string.IS_FOREGROUND), --startedActivities > 0);
        }

    }

    /**
     * release is called before the field is cleared, so the next getJunkData call starts a new
     * scan.
     */
    public static void cancelJunkTask() {
        if(junkTask != null) {
            junkTask.release();
            junkTask = null;
        }
    }

    /**
     * Returns the cached categories if the task has them, or null while it is still running.
     * Otherwise a new scan is started and null is returned. Callers learn of the finished scan
     * elsewhere, not from this return value.
     */
    public static JunkCategories getJunkData() {
        JunkCategories categories = null;
        if((junkTask != null) && (junkTask.getCategories() != null ||
                junkTask.getStatus() == AsyncTask.Status.RUNNING)) {
            categories = junkTask.getCategories();
        } else {
            // Without storage permission no task is created, so junkTask keeps its previous value.
            if (ApiClientFactory.hasStoragePermission()) {
                junkTask = new ScanTask();
                junkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // No scan is started in this case. The next call checks the permission again.
                EventBus.getDefault().post(new JunkScanEndedEvent());
            }
        }
        return categories;
    }

    /**
     * clearResult runs before the field is nulled, so a later getDataInfo starts a new status
     * task.
     */
    public static void cancelDataTask() {
        if(dataTask != null) {
            dataTask.clearResult();
            dataTask = null;
        }
    }

    /**
     * Uses the same cache rule as getJunkData but needs no permission. It returns the finished
     * result, or null while the task is running or has just been started.
     */
    public static DeviceStatus getDataInfo() {
        DeviceStatus status = null;
        if((dataTask != null) && (dataTask.getResult() != null ||
                dataTask.getStatus() == AsyncTask.Status.RUNNING)) {
            status = dataTask.getResult();
        } else {
            dataTask = new StatusTask();
            dataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return status;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so that classes stored in secondary dex files can be loaded
        // by the time onCreate uses them.
        MultiDex.install(this);
    }

    private void initProvider() {

        // The asynchronous install does not hold up onCreate; the listener is called back later.
        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                // Provider is up-to-date.
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                // On failure the error code goes to Play Services, which posts a notification the
                // user can act on.
                GooglePlayServicesUtil.showErrorNotification(errorCode, SpeedBoostApplication.this);
            }
        });
    }
}
