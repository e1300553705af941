/*
 * Loads a drawable by resource id and returns it tinted with a color resource. DrawableCompat.wrap
 * lets the tint apply on older platform versions, and mutate keeps the tint off other users of the
 * drawable's shared state.
 */
package com.BeldaVex.CleanMyAndroid.links;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableTinter {

    public static Drawable tintDrawable(Context context, int drawableId, int tintColor) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId));

        DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(context, tintColor));

        return drawable;
    }
}
