/*
 * Converts dp to pixels by scaling with densityDpi/160. For example, at 320 dpi, 8 dp gives 16 px.
 */
package com.qualedor.datahelper.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {
    public static float dpToPx(float dp, Context context){
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}
