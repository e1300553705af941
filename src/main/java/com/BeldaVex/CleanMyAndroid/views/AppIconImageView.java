/*
 * An AppCompatImageView with no added behavior. Its constructors forward unchanged so the view
 * works in code and in XML.
 */
package com.BeldaVex.CleanMyAndroid.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows an app's icon.
 */
public class AppIconImageView extends AppCompatImageView {
    public AppIconImageView(Context context) {
        super(context);
    }

    public AppIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
