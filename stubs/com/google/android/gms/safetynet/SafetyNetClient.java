/*
 * Plain stand-in for SafetyNet's SafetyNetClient: Play Protect (a service of the device's Play services) is not here,
 * so this client keeps the device's Play Protect state itself: "Verify apps" starts off until enableVerifyApps()
 * turns it on (as a user accepting the system prompt), and the harmful-apps list is empty unless a test adds
 * entries with addHarmfulApp. Each call answers later on the main thread, as the real service does.
 */
package com.google.android.gms.safetynet;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SafetyNetClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<HarmfulAppsData> harmfulApps = new ArrayList<>();
    private boolean verifyAppsEnabled;

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.VerifyAppsUserResponse> isVerifyAppsEnabled() {
        return answerLater(() -> new SafetyNetApi.VerifyAppsUserResponse(verifyAppsEnabled));
    }

    public Task<SafetyNetApi.VerifyAppsUserResponse> enableVerifyApps() {
        return answerLater(() -> {
            verifyAppsEnabled = true;
            return new SafetyNetApi.VerifyAppsUserResponse(true);
        });
    }

    public Task<SafetyNetApi.HarmfulAppsResponse> listHarmfulApps() {
        return answerLater(() -> new SafetyNetApi.HarmfulAppsResponse(new ArrayList<>(harmfulApps)));
    }

    /** Stand-in only, for tests: makes Play Protect report the app as harmful from now on. */
    public void addHarmfulApp(HarmfulAppsData app) {
        harmfulApps.add(app);
    }

    private <T> Task<T> answerLater(Callable<T> answer) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            try {
                source.setResult(answer.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
