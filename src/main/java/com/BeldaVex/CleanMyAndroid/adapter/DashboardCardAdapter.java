/*
 * Shows a fixed dashboard of cards in a RecyclerView, one row per placeholder object built at
 * construction. Only the class of each placeholder matters: getItemViewType turns it into a
 * private view type id, and onCreateViewHolder turns that id back into a layout and a holder
 * class. No data is bound per position, so whatever a card shows comes from its holder and not
 * from this adapter. Each created holder is recorded, and when the adapter leaves its
 * RecyclerView, holders of the classes that have a release method are released and the record is
 * cleared.
 */
package com.BeldaVex.CleanMyAndroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.AboutViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.AppManagerCardViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.BatteryInfoViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.DeviceInfoViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.HomeGridViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.HomeMenuViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.LiveSupportCardViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.SystemGaugeOptimizedViewholder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.SystemTemperatureBatteryViewHolder;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.AppManagerAdCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.BatteryInformationCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.GridCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.LiveSupportCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.SocialFooterCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.SystemGaugeCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.BatteryTemperatureCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.TryMoreCard;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.placeholder.YourDeviceCard;

import java.util.ArrayList;
import java.util.List;

public class DashboardCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Placeholder cards in display order. Nothing reads their fields, only their class.
     */
    private List<Object> items;
    /**
     * View type ids, read only by the switch in onCreateViewHolder and by getItemViewType. They
     * must stay final with constant initializers to be legal case labels, and they only need to be
     * distinct; the numbers carry no meaning outside this class.
     */
    private final int viewTypeGrid = 1;
    private final int viewTypeTryMore = 7;
    private final int viewTypeSocialFooter = 8;
    private final int viewTypeBatteryTemperature = 9;
    private final int viewTypeAppManagerAd = 11;
    private final int viewTypeLiveSupport = 12;
    private final int viewTypeYourDevice = 13;
    private final int viewTypeBatteryInformation = 14;
    private final int viewTypeSystemGauge = 15;
    /**
     * Every holder created here, on screen or not, so onDetachedFromRecyclerView can release the
     * receivers and event bus registrations they made.
     */
    private final List<RecyclerView.ViewHolder> holders = new ArrayList<>();

    public DashboardCardAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        // The card list is built once here and never changed afterwards, so the item count stays
        // at the seven cards from createItems.
        this.items = new ArrayList<>(createItems());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type that no case matches, such as the -1 that getItemViewType
        // returns for an unknown card class.
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {

            case viewTypeBatteryInformation:
                view = inflater.inflate(R.layout.viewholder_battery_information, parent, false);
                holder = new BatteryInfoViewHolder(view);
                break;

            case viewTypeYourDevice:
                view = inflater.inflate(R.layout.viewholder_your_device, parent, false);
                holder = new DeviceInfoViewHolder(view);
                break;

            case viewTypeGrid:
                view = inflater.inflate(R.layout.viewholder_grid, parent, false);
                holder = new HomeGridViewHolder(view);
                break;


            case viewTypeLiveSupport:
                view = inflater.inflate(R.layout.viewholder_live_support, parent, false);
                holder = new LiveSupportCardViewHolder(view);
                break;

            case viewTypeTryMore:
                view = inflater.inflate(R.layout.viewholder_try_more_hint, parent, false);
                holder = new HomeMenuViewHolder(view);
                break;

            case viewTypeSocialFooter:
                view = inflater.inflate(R.layout.viewholder_social_media_footer, parent, false);
                holder = new AboutViewHolder(view, false);
                break;

            case viewTypeBatteryTemperature:
                view = inflater.inflate(R.layout.viewholder_system_battery_temperature, parent, false);
                holder = new SystemTemperatureBatteryViewHolder(view);
                break;

            case viewTypeAppManagerAd:
                view = inflater.inflate(R.layout.viewholder_app_manager_ad, parent, false);
                holder = new AppManagerCardViewHolder(view);
                break;

            case viewTypeSystemGauge:
                view = inflater.inflate(R.layout.viewholder_system_gauge_optimized, parent, false);
                holder = new SystemGaugeOptimizedViewholder(view);
                break;
            default:
                break;
        }
        // Every holder is recorded here, including ones later recycled or scrolled away, so the
        // detach pass can reach all of them. A null from the default case is recorded too and
        // fails every instanceof test there.
        holders.add(holder);
        return holder;
    }

    /**
     * Left empty, so positions never pass data to a holder, and a recycled holder keeps whatever
     * its own code last put in its views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Tests the item's class in a fixed order and returns the first matching id, or -1 if none
        // matches. For the current list, position 0 (SystemGaugeCard) fails eight tests and gives
        // 15, while position 2 (GridCard) gives 1 on the first test. Each card has its own view
        // type, so RecyclerView never reuses one card's holder for another card.
        return  (items.get(position) instanceof GridCard) ?
                viewTypeGrid :
                (items.get(position) instanceof SocialFooterCard) ?
                        viewTypeSocialFooter :
                        (items.get(position) instanceof TryMoreCard) ?
                                viewTypeTryMore :
                                (items.get(position) instanceof BatteryTemperatureCard) ?
                                        viewTypeBatteryTemperature :
                                        (items.get(position) instanceof LiveSupportCard) ?
                                                viewTypeLiveSupport :
                                                (items.get(position) instanceof AppManagerAdCard) ?
                                                        viewTypeAppManagerAd :
                                                        (items.get(position) instanceof YourDeviceCard) ?
                                                                viewTypeYourDevice :
                                                                (items.get(position) instanceof BatteryInformationCard) ?
                                                                        viewTypeBatteryInformation :
                                                                        (items.get(position) instanceof SystemGaugeCard) ?
                                                                                viewTypeSystemGauge : -1;

    }

    /**
     * Sets what the dashboard shows and in which order. A new card class also needs a test in
     * getItemViewType and a case in onCreateViewHolder; otherwise it maps to -1 and gets a null
     * holder.
     */
    private List<Object> createItems() {
        List<Object> cards = new ArrayList<>();

        cards.add(new SystemGaugeCard());
        cards.add(new BatteryTemperatureCard());
        cards.add(new GridCard());
        cards.add(new YourDeviceCard());
        cards.add(new BatteryInformationCard());
        cards.add(new LiveSupportCard());

        cards.add(new SocialFooterCard());

        return cards;
    }

    /**
     * Runs when the adapter is removed from the RecyclerView. It first clears the live support
     * views still attached as children, then releases the recorded holders, and only then calls
     * the superclass.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

        // Each child's own holder is checked, whatever item it shows. Any exception is printed and
        // the loop moves on to the next child.
        for(int i = 0; i < recyclerView.getChildCount(); i++){
            try {
                //get our view holders
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                // Only LiveSupportCardViewHolder gets clearViews, and only while its view is a
                // current child of the RecyclerView.
                if (viewHolder instanceof LiveSupportCardViewHolder) {
                    ((LiveSupportCardViewHolder) viewHolder).clearViews();
                }
            }catch(Exception e){e.printStackTrace();}
        }
        // Unlike the child loop above, this pass also reaches holders that are no longer on
        // screen. Only these four classes have release called; any other holder, null included, is
        // skipped.
        for (RecyclerView.ViewHolder holder : holders) {
            if (holder instanceof BatteryInfoViewHolder) ((BatteryInfoViewHolder) holder).release();
            else if (holder instanceof DeviceInfoViewHolder) ((DeviceInfoViewHolder) holder).release();
            else if (holder instanceof SystemGaugeOptimizedViewholder) ((SystemGaugeOptimizedViewholder) holder).release();
            else if (holder instanceof SystemTemperatureBatteryViewHolder) ((SystemTemperatureBatteryViewHolder) holder).release();
        }
        // Clearing drops the references, so a later attach starts with an empty list and no
        // earlier holder is released a second time.
        holders.clear();

        super.onDetachedFromRecyclerView(recyclerView);
    }


}
