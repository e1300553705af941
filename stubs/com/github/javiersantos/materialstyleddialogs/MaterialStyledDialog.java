/*
 * Stand-in for javiersantos' MaterialStyledDialogs library (com.github.javiersantos:MaterialStyledDialogs), which is
 * not served: a Dialog with a coloured header (holding an icon or the title), a title, a description and a custom
 * view below.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.javiersantos.materialstyleddialogs.enums.Style;

/**
 * Builds its layout in code: a coloured header, then the title, the description and the custom
 * view. The header holds the title when the style is HEADER_WITH_TITLE. Otherwise it holds the
 * icon, at least 120 dp tall. Empty texts and a missing view are left out. Unlike the library's
 * builder, this stub offers no positive or negative buttons or callbacks, so the dialog closes
 * only by cancelling or by a call to dismiss.
 */
public class MaterialStyledDialog extends Dialog {

    private final Builder builder;

    private MaterialStyledDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        // Without a colour from the builder, the header uses the theme's AppCompat colorPrimary,
        // or dark grey when the theme does not define it.
        header.setBackgroundColor(builder.headerColor != null ? builder.headerColor : themePrimaryColor(context));
        boolean titleInHeader = builder.style == Style.HEADER_WITH_TITLE;
        if (titleInHeader) {
            TextView title = text(context, builder.title, 20, Color.WHITE);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(dp(24), dp(24), dp(24), dp(24));
            header.addView(title);
        } else {
            header.setMinimumHeight(dp(120));
            if (builder.icon != null) {
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(builder.icon);
                header.addView(icon, new FrameLayout.LayoutParams(dp(64), dp(64), Gravity.CENTER));
                if (builder.iconAnimation) {
                    icon.setScaleX(0f);
                    icon.setScaleY(0f);
                    icon.animate().scaleX(1f).scaleY(1f).setStartDelay(150).setDuration(400).start();
                }
            }
        }
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!titleInHeader && !TextUtils.isEmpty(builder.title)) {
            TextView title = text(context, builder.title, 20, 0xDE000000);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(dp(24), dp(24), dp(24), 0);
            root.addView(title);
        }
        if (!TextUtils.isEmpty(builder.description)) {
            TextView description = text(context, builder.description, 16, 0x8A000000);
            description.setPadding(dp(24), dp(12), dp(24), 0);
            root.addView(description);
        }
        if (builder.customView != null) {
            FrameLayout holder = new FrameLayout(context);
            // Padding from setCustomView is given in dp and turned into pixels here; with density
            // 2, a padding of 16 becomes 32 px.
            holder.setPadding(dp(builder.customPadding[0]), dp(builder.customPadding[1]),
                    dp(builder.customPadding[2]), dp(builder.customPadding[3]));
            holder.addView(builder.customView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(holder);
        }
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(Context context, CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    private static int themePrimaryColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        try {
            return a.getColor(0, Color.DKGRAY);
        } finally {
            a.recycle();
        }
    }

    public static class Builder {
        private final Context context;
        private Style style = Style.HEADER_WITH_ICON;
        private CharSequence title;
        private CharSequence description;
        private Drawable icon;
        private Integer headerColor;
        private View customView;
        private final int[] customPadding = new int[4];
        private boolean iconAnimation = true;
        private boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setStyle(@NonNull Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(@StringRes int descriptionRes) {
            this.description = context.getText(descriptionRes);
            return this;
        }

        public Builder setIcon(@NonNull Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setHeaderColor(@ColorRes int colorRes) {
            this.headerColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setHeaderColorInt(@ColorInt int color) {
            this.headerColor = color;
            return this;
        }

        /** Shows the view below the texts, padded by the given dp on each side. */
        public Builder setCustomView(@NonNull View view, int left, int top, int right, int bottom) {
            this.customView = view;
            customPadding[0] = left;
            customPadding[1] = top;
            customPadding[2] = right;
            customPadding[3] = bottom;
            return this;
        }

        public Builder withIconAnimation(Boolean animate) {
            this.iconAnimation = animate;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialStyledDialog build() {
            return new MaterialStyledDialog(this);
        }
    }
}
