/*
 * Reads single attributes from the context's theme and turns them into colors, color state lists,
 * gravities, drawables, dimensions, strings and booleans. Most readers take a fallback that is
 * used when the attribute is unset. getDisabledColor and getActionTextStateList both build on
 * resolveColor and adjustAlpha. The keyboard helpers cast the DialogInterface to MaterialDialog
 * and act only when the dialog has an input field.
 */
package com.afollestad.materialdialogs.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Theme and color helpers, a copy of part of material-dialogs' DialogUtils in this package, with
 * its method names; the app calls none of them. Each TypedArray is recycled in finally, including
 * on early returns.
 */
public class DialogUtilsCopy {
    /**
     * Chooses black when the theme's primary text color counts as dark under isColorDark and white
     * otherwise, then keeps 30% of its alpha.
     */
    public static int getDisabledColor(Context context) {
        int primaryColor = resolveColor(context, android.R.attr.textColorPrimary);
        int baseColor;
        if(isColorDark(primaryColor)) {
            baseColor = Color.BLACK;
        } else {
            baseColor = Color.WHITE;
        }

        // Full alpha 255 times 0.3 is 76.5, which Math.round makes 77.
        return adjustAlpha(baseColor, 0.3F);
    }

    public static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled, rounded to the nearest integer, and red, green and blue stay as
        // they are; e.g. alpha 200 with factor 0.4 gives 80.
        return Color.argb(Math.round((float)Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int resolveColor(Context context, int attr) {
        // Fallback 0 is fully transparent black, which is returned when the attribute holds no
        // color.
        return resolveColor(context, attr, 0);
    }

    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            int color = array.getColor(0, fallback);
            return color;
        } finally {
            array.recycle();
        }

    }

    /**
     * Three outcomes: an unset attribute gives the fallback, a plain color integer is widened into
     * a two-state list, and anything else is read as a ColorStateList, with the fallback returned
     * when that read yields null.
     */
    public static ColorStateList resolveActionTextColorStateList(Context context, int attr, ColorStateList fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        ColorStateList stateList = null;

        ColorStateList result;
        try {
            TypedValue value = array.peekValue(0);
            if(value == null) {
                return fallback;
            }

            int type = value.type;
            // plain color integer types
            if(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // A single color is not used as is; getActionTextStateList adds a 40% alpha
                // disabled state.
                fallback = getActionTextStateList(context, value.data);
            } else {
                // Reached for non-integer values such as references to color selector resources.
                stateList = array.getColorStateList(0);
                if(stateList != null) {
                    result = stateList;
                    return result;
                }
            }

            result = fallback;
        } finally {
            array.recycle();
        }

        return result;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Resolves references first (the true argument); value.string stays null when the resolved
     * value carries no string.
     */
    public static String resolveString(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return (String)value.string;
    }

    /**
     * Encodes gravity as the attribute's integers, START 0, CENTER 1, END 2, the same mapping
     * resolveGravityEnum decodes.
     */
    private static int gravityEnumToAttrInt(GravityEnum gravity) {
        int index;
        switch(gravity) {
            case START:
                index = 0;
                break;
            case END:
                index = 2;
                break;
            case CENTER:
                index = 1;
                break;
            default:
                index = 0;
        }

        return index;
    }

    public static GravityEnum resolveGravityEnum(Context context, int attr, GravityEnum fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        GravityEnum gravity;
        try {
            // The fallback is encoded so that an unset attribute round-trips, e.g. fallback END
            // gives default 2, which maps back to END; any other integer becomes START.
            switch(array.getInt(0, gravityEnumToAttrInt(fallback))) {
                case 1:
                    gravity = GravityEnum.CENTER;
                    break;
                case 2:
                    gravity = GravityEnum.END;
                    break;
                default:
                    gravity = GravityEnum.START;
            }
        } finally {
            array.recycle();
        }

        return gravity;
    }

    public static Drawable resolveDrawable(Context context, int attr) {
        return resolveDrawable(context, attr, (Drawable)null);
    }

    private static Drawable resolveDrawable(Context context, int attr, Drawable fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

        Drawable drawable;
        try {
            drawable = array.getDrawable(0);
            // Returns the theme drawable if there is one, or null when both it and the fallback
            // are null; only a missing drawable with a non-null fallback reaches the fallback.
            if(drawable != null || fallback == null) {
                return drawable;
            }
        } finally {
            array.recycle();
        }

        return fallback;
    }

    public static int resolveDimension(Context context, int attr) {
        // Returns -1 when the attribute holds no dimension, so callers can tell "unset" from a
        // real size of 0.
        return resolveDimension(context, attr, -1);
    }

    private static int resolveDimension(Context context, int attr, int fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

        int size;
        try {
            // getDimensionPixelSize converts the dimension to whole pixels for the current display
            // density.
            size = array.getDimensionPixelSize(0, fallback);
        } finally {
            array.recycle();
        }

        return size;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

        boolean value;
        try {
            value = array.getBoolean(0, fallback);
        } finally {
            array.recycle();
        }

        return value;
    }

    public static boolean resolveBoolean(Context context, int attr) {
        // Unset or non-boolean attributes read as false.
        return resolveBoolean(context, attr, false);
    }

    public static boolean isColorDark(int color) {
        // Luminance weights red, green and blue by 0.299, 0.587 and 0.114; dark means 1 minus
        // luminance/255 is at least 0.5. Pure red gives 1 - 76.245/255 ≈ 0.70, so dark; white
        // gives 0, so light.
        return (double)1.0F - (0.299D * (double)Color.red(color) + 0.587D * (double)Color.green(color) + 0.114D * (double)Color.blue(color)) / 255.0D >= 0.5D;
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists only from API 16, so older devices use the deprecated setter.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }

    }

