/*
 * Shows the installed apps in a searchable, sortable list and uninstalls the ones the user picks,
 * one system uninstall screen at a time. AppsLoadTask builds the list on a worker thread and posts
 * it on EventBus as an AppListHolder. onInstalledAppsFetched then builds a fresh AppListAdapter
 * and asks the package manager for each app's size, refreshing the rows once every reply has come
 * in. Row checkboxes store a per-package flag through DeleteChecker under "AppManager_" plus the
 * package name, and the adapter reads those flags back to find the selection. Each uninstall
 * result comes back through onActivityResult, which starts the next marked package, then the next
 * name left from an UninstallRequestEvent, and finally posts RefreshAppListEvent to reload the
 * list.
 */
package com.BeldaVex.CleanMyAndroid.activity.manager.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.details.DetailActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.data.model.AppItem;
import com.BeldaVex.CleanMyAndroid.activity.manager.util.BooleanSorter;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.event.IndexHolder;
import com.BeldaVex.CleanMyAndroid.event.UninstallQueueChangedEvent;
import com.BeldaVex.CleanMyAndroid.event.UninstallRequestEvent;
import com.BeldaVex.CleanMyAndroid.event.RefreshAppListEvent;
import com.BeldaVex.CleanMyAndroid.event.AppListHolder;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.BeldaVex.CleanMyAndroid.views.AppIconImageView;
import com.base.context.ContextHelper;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.logging.DebugLogger;
import com.qualedor.datahelper.util.ApiClientFactory;
import com.qualedor.datahelper.util.ToastUtil;
import com.qualedor.datahelper.util.ViewAnimator;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.github.glomadrian.loadingballs.BallView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UninstallerFragment extends Fragment implements SearchView.OnQueryTextListener {
    private static final String TAG = UninstallerFragment.class.getSimpleName();
    /**
     * Indexed by the sort mode held in sortBy: 0 by name, 1 by package, 2 by system flag, 3 by
     * install time. onPrepareOptionsMenu reads sortIds[sortBy], so sortBy must stay within 0 to 3.
     */
    private static final int[] sortIds = { R.id.action_sort_name, R.id.action_sort_pkg, R.id.action_sort_domain, R.id.action_sort_installation };
    /**
     * Built once for the default locale when the class loads, and shared by every instance for the
     * mode 0 label sort.
     */
    private static Collator collator = Collator.getInstance();
    @BindView(R.id.loadingBalls)
    BallView loadingBalls;
    @BindView(R.id.loadingContainer)
    RelativeLayout loadingContainer;
    @BindView(R.id.loadingMessage)
    AppCompatTextView loadingMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomButton)
    AppCompatButton bottomButton;
    private AppListAdapter adapter;
    /**
     * Holds the current full list. onInstalledAppsFetched replaces it with the loaded list and
     * hands the same object to the adapter, so sorting it in place also reorders the adapter's
     * unfiltered data.
     */
    private List<AppItem> apps = new ArrayList<>();
    private int sortBy = 3;
    private AsyncTask<Void, String, List<AppItem>> loadTask;
    /**
     * One request code for every uninstall screen this fragment starts; onActivityResult uses it
     * to continue the uninstall chain.
     */
    private final int uninstallRequestCode = 2001;
    /**
     * Counts size replies since the last loadAppSizes call; onSizeLoaded compares it with
     * apps.size().
     */
    private int loadedCount;
    /**
     * Package names from an UninstallRequestEvent that still wait their turn after the first;
     * onActivityResult takes them from the front one by one and sets this to null when it runs
     * out.
     */
    private String[] packageQueue;
    private Handler handler;
    private boolean pendingReload = false;

    public UninstallerFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.logDebug(TAG, "onCreate");
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for the
        // search and sort menu.
        this.setHasOptionsMenu(true);
        handler = new Handler();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uninstaller, container, false);
        ButterKnife.bind(this, view);

        // getArguments() must not be null here; newInstance always sets a Bundle. A name is
        // present only when a caller put one under the PACKAGE_NAME key, and then that app's
        // uninstall screen opens at once, before the list has loaded.
        String packageName = getArguments().getString(getString(R.string.PACKAGE_NAME));
        if (packageName != null && !packageName.equals("")) {
            Uri packageUri = Uri.parse("package:" + packageName);
            Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
            // EXTRA_RETURN_RESULT asks the system uninstaller to report back, so its result
            // reaches onActivityResult with uninstallRequestCode.
            uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            try {
                this.startActivityForResult(uninstallIntent, this.uninstallRequestCode);
            } catch (Exception ex) {
                DebugLogger.logException(ex);
            }
        }

        DebugLogger.logDebug(TAG, "Fetching Apps info");
        loadTask = new AppsLoadTask();
        // THREAD_POOL_EXECUTOR lets the load run in parallel rather than queue behind other
        // AsyncTasks on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The loading view stays up until onInstalledAppsFetched calls showList.
        showLoading(R.string.loading_apps);

        return view;
    }

    public static UninstallerFragment newInstance() {
        Bundle arguments = new Bundle();
        UninstallerFragment fragment = new UninstallerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("sort_by", this.sortBy);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_app_manager, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(this);

        // DrawableCompat.wrap lets setTint work on API levels where Drawable itself has no tint
        // support.
        Drawable sortIcon = DrawableCompat.wrap(menu.findItem(R.id.action_sort).getIcon());
        DrawableCompat.setTint(sortIcon, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        menu.findItem(R.id.action_sort).setIcon(sortIcon);

        // The back arrow is tinted only when ApiClientFactory says so. This branch casts the host
        // to AppManagerActivity, so the fragment must live in that activity whenever it runs.
        if (ApiClientFactory.shouldTintUpIndicator()) {
            Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

            ((AppManagerActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Applied each time the menu is prepared, so the checked sort item matches sortBy even
        // after the menu is rebuilt.
        menu.findItem(sortIds[this.sortBy]).setChecked(true);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Each sort item maps to its index in sortIds. Any other item, such as the up arrow, goes
        // to the base class, and its return value is passed on.
        switch (item.getItemId()) {
            case R.id.action_sort_domain: {
                this.setSortBy(2);
                item.setChecked(true);
                break;
            }
            case R.id.action_sort_installation: {
                this.setSortBy(3);
                item.setChecked(true);
                break;
            }
            case R.id.action_sort_name: {
                this.setSortBy(0);
                item.setChecked(true);
                break;
            }
            case R.id.action_sort_pkg: {
                this.setSortBy(1);
                item.setChecked(true);
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
            }
        }

        return handled;
    }

    /**
     * Sorts the shared list in place and then redraws every row. The count is the adapter's
     * current count, which is the filtered count while a search is active.
     */
    private void setSortBy(int sortBy) {
        DebugLogger.logDebug(TAG, "setSortBy: " + sortBy);
        this.sortBy = sortBy;
        sortApps();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public void sortApps() {
        // Collections.sort is stable, so in mode 2 apps keep their previous relative order inside
        // the system and user groups, and ties in any mode keep their earlier order. A sortBy
        // outside 0 to 3 leaves result at 0 and changes nothing.
        Collections.sort(apps, (lhs, rhs) -> {
            int result = 0;
            switch (sortBy) {
                case 0:
                    // Mode 0 is a locale-aware sort by the label from loadLabel. Mode 1 compares
                    // the package names char by char.
                    result = collator.compare(lhs.label, rhs.label);
                    break;
                case 1:
                    result = lhs.appInfo.packageName.compareTo(rhs.appInfo.packageName);
                    break;
                case 2:
                    // This mode splits system apps from user apps.
                    result = BooleanSorter.compare((lhs.appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0,
                            (rhs.appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                    break;
                case 3:
                    // installTime holds firstInstallTime from AppsLoadTask, so mode 3 puts the
                    // newest installs first. For example, 1700 sorts before 1500, and an app whose
                    // lookup failed (0) sorts last.
                    result = -lhs.installTime.compareTo(rhs.installTime);
                    break;
            }
            return result;
        });
    }

    public boolean onQueryTextChange(String s) {
        // Hands the text to the adapter's Filter, which runs performFiltering on a worker thread
        // and publishResults on the main thread. Returning true tells SearchView the change was
        // handled. The adapter exists only once the first list has arrived.
        adapter.getFilter().filter(s);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // follows each keystroke.
        return false;
    }

    private void loadAppSizes() {
        // The counter is reset before any request so onSizeLoaded can tell when the last reply of
        // this round has come in. For example, with 3 apps the third reply brings it to 3 and
        // triggers one refresh of every row.
        loadedCount = 0;
        for (AppItem item : apps) {
            loadAppSize(item);
        }
    }

    private void loadAppSize(final AppItem item) {
        // When ApiClientFactory reports the size query unavailable, nothing is requested,
        // onSizeLoaded is never called and item.size is left untouched.
        if (!ApiClientFactory.isPackageSizeInfoUnavailable()) {
            try {
                // getPackageSizeInfo is hidden API, so it is reached through reflection
                Method getPackageSizeInfoMethod = PackageManager.class.
                        getMethod("getPackageSizeInfo", String.class, android.content.pm.IPackageStatsObserver.class);
                getPackageSizeInfoMethod.invoke(ContextHelper.getPackageManager(), item.appInfo.packageName,
                        new android.content.pm.IPackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                                // The reply is posted to the main looper so that item.size,
                                // loadedCount and the adapter are only changed on the main thread.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    if (succeeded) {
                                        // Sums code, data, cache and all external parts into
                                        // item.size. A failed query stores -1 so it can be told
                                        // apart from a real size.
                                        item.size = pStats.codeSize + pStats.cacheSize + pStats.dataSize +
                                                pStats.externalCodeSize + pStats.externalCacheSize +
                                                pStats.externalDataSize + pStats.externalMediaSize + pStats.externalObbSize;
                                    } else {
                                        item.size = -1L;
                                    }

                                    // Called for success and failure alike, so every app counts
                                    // toward loadedCount.
                                    onSizeLoaded();
                                });
                            }
                        });
            } catch (NoSuchMethodException nsm) {
                nsm.printStackTrace();
                onSizeLoaded();
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
                onSizeLoaded();
            } catch (InvocationTargetException invocationTargetException) {
                invocationTargetException.printStackTrace();
                onSizeLoaded();
            }
        }
    }

    private void onSizeLoaded() {
        // Rows are redrawn once, after the last reply, rather than once per app.
        loadedCount++;
        if (loadedCount == apps.size()) {
            if (adapter != null) {
                DebugLogger.logDebug(TAG, "Item size count: " + loadedCount);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    @Subscribe
    public void onOpenApplicationDetailsEvent(IndexHolder indexHolder) {
        // The index comes from AppViewHolder's click and is looked up in adapter.items, the rows
        // on screen, so during a search it points into the filtered rows.
        AppItem item = adapter.items.get(indexHolder.getIndex());
        openDetail(item.appInfo.packageName);
    }

    public void openDetail(String pkg) {
        // DetailActivity receives the package name under the pkg extra.
        Intent detailIntent = new Intent(getActivity(), DetailActivity.class);
        detailIntent.putExtra("pkg", pkg);
        this.startActivity(detailIntent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked first because onActivityResult may already have registered the fragment, and
        // EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A load that onStop cancelled before it finished runs again.
        if (loadTask != null && loadTask.isCancelled()) {
            loadTask = new AppsLoadTask();
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void onStop() {
        // From here on, no event reaches the fragment until onStart or onActivityResult registers
        // it again.
        EventBus.getDefault().unregister(this);
        // Cancelling the load means onPostExecute is not called, so no AppListHolder is posted
        // while the fragment is stopped; onStart runs it again.
        if (loadTask != null) {
            // A finished task is left alone, so onStart does not load the list a second time.
            if (!loadTask.isCancelled() && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancel(true);
            }
        }

        super.onStop();
    }

    @OnClick(R.id.bottomButton)
    public void onUninstall() {
        DebugLogger.logDebug(TAG, "onUninstall");
        if (adapter != null) {
            // Selection order follows adapter.items, so the first marked row in the current sort
            // and filter is uninstalled first.
            List<String> selectedList = adapter.getSelectedPackages();
            if (selectedList != null && selectedList.size() > 0) {
                String selectedPkg = selectedList.get(0);
                Answers.getInstance().logCustom(new CustomEvent("Uninstall")
                        .putCustomAttribute("packageName", selectedPkg));

                // The flag is cleared before the screen opens. When onActivityResult lists the
                // selection again, this package is gone and the next marked one comes up.
                DeleteChecker.mark("AppManager_" + selectedPkg, false);
                Uri packageUri = Uri.parse("package:" + selectedPkg);
                Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);

                try {
                    // If starting the uninstall screen throws, the failure is logged and a toast
                    // tells the user; the package's flag stays cleared.
                    startActivityForResult(uninstallIntent, uninstallRequestCode);
                } catch (Exception ex) {
                    DebugLogger.logException(ex);
                    ToastUtil.showToastResource(R.string.uninstall_failed);
                }
            }
        }
    }

    @Subscribe
    public void onRefreshAppManagerList(RefreshAppListEvent event) {
        DebugLogger.logDebug("RefreshAppManagerList", "RefreshAppManagerList");
        // Clears every shown row's flag so the reload starts with nothing selected, then posts
        // UninstallQueueChangedEvent so the bottom button hides.
        if (adapter != null) {
            adapter.clearSelection();
        }
        EventBus.getDefault().post(new UninstallQueueChangedEvent());

        // The new task's AppListHolder leads onInstalledAppsFetched to build a new adapter for the
        // reloaded list.
        loadTask = new AppsLoadTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        showLoading(R.string.loading_apps);
    }

    @Subscribe
    public void onUninstallQueueChanged(UninstallQueueChangedEvent event) {
        if (adapter != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the list does
            // not shift when the selection empties.
            if (adapter.getSelectedCount() > 0) {
                bottomButton.setVisibility(View.VISIBLE);
            } else {
                bottomButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe
    public void onInstalledAppsFetched(AppListHolder appListHolder) {
        apps = appListHolder.getApps();
        adapter = new AppListAdapter(getContext());
        adapter.setItems(apps);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The loading view is hidden before the adapter is attached, so the layout animation plays
        // on a visible list.
        showList();

        recyclerView.setAdapter(adapter);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);
        adapter.notifyItemRangeChanged(0, apps.size());
        // Size requests start only after the adapter exists, so onSizeLoaded has rows to refresh
        // when the last reply arrives.
        loadAppSizes();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLogger.logDebug(TAG, "onActivityResult");
        DebugLogger.logDebug(TAG, "resultCode: " + resultCode);
        DebugLogger.logDebug(TAG, "requestCode: " + requestCode);

        // resultCode is only logged, so the chain moves on whether the user confirmed or
        // cancelled. Marked checkboxes come first, then packageQueue, and only when both are empty
        // is the list reloaded.
        if (requestCode == this.uninstallRequestCode) {
            DebugLogger.logDebug(TAG, "Result Code: " + resultCode);
            if (adapter != null) {
                List<String> selectedList = adapter.getSelectedPackages();
                DebugLogger.logDebug("selectedList.size()", " " + selectedList.size());
                if (selectedList.size() > 0) {
                    // This is the next marked package, because each launched package had its flag
                    // cleared before its screen opened. Clearing this one's flag keeps the loop
                    // moving until no package is marked.
                    String selectedPkg = selectedList.get(0);

                    if (selectedPkg != null && !selectedPkg.equals("")) {
                        Answers.getInstance().logCustom(new CustomEvent("Uninstall")
                                .putCustomAttribute("packageName", selectedPkg));

                        DeleteChecker.mark("AppManager_" + selectedPkg, false);
                        Uri packageUri = Uri.parse("package:" + selectedPkg);
                        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
                        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                        this.startActivityForResult(uninstallIntent, this.uninstallRequestCode);
                    }
                } else if (packageQueue != null && packageQueue.length > 0) {
                    String selectedPkg = null;
                    if (packageQueue != null && packageQueue.length > 0) {
                        // The front name is taken and the rest kept. For example, a queue of b and
                        // c starts b and leaves c; the next result starts c and sets the queue to
                        // null; the result after that reloads the list.
                        selectedPkg = packageQueue[0];
                    }

                    if (packageQueue != null && packageQueue.length > 1) {
                        packageQueue = Arrays.copyOfRange(packageQueue, 1, packageQueue.length);
                    } else {
                        packageQueue = null;
                    }

                    if (selectedPkg != null && !selectedPkg.equals("")) {
                        Answers.getInstance().logCustom(new CustomEvent("Uninstall")
                                .putCustomAttribute("packageName", selectedPkg));

                        DeleteChecker.mark("AppManager_" + selectedPkg, false);
                        Uri packageUri = Uri.parse("package:" + selectedPkg);
                        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
                        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                        this.startActivityForResult(uninstallIntent, this.uninstallRequestCode);
                    }

                } else {
                    // onStop may have unregistered this fragment while the uninstall screen
                    // covered it. Registering here, if needed, lets the RefreshAppListEvent posted next
                    // reach onRefreshAppManagerList.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    EventBus.getDefault().post(new RefreshAppListEvent()); // This will reload the list
                    pendingReload = true;
                }
            } else {
                // Without an adapter there is no selection to continue, so the list is reloaded,
                // registering first for the same reason as in the branch above.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                EventBus.getDefault().post(new RefreshAppListEvent()); // This will reload the list
                pendingReload = true;
            }
        }
    }

    public void onDestroy() {
        // Shown rows' selection flags are reset so picks do not carry over to the next time the
        // fragment is created.
        if (adapter != null) {
            adapter.clearSelection();
            adapter = null;
        }

        handler.removeCallbacksAndMessages(true);
        handler = null;
        System.gc();
        super.onDestroy();
    }

    @Subscribe
    public void onUninstallIntent(UninstallRequestEvent packageNameHolder) {
        // Only the first name is launched here; the rest wait in packageQueue for onActivityResult
        // to start them in order.
        String[] packageNames = packageNameHolder.getNames();

        if (packageNames != null && packageNames.length > 1) {
            packageQueue = Arrays.copyOfRange(packageNames, 1, packageNames.length);
        }

        if (packageNames != null && packageNames.length > 0) {
            String packageName = packageNames[0];
            // An empty name and the DEMO_PACKAGE_NAME entry open no uninstall screen.
            if (packageName != null && !packageName.equals("")
                    && !packageName.equals(getString(R.string.DEMO_PACKAGE_NAME))) {
                Uri packageUri = Uri.parse("package:" + packageName);
                Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
                uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                try {
                    startActivityForResult(uninstallIntent, uninstallRequestCode);
                } catch (Exception ex) {
                    DebugLogger.logException(ex);
                }
            }
        }
    }

    private void showLoading(int resId) {
        // Hides the list and turns off its nested scrolling until showList turns it back on. A
        // failure to start the ball animation is ignored so the loading view still appears.
        recyclerView.setVisibility(View.GONE);
        DeleteChecker.mark(TAG, false);

        loadingMessage.setText(resId);

        try {
            loadingBalls.start();
        } catch (Exception loadingBallsException) {

        }

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        ViewAnimator.slideInView(loadingContainer);
    }

    private void showList() {
        try {
            // A failure to stop the animation is ignored so the list is still revealed.
            loadingBalls.stop();
        } catch (Exception ex) {

        }

        ViewCompat.setNestedScrollingEnabled(recyclerView, true);
        ViewAnimator.slideOutView(loadingContainer);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps two lists: allItems, the full list given to setItems, and items, the rows on screen.
     * items is allItems itself when no search applies and a filtered copy otherwise. Selection is
     * not held here but read from DeleteChecker per package on each query.
     */
    static class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> implements Filterable, SectionIndexer {
        public List<AppItem> items;
        private List<AppItem> allItems;
        private PackageManager packageManager;

        private Filter filter;
        private String filterText;
        static final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
        /**
         * The 26 section letters for fast scrolling; a label belongs to a section only when its
         * first character is that uppercase letter.
         */
        static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        AppListAdapter(Context context) {
            super();
            this.packageManager = context.getPackageManager();
        }

        public void clearSelection() {
            // Writes false for each shown package into the SharedPreferences file named after the
            // app's package. apply writes asynchronously, so this returns before the data is on
            // disk. During a search only the filtered rows are reset.
            if (items == null) return;

            SharedPreferences prefs = ContextHelper.getSharedPreferences(
                    ContextHelper.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            for (AppItem current : items) {
                editor.putBoolean("AppManager_" + current.appInfo.packageName, false);
            }

            editor.apply();
        }

        public int getSelectedCount() {
            // Counts the rows on screen whose flag is set; DeleteChecker's default of false counts
            // a package that was never touched as unselected.
            if (items == null) return 0;

            int count = 0;
            for (AppItem current : items) {
                String key = "AppManager_" + current.appInfo.packageName;

                if (DeleteChecker.isMarked(key, false)) {
                    count++;
                }
            }

            return count;
        }

        public List<String> getSelectedPackages() {
            // Returns null before any list is set and an empty list when nothing is marked;
            // onUninstall tests both.
            if (items == null) return null;

            List<String> packages = new ArrayList<>();

            for (AppItem current : items) {
                String key = "AppManager_" + current.appInfo.packageName;
                if (DeleteChecker.isMarked(key, false)) {
                    packages.add(current.appInfo.packageName);
                }
            }

            return packages;
        }

        void setItems(List<AppItem> items) {
            // Both fields point at the same list, so the display starts unfiltered.
            this.allItems = items;
            this.items = items;

            notifyDataSetChanged();
        }

        public Filter getFilter() {
            // Built once and reused, so every query goes through the same Filter and a newer
            // request replaces a pending one.
            if (filter == null) {
                filter = new Filter() {
                    protected FilterResults performFiltering(CharSequence constraint) {
                        // Labels are matched case-insensitively, while package names are matched
                        // as stored against the lowercased query. For example, the query Map
                        // becomes map and finds the label Google Maps and the package
                        // com.example.maps.
                        String constraintString = constraint.toString().toLowerCase();
                        FilterResults filterResults = new FilterResults();

                        // An empty query returns null values, which publishResults reads as the
                        // signal to show the full list again.
                        if (constraintString.length() == 0) {
                            filterResults.count = 0;
                            filterResults.values = null;
                        } else {
                            List<AppItem> filterList = new ArrayList<>(allItems.size());
                            for (AppItem allItem : allItems) {
                                if (allItem.label.toLowerCase().contains(constraintString) || allItem.appInfo.packageName.contains(constraintString)) {
                                    filterList.add(allItem);
                                }
                            }

                            filterResults.count = filterList.size();
                            filterResults.values = filterList;
                        }
                        return filterResults;
                    }

                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        // filterText is kept for onBindViewHolder and highlight, which mark the
                        // matched part; set here, on the main thread that binds the rows.
                        filterText = constraint.toString().toLowerCase();
                        if (results.values == null) {
                            items = allItems;
                        } else {
                            // The cast is unchecked but holds, because performFiltering only ever
                            // stores a List of AppItem.
                            items = (List<AppItem>) results.values;
                        }

                        notifyDataSetChanged();
                    }
                };
            }

            return filter;
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DebugLogger.logDebug(TAG, "onCreateViewHolder");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uninstaller_fragment, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final AppViewHolder holder, int position) {
            final AppItem app = this.items.get(position);
            final ApplicationInfo appInfo = app.appInfo;
            final boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // System apps get no checkbox, so they cannot be marked for uninstall from this list.
            if (isSystemApp) {
                holder.checkBox.setVisibility(View.INVISIBLE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);

                String key = "AppManager_" + appInfo.packageName;
                holder.checkBox.setChecked(DeleteChecker.isMarked(key, false));
                // Listeners are set on every bind because holders are recycled. The flag is read
                // again at click time, then UninstallQueueChangedEvent is posted so the bottom button follows the
                // new count.
                holder.checkBox.setOnClickListener(v -> {
                    String key1 = "AppManager_" + appInfo.packageName;
                    boolean marked = !DeleteChecker.isMarked(key1, false);
                    DeleteChecker.mark(key1, marked);
                    holder.checkBox.setChecked(marked);
                    EventBus.getDefault().post(new UninstallQueueChangedEvent());
                });
            }
            // The version comes from a fresh package lookup on each bind; any failure is swallowed
            // and the rest of the row still binds.
            try {
                PackageInfo pi = packageManager.getPackageInfo(appInfo.packageName, 0);
                holder.versionView.setText(pi.versionName);

                Date date = new Date(pi.firstInstallTime);
            } catch (Exception ignore) {
            }
            // On devices that SizeFormatter reports as low on memory, the icon view is removed
            // instead of loading an image.
            if (SizeFormatter.isLowMemoryDevice()) {
                holder.appIcon.setVisibility(View.GONE);
            } else {
                try {
                    // Picasso loads the icon from a pname: uri holding the package name. If the
                    // call throws, the icon view is hidden but keeps its space.
                    SpeedBoostApplication.picasso.load(Uri.parse("pname:" + appInfo.packageName)).into(holder.appIcon);
                    holder.appIcon.setVisibility(View.VISIBLE);
                } catch (Exception exc) {
                    holder.appIcon.setVisibility(View.INVISIBLE);
                }
            }
            // Highlighting applies only when the current query appears in the text. Label matching
            // ignores case and package matching does not, the same rules performFiltering uses.
            if (this.filterText != null && app.label.toLowerCase().contains(this.filterText)) {
                holder.labelView.setText(this.highlight(app.label));
            } else {
                holder.labelView.setText(app.label);
            }
            if (this.filterText != null && appInfo.packageName.contains(this.filterText)) {
                holder.packageNameView.setText(this.highlight(appInfo.packageName));
            } else {
                holder.packageNameView.setText(appInfo.packageName);
            }
        }

        @Override
        public long getItemId(int i) {
            // Returns the position itself, so an id follows the row position rather than the app.
            return i;
        }

        @Override
        public int getItemCount() {
            // Zero until setItems has run.
            return items == null ? 0 : items.size();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public AppIconImageView appIcon;
            public TextView labelView;
            public TextView packageNameView;
            public TextView versionView;
            public AppCompatCheckBox checkBox;

            public AppViewHolder(View itemView) {
                super(itemView);

                DebugLogger.logDebug(TAG, "Constructor AppInfoViewholder");

                // The whole row opens the detail view; the checkbox has its own listener, set in
                // onBindViewHolder.
                itemView.setOnClickListener(this);

                this.appIcon = itemView.findViewById(R.id.icon);
                this.labelView = itemView.findViewById(R.id.label);
                this.packageNameView = itemView.findViewById(R.id.packageName);
                this.versionView = itemView.findViewById(R.id.version);
                this.checkBox = itemView.findViewById(R.id.checkbox);
            }

            @Override
            public void onClick(View view) {
                // Posts the row's adapter position; the fragment's onOpenApplicationDetailsEvent
                // looks it up in items.
                EventBus.getDefault().post(new IndexHolder(getPosition()));
            }
        }

        /**
         * Gives the first case-insensitive match of filterText a grey background. For example,
         * Google Maps with filterText map gives start 7 and end 10, marking Map. Callers check
         * contains first, so start is not -1 for labels.
         */
        Spannable highlight(String original) {
            Spannable spannable = spannableFactory.newSpannable(original);
            int start = original.toLowerCase().indexOf(this.filterText);
            int end = start + this.filterText.length();
            spannable.setSpan(new BackgroundColorSpan(0xffb7b7b7), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        @Override
        public int getPositionForSection(int section) {
            // Scans from the top for the first label whose first character equals the section
            // letter, and returns 0 when none does. section must be 0 to 25 or charAt throws.
            for (int i = 0; i < getItemCount(); i++) {
                String item = items.get(i).label;
                if (item.length() > 0) {
                    if (item.charAt(0) == ALPHABET.charAt(section)) {
                        return i;
                    }
                }
            }

            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Reports section 0 for every position.
            return 0;
        }

        @Override
        public Object[] getSections() {
            // Builds a new array of the 26 single letters A to Z on each call.
            String[] sections = new String[ALPHABET.length()];
            for (int i = 0, sectionsLength = ALPHABET.length(); i < sectionsLength; i++)
                sections[i] = "" + ALPHABET.charAt(i);

            return sections;
        }
    }

    /**
     * Static, so the task holds no reference to the fragment. Its only way back is the
     * AppListHolder event, which the fragment receives only while it is registered on EventBus.
     */
    private static class AppsLoadTask extends AsyncTask<Void, String, List<AppItem>> {
        /**
         * Runs on the worker thread from doInBackground. Each ApplicationInfo from ExternalLinks
         * becomes an AppItem with its label and install time.
         */
        protected List<AppItem> loadApps(Void... params) {
            List<ApplicationInfo> apps = ExternalLinks.getInstalledApplicationList();
            List<AppItem> result = new ArrayList<>(apps.size());
            for (ApplicationInfo current : apps) {
                AppItem item = new AppItem();
                item.appInfo = current;
                item.label = current.loadLabel(ContextHelper.getPackageManager()).toString();
                try {
                    PackageInfo packageInfo = ContextHelper.getPackageManager()
                            .getPackageInfo(current.packageName, 0);
                    // The install time in milliseconds is kept for sorting. An app removed
                    // between listing and lookup gets 0.
                    item.installTime = packageInfo.firstInstallTime;
                } catch (PackageManager.NameNotFoundException ex) {
                    item.installTime = 0L;
                }
                result.add(item);
            }

            // Sorting newest first here means the first display already matches the default sortBy
            // of 3 without a call to sortApps.
            Collections.sort(result, (lhs, rhs) -> -lhs.installTime.compareTo(rhs.installTime));
            return result;
        }

        protected void reportProgress(String... values) {
            // Passes progress on to the base class only.
            super.onProgressUpdate(values);
        }

        protected void deliverApps(List<AppItem> list) {
            // Runs on the main thread; logs every package name and posts the list on EventBus for
            // onInstalledAppsFetched.
            super.onPostExecute(list);
            DebugLogger.logDebug(TAG, "onPostExecute");
            for (AppItem appItem : list) {
                DebugLogger.logDebug(TAG, appItem.appInfo.packageName);
            }
            EventBus.getDefault().post(new AppListHolder(list));
        }

        /**
         * doInBackground, onPostExecute and onProgressUpdate only forward to loadApps, deliverApps
         * and reportProgress, so the work lives in those methods.
         */
        @Override
        protected List<AppItem> doInBackground(Void... params) {
            return loadApps(params);
        }

        @Override
        protected void onPostExecute(List<AppItem> appItems) {
            deliverApps(appItems);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            reportProgress(values);
        }
    }
}
