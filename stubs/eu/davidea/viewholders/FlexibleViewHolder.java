/*
 * Stand-in for FlexibleAdapter 5.0.x (eu.davidea:flexible-adapter; only AndroidX builds are served): the view holder
 * of the items, which follows the drag and swipe state of its row and shows its selection as the activated state.
 */
package eu.davidea.viewholders;

import android.animation.Animator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    protected final FlexibleAdapter mAdapter;
    /** ItemTouchHelper.ACTION_STATE_IDLE, _SWIPE or _DRAG while the row is touched. */
    protected int mActionState = ItemTouchHelper.ACTION_STATE_IDLE;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    /** For header rows; this stand-in draws no sticky headers (the app turns them off), so the flag needs no wrapper. */
    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        this.mAdapter = adapter;
    }

    /** Row click; this stand-in's adapter takes no item-click listener, so nothing more happens. */
    @Override
    public void onClick(View view) {
    }

    /** Row long click; this stand-in's adapter takes no item-long-click listener, so it is not consumed. */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /** Makes the row take the whole width in a staggered grid. */
    public void setFullSpan(boolean fullSpan) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(fullSpan);
        }
    }

    /** Touching the handle starts dragging the row, when the adapter has handle drag enabled. */
    protected void setDragHandleView(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mAdapter.isHandleDragEnabled()
                    && mAdapter.getItemTouchHelper() != null) {
                mAdapter.getItemTouchHelper().startDrag(this);
            }
            return false;
        });
    }

    /** Shows whether the row is selected as its activated state, raised by getActivationElevation(). */
    public void toggleActivation() {
        boolean activated = mAdapter.isSelected(getFlexibleAdapterPosition());
        itemView.setActivated(activated);
        ViewCompat.setElevation(itemView, activated ? getActivationElevation() : 0f);
    }

    public float getActivationElevation() {
        return 0f;
    }

    protected boolean shouldActivateViewWhileSwiping() {
        return false;
    }

    /** Whether a drag in action mode selects the row; this stand-in has no action mode. */
    protected boolean shouldAddSelectionInActionMode() {
        return false;
    }

    /** Adds the animators that bring the row into view while scrolling; none by default. */
    public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
    }

    /** Called by the adapter when a drag or swipe of this row starts. */
    public void onActionStateChanged(int position, int actionState) {
        mActionState = actionState;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && shouldActivateViewWhileSwiping()) {
            itemView.setActivated(true);
        }
    }

    /** Called by the adapter when the row is let go after a drag or swipe. */
    public void onItemReleased(int position) {
        if (mActionState == ItemTouchHelper.ACTION_STATE_SWIPE && shouldActivateViewWhileSwiping()) {
            itemView.setActivated(mAdapter.isSelected(position));
        }
        mActionState = ItemTouchHelper.ACTION_STATE_IDLE;
    }

    public final int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }
}