    public static void showKeyboard(DialogInterface dialogInterface, final MaterialDialog.Builder builder) {
        final MaterialDialog dialog = (MaterialDialog)dialogInterface;
        if(dialog.getInputEditText() != null) {
            // Posted to the field's message queue so focus and the keyboard request run on a later
            // UI-thread pass rather than immediately.
            dialog.getInputEditText().post(new Runnable() {
                @Override
                public void run() {
                    dialog.getInputEditText().requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager)builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(inputMethodManager != null) {
                        // SHOW_IMPLICIT asks for the keyboard without forcing it.
                        inputMethodManager.showSoftInput(dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
                    }

                }
            });
        }

    }

    public static void hideKeyboard(DialogInterface dialogInterface, MaterialDialog.Builder builder) {
        MaterialDialog dialog = (MaterialDialog)dialogInterface;
        if(dialog.getInputEditText() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null) {
                View currentFocus = dialog.getCurrentFocus();
                IBinder windowToken;
                // Prefers the focused view's window token and falls back to the dialog view's;
                // nothing is hidden when neither is attached to a window.
                if(currentFocus != null) {
                    windowToken = currentFocus.getWindowToken();
                } else {
                    windowToken = dialog.getView().getWindowToken();
                }

                if(windowToken != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }

    }

    public static ColorStateList getActionTextStateList(Context context, int color) {
        int primaryColor = resolveColor(context, android.R.attr.textColorPrimary);
        int enabledColor;
        // Color 0 means "take the theme's primary text color" instead.
        if(color == 0) {
            enabledColor = primaryColor;
        } else {
            enabledColor = color;
        }

        // Disabled state comes first because a ColorStateList uses the first matching state; the
        // empty set matches everything else. The disabled color keeps 40% of alpha, e.g. 255 gives
        // 102.
        int[][] states = new int[][]{{-android.R.attr.state_enabled}, new int[0]};
        int disabledColor = adjustAlpha(enabledColor, 0.4F);
        int[] colors = new int[]{disabledColor, enabledColor};
        return new ColorStateList(states, colors);
    }

    public static <T> boolean isIn(T item, T[] items) {
        // Linear scan comparing with element.equals(item); a null or empty array gives false.
        if(items != null && items.length != 0) {
            Object[] array = items;
            int length = items.length;

            for(int index = 0; index < length; ++index) {
                Object element = array[index];
                if(element.equals(item)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }
}
