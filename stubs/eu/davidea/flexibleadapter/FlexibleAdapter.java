/*
 * Stand-in for FlexibleAdapter 5.0.x (eu.davidea:flexible-adapter; only AndroidX builds are served): a
 * RecyclerView adapter over IFlexible items. Each item's layout is its view type; the item creates and binds its
 * own view holder. Once headers are shown, each section header stands before the first item of its section. Rows
 * can be dragged and swiped when enabled, slide in while scrolling when enabled, and the selection survives a
 * saved instance state. Not in this stand-in (the app turns them off or never uses them): sticky headers,
 * expandable items, filtering, item-click listeners, scrollable headers and footers.
 */
package eu.davidea.flexibleadapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String KEY_SELECTED = "FlexibleAdapter.selected";
    private static final String KEY_HEADERS_SHOWN = "FlexibleAdapter.headersShown";
    private static String TAG = "FlexibleAdapter";

    /** Handles the adapter's messages on the main thread. */
    protected Handler mHandler = new Handler(Looper.getMainLooper(), new HandlerCallback());

    /** The items as given, without the headers put in for display. */
    private final List<T> mItems;
    /** What the RecyclerView shows. */
    private final List<T> mDisplay = new ArrayList<>();
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    private RecyclerView mRecyclerView;
    private ItemTouchHelper mItemTouchHelper;

    private boolean headersShown;
    private boolean longPressDragEnabled;
    private boolean handleDragEnabled;
    private boolean swipeEnabled;
    private boolean animateOnForwardScrolling;
    private boolean animateOnReverseScrolling;
    private int lastAnimatedPosition = -1;

    /**
     * @param items     the items, copied
     * @param listeners item listeners; this stand-in has no listener types, so none is taken from it
     * @param stableIds whether each row's id is its item's hashCode
     */
    public FlexibleAdapter(List<T> items, Object listeners, boolean stableIds) {
        mItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        setHasStableIds(stableIds);
        rebuildDisplay();
        Log.d(TAG, "Adapter initialized with " + mItems.size() + " items");
    }

    /** Sets the tag of this class's log lines. */
    public static void useTag(String tag) {
        TAG = tag;
    }

    // ---- configuration -------------------------------------------------------------------------------------------

    /** Expands the expandable items at start; this stand-in has no expandable items. */
    public FlexibleAdapter<T> expandItemsAtStartUp() {
        return this;
    }

    /** Whether expanding one item collapses the others; this stand-in has no expandable items. */
    public FlexibleAdapter<T> setAutoCollapseOnExpand(boolean collapseOnExpand) {
        return this;
    }

    /** Whether expanding an item scrolls to it; this stand-in has no expandable items. */
    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scrollOnExpand) {
        return this;
    }

    /** Whether filtering notifies moves; this stand-in does not filter. */
    public FlexibleAdapter<T> setNotifyMoveOfFilteredItems(boolean notifyMove) {
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnForwardScrolling(boolean enabled) {
        animateOnForwardScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        animateOnReverseScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
        return this;
    }

    public FlexibleAdapter<T> setHandleDragEnabled(boolean enabled) {
        handleDragEnabled = enabled;
        return this;
    }

    public boolean isHandleDragEnabled() {
        return handleDragEnabled;
    }

    public FlexibleAdapter<T> setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        return this;
    }

    /** Elevation of the sticky header; this stand-in draws no sticky headers. */
    public FlexibleAdapter<T> setStickyHeaderElevation(int elevation) {
        return this;
    }

    /** Whether removing headers unlinks their items; this stand-in removes no headers. */
    public FlexibleAdapter<T> setUnlinkAllItemsOnRemoveHeaders(boolean unlink) {
        return this;
    }

    /** Shows (or hides) each section header before the first item of its section. */
    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        if (headersShown != displayHeaders) {
            headersShown = displayHeaders;
            rebuildDisplay();
            notifyDataSetChanged();
        }
        return this;
    }

    /** Whether headers stick to the top; this stand-in draws no sticky headers (the app turns them off). */
    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        return this;
    }

    // ---- content -------------------------------------------------------------------------------------------------

    private void rebuildDisplay() {
        mDisplay.clear();
        Set<IFlexible> shownHeaders = new HashSet<>();
        for (T item : mItems) {
            if (headersShown && item instanceof ISectionable) {
                IHeader header = ((ISectionable) item).getHeader();
                if (header != null && shownHeaders.add(header)) {
                    mDisplay.add((T) header);
                }
            }
            if (!(item instanceof IHeader) || shownHeaders.add(item)) {
                mDisplay.add(item);
            }
        }
    }

    /** The item shown at the position, or null. */
    public T getItem(int position) {
        return position >= 0 && position < mDisplay.size() ? mDisplay.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mDisplay.size();
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        return item == null ? RecyclerView.NO_ID : item.hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutRes();
    }

    /** The items of the header's section, in order. */
    public List<ISectionable> getSectionItems(@NonNull IHeader header) {
        List<ISectionable> sectionItems = new ArrayList<>();
        for (T item : mItems) {
            if (item instanceof ISectionable && header.equals(((ISectionable) item).getHeader())) {
                sectionItems.add((ISectionable) item);
            }
        }
        return sectionItems;
    }

    /** This stand-in has no scrollable headers: no caller adds one. */
    public List<T> getScrollableHeaders() {
        return Collections.emptyList();
    }

    /** This stand-in has no scrollable footers: no caller adds one. */
    public List<T> getScrollableFooters() {
        return Collections.emptyList();
    }

    /** The text of the fast-scroll bubble: the 1-based position. */
    public String onCreateBubbleText(int position) {
        return String.valueOf(position + 1);
    }

    public boolean isSelected(int position) {
        return mSelectedPositions.contains(position);
    }

    // ---- views ---------------------------------------------------------------------------------------------------

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        T item = null;
        for (T candidate : mDisplay) {
            if (candidate.getLayoutRes() == viewType) {
                item = candidate;
                break;
            }
        }
        if (item == null) {
            throw new IllegalStateException("No item has the layout " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return item.createViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        getItem(position).bindViewHolder(this, holder, position, payloads);
        holder.itemView.setActivated(isSelected(position));
        animateView(holder, position);
    }

    private void animateView(RecyclerView.ViewHolder holder, int position) {
        if (mRecyclerView == null || !(holder instanceof FlexibleViewHolder)) {
            return;
        }
        boolean forward = position > lastAnimatedPosition;
        if ((forward && animateOnForwardScrolling) || (!forward && animateOnReverseScrolling)) {
            List<Animator> animators = new ArrayList<>();
            ((FlexibleViewHolder) holder).scrollAnimators(animators, position, forward);
            if (!animators.isEmpty()) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                set.setDuration(300);
                set.start();
            }
        }
        lastAnimatedPosition = position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mItemTouchHelper = new ItemTouchHelper(new TouchCallback());
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
            mItemTouchHelper = null;
        }
        mRecyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The helper that drags and swipes the rows, while attached to a RecyclerView. */
    public ItemTouchHelper getItemTouchHelper() {
        return mItemTouchHelper;
    }

    // ---- instance state ------------------------------------------------------------------------------------------

    public void onSaveInstanceState(Bundle outState) {
        outState.putIntegerArrayList(KEY_SELECTED, new ArrayList<>(mSelectedPositions));
        outState.putBoolean(KEY_HEADERS_SHOWN, headersShown);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        List<Integer> selected = savedInstanceState.getIntegerArrayList(KEY_SELECTED);
        mSelectedPositions.clear();
        if (selected != null) {
            mSelectedPositions.addAll(selected);
        }
        setDisplayHeadersAtStartUp(savedInstanceState.getBoolean(KEY_HEADERS_SHOWN, headersShown));
        notifyDataSetChanged();
    }

    // ---- drag and swipe ------------------------------------------------------------------------------------------

    private void moveItem(int from, int to) {
        T item = mDisplay.remove(from);
        mDisplay.add(to, item);
        if (headersShown && item instanceof ISectionable && !(item instanceof IHeader)) {
            // The moved item joins the section of the nearest header above it.
            for (int i = to - 1; i >= 0; i--) {
                if (mDisplay.get(i) instanceof IHeader) {
                    ((ISectionable) item).setHeader((IHeader) mDisplay.get(i));
                    break;
                }
            }
        }
        syncItemsFromDisplay();
        notifyItemMoved(from, to);
    }

    private void removeItem(int position) {
        mDisplay.remove(position);
        syncItemsFromDisplay();
        notifyItemRemoved(position);
    }

    /** The items keep the shown order, without the headers that only the display holds. */
    private void syncItemsFromDisplay() {
        List<T> items = new ArrayList<>();
        for (T item : mDisplay) {
            if (!(item instanceof IHeader) || mItems.contains(item)) {
                items.add(item);
            }
        }
        mItems.clear();
        mItems.addAll(items);
    }

    private class TouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            T item = getItem(holder.getAdapterPosition());
            if (item == null) {
                return 0;
            }
            int drag = (longPressDragEnabled || handleDragEnabled) && item.isDraggable()
                    ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
            int swipe = swipeEnabled && item.isSwipeable() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
            return makeMovementFlags(drag, swipe);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return swipeEnabled;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            moveItem(from.getAdapterPosition(), to.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            removeItem(holder.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (holder instanceof FlexibleViewHolder && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                ((FlexibleViewHolder) holder).onActionStateChanged(holder.getAdapterPosition(), actionState);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            if (holder instanceof FlexibleViewHolder) {
                ((FlexibleViewHolder) holder).onItemReleased(holder.getAdapterPosition());
            }
        }
    }

    /** Handles the messages posted to mHandler; this stand-in posts none of its own, so none is handled here. */
    public class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    }
}
