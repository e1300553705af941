/*
 * Stand-in for FlexibleAdapter 5.0.x (eu.davidea:flexible-adapter; only AndroidX builds are served): the scroll animators that a view holder adds when it comes into view.
 */
package eu.davidea.flexibleadapter.helpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    /** Slides the view in from the left by the given fraction of the RecyclerView's width. */
    public static void slideInFromLeftAnimator(List<Animator> animators, View view, RecyclerView recyclerView,
                                               float percent) {
        animators.add(ObjectAnimator.ofFloat(view, "translationX",
                -recyclerView.getLayoutManager().getWidth() * percent, 0));
    }

    /** Slides the view in from the right by the given fraction of the RecyclerView's width. */
    public static void slideInFromRightAnimator(List<Animator> animators, View view, RecyclerView recyclerView,
                                                float percent) {
        animators.add(ObjectAnimator.ofFloat(view, "translationX",
                recyclerView.getLayoutManager().getWidth() * percent, 0));
    }
}
