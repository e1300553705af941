/*
 * Binds one database file to a card that shows the owning app's icon and label, the file name and
 * size, and a checkbox for whether the file is selected. The owning package is cut out of the
 * file's path. The selection lives in DeleteChecker under a per-path key, so it survives rebinding
 * and recycling. Tapping the card flips the stored value, updates the checkbox and posts a
 * DatabaseSelectionChangedEvent.
 */
package com.BeldaVex.CleanMyAndroid.adapter.viewholder;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.event.DatabaseSelectionChangedEvent;
import com.BeldaVex.CleanMyAndroid.links.SizeFormatter;
import com.base.context.ContextHelper;
import com.storage.prefs.DeleteChecker;
import com.qualedor.datahelper.logging.DebugLogger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DatabaseFileViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView nameView;
    private AppCompatTextView descriptionView;
    private AppCompatTextView sizeView;
    private AppCompatImageView iconView;
    private CheckBox checkBox;
    private CardView cardView;

    public DatabaseFileViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.tv_content);
        descriptionView = view.findViewById(R.id.tv_content_description);
        sizeView = view.findViewById(R.id.tv_content_size);
        iconView = view.findViewById(R.id.iv_content);
        checkBox = view.findViewById(R.id.checkbox);
        cardView = view.findViewById(R.id.cardView);
    }

    public void bind(final File file) {
        String packageName = extractPackageName(file);

        // On low-memory devices the icon is hidden. Otherwise it shows the app's icon, or the
        // app-manager icon when the package is not found. Visibility is set in both branches, so a
        // recycled view never keeps the other state.
        if (SizeFormatter.isLowMemoryDevice()) {
            iconView.setVisibility(View.GONE);
        } else {
            try {
                final Drawable applicationIcon = ContextHelper.getPackageManager().getApplicationIcon(packageName);
                iconView.setImageDrawable(applicationIcon);
            } catch (PackageManager.NameNotFoundException e) {
                iconView.setImageResource(R.drawable.ic_shortcut_app_manager);
            }

            iconView.setVisibility(View.VISIBLE);
        }

        // The label falls back to "(unknown)" both when getApplicationInfo returns null and when
        // it throws.
        try {
            CharSequence appLabel = "(unknown)";

            final ApplicationInfo appInfo = ContextHelper.getPackageManager().getApplicationInfo(packageName, 0);

            if (appInfo != null) {
                appLabel = ContextHelper.getPackageManager().getApplicationLabel(appInfo);
            }

            descriptionView.setText(appLabel);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLogger.logException(e);
            descriptionView.setText("(unknown)");
        }

        // File.length() returns 0 for a missing file, so such a file shows a zero size.
        sizeView.setText(SizeFormatter.formatSize(file.length()));
        nameView.setText(file.getName());
        // A file that was never toggled has no stored value and defaults to selected.
        checkBox.setChecked(DeleteChecker.getBoolean(getDatabaseKey(file), true));

        // The stored value is written before the checkbox is updated and the event is posted, so
        // subscribers that read DeleteChecker already see the new state.
        cardView.setOnClickListener(view -> {
            final boolean newValue = !DeleteChecker.getBoolean(getDatabaseKey(file), true);
            DeleteChecker.putBoolean(getDatabaseKey(file), newValue);
            checkBox.setChecked(newValue);
            // An empty DatabaseSelectionChangedEvent tells subscribers that a selection changed.
            EventBus.getDefault().post(new DatabaseSelectionChangedEvent());
        });
    }

    /**
     * The key uses the absolute path, so two files with the same name in different folders keep
     * separate selections.
     */
    private String getDatabaseKey(File file) {
        return file.getAbsolutePath() + "_DatabaseOptimizer";
    }

    // The package name is taken as the path segment that holds the first dot.
    private String extractPackageName(File file) {
        String name = null;

        try {
            // Example: for /data/data/com.example.app/databases/main.db the first dot falls in
            // "com.example". from points just past the slash before it and to points at the next
            // slash after it, which gives com.example.app.
            final String absolutePath = file.getAbsolutePath();
            int index = absolutePath.indexOf(".");
            int from = absolutePath.substring(0, index).lastIndexOf("/") + 1;
            int to = absolutePath.substring(0, index).length() + absolutePath.substring(index).indexOf("/");
            name = absolutePath.substring(from, to);
        } catch (Exception e) {
            DebugLogger.logErrorWithTag("getPackageName", "error fetching package name");
            DebugLogger.logException(e);
        }

        return name;
    }
}
