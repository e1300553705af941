/*
 * Stand-in for Klinker's drag-dismiss-activity library (its support-library build is not served): an activity that
 * shows the subclass's content in a scrolling column, with a toolbar if the intent asks for one, and closes when the
 * content is dragged past its top or bottom edge.
 */
package xyz.klinker.android.drag_dismiss.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import xyz.klinker.android.drag_dismiss.DragDismissIntentBuilder;
import xyz.klinker.android.drag_dismiss.DragDismissIntentBuilder.DragElasticity;

/**
 * Reads the options from the starting intent, using the same defaults as the builder's fields, and
 * falls back to the theme's colorPrimary when no color extra is present. It then builds a frame
 * that holds a column inside a NestedScrollView. DragFrame receives the scroll view's
 * nested-scroll callbacks. Over-scroll left unconsumed at either end drags the content, which is
 * translated by half that distance. Scrolling back undoes the drag first. On release, finish runs
 * once half the dragged distance reaches 112 dp times the elasticity scale; otherwise the content
 * animates back. On screens at least 600 dp wide, the window is narrowed to 600 dp unless
 * fullscreen is asked for.
 */
public abstract class DragDismissActivity extends AppCompatActivity {

    /** Creates the view shown by this activity; parent is the column it is added to. */
    public abstract View onCreateContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean showToolbar = intent.getBooleanExtra(DragDismissIntentBuilder.EXTRA_SHOW_TOOLBAR, true);
        boolean scrollToolbar = intent.getBooleanExtra(DragDismissIntentBuilder.EXTRA_SHOULD_SCROLL_TOOLBAR, true);
        boolean fullscreenOnTablets = intent.getBooleanExtra(DragDismissIntentBuilder.EXTRA_FULLSCREEN_FOR_TABLETS, false);
        boolean underStatusBar = intent.getBooleanExtra(DragDismissIntentBuilder.EXTRA_DRAW_UNDER_STATUS_BAR, false);
        String elasticity = intent.getStringExtra(DragDismissIntentBuilder.EXTRA_DRAG_ELASTICITY);
        float scale = elasticity == null ? DragElasticity.NORMAL.scale : DragElasticity.valueOf(elasticity).scale;
        int primaryColor = intent.getIntExtra(DragDismissIntentBuilder.EXTRA_PRIMARY_COLOR, themePrimaryColor());

        float density = getResources().getDisplayMetrics().density;
        DragFrame frame = new DragFrame(this, 112 * density * scale, this::finish);
        LinearLayout outer = new LinearLayout(this);
        outer.setOrientation(LinearLayout.VERTICAL);
        NestedScrollView scroll = new NestedScrollView(this);
        scroll.setFillViewport(true);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);

        if (showToolbar) {
            Toolbar toolbar = new Toolbar(this);
            toolbar.setBackgroundColor(primaryColor);
            (scrollToolbar ? column : outer).addView(toolbar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        View content = onCreateContent(getLayoutInflater(), column, savedInstanceState);
        if (content != null) {
            column.addView(content);
        }
        scroll.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        outer.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        frame.addView(outer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(frame);

        Window window = getWindow();
        if (underStatusBar) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (!fullscreenOnTablets && getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            window.setLayout(Math.round(600 * density), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private int themePrimaryColor() {
        TypedArray a = obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        try {
            return a.getColor(0, Color.DKGRAY);
        } finally {
            a.recycle();
        }
    }

    /**
     * Follows the vertical over-scroll of the scrolling column: the content moves with the finger (damped) and, once
     * released beyond the dismiss distance, the activity finishes; otherwise it springs back.
     */
    private static class DragFrame extends FrameLayout {
        private static final float DAMPING = 0.5f;

        private final float dismissDistance;
        private final Runnable onDismiss;
        private float dragged;

        DragFrame(Context context, float dismissDistance, Runnable onDismiss) {
            super(context);
            this.dismissDistance = dismissDistance;
            this.onDismiss = onDismiss;
        }

        @Override
        public boolean onStartNestedScroll(View child, View target, int axes) {
            return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            // While dragged, scrolling back towards the rest position moves the content back first.
            if ((dragged > 0 && dy > 0) || (dragged < 0 && dy < 0)) {
                int back = dy > 0 ? (int) Math.min(dy, dragged) : (int) Math.max(dy, dragged);
                dragBy(-back);
                consumed[1] = back;
            }
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            if (dyUnconsumed != 0) {
                dragBy(-dyUnconsumed);
            }
        }

        @Override
        public void onStopNestedScroll(View child) {
            if (Math.abs(dragged * DAMPING) >= dismissDistance) {
                onDismiss.run();
            } else if (dragged != 0) {
                dragged = 0;
                getChildAt(0).animate().translationY(0).setDuration(200).start();
            }
        }

        private void dragBy(float dy) {
            dragged += dy;
            getChildAt(0).setTranslationY(dragged * DAMPING);
        }
    }
}
