package com.BeldaVex.CleanMyAndroid.adapter.flexible.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;

import com.BeldaVex.CleanMyAndroid.R;
import com.qualedor.datahelper.util.ApiClientFactory;

/**
 * This is a static-only helper and cannot be subclassed.
 */
public final class DisplayUtils {

    private static int cachedAccentColor = -1;

    public static DisplayMetrics getDisplayMetrics(Context ctx){
        return ctx.getResources().getDisplayMetrics();
    }

    /**
     * Converts the given DIP value (device independent pixel) to pixels for the current
     * {@link DisplayMetrics density} of the device.
     *
     * @param dip The dip to convert to pixels
     * @return The pixels respective to the DIP value, based on the device's density
     */
    public static int dpToPx(Context ctx, float dip) {
        // The result is rounded to the nearest pixel. For example, density 2.0 and 8 dip give 16
        // px, and density 1.5 and 1 dip give 2 px.
        return Math.round(getDisplayMetrics(ctx).density * dip);
    }

    /**
     * Gets the accentColor used in the current theme
     *
     * @param context current context
     * @return accent color
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getAccentColor(Context context) {
        // Use cached color.
        if (cachedAccentColor < 0) {
            // Below Lollipop, the app's own colorAccent attribute is read instead of the
            // platform's.
            int[] attr = new int[]{
                    (ApiClientFactory.isLollipopOrAbove() ? android.R.attr.colorAccent : R.attr.colorAccent)};
            TypedArray ta = context.getTheme().obtainStyledAttributes(attr);
            // Default color, just in case something went wrong with the theme.
            cachedAccentColor = ta.getColor(0, 0xff009688);
            // The TypedArray is recycled only after its value has been read.
            ta.recycle();
        }
        return cachedAccentColor;
    }
}
