/*
 * Shows RAM and storage gauges in a list card, each as a circular progress view with a percentage
 * and a used/total fraction. The holder joins the default EventBus in its constructor. It then
 * redraws on every DeviceStatus event until release unregisters it.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.application.SpeedBoostApplication;
import com.BeldaVex.CleanMyAndroid.data.DeviceStatus;
import com.github.guilhe.circularprogressview.CircularProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemGaugeOptimizedViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.ramProgressView)
    CircularProgressView ramProgressView;

    @BindView(R.id.storageProgressView)
    CircularProgressView storageProgressView;

    @BindView(R.id.tvRamPercentage)
    AppCompatTextView tvRamPercentage;

    @BindView(R.id.tvRamFraction)
    AppCompatTextView tvRamFraction;

    @BindView(R.id.tvStoragePercentage)
    AppCompatTextView tvStoragePercentage;

    @BindView(R.id.tvStorageFraction)
    AppCompatTextView tvStorageFraction;

    public SystemGaugeOptimizedViewholder(View itemView) {
        super(itemView);
        // Binding must come first because onDeviceStatus writes to these views.
        ButterKnife.bind(this, itemView);
        // Registering needs at least one @Subscribe method, which onDeviceStatus provides. It must
        // also come before the post below so that this holder receives that event.
        EventBus.getDefault().register(this);
        // Re-posts the application's current DeviceStatus, if there is one, so a new card shows
        // data at once. The post reaches every DeviceStatus subscriber, not only this one.
        if (SpeedBoostApplication.getDataInfo() != null)
            EventBus.getDefault().post(SpeedBoostApplication.getDataInfo());
    }

    /**
     * Unregisters from the event bus; the adapter calls it when it is detached from the list.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatus(DeviceStatus deviceStatus) {
        tvRamFraction.setText(deviceStatus.usedRam + " / " + deviceStatus.totalRam);
        tvRamPercentage.setText(deviceStatus.ramPercentageText);
        // The percentage is rounded to the nearest whole number, so 62.5 becomes 63.
        ramProgressView.setProgress(Math.round(deviceStatus.ramPercentage));

        tvStorageFraction.setText(deviceStatus.usedStorage + " / " + deviceStatus.totalStorage);
        tvStoragePercentage.setText(deviceStatus.storagePercentageText);
        storageProgressView.setProgress(Math.round(deviceStatus.storagePercentage));
    }
}
