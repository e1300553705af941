/*
 * Stand-in for Klinker's drag-dismiss-activity library (its support-library build is not served): puts the options
 * of a DragDismissActivity into the Intent that starts it.
 */
package xyz.klinker.android.drag_dismiss;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorRes;

/**
 * Collects drag-dismiss options through chained setters that each return the builder. build then
 * copies them as extras into the caller's intent, which it changes and returns. The primary color
 * is resolved from its resource id only when one was set. The elasticity is stored by its enum
 * name.
 */
public class DragDismissIntentBuilder {

    public static final String EXTRA_PRIMARY_COLOR = "drag_dismiss_primary_color";
    public static final String EXTRA_SHOW_TOOLBAR = "drag_dismiss_show_toolbar";
    public static final String EXTRA_SHOULD_SCROLL_TOOLBAR = "drag_dismiss_scroll_toolbar";
    public static final String EXTRA_FULLSCREEN_FOR_TABLETS = "drag_dismiss_fullscreen_tablets";
    public static final String EXTRA_DRAG_ELASTICITY = "drag_dismiss_drag_elasticity";
    public static final String EXTRA_DRAW_UNDER_STATUS_BAR = "drag_dismiss_draw_under_status_bar";

    /** How far the content must be dragged before the activity closes. */
    public enum DragElasticity {
        NORMAL(1f), LARGE(1.5f), XLARGE(2f), XXLARGE(3f);

        public final float scale;

        DragElasticity(float scale) {
            this.scale = scale;
        }
    }

    private final Context context;
    private int primaryColorResource;
    private boolean showToolbar = true;
    private boolean shouldScrollToolbar = true;
    private boolean fullscreenOnTablets = false;
    private DragElasticity dragElasticity = DragElasticity.NORMAL;
    private boolean drawUnderStatusBar = false;

    public DragDismissIntentBuilder(Context context) {
        this.context = context;
    }

    public DragDismissIntentBuilder setPrimaryColorResource(@ColorRes int colorResource) {
        this.primaryColorResource = colorResource;
        return this;
    }

    public DragDismissIntentBuilder setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
        return this;
    }

    public DragDismissIntentBuilder setShouldScrollToolbar(boolean shouldScrollToolbar) {
        this.shouldScrollToolbar = shouldScrollToolbar;
        return this;
    }

    public DragDismissIntentBuilder setFullscreenOnTablets(boolean fullscreenOnTablets) {
        this.fullscreenOnTablets = fullscreenOnTablets;
        return this;
    }

    public DragDismissIntentBuilder setDragElasticity(DragElasticity dragElasticity) {
        this.dragElasticity = dragElasticity;
        return this;
    }

    public DragDismissIntentBuilder setDrawUnderStatusBar(boolean drawUnderStatusBar) {
        this.drawUnderStatusBar = drawUnderStatusBar;
        return this;
    }

    /** Puts the options into the given intent and returns it. */
    public Intent build(Intent intent) {
        if (primaryColorResource != 0) {
            intent.putExtra(EXTRA_PRIMARY_COLOR, context.getResources().getColor(primaryColorResource));
        }
        intent.putExtra(EXTRA_SHOW_TOOLBAR, showToolbar);
        intent.putExtra(EXTRA_SHOULD_SCROLL_TOOLBAR, shouldScrollToolbar);
        intent.putExtra(EXTRA_FULLSCREEN_FOR_TABLETS, fullscreenOnTablets);
        intent.putExtra(EXTRA_DRAG_ELASTICITY, dragElasticity.name());
        intent.putExtra(EXTRA_DRAW_UNDER_STATUS_BAR, drawUnderStatusBar);
        return intent;
    }
}
