/*
 * Stand-in for javiersantos' BottomDialogs library (com.github.javiersantos:BottomDialogs), which is not served: a
 * Dialog anchored to the bottom of the screen with a title, a content text and negative/positive buttons; a button
 * runs its callback and then dismisses the dialog.
 */
package com.github.javiersantos.bottomdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its layout in code when the dialog is created: a title and a content text, each left out
 * when empty, then a row of buttons aligned to the end. The window is placed at the bottom of the
 * screen at full width. Text sizes and colours are fixed in this stub, and the builder has no icon
 * or custom view, unlike the library's BottomDialog, which offers both.
 */
public class BottomDialog extends Dialog {

    /** Called when a button of the dialog is clicked; the dialog is dismissed afterwards. */
    public interface ButtonCallback {
        void onClick(@NonNull BottomDialog dialog);
    }

    private final Builder builder;

    private BottomDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = dp(context, 24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(Color.WHITE);

        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(0xDE000000);
            root.addView(title);
        }
        if (!TextUtils.isEmpty(builder.content)) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            content.setTextColor(0x8A000000);
            content.setPadding(0, pad / 2, 0, 0);
            root.addView(content);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad / 2, 0, 0);
        if (!TextUtils.isEmpty(builder.negativeText)) {
            Button negative = new Button(context);
            negative.setText(builder.negativeText);
            negative.setBackgroundColor(Color.TRANSPARENT);
            negative.setTextColor(0x8A000000);
            negative.setOnClickListener(v -> click(builder.negativeCallback));
            buttons.addView(negative);
        }
        if (!TextUtils.isEmpty(builder.positiveText)) {
            Button positive = new Button(context);
            positive.setText(builder.positiveText);
            // A colour resource of 0 counts as unset here, so the button keeps the platform's
            // default look.
            if (builder.positiveBackgroundColor != 0) {
                positive.setBackgroundColor(ContextCompat.getColor(context, builder.positiveBackgroundColor));
            }
            if (builder.positiveTextColor != 0) {
                positive.setTextColor(ContextCompat.getColor(context, builder.positiveTextColor));
            }
            positive.setOnClickListener(v -> click(builder.positiveCallback));
            buttons.addView(positive);
        }
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * In this stub, every button click dismisses the dialog after its callback runs, and it still
     * dismisses when no callback was set.
     */
    private void click(ButtonCallback callback) {
        if (callback != null) {
            callback.onClick(this);
        }
        dismiss();
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int positiveBackgroundColor;
        private int positiveTextColor;
        private ButtonCallback positiveCallback;
        private ButtonCallback negativeCallback;
        private boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            return setTitle(context.getText(titleRes));
        }

        public Builder setContent(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(@ColorRes int color) {
            this.positiveBackgroundColor = color;
            return this;
        }

        public Builder setPositiveTextColorResource(@ColorRes int color) {
            this.positiveTextColor = color;
            return this;
        }

        public Builder onPositive(@NonNull ButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull ButtonCallback callback) {
            this.negativeCallback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Builds the dialog and shows it. */
        public BottomDialog show() {
            BottomDialog dialog = new BottomDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
