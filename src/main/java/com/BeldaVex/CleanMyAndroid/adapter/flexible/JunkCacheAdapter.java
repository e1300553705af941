/*
 * Builds a FlexibleAdapter list of scanned junk files grouped under section headers, and reports
 * how many of those files are selected and how large they are. buildItems fills the static
 * cacheItems list, and the constructor passes that same list to the superclass. Selection comes
 * from per-file boolean flags keyed by FileHolder.getTempName(). A file whose name passes
 * JunkFilter.ScanTask.isVerifiedJunkApp counts as selected when no flag is stored, and any other
 * file counts as unselected. The selection and size methods walk junkData.getAllCategories(), not
 * the displayed items.
 */
package com.BeldaVex.CleanMyAndroid.adapter.flexible;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.FileHolder;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkCategories;
import com.BeldaVex.CleanMyAndroid.activity.junk.data.JunkDataHolder;
import com.BeldaVex.CleanMyAndroid.activity.junk.scan.JunkFilter;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.items.HeaderItem;
import com.BeldaVex.CleanMyAndroid.adapter.flexible.items.JunkItem;
import com.base.context.ContextHelper;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.logging.DebugLogger;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

public class JunkCacheAdapter extends FlexibleAdapter<AbstractFlexibleItem> {
    private static final String logTag = JunkCacheAdapter.class.getSimpleName();
    /**
     * Static, so every adapter instance shares it and each buildItems call replaces the items
     * built for any earlier scan.
     */
    private static List<AbstractFlexibleItem> cacheItems = new ArrayList<>();

    private JunkCategories junkData;

