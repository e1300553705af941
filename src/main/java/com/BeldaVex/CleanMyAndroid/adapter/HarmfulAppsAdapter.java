/*
 * Shows one card per harmful-app entry and turns a tap on the card's button into an event posted
 * to the default EventBus. Entries come in two forms. The app's own MyHarmfulAppsData can be a
 * flagged entry with a Remove button; SafetyNet HarmfulAppsData is shown with an Uninstall button.
 * Binding first tries the first form and falls back to the second in the catch block, filling in
 * the threat level, category text, icon and label from the package name. removeItem lets the
 * caller drop an entry from the shared list by index.
 */
package com.BeldaVex.CleanMyAndroid.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.HarmfulAppDataViewHolder;
import com.BeldaVex.CleanMyAndroid.event.UninstallRequestEvent;
import com.BeldaVex.CleanMyAndroid.event.HarmfulAppEntry;
import com.BeldaVex.CleanMyAndroid.data.MyHarmfulAppsData;
import com.base.context.ContextHelper;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.qualedor.datahelper.logging.DebugLogger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HarmfulAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The caller's list, held without copying, so removals made through removeItem change the
     * caller's list as well.
     */
    private List<?> items;
    /**
     * The only view type in use. getItemViewType always returns it, so the switch in
     * onBindViewHolder always takes its single case.
     */
    private final int harmfulViewType = 13;

    public HarmfulAppsAdapter(Context context, List<?> items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, and every row gets the same layout and holder class.
        View view = inflater.inflate(R.layout.viewholder_harmful_apps_data, parent, false);
        return new HarmfulAppDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (holder.getItemViewType()) {
            case harmfulViewType:
                // The cast holds because onCreateViewHolder creates only HarmfulAppDataViewHolder.
                final HarmfulAppDataViewHolder harmfulAppDataViewHolder = (HarmfulAppDataViewHolder) holder;

                // The item is first read as MyHarmfulAppsData. Any exception in this block,
                // whether from a failed cast or a later call, sends control to the catch below,
                // which re-reads the same item as HarmfulAppsData and binds it from scratch.
                try {
                    MyHarmfulAppsData item = (MyHarmfulAppsData) items.get(position);

                    // A flagged entry is shown by its description and warning rather than by an
                    // installed package, so the icon is hidden and no package lookup is made.
                    if(item.getFlagged()){

                        harmfulAppDataViewHolder.appImage.setVisibility(View.GONE);
                        harmfulAppDataViewHolder.appName.setText(item.getDescription());
                        harmfulAppDataViewHolder.tvThreatLevelDescription.setText(item.getWarning());
                        // The button text is set on every bind because a recycled holder may still
                        // show Uninstall from an unflagged entry.
                        harmfulAppDataViewHolder.buttonResolve.setText(R.string.remove);
                        // The Remove button posts the whole entry and its current adapter position.
                        harmfulAppDataViewHolder.buttonResolve.setOnClickListener(view -> EventBus.getDefault().post(new HarmfulAppEntry(item, harmfulAppDataViewHolder.getAdapterPosition())));

                        // For flagged entries, tvThreatLevel shows the test_file string in place
                        // of the high level used in the other branch.
                        harmfulAppDataViewHolder.tvThreatLevel.setText(R.string.test_file);
                    }else {

                        //SafetyNet harmful app category codes
                        switch (item.apkCategory)
                        {
                            // Each case only picks the description text; for example, apkCategory
                            // 3 selects the trojan description. A code with no case, 0 included,
                            // takes the default.
                            case 11:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_GENERIC_MALWARE_description);
                                break;

                            case 12:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_HARMFUL_SITE_description);
                                break;

                            case 2:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_PHISHING_description);
                                break;

                            case 3:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_TROJAN_description);
                                break;

                            case 15:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_NON_ANDROID_THREAT_description);
                                break;

                            case 1:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_RANSOMWARE_description);
                                break;

                            case 9:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_BACKDOOR_description);
                                break;

                            case 8:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_CALL_FRAUD_description);
                                break;

                            case 21:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_DATA_COLLECTION_description);
                                break;

                            case 20:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_DENIAL_OF_SERVICE_description);
                                break;

                            case 5:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_FRAUDWARE_description);
                                break;

                            case 14:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_HOSTILE_DOWNLOADER_description);
                                break;

                            case 17:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_PRIVILEGE_ESCALATION_description);
                                break;

                            case 16:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_ROOTING_description);
                                break;

                            case 19:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_SPAM_description);
                                break;

                            case 10:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_SPYWARE_description);
                                break;

                            case 6:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_TOLL_FRAUD_description);
                                break;

                            case 18:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_TRACKING_description);
                                break;

                            case 4:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_UNCOMMON_description);
                                break;

                            case 7:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_WAP_FRAUD_description);
                                break;

                            case 13:
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_WINDOWS_MALWARE_description);
                                break;

                            //Let's default to high
                            default:
                                // Codes outside the listed ones get the general high-threat text
                                // instead of a category description.
                                harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.threat_level_high);
                                break;
                        }

                        // Held in a local so the click lambda below captures the package name as
                        // it was at bind time.
                        String apkPackage = item.apkPackageName;

                        // Set on every bind because a recycled holder may still show Remove from a
                        // flagged entry.
                        harmfulAppDataViewHolder.buttonResolve.setText(R.string.uninstall);
                        // Uninstall posts a one-element package array together with the current
                        // adapter position.
                        harmfulAppDataViewHolder.buttonResolve.setOnClickListener(view -> EventBus.getDefault().post(new UninstallRequestEvent(new String[]{apkPackage}, harmfulAppDataViewHolder.getAdapterPosition())));

                        // The threat level is high for every unflagged entry, whatever its
                        // category.
                        harmfulAppDataViewHolder.tvThreatLevel.setText(R.string.high);
                        try {
                            // getApplicationIcon throws NameNotFoundException when no such package
                            // is installed, and the image is then hidden.
                            Drawable icon = ContextHelper.getPackageManager().getApplicationIcon(apkPackage);
                            // Visibility is set back explicitly because a recycled holder may have
                            // had its image hidden by a flagged entry or a missing package.
                            harmfulAppDataViewHolder.appImage.setVisibility(View.VISIBLE);
                            harmfulAppDataViewHolder.appImage.setImageDrawable(icon);
                        } catch (PackageManager.NameNotFoundException e) {
                            // The stack trace is printed and binding goes on; only the icon is
                            // lost.
                            e.printStackTrace();
                            harmfulAppDataViewHolder.appImage.setVisibility(View.GONE);
                        }

                        try {
                            // Flags 0 requests the plain ApplicationInfo. A package that is not
                            // found throws into the catch, which writes the same fallback label.
                            ApplicationInfo info = ContextHelper.getPackageManager().getApplicationInfo(apkPackage, 0);
                            // With no ApplicationInfo, or no such package, the label falls back to "(unknown)".
                            final CharSequence label = (info != null ? ContextHelper.getPackageManager().getApplicationLabel(info) : "(unknown)");
                            harmfulAppDataViewHolder.appName.setText(label);
                        } catch (PackageManager.NameNotFoundException e) { DebugLogger.logException(e); harmfulAppDataViewHolder.appName.setText("(unknown)"); }

                    }

                }catch(Exception e){
                    // Reached for items that are not MyHarmfulAppsData, and also for any exception
                    // thrown while binding one. It repeats the unflagged path for a SafetyNet
                    // entry and has no flagged case.
                    HarmfulAppsData item = null;

                    // Throws ClassCastException out of onBindViewHolder if the item is neither
                    // type, so the list may hold only these two classes.
                    item = (HarmfulAppsData) items.get(position);


                    //SafetyNet harmful app category codes
                    switch (item.apkCategory)
                    {
                        // Same code-to-description table as the unflagged branch above. A change
                        // to one table has to be made in both.
                        case 11:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_GENERIC_MALWARE_description);
                            break;

                        case 12:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_HARMFUL_SITE_description);
                            break;

                        case 2:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_PHISHING_description);
                            break;

                        case 3:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_TROJAN_description);
                            break;

                        case 15:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_NON_ANDROID_THREAT_description);
                            break;

                        case 1:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_RANSOMWARE_description);
                            break;

                        case 9:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_BACKDOOR_description);
                            break;

                        case 8:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_CALL_FRAUD_description);
                            break;

                        case 21:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_DATA_COLLECTION_description);
                            break;

                        case 20:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_DENIAL_OF_SERVICE_description);
                            break;

                        case 5:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_FRAUDWARE_description);
                            break;

                        case 14:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_HOSTILE_DOWNLOADER_description);
                            break;

                        case 17:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_PRIVILEGE_ESCALATION_description);
                            break;

                        case 16:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_ROOTING_description);
                            break;

                        case 19:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_SPAM_description);
                            break;

                        case 10:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_SPYWARE_description);
                            break;

                        case 6:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_TOLL_FRAUD_description);
                            break;

                        case 18:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_TRACKING_description);
                            break;

                        case 4:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_UNCOMMON_description);
                            break;

                        case 7:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_WAP_FRAUD_description);
                            break;

                        case 13:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.HARMFUL_CATEGORY_WINDOWS_MALWARE_description);
                            break;

                        //Let's default to high
                        default:
                            harmfulAppDataViewHolder.tvThreatLevelDescription.setText(R.string.threat_level_high);
                            break;
                    }

                    String apkPackage = item.apkPackageName;

                    harmfulAppDataViewHolder.buttonResolve.setText(R.string.uninstall);
                    // The event carries a one-element package array and the position read at click
                    // time. getAdapterPosition reports NO_POSITION (-1) when RecyclerView cannot
                    // map the holder to a position.
                    harmfulAppDataViewHolder.buttonResolve.setOnClickListener(view -> EventBus.getDefault().post(new UninstallRequestEvent(new String[]{apkPackage}, harmfulAppDataViewHolder.getAdapterPosition())));

                    harmfulAppDataViewHolder.tvThreatLevel.setText(R.string.high);
                    try {
                        // The same icon lookup as in the first branch: the image is hidden when
                        // the package is not found and shown otherwise.
                        Drawable icon = ContextHelper.getPackageManager().getApplicationIcon(apkPackage);
                        harmfulAppDataViewHolder.appImage.setVisibility(View.VISIBLE);
                        harmfulAppDataViewHolder.appImage.setImageDrawable(icon);
                    } catch (PackageManager.NameNotFoundException e1) {
                        e1.printStackTrace();
                        harmfulAppDataViewHolder.appImage.setVisibility(View.GONE);
                    }

                    try {
                        ApplicationInfo info = ContextHelper.getPackageManager().getApplicationInfo(apkPackage, 0);
                        final CharSequence label = (info != null ? ContextHelper.getPackageManager().getApplicationLabel(info) : "(unknown)");
                        harmfulAppDataViewHolder.appName.setText(label);
                    } catch (PackageManager.NameNotFoundException e1) { DebugLogger.logException(e1); harmfulAppDataViewHolder.appName.setText("(unknown)"); }

                }

                break;
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly, so the list must be non-null, and removals
        // show up here at once.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return harmfulViewType;
    }

    /**
     * Removes by index through the int overload of List.remove, not by object. Only the list
     * changes; the RecyclerView is not notified here, so the caller has to send notifyItemRemoved
     * or a similar call for the same position. An out-of-range index or an unmodifiable list
     * raises an exception that is logged and ignored.
     */
    public void removeItem(int position){
        try {
            items.remove(position);
        }catch (Exception e){DebugLogger.logException(e);}
    }
}
