/*
 * Looks up the package named in the "pkg" intent extra and fills a detail layout with its icon,
 * label, package name, version and first install time. If the lookup fails, the activity finishes
 * before any layout is set.
 */
package com.BeldaVex.CleanMyAndroid.activity.manager.details;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeldaVex.CleanMyAndroid.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows the icon, label, package name, version and install date of the app named by the extra "pkg".
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves pkg null. The catch below handles NullPointerException along with
        // NameNotFoundException.
        String pkg = getIntent().getStringExtra("pkg");
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            // The return after finish stops the code below from running without a PackageInfo.
            finish();
            return;
        }
        ApplicationInfo appInfo = pi.applicationInfo;
        setContentView(R.layout.activity_detail);
        // The action bar can be absent, depending on the activity's theme.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        CharSequence label = appInfo.loadLabel(pm);
        // The label is loaded once and used for both the window title and the label view.
        setTitle(label);
        ((ImageView) findViewById(R.id.icon)).setImageDrawable(appInfo.loadIcon(pm));
        ((TextView) findViewById(R.id.label)).setText(label);
        ((TextView) findViewById(R.id.packageName)).setText(pkg);
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.version) + " " + pi.versionName);
        ((TextView) findViewById(R.id.installDate)).setText(getString(R.string.installed_on) + " "
                + DateFormat.getDateTimeInstance().format(new Date(pi.firstInstallTime)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