    public JunkCacheAdapter(JunkCategories cleanable, Object listeners) {
        super(cacheItems, listeners, true);
        this.junkData = cleanable;
        // Replaces the inherited mHandler with one bound to the main looper, so MessageCallback
        // handles the adapter's messages on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    @Override
    public String onCreateBubbleText(int position) {
        // The first getScrollableHeaders().size() positions return "Top", and the last
        // getScrollableFooters().size() positions return "Bottom". Other positions move down by
        // that header count + 1 before delegating. For example, with 2 headers, position 5 becomes 2.
        if(position < getScrollableHeaders().size())
            return "Top";
        else if(position >= (getItemCount() - getScrollableFooters().size()))
            return "Bottom";
        return super.onCreateBubbleText(position-(getScrollableHeaders().size()+1));
    }

    /**
     * Appends one JunkItem per FileHolder to cacheItems, all sharing one new HeaderItem so they
     * group under sectionTitle. A marked holder for file /a/b gets the title "app cache : /a/b",
     * and an unmarked one gets just "/a/b".
     */
    private static void addSectionItems(List<FileHolder> list, String sectionTitle){
        HeaderItem header = new HeaderItem(sectionTitle);

        header.setTitle(sectionTitle);
        for(FileHolder holder: list) {
            JunkItem item = new JunkItem(""+holder.file, header, holder);
            if(holder.isMarked())
                item.setTitle("app cache : " + holder.file);
            else
                item.setTitle("" + holder.file);
            item.setHeader(header);
            cacheItems.add(item);
        }
    }

    /**
     * Clears cacheItems and refills it in a fixed section order: app cache, system cache, obsolete
     * APKs, empty folders, thumbnails. A null or empty category adds no header, so no empty
     * section is produced. Returns the static list itself.
     */
    public static List<AbstractFlexibleItem> buildItems(JunkCategories junkCategories){
        cacheItems.clear();
        DeleteChecker.putBoolean("Show Progress", false);

        if(junkCategories.getAppCache() != null && junkCategories.getAppCache().size() > 0)
            addSectionItems(junkCategories.getAppCache(), ContextHelper.getString(R.string.junk_cleaner_app_cache));

        if(junkCategories.getSystemCache() != null && junkCategories.getSystemCache().size() > 0)
            addSectionItems(junkCategories.getSystemCache(), ContextHelper.getString(R.string.junk_cleaner_system_cache));

        if(junkCategories.getApks() != null && junkCategories.getApks().size() > 0)
            addSectionItems(junkCategories.getApks(), ContextHelper.getString(R.string.junk_cleaner_obsolete_apks));

        if(junkCategories.getEmptyFolders() != null && junkCategories.getEmptyFolders().size() > 0)
            addSectionItems(junkCategories.getEmptyFolders(), ContextHelper.getString(R.string.junk_cleaner_empty_folders));

        if(junkCategories.getThumbnails() != null && junkCategories.getThumbnails().size() > 0)
            addSectionItems(junkCategories.getThumbnails(), ContextHelper.getString(R.string.junk_cleaner_thumbnails_cache));

        return cacheItems;
    }

    /**
     * Gets the data that is currently marked as cleanable/selected
     *
     * Files of verified junk apps without a stored selection are considered selected
     * and included in the clean.
     */
    public synchronized JunkDataHolder getCleanableData(){
        // Without scan data callers get null rather than an empty JunkDataHolder.
        if(junkData == null)
            return null;

        SharedPreferences prefs = ContextHelper.getSharedPreferences(ContextHelper.getPreferencesName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        JunkDataHolder returnData = new JunkDataHolder();

        for(List<FileHolder> holders : junkData.getAllCategories()){
            for(FileHolder holder : holders){
                boolean flagged;

                // The default for a missing key decides the outcome: a verified junk app with no
                // stored key reads as flagged, and any other file with no key reads as not
                // flagged.
                if(!JunkFilter.ScanTask.isVerifiedJunkApp(holder.file.getName()))
                    flagged = prefs.getBoolean(holder.getTempName(), false);
                else
                    flagged = prefs.getBoolean(holder.getTempName(), true);

                if(flagged){
                    // The key is removed for verified junk apps, so later reads fall back to the
                    // default true and the file still counts as selected.
                    if(JunkFilter.ScanTask.isVerifiedJunkApp(holder.file.getName()))
                        editor.remove(holder.getTempName());
                    returnData.addHolder(holder);
                }else{
                    // Unflagged holders are only logged and left out of returnData.
                    DebugLogger.logDebug(logTag, "Removing " + holder.file.getName());
                }
            }
        }

        // The removals are written once, asynchronously, after all categories have been walked.
        editor.apply();
        return returnData;
    }

    /**
     * Counts holders across all categories whose flag is true, reading it through DeleteChecker
     * with the same defaults as getCleanableData. Returns 0 when junkData is null.
     */
    public synchronized int countSelected(){
        int count = 0;
        if(null != cacheItems && null != junkData){
            for(List<FileHolder> holders : junkData.getAllCategories()){
                DebugLogger.logDebug(logTag, "Num selected elements: ");

                for(FileHolder holder : holders){
                    if(!JunkFilter.ScanTask.isVerifiedJunkApp(holder.file.getName())){
                        if(DeleteChecker.getBoolean(holder.getTempName(), false)){
                            count += 1;
                        }
                    }else{
                        if(DeleteChecker.getBoolean(holder.getTempName(), true)){
                            count += 1;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Sums holder.size over the same holders that countSelected counts. For example, selected
     * files of 100 and 250 bytes give 350.
     */
    public long getSelectedSize(){
        long selectedSize = 0;
        if(null != cacheItems && null != junkData){
            for(List<FileHolder> holders : junkData.getAllCategories()){
                DebugLogger.logDebug(logTag, "Selected total: " + holders);

                for(FileHolder holder : holders){
                    if(!JunkFilter.ScanTask.isVerifiedJunkApp(holder.file.getName())){
                        if(DeleteChecker.getBoolean(holder.getTempName(), false)) {
                            selectedSize += holder.size;
                        }
                    }else{
                        if(DeleteChecker.getBoolean(holder.getTempName(), true)){
                            selectedSize += holder.size;
                        }
                    }
                }
            }
        }
        return selectedSize;
    }

    /**
     * Sums the size of every holder in every category, whether or not it is selected.
     */
    public long getTotalSize(){
        long totalSize = 0;
        if(null != cacheItems && null != junkData){
            try {
                for (List<FileHolder> holders : junkData.getAllCategories()) {
                    DebugLogger.logDebug(logTag, "Selected total: " + holders);
                    for (FileHolder holder : holders) {
                        totalSize += holder.size;
                    }
                }
            }catch (Exception e){
                // totalSize keeps the sizes summed before the failure, e.g. a category list that
                // release() cleared.
            }
        }
        return totalSize;
    }

    /**
     * Runs the superclass handling for every message first. The return value keeps that result for
     * what 1, 2, 3 and 8, reports handled for 10 and 11, and reports not handled for any other
     * value.
     */
    private class MessageCallback extends HandlerCallback {
        @Override
        public boolean handleMessage(Message message) {
            // Default actions
            boolean result = super.handleMessage(message);

            switch (message.what) {
                case 1:
                case 2:
                case 3:
                case 8:
                    // Keep the default result
                    return result;
                case 10:
                case 11:
                    return true;
                default:
                    return false;
            }
        }
    }
}
