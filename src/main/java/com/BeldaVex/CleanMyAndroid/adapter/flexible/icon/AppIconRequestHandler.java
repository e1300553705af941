/*
 * Lets Picasso load an installed app's icon from a URI such as pname:com.example.app.
 * canHandleRequest accepts only the pname scheme. load takes the part after the first colon as the
 * package name, looks up its ApplicationInfo and renders the icon at the launcher's large icon
 * density into a Bitmap. An unknown package makes load return null. A missing icon id or resource
 * falls back to the system default app icon, which is built once and then cached.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.icon;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.qualedor.datahelper.util.BitmapUtils;

import java.io.IOException;

/**
 * Request handler that loads application icons.
 */
public class AppIconRequestHandler extends RequestHandler {
    private final PackageManager packageManager;
    /**
     * The launcher's large icon density, used for both app icons and the default icon so they come
     * out at the same scale.
     */
    private final int density;
    private Bitmap defaultIcon;

    public AppIconRequestHandler(final Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        density = activityManager.getLauncherLargeIconDensity();
        packageManager = context.getPackageManager();
    }

    @Override public boolean canHandleRequest(Request data) {
        return data.uri != null && TextUtils.equals(data.uri.getScheme(), "pname");
    }

    @Override public Result load(Request data, int networkPolicy) throws IOException {
        try {
            // The text between the first colon and any second colon is the package name; for
            // example, pname:com.foo gives com.foo.
            Bitmap bitmap = loadIconForPackage(data.uri.toString().split(":")[1]);
            return new Result(bitmap, Picasso.LoadedFrom.DISK);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed yields null rather than the default icon.
            return null;
        }
    }

    private Bitmap loadIconForPackage(String packageName) throws PackageManager.NameNotFoundException {
        return loadIconForApp(packageManager.getApplicationInfo(packageName, 0));
    }

    private Bitmap loadIconForApp(ApplicationInfo appInfo) {
        try {
            Resources resources = packageManager.getResourcesForApplication(appInfo.packageName);
            // An icon id of 0 means the app declares no icon.
            if (resources == null || appInfo.icon == 0) {
                return getDefaultIcon();
            }
            return loadDrawableIcon(resources, appInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            return getDefaultIcon();
        }
    }

    private Bitmap loadDrawableIcon(Resources resources, int iconRes) {
        Drawable drawable;
        try {
            // API 22 and later use the overload with a theme argument, passed as null; API 15 to
            // 21 use the two-argument density overload; older releases load the drawable without a
            // density.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                drawable = resources.getDrawableForDensity(iconRes, density, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                drawable = resources.getDrawableForDensity(iconRes, density);
            } else {
                drawable = resources.getDrawable(iconRes);
            }
        } catch (Resources.NotFoundException e) {
            return getDefaultIcon();
        }
        return BitmapUtils.drawableToBitmap(drawable);
    }

    private Bitmap getDefaultIcon() {
        if (defaultIcon == null) {
            Drawable drawable;
            // Uses the same API split as loadDrawableIcon and reads sym_def_app_icon from the
            // system resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                drawable = Resources.getSystem().getDrawableForDensity(android.R.mipmap.sym_def_app_icon, density);
            } else {
                drawable = Resources.getSystem().getDrawable(android.R.drawable.sym_def_app_icon);
            }
            defaultIcon = BitmapUtils.drawableToBitmap(drawable);
        }
        return defaultIcon;
    }
}
