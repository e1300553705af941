/*
 * Adapter item for one scanned junk entry that wraps a FileHolder and belongs to a HeaderItem
 * section. Binding picks the label, icon and size text from the holder's kind and marked flag. It
 * then restores the checkbox from DeleteChecker, keyed by the holder's temp name, with a default
 * that depends on whether ScanTask reports the name as verified junk. Clicks on the container
 * toggle that stored choice and post EventBus events so listeners can adjust the freeable total.
 * Filtering matches query terms against the title inherited from AbstractTitledItem.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible.items;

import android.animation.Animator;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CheckBox;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.FileHolder;
import com.BeldaVex.CleanMyAndroid.activity.junk.scan.JunkFilter.ScanTask;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.util.DisplayUtils;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.event.CheckableItem;
import com.BeldaVex.CleanMyAndroid.event.FreeableSizeChangedEvent;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.BeldaVex.CleanMyAndroid.views.AppIconImageView;
import com.storage.prefs.DeleteChecker;
import com.base.context.ContextHelper;
import com.qualedor.datahelper.util.ToastUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("WeakerAccess")
public class JunkItem extends AbstractTitledItem<JunkItem.JunkViewHolder>
        implements IFilterable, ISectionable<JunkItem.JunkViewHolder, HeaderItem>, Serializable {

    /**
     * Package-private, so code in this package can read it directly; getHeader and setHeader use
     * the same field.
     */
    HeaderItem header;
    private FileHolder fileHolder;

    /**
     * Every instance is draggable and swipeable; code outside the class can build one only through
     * the three-argument constructor, which chains here.
     */
    private JunkItem(String id) {
        super(id);
        setDraggable(true);
        setSwipeable(true);
    }

    /**
     * With this constructor we are sure to have a Header associated to this item.
     */
    public JunkItem(String id, HeaderItem header, FileHolder inFileHolder) {
        // header may be null here, in which case getHeader returns null until setHeader is called.
        this(id);
        this.header = header;
        fileHolder = inFileHolder;
    }

    @Override
    public HeaderItem getHeader() {
        return header;
    }

    @Override
    public void setHeader(HeaderItem header) {
        this.header = header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_junk_item;
    }

    @Override
    public JunkViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new JunkViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, JunkViewHolder holder, int position, List payloads) {
        // Nothing is bound when fileHolder is null, which leaves the recycled views with whatever
        // an earlier item set.
        final FileHolder innerFileHolder = fileHolder;
        if (innerFileHolder != null) {

            // Kinds 9 and 10 get a fixed string-resource label and no icon. Every other kind is
            // shown either by app label and icon or by plain file name.
            if (innerFileHolder.kind == 9) {
                holder.iconView.setVisibility(View.GONE);
                holder.sizeView.setText(SizeFormatter.formatSize((long) innerFileHolder.size));
                holder.contentView.setText(R.string.thumbnails);
            } else if (innerFileHolder.kind == 10) {
                holder.iconView.setVisibility(View.GONE);
                holder.sizeView.setText(SizeFormatter.formatSize((long) innerFileHolder.size));
                holder.contentView.setText(R.string.invisible_system_cache);
            } else {
                if (innerFileHolder.isMarked()) {

                    // The file name is a package name: show the app label and icon
                    String label = innerFileHolder.file.getName();
                    PackageManager manager = ContextHelper.getPackageManager();
                    try {
                        // Falls back to the raw file name when no installed package has that name.
                        label = (String) manager.getApplicationLabel(manager.getApplicationInfo(innerFileHolder.file.getName(), PackageManager.GET_META_DATA));
                    } catch (PackageManager.NameNotFoundException ignore) {
                    }
                    holder.contentView.setText(label);
                    try {
                        // The icon comes through the application's shared Picasso instance from a
                        // pname: URI built from the name; if the load call throws, the icon is
                        // hidden instead.
                        SpeedBoostApplication.picasso.load(Uri.parse("pname:" + innerFileHolder.file.getName()))
                                .into(holder.iconView);
                        holder.iconView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.iconView.setVisibility(View.GONE);
                    }
                    // A size of zero leaves the size text blank instead of showing a formatted
                    // zero.
                    if (innerFileHolder.size == 0) {
                        holder.sizeView.setText("");
                    } else {
                        holder.sizeView.setText(SizeFormatter.formatSize((long) innerFileHolder.size));
                    }

                } else {
                    // In this plain-file branch the formatted size is also written onto the
                    // checkbox label.
                    holder.checkBox.setText(SizeFormatter.formatSize((long) innerFileHolder.size));
                    holder.contentView.setText(innerFileHolder.file.getName());
                    holder.iconView.setVisibility(View.GONE);
                    if ((long) innerFileHolder.size == 0) {
                        holder.sizeView.setText("");
                    } else {
                        holder.sizeView.setText(SizeFormatter.formatSize((long) innerFileHolder.size));
                    }
                }
            }

            // When DeleteChecker has no stored value for the temp name, verified junk defaults to
            // checked and anything else to unchecked.
            if (ScanTask.isVerifiedJunkApp(innerFileHolder.file.getName())) {
                holder.descriptionView.setText(R.string.junk_advice_clean);
                holder.checkBox.setChecked(DeleteChecker.getBoolean(innerFileHolder.getTempName(), true));
            } else {
                holder.descriptionView.setText(R.string.clearing_will_delete_downloaded_media);
                holder.checkBox.setChecked(DeleteChecker.getBoolean(innerFileHolder.getTempName(), false));
            }
            // The listener is replaced on every bind and captures this item's FileHolder and the
            // holder's checkbox, so a recycled view always acts on the item last bound to it.
            holder.containerView.setOnClickListener(view -> {
                final String tempName = innerFileHolder.getTempName();
                final boolean checked;
                // Unchecking an unverified entry is applied at once: it is stored as false, the
                // checkbox is cleared and a negative size delta is posted.
                if (!ScanTask.isVerifiedJunkApp(innerFileHolder.file.getName())) {
                    checked = !DeleteChecker.getBoolean(tempName, false);
                    if (checked) {
                        // Checking is not applied here; an event is posted with the checkbox instead
                        CheckableItem item = new CheckableItem();
                        item.setCheckBox(holder.checkBox);
                        item.setChecked(checked);
                        item.setSize(innerFileHolder.size);
                        item.setLabel(tempName);
                        EventBus.getDefault().post(item);
                    } else {
                        DeleteChecker.putBoolean(tempName, checked);
                        holder.checkBox.setChecked(checked);
                        FreeableSizeChangedEvent delta = new FreeableSizeChangedEvent();
                        delta.setBytes((long) -innerFileHolder.size);
                        EventBus.getDefault().post(delta);

                    }
                } else {
                    // Verified entries toggle directly. With size 2048 and a stored true, a click
                    // stores false, clears the checkbox and posts -2048; the next click stores
                    // true and posts +2048.
                    checked = !DeleteChecker.getBoolean(tempName, true);
                    DeleteChecker.putBoolean(tempName, checked);
                    holder.checkBox.setChecked(checked);

                    FreeableSizeChangedEvent delta = new FreeableSizeChangedEvent();
                    if (!checked) {
                        delta.setBytes((long) -innerFileHolder.size);
                    } else {
                        delta.setBytes((long) innerFileHolder.size);
                    }
                    EventBus.getDefault().post(delta);
                }
            });

        }
    }

    /**
     * Simple FILTER implementation. Matches when the lowercased title contains any of the
     * comma- or space-separated terms of the query.
     *
     * @param query used for text filtering
     * @return true if this item matches the filter, false otherwise.
     */
    @Override
    public boolean filter(String query) {
        // Example: "cache, apk" yields the terms "cache" and "apk", and the loop stops at the
        // first one found. getTitle() must not be null here. Terms are compared as given, so a
        // term with uppercase letters never matches the lowercased title.
        boolean found = false;
        String[] search = query.split("([, ]+)");
        for (String term : search) {
            if (getTitle().toLowerCase().contains(term)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public String toString() {

        return "SimpleItem[" + super.toString() + "]";
    }

    /**
     * Holds the row views found by id and adjusts FlexibleViewHolder behaviour: activation
     * elevation, swipe and action-mode selection rules, scroll animation and release state.
     */
    @SuppressWarnings("WeakerAccess")
    static final class JunkViewHolder extends FlexibleViewHolder {
        /**
         * Records whether the last release ended a swipe; it is set only in onItemReleased.
         */
        boolean expanded = false;
        private AppCompatTextView contentView;
        private AppCompatTextView descriptionView;
        private AppCompatTextView sizeView;
        private AppIconImageView iconView;
        private CheckBox checkBox;

        private ConstraintLayout containerView;

        JunkViewHolder(View v, FlexibleAdapter adapter) {
            super(v, adapter);
            contentView = itemView.findViewById(R.id.tv_content);
            descriptionView = itemView.findViewById(R.id.tv_content_description);
            iconView = itemView.findViewById(R.id.iv_content);
            checkBox = itemView.findViewById(R.id.checkbox);
            containerView = itemView.findViewById(R.id.content_container);
            sizeView = itemView.findViewById(R.id.tv_size);
        }

        @Override
        protected void setDragHandleView(View v) {
            // Same rule as the header handle: the view is shown and passed on only when isHandleDragEnabled() is
            // true.
            if (mAdapter.isHandleDragEnabled()) {
                v.setVisibility(View.VISIBLE);
                super.setDragHandleView(v);
            } else
                v.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            ToastUtil.showShortToast("onClick");
            super.onClick(view);
        }


        @Override
        public boolean onLongClick(View view) {
            ToastUtil.showShortToast("onLongClick");
            return super.onLongClick(view);
        }

        @Override
        public void toggleActivation() {

            super.toggleActivation();
        }

        @Override
        public float getActivationElevation() {
            // Activation elevation is 4dp converted to pixels for the item's display density, so
            // the lift looks the same on screens of different density.
            return DisplayUtils.dpToPx(itemView.getContext(), 4f);
        }

        @Override
        protected boolean shouldActivateViewWhileSwiping() {
            // Returning false keeps a swiped row from being drawn as activated during the swipe.
            return false;
        }

        @Override
        protected boolean shouldAddSelectionInActionMode() {
            // Returning false opts out of the superclass adding this item to the selection while
            // action mode is active.
            return false;
        }

        /**
         * Animation is based on Grid or GridStaggered Layout.
         *
         * @param animators animators
         * @param position position
         * @param isForward isForward
         */
        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
            if (mAdapter.getRecyclerView().getLayoutManager() instanceof GridLayoutManager
                    || mAdapter.getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // In grid layouts, odd positions take one animator and even positions the other.
                // For example, position 3 slides in from the right and position 4 from the left.
                if (position % 2 != 0) {
                    AnimatorHelper.slideInFromRightAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                } else {
                    AnimatorHelper.slideInFromLeftAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                }
            } else {
                // In other layouts, the choice depends on isSelected(position) instead of parity.
                if (mAdapter.isSelected(position)) {
                    AnimatorHelper.slideInFromRightAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                } else {
                    AnimatorHelper.slideInFromLeftAnimator(animators, itemView, mAdapter.getRecyclerView(), 0.5f);
                }
            }
        }


        @Override
        public void onItemReleased(int flexibleAdapterPosition) {

            // expanded is taken from mActionState before the superclass call runs.
            expanded = mActionState == ItemTouchHelper.ACTION_STATE_SWIPE;
            super.onItemReleased(flexibleAdapterPosition);
        }
    }
}
