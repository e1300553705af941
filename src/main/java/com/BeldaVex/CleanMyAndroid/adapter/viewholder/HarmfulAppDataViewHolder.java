/*
 * Holds the views of a harmful-app row: a resolve button, the app's icon and name, and the
 * threat-level texts, exposed as public fields for the adapter to fill.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BeldaVex.CleanMyAndroid.R;

public class HarmfulAppDataViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.buttonResolve)
    public AppCompatButton buttonResolve;

    @BindView(R.id.appImage)
    public AppCompatImageView appImage;

    @BindView(R.id.appName)
    public AppCompatTextView appName;

    @BindView(R.id.tvThreatLevelDescription)
    public AppCompatTextView tvThreatLevelDescription;

    @BindView(R.id.tvThreatLevel)
    public AppCompatTextView tvThreatLevel;

    public HarmfulAppDataViewHolder(View itemView) {
        super(itemView);
        // ButterKnife fills the annotated fields through the ViewBinding class, and they stay null
        // until this call.
        ButterKnife.bind(this, itemView);
    }

}
