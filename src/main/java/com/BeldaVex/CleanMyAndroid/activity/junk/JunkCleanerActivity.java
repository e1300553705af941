/*
 * Runs the junk-cleaning screen as a chain of EventBus events. On the first resume with storage
 * permission, any cached junk data from SpeedBoostApplication is posted as a scan result; without
 * permission a permission dialog is shown. A non-empty result is turned into list items on a
 * background thread and shown through a JunkCacheAdapter on the main thread, while an empty or
 * null result goes straight to CompletionActivity. Confirmed item changes move a running byte
 * total, the floating button deletes the selected files on a background thread, and
 * JunkCleanedEvent then opens CompletionActivity with the cleared size. A shared Handler posts a
 * long-scan event if results have not arrived within 2.5 seconds.
 */
package com.BeldaVex.CleanMyAndroid.activity.junk;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.CompletionActivity;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.FileHolder;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.JunkCacheAdapter;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.event.JunkCleanedEvent;
import com.BeldaVex.CleanMyAndroid.event.CheckableItem;
import com.BeldaVex.CleanMyAndroid.event.JunkScanTakingLongerEvent;
import com.BeldaVex.CleanMyAndroid.event.BuildJunkItemsEvent;
import com.BeldaVex.CleanMyAndroid.event.JunkScanEndedEvent;
import com.BeldaVex.CleanMyAndroid.event.JunkItemsBuiltEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowHintsDialogEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowHelpEvent;
import com.BeldaVex.CleanMyAndroid.event.ShowPermissionRequestEvent;
import com.BeldaVex.CleanMyAndroid.event.StartCleaningEvent;
import com.BeldaVex.CleanMyAndroid.event.FreeableSizeChangedEvent;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.storage.prefs.DeleteChecker;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.github.glomadrian.loadingballs.BallView;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.base.context.ResourceHelper;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.ToastUtil;
import com.qualedor.datahelper.util.ViewAnimator;

import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.klinker.android.drag_dismiss.DragDismissIntentBuilder;

