/*
 * Static helpers: API-level gates built on sdk, a storage permission check, a connectivity check,
 * menu icon tinting, launching another app, and a lazily built shared OkHttpClient. The only state
 * is the cached client and a redirect URL that setRedirectUrl stores. getHttpClient is
 * synchronized, so concurrent first calls build a single client. On devices below Lollipop, that
 * client gets a TLS 1.2 socket factory backed by the platform's default trust manager.
 */
package com.qualedor.datahelper.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.MenuItem;

import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.BeldaVex.CleanMyAndroid.links.PremiumStatus;
import com.base.AppContext;
import com.base.context.ContextHelper;
import com.qualedor.datahelper.backend.security.TlsSocketFactory;
import com.qualedor.datahelper.logging.DebugLogger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Shared checks (API level, permissions, connectivity), the shared HTTP client and a few app-wide
 * actions. Context comes from AppContext.
 */
public class ApiClientFactory {
    /**
     * Built on the first getHttpClient call and reused after that. It is read and written only
     * under the class lock.
     */
    private static OkHttpClient httpClient;
    private static String redirectUrl;

    private static boolean sdk(int level) {
        // Compares against the running device. For example, on API 21 sdk(LOLLIPOP) is true and
        // sdk(O) is false.
        return Build.VERSION.SDK_INT >= level;
    }

    private static boolean storageGranted() {
        return ContextCompat.checkSelfPermission(AppContext.getAppContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean connected() {
        ConnectivityManager cm = (ConnectivityManager) ContextHelper.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, or no active network, yields info null and therefore
        // false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return connected();
    }

    public static boolean isInternetReachable() {
        // This is the same check as isNetworkAvailable. It reports a connected active network, not
        // that any server answers.
        return connected();
    }

    // Vector drawables (the tinted up arrow) and the framework colorAccent need Lollipop.
    public static boolean isLollipopOrAbove() {
        return sdk(Build.VERSION_CODES.LOLLIPOP);
    }

    public static boolean shouldTintUpIndicator() {
        return isLollipopOrAbove();
    }

    public static boolean canCheckAbis() {
        return isLollipopOrAbove();
    }

    public static void tintMenuItem(Context context, MenuItem item, int colorRes) {
        Drawable icon = item.getIcon();
        // Items without an icon are left unchanged.
        if (icon == null)
            return;
        // mutate gives this item its own drawable state, so the tint does not spread to other
        // users of the same icon resource.
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorRes));
        item.setIcon(icon);
    }

    public static boolean hasStoragePermission() {
        return storageGranted();
    }

    /** Since KitKat, apps cannot delete files on removable secondary volumes. */
    public static boolean isSecondaryScanDisabled() {
        return sdk(Build.VERSION_CODES.KITKAT);
    }

    /** From Oreo the hidden getPackageSizeInfo call throws. */
    public static boolean isPackageSizeInfoUnavailable() {
        return sdk(Build.VERSION_CODES.O);
    }

    public static boolean supportsNotificationChannels() {
        return sdk(Build.VERSION_CODES.O);
    }

    public static boolean supportsLongStatFs() {
        return sdk(Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    public static boolean supportsMemoryInfo() {
        return sdk(Build.VERSION_CODES.JELLY_BEAN);
    }

    public static boolean supportsTotalMemory() {
        return sdk(Build.VERSION_CODES.JELLY_BEAN);
    }

    public static boolean canGetDisplaySize() {
        return sdk(Build.VERSION_CODES.HONEYCOMB_MR2);
    }

    public static boolean isHighEndDevice() {
        // isLowRamDevice exists only from KitKat, so older devices are always treated as high-end.
        if (!sdk(Build.VERSION_CODES.KITKAT))
            return true;
        ActivityManager am = (ActivityManager) ContextHelper.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager also counts as high-end.
        return am == null || !am.isLowRamDevice();
    }

    public static boolean isProUser() {
        return PremiumStatus.isPremium();
    }

    /** Opens the app with this package name, or its Google Play page when it is not installed. */
    public static void launchApp(String packageName) {
        // getLaunchIntentForPackage returns null for an app that is not installed or has no
        // launcher activity. Both cases open the Google Play page.
        Intent intent = ContextHelper.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null)
            ContextHelper.startActivityNewTask(intent);
        else
            ExternalLinks.openGooglePlayPage(packageName);
    }

    public static void openApp(String packageName) {
        launchApp(packageName);
    }

    public static synchronized OkHttpClient getHttpClient() {
        // The client is created lazily, and the synchronized method keeps it to a single instance.
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Before Lollipop TLS 1.2 is supported but not enabled by default.
            if (!sdk(Build.VERSION_CODES.LOLLIPOP)) {
                try {
                    // Passing a null KeyStore initializes the factory with the platform's default
                    // trusted certificates.
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    // Only the first trust manager is used. OkHttp's sslSocketFactory overload
                    // needs it together with the socket factory.
                    X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
                    // Explicitly requests a TLSv1.2 context, which older devices support but do
                    // not enable by default.
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null, new TrustManager[]{trustManager}, null);
                    builder.sslSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()), trustManager);
                } catch (GeneralSecurityException e) {
                    // On failure the exception is only logged. The builder keeps its default
                    // socket factory, so a client is still built.
                    DebugLogger.logException(e);
                }
            }
            // Stored so every later call returns this same client.
            httpClient = builder.build();
        }
        return httpClient;
    }

    public static void setRedirectUrl(String url) {
        // The last value written wins; nothing here checks for null.
        redirectUrl = url;
    }
}
