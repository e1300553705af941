/*
 * One Robolectric test checks four home-screen widget providers. Each must be declared in the
 * app's package as a receiver for APPWIDGET_UPDATE. A widget of each provider is then created from
 * its layout, its container is clicked, and it must start the expected activity; the junk cleaner
 * and quick boost widgets both expect JunkCleanerActivity.
 */
package com.BeldaVex.CleanMyAndroid.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.AntivirusActivity;
import com.BeldaVex.CleanMyAndroid.activity.junk.JunkCleanerActivity;
import com.BeldaVex.CleanMyAndroid.activity.manager.AppManagerActivity;
import com.BeldaVex.CleanMyAndroid.widgets.AntivirusWidget;
import com.BeldaVex.CleanMyAndroid.widgets.AppManagerWidget;
import com.BeldaVex.CleanMyAndroid.widgets.JunkCleanerWidget;
import com.BeldaVex.CleanMyAndroid.widgets.QuickBoostWidget;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void eachWidgetOnceUpdatedOpensItsToolWhenTapped() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds the provider class, its layout resource and the activity its tap must
        // start; Object[] needs the casts below.
        Object[][] widgets = {
                {AntivirusWidget.class, R.layout.antivirus_widget_layout, AntivirusActivity.class},
                {AppManagerWidget.class, R.layout.app_manager_widget_layout, AppManagerActivity.class},
                {JunkCleanerWidget.class, R.layout.junk_cleaner_widget_layout, JunkCleanerActivity.class},
                {QuickBoostWidget.class, R.layout.quick_boost_widget_layout, JunkCleanerActivity.class}};

        // The launcher reaches each provider through its manifest receiver.
        Set<String> receivers = new HashSet<>();
        // setPackage limits the query to this app's receivers. activityInfo.name holds fully
        // qualified class names, so they compare directly with getName.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0)) {
            receivers.add(info.activityInfo.name);
        }

        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        for (Object[] w : widgets) {
            @SuppressWarnings("unchecked")
            Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) w[0];
            // The provider name is the failure message, so a failing row is easy to identify.
            assertTrue(provider.getName(), receivers.contains(provider.getName()));

            int id = manager.createWidget(provider, (Integer) w[1]); // runs onUpdate
            // The view the manager built for the widget is clicked on its container, which must
            // carry the launch action.
            manager.getViewFor(id).findViewById(R.id.container).performClick();
            ShadowLooper.idleMainLooper();

            // Each pass takes one recorded start, so the next pass sees only its own widget's
            // intent.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(provider.getName(), started);
            assertEquals(((Class<?>) w[2]).getName(), started.getComponent().getClassName());
        }
    }
}