public class JunkCleanerActivity
        extends AppCompatActivity
        implements FullCallback {

    /**
     * Static and shared by all instances; onPause, onDestroy and onScanEnded remove the pending
     * runnable, and onResume and onRequestPermissionsResult post it.
     */
    private static Handler handler = new Handler();
    // Posted when the scan takes longer than expected
    private static final Runnable tooLongRunnable = () -> EventBus.getDefault().post(new JunkScanTakingLongerEvent());
    private final String tag = JunkCleanerActivity.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingContainer)
    RelativeLayout loadingContainer;
    @BindView(R.id.loadingBalls)
    BallView loadingBalls;
    @BindView(R.id.loadingMessage)
    AppCompatTextView loadingMessage;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvMB)
    TextView tvMB;
    @BindView(R.id.detailsContainer)
    LinearLayout detailsContainer;
    @BindView(R.id.tvJunkTotal)
    TextView tvJunkTotal;
    @BindView(R.id.btnInfo)
    ImageButton btnInfo;
    @BindView(R.id.btClose)
    ImageButton btClose;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Null until onRecyclerViewItemsCreated runs; onFreeableMemoryChanged and onSaveInstanceState
     * check for null before using it.
     */
    private JunkCacheAdapter adapter;
    /**
     * Holds the last hints, help or permission dialog so onPause can dismiss it. The approval
     * dialog is not stored here, so onPause leaves it open.
     */
    private BottomDialog dialog;
    /**
     * Selected bytes captured in onCleanJunk and sent to CompletionActivity as the JUNK_CLEARED
     * extra. It stays 0 on the paths that finish without cleaning.
     */
    private double junkSize;
    /**
     * Running total of the selected bytes. It is set from the adapter once items are built, then
     * moved by the signed FreeableSizeChangedEvent deltas.
     */
    private long freeableBytes = 0;

    /**
     * Makes onResume post the scan result or the permission request only on the first resume of
     * this instance.
     */
    private boolean scanStarted = false;
    /**
     * Set by onScanEnded. Afterwards onResume no longer arms the long-scan timer and
     * onTooLongRunnableEvent returns early.
     */
    private boolean scanFinished = false;
    /**
     * Turns false on the first fab tap; nothing in this class sets it back to true, so cleaning
     * starts at most once.
     */
    private boolean readyToClean = true;
    /**
     * Guards finishWithCompletion, which the empty-scan path, onExit and onResume can reach.
     */
    private boolean exiting = false;
    /**
     * Set once cleaning has ended, so onResume can finish if JunkCleanedEvent came while this screen was
     * stopped and unregistered.
     */
    private volatile boolean cleaned = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window is white before the layout is inflated.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_cleaner);

        ButterKnife.bind(this);
        DebugLogger.logContentView(tag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        recyclerView.getItemAnimator().setAddDuration(200);
        recyclerView.getItemAnimator().setRemoveDuration(200);
        recyclerView.getItemAnimator().setMoveDuration(200);
        recyclerView.getItemAnimator().setChangeDuration(200);
        final LayoutAnimationController lac =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        // Nothing plays yet; onRecyclerViewItemsCreated calls scheduleLayoutAnimation once the
        // list has items.
        recyclerView.setLayoutAnimation(lac);

        // getStringExtra returns null when the screen was opened without the NOTIFICATION_MESSAGE
        // extra, and that null is what gets logged.
        if (getIntent() != null) {
            DebugLogger.logNotificationClick("Junk Scan", getIntent().getStringExtra(getString(R.string.NOTIFICATION_MESSAGE)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreeableMemoryChanged(FreeableSizeChangedEvent bytesFreed) {
        // The bytes field carries a signed byte delta: positive when an item is checked, negative
        // when it is unchecked.
        freeableBytes += bytesFreed.getBytes();
        // Example: if formatSize returned "12.5MB", the last two characters "MB" go to tvMB and
        // "12.5" to tvTotal. When it returns "0", tvMB keeps whatever unit it showed before.
        String space = SizeFormatter.formatSize(freeableBytes);
        if (!space.equals("0")) {
            // The last two characters are the unit
            int length = space.length();
            String mb = space.substring(length - 2, length);
            space = space.substring(0, length - 2);
            tvMB.setText(mb);

        }
        DebugLogger.logDebug(tag, "onFreeableMemoryChanged space " + space);
        tvTotal.setText(space);
        // The fab is visible while at least one item is selected; before the adapter exists its
        // visibility is left unchanged.
        if (adapter != null) {
            if (adapter.countSelected() > 0) {
                fab.show();
            } else {
                fab.hide();
            }
        }
    }

    @Override
    public void onPause() {
        // Removes a pending long-scan post so it does not fire while paused; onResume arms it
        // again if the scan is still unfinished.
        if (handler != null) {
            handler.removeCallbacks(tooLongRunnable);
        }

        DeleteChecker.putBoolean(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), false);
        // Closes the stored bottom dialog on pause; its event must be posted again to show it.
        if (dialog != null) {
            dialog.dismiss();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(tooLongRunnable);
        }
        scanStarted = false;

        DeleteChecker.putBoolean(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), false);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // IS_JUNK_ACTIVITY_FOREGROUND is set true in onStart and onResume and false in onPause,
        // onStop and onDestroy.
        DeleteChecker.putBoolean(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), true);
        // Registration lasts from onStart to onStop, so events posted while the screen is stopped
        // never reach these handlers; the cleaned flag covers a missed JunkCleanedEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        DeleteChecker.putBoolean(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), false);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is done while the activity is already finishing.
        if (!isFinishing()) {
            DeleteChecker.putBoolean(getString(R.string.IS_JUNK_ACTIVITY_FOREGROUND), true);
            // finishWithCompletion sets exiting, so a later JunkCleanedEvent reaching onExit does
            // nothing more.
            if (cleaned) {
                finishWithCompletion();
            }
            if (!scanStarted) {
                scanStarted = true;
                // When hasStoragePermission is false, ShowPermissionRequestEvent opens the permission dialog.
                // Otherwise any cached junk data goes straight to onScanEnded; if it is null,
                // nothing is posted here.
                if (ApiClientFactory.hasStoragePermission()) {
                    // This runs on the main thread and onScanEnded uses ThreadMode.MAIN, so
                    // EventBus calls onScanEnded directly and scanFinished is already true when
                    // the timer check below runs.
                    if (SpeedBoostApplication.getJunkData() != null) {
                        EventBus.getDefault().post(new JunkScanEndedEvent(SpeedBoostApplication.getJunkData()));
                    }
                } else {
                    EventBus.getDefault().post(new ShowPermissionRequestEvent());
                }
            }

            if (!scanFinished) {
                // Without permission no timer is armed here; onRequestPermissionsResult arms it
                // after a grant.
                if (handler != null && ApiClientFactory.hasStoragePermission()) {
                    // 500 * 5 = 2500 ms. If the scan has not ended by then, JunkScanTakingLongerEvent shows the
                    // long-scan message.
                    handler.postDelayed(tooLongRunnable, 500 * 5);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isPermissionGranted = false;
        DebugLogger.logErrorWithTag(tag, "onRequestPermissionsResult!");
        // A single granted entry is enough to count as granted. An empty results array leaves the
        // flag false, so the screen finishes.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = true;
            }
            DebugLogger.logErrorWithTag(tag, "Result " + grantResults[i]);
        }

        if (!isFinishing()) {
            if (isPermissionGranted) {
                SpeedBoostApplication.getJunkData();
                if (handler != null) {
                    // Arms the same 2.5-second long-scan timer that onResume uses.
                    handler.postDelayed(tooLongRunnable, 500 * 5);
                }

                // getBoolean falls back to true, so hints show until onShowBottomDialog stores
                // false.
                if (DeleteChecker.getBoolean(getString(R.string.SHOW_JUNK_CLEANER_HINTS), true)) {
                    EventBus.getDefault().post(new ShowHintsDialogEvent());
                }
            } else {
                // A denial closes the screen.
                finish();
            }
        }

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBottomDialog(ShowHintsDialogEvent event) {
        if (!isFinishing()) {
            // The flag is cleared before the dialog is built, so a second ShowHintsDialogEvent (from here
            // or onScanEnded) does not stack another hints dialog.
            DeleteChecker.putBoolean(getString(R.string.SHOW_JUNK_CLEANER_HINTS), false);
            // Kept in the dialog field so onPause can dismiss it.
            dialog = new BottomDialog.Builder(this)
                    .setTitle(getString(R.string.about) + " " + getString(R.string.tool_junk_cleaner_title))
                    .setContent(getText(R.string.junk_cleaner_description))
                    .setNegativeText(getString(R.string.contact_support))
                    .onNegative(dialog -> {
                        ExternalLinks.openSupportContact();
                    })
                    .setPositiveText(getString(android.R.string.ok))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onPositive(BottomDialog::dismiss)
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Left empty; this class reacts to the permission answer in onRequestPermissionsResult.
     */
    @Override
    public void result(ArrayList<PermissionEnum> grantedPermissions, ArrayList<PermissionEnum> deniedPermissions, ArrayList<PermissionEnum> permanentlyDeniedPermissions, ArrayList<PermissionEnum> needToAskUserForPermissions) {

    }

    @OnClick(R.id.btClose)
    public void onClose() {
        // Routed through onBackPressed, so the close button behaves like the back key.
        onBackPressed();
    }

    @OnClick(R.id.btnInfo)
    public void onInfo() {
        Answers.getInstance().logCustom(new CustomEvent("JunkCleanerInfo"));
        // Opened through ShowHelpEvent, which onShowHelpMenu handles on the main thread.
        EventBus.getDefault().post(new ShowHelpEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHelpMenu(ShowHelpEvent event) {
        // Shows the same content as the hints dialog but leaves SHOW_JUNK_CLEANER_HINTS alone, so
        // help can be opened any number of times.
        if (!isFinishing()) {
            dialog = new BottomDialog.Builder(this)
                    .setTitle(getString(R.string.about) + " " + getString(R.string.tool_junk_cleaner_title))
                    .setContent(getText(R.string.junk_cleaner_description))
                    .setNegativeText(getString(R.string.contact_support))
                    .onNegative(dialog -> {
                        ExternalLinks.openSupportContact();
                    })
                    .setPositiveText(getString(android.R.string.ok))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onPositive(BottomDialog::dismiss)
                    .setCancelable(true)
                    .show();
        }
    }

    @OnClick(R.id.fab)
    public void onBottomButtonClicked() {
        // Repeated taps while deletion runs start no second pass, because the flag is already
        // false.
        if (readyToClean) {
            readyToClean = false;
            fab.hide();
            // Hides the list and the fab and shows the loading container before deletion begins.
            showLoading(R.string.freeing_up_space);
            // StartCleaningEvent is handled by onCleanJunk on a background thread.
            EventBus.getDefault().post(new StartCleaningEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanEnded(JunkScanEndedEvent event) {

        // Results are acted on only while hasStoragePermission is true; otherwise the timer stays
        // armed.
        if (ApiClientFactory.hasStoragePermission()) {
            if (handler != null) {
                handler.removeCallbacks(tooLongRunnable);
            }
            // Marked done before the data is examined, so onTooLongRunnableEvent and onResume stop
            // touching the long-scan timer.
            scanFinished = true;

            // A null result and an empty result both end at CompletionActivity with junkSize still
            // 0.
            if (event.getJunkData() != null) {
                if (!event.getJunkData().isEmpty()) {
                    if (DeleteChecker.getBoolean(getString(R.string.SHOW_JUNK_CLEANER_HINTS), true)) {
                        EventBus.getDefault().post(new ShowHintsDialogEvent());
                    }
                    // Item building continues off the main thread in onCreateRecyclerViewItems.
                    EventBus.getDefault().post(new BuildJunkItemsEvent(event.getJunkData()));
                } else {
                    finishWithCompletion();
                }
            } else {
                finishWithCompletion();
            }
        }
    }

    /**
     * Items are built off the main thread, and the result comes back as JunkItemsBuiltEvent to the
     * main-thread handler.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCreateRecyclerViewItems(BuildJunkItemsEvent event) {
        JunkCategories data = event.getJunkData();
        JunkCacheAdapter.buildItems(data);
        EventBus.getDefault().post(new JunkItemsBuiltEvent(data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecyclerViewItemsCreated(JunkItemsBuiltEvent event) {
        FlexibleAdapter.useTag("ExpandableSectionAdapter");
        adapter = new JunkCacheAdapter(event.getJunkData(), this);
        adapter.expandItemsAtStartUp().setAutoCollapseOnExpand(false).setAutoScrollOnExpand(false)
                .setNotifyMoveOfFilteredItems(false).setAnimationOnForwardScrolling(false).setAnimationOnReverseScrolling(false);
        // Replaces the prefetch-disabled manager set in onCreate with a default
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setLongPressDragEnabled(false).setHandleDragEnabled(false).setSwipeEnabled(false)
                .setStickyHeaderElevation(4).setUnlinkAllItemsOnRemoveHeaders(true).setDisplayHeadersAtStartUp(true).setStickyHeaders(false);
        // Plays the from-bottom layout animation loaded in onCreate on the first layout of the new
        // items.
        recyclerView.scheduleLayoutAnimation();
        if (adapter.countSelected() > 0) {
            fab.show();
        }
        // Overwrites the total with the adapter's current selection, dropping any deltas received
        // before the adapter existed.
        freeableBytes = adapter.getSelectedSize();
        String space = SizeFormatter.formatSize(freeableBytes);
        // Same unit split as in onFreeableMemoryChanged: the last two characters go to tvMB.
        if (!space.equals("0")) {
            int length = space.length();
            String mb = space.substring(length - 2, length);
            space = space.substring(0, length - 2);
            tvMB.setText(mb);
        }
        DebugLogger.logDebug(tag, "onScanEnded space " + space);
        tvTotal.setText(space);

        // Posted to the view's message queue, so it runs after this handler returns; getTotalSize
        // is read at that point.
        tvJunkTotal.post(() -> {
            long junkResult = adapter.getTotalSize();
            DebugLogger.logJunkScanResult(junkResult);
            // If the long-scan message is showing, it moves down 30 pixels while fading out, then
            // is hidden and replaced by the total; otherwise the total slides in at once.
            if (tvJunkTotal.getVisibility() == View.VISIBLE) {
                ViewCompat.animate(tvJunkTotal).translationY(30.0F).alpha(0.0F).withLayer().withEndAction(() -> {
                    tvJunkTotal.setVisibility(View.GONE);
                    tvJunkTotal.setTextSize(22f);
                    tvJunkTotal.setText(SizeFormatter.formatSize(junkResult) + " " + getString(R.string.junk_total));
                    ViewAnimator.slideInView(tvJunkTotal);
                });
            } else {
                tvJunkTotal.setTextSize(22f);
                tvJunkTotal.setText(SizeFormatter.formatSize(junkResult) + " " + getString(R.string.junk_total));
                ViewAnimator.slideInView(tvJunkTotal);
            }

        });

        ViewAnimator.slideInView(tvTotal);
        ViewAnimator.slideInView(tvSelected);
        ViewAnimator.slideInView(detailsContainer);
        ViewAnimator.slideInView(tvMB);
        ViewAnimator.slideInView(tvTotal);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adapter state is saved only once the list has been built.
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (adapter != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTooLongRunnableEvent(JunkScanTakingLongerEvent event) {
        // A JunkScanTakingLongerEvent already posted can still arrive after the scan has ended;
        // this check ignores it then.
        if (scanFinished) return;
        // getDimension returns pixels and setTextSize takes sp, so the pixel value is divided by
        // density. Example: 48 px at density 3 gives a size of 16.
        float px = ResourceHelper.getDisplayMetrics().density;
        tvJunkTotal.setTextSize(ResourceHelper.getDimension(R.dimen.junkTextSize) / px);
        tvJunkTotal.setText(getString(R.string.scan_longer_than_normal) + "...");
        ViewAnimator.slideInView(tvJunkTotal);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPermissionRequest(ShowPermissionRequestEvent event) {

        if (!isFinishing()) {
            // Not cancelable, so the user must pick grant or deny.
            dialog = new BottomDialog.Builder(this)
                    .setTitle(R.string.permissions_title)
                    .setContent(getText(R.string.junk_cleaner_permissions_description))
                    .setNegativeText(getString(R.string.deny))
                    .setPositiveText(getString(R.string.grant))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onNegative(dialog -> {
                        // Deny closes the dialog and leaves through onBackPressed.
                        dialog.dismiss();
                        onBackPressed();
                    })
                    .onPositive(dialog -> {
                        try {
                            // Asks for WRITE_EXTERNAL_STORAGE with this activity as the callback;
                            // the system's answer is handled in onRequestPermissionsResult.
                            PermissionManager.Builder()
                                    .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                                    .askAgain(true)
                                    .askAgainCallback(dialog1 -> {
                                        DebugLogger.logDebug(tag, "");
                                    })
                                    .callback(JunkCleanerActivity.this)
                                    .ask(JunkCleanerActivity.this);

                        } catch (Exception e) {
                            // If the request throws, an error toast is shown and the screen is
                            // left the same way as a denial.
                            ToastUtil.showToastResource(R.string.msg_error);
                            DebugLogger.logException(e);
                            this.dialog.dismiss();
                            onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowJunkCleanerApproval(CheckableItem approval) {

        // The item's new state is applied only on yes; no leaves the stored flag, the checkbox and
        // the total unchanged.
        if (!isFinishing()) {
            new BottomDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setContent(getString(R.string.junk_delete_warning))
                    .setNegativeText(getString(android.R.string.no))
                    .setPositiveText(getString(android.R.string.yes))
                    .setPositiveBackgroundColorResource(R.color.colorPrimary)
                    .setPositiveTextColorResource(R.color.white)
                    .onPositive(dialog -> {
                        // Confirming stores the checked state under the item's label and syncs its
                        // checkbox. A signed size delta then goes to onFreeableMemoryChanged,
                        // e.g. an unchecked size of 2048 posts -2048.
                        DeleteChecker.putBoolean(approval.getLabel(), approval.isChecked());
                        approval.getCheckBox().setChecked(approval.isChecked());
                        FreeableSizeChangedEvent holder = new FreeableSizeChangedEvent();

                        if (!approval.isChecked()) {
                            holder.setBytes((long) -approval.getSize());
                        } else {
                            holder.setBytes((long) approval.getSize());
                        }
                        EventBus.getDefault().post(holder);
                    })
                    .onNegative(dialog -> {

                    })
                    .show();
        }

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCleanJunk(StartCleaningEvent event) {
        // Runs on an EventBus background thread, so the deletions and the sleep below do not block
        // the UI.
        if (ApiClientFactory.hasStoragePermission()) {

            try {
                long cleanBegin = System.currentTimeMillis();
                // Captured before any deletion, so CompletionActivity reports the size that was
                // selected for cleaning.
                junkSize = adapter.getSelectedSize();
                DebugLogger.logDebug(tag, "Clearing cache files");

                // Each holder's file goes through deleteRecursively, which logs a failure on one
                // file and carries on with the rest.
                for (FileHolder data : adapter.getCleanableData().getHolders()) {
                    DebugLogger.logDebug(tag, "Deleting " + data.file);
                    deleteRecursively(data.file);
                }

                // Require no less than 1.2s of loading
                final long cleanEnd = System.currentTimeMillis();
                long duration = 0;
                // Example: if deleting took 300 ms, the thread sleeps 900 ms; at 1200 ms or more
                // it sleeps 0.
                if (cleanEnd - cleanBegin < 1200) {
                    duration = 1200 - (cleanEnd - cleanBegin);
                }

                try {
                    Thread.sleep(duration);
                } catch (InterruptedException e) {
                    DebugLogger.logException(e);
                }
            } catch (Exception e) {

            }
            // The finished scan still lists the deleted files, so the next opening scans again.
            SpeedBoostApplication.cancelJunkTask();
            // Set before JunkCleanedEvent is posted, so whichever of onExit or onResume runs first
            // opens CompletionActivity.
            cleaned = true;
            EventBus.getDefault().post(new JunkCleanedEvent());
        } else {
            // Without permission no file is touched and the screen closes.
            ToastUtil.showToastResource(R.string.junk_cleaner_permissions_title);
            finish();
        }
    }

    private void showLoading(int loadingMessageId) {
        recyclerView.setVisibility(View.GONE);
        fab.hide();
        DeleteChecker.putBoolean(tag, false);
        loadingMessage.setText(loadingMessageId);

        try {
            loadingBalls.start();
        } catch (Exception e) {

        }

        ViewAnimator.slideInView(loadingContainer);
    }

    /**
     * Depth-first: a directory's children are deleted before the directory itself, because
     * File.delete does not remove a non-empty directory. Null input does nothing, and each failure
     * is logged without stopping the walk.
     */
    private void deleteRecursively(File rootFile) {
        if (rootFile != null) {
            if (rootFile.isDirectory()) {
                try {
                    // listFiles returns null when the directory cannot be read, and in that case
                    // the children are skipped.
                    if (rootFile.listFiles() != null) {
                        for (File child : rootFile.listFiles()) {
                            if (child != null && child.exists()) {
                                deleteRecursively(child);
                            }
                        }
                    }
                } catch (Exception e) {
                    DebugLogger.logException(e);
                }
            }

            try {
                boolean isDeleted = rootFile.delete();
                if (!isDeleted) {
                    DebugLogger.logErrorWithTag(tag, "Not deleted" + rootFile.getAbsolutePath());
                } else {
                    DebugLogger.logDebug(tag, "Deleted " + rootFile.getAbsolutePath());
                }
            } catch (Exception e) {
                DebugLogger.logException(e);
            }

        }
    }

    private void stopLoading() {
        try {
            loadingBalls.stop();
        } catch (Exception e) {

        }
    }

    // open completion activity
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(JunkCleanedEvent event) {
        finishWithCompletion();
    }

    private void finishWithCompletion() {
        // The body runs at most once, however many of the empty-scan path, onResume and onExit
        // reach it.
        if (!exiting) {
            exiting = true;
            stopLoading();
            Intent intent = new Intent(this, CompletionActivity.class);

            (new DragDismissIntentBuilder(this))
                    .setPrimaryColorResource(R.color.colorPrimary)
                    .setShowToolbar(false)
                    .setShouldScrollToolbar(true)
                    .setFullscreenOnTablets(false)
                    .setDragElasticity(DragDismissIntentBuilder.DragElasticity.NORMAL)
                    .setDrawUnderStatusBar(false)
                    .build(intent);
            intent.putExtra(getString(R.string.PURPOSE), getString(R.string.PURPOSE_JUNK_CLEAN));
            // junkSize is a double and is 0 when no cleaning ran, for example after an empty scan.
            intent.putExtra(getString(R.string.JUNK_CLEARED), junkSize);
            startActivity(intent);
            // Finishing removes this screen, so going back from CompletionActivity does not return
            // here.
            finish();
        }

    }

}
