package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.links.ExternalLinks;
import com.base.context.ResourceHelper;
import com.qualedor.datahelper.logging.DebugLogger;

public class AboutViewHolder extends RecyclerView.ViewHolder {

    public AboutViewHolder(View itemView, final boolean useLightMode) {
        super(itemView);

        TextView version = itemView.findViewById(R.id.tvVersionInfo);
        TextView copyright = itemView.findViewById(R.id.tvCopyrightInfo);
        TextView text = itemView.findViewById(R.id.tvFeelGood);
        ImageView ivFB = itemView.findViewById(R.id.ivFBIcon);
        ImageView ivYouTube = itemView.findViewById(R.id.ivYouTubeIcon);
        ImageView ivSnap = itemView.findViewById(R.id.ivSnapIcon);

        int textColor;
        if (useLightMode) {
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.material_body_white);
        } else {
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.material_body_black);
        }

        version.setTextColor(textColor);
        copyright.setTextColor(textColor);
        text.setTextColor(textColor);
        // The tagline is the app name, a space, then feel_good_text.
        text.setText(ResourceHelper.getString(R.string.app_name) + " " + ResourceHelper.getString(R.string.feel_good_text));

        ivFB.setOnClickListener(v -> {
            ExternalLinks.openFacebook();
        });

        ivYouTube.setOnClickListener(v -> {
            ExternalLinks.openYouTube();
        });

        ivSnap.setOnClickListener(v -> {
            ExternalLinks.openSnapchat();
        });

        copyright.setOnClickListener(v -> {
            ExternalLinks.openCopyrightLink();
        });

        String versionString;
        // versionName is read for this app's own package. If the lookup throws
        // NameNotFoundException, the exception is logged and the version view keeps its layout
        // text.
        try {
            versionString = itemView.getContext().getPackageManager().getPackageInfo(itemView.getContext().getPackageName(), 0).versionName;
            version.setText(itemView.getContext().getString(R.string.version) + " " + versionString);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLogger.logException(e);
        }
    }
}
