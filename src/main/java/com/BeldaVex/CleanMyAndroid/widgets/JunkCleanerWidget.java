/*
 * Home-screen widget provider whose only behaviour is opening JunkCleanerActivity when the widget
 * is tapped. Each onUpdate builds one RemoteViews from junk_cleaner_widget_layout, attaches the
 * click to the container view and pushes those same views to every widget id the system passed in.
 */
package com.BeldaVex.CleanMyAndroid.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.activity.junk.JunkCleanerActivity;

public class JunkCleanerWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidget(appWidgetIds, appWidgetManager, context);
    }

    private static void updateWidget(int[] appWidgetIds, AppWidgetManager appWidgetManager,
                                     Context context) {
        // Built fresh on each update, so the pushed views carry only the layout and the click
        // handler set below.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.junk_cleaner_widget_layout);

        // Tapping the container opens JunkCleanerActivity. With request code 0 and no update flag, a
        // matching PendingIntent that already exists is reused unchanged.
        views.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(
                context, 0, new Intent(context, JunkCleanerActivity.class), PendingIntent.FLAG_IMMUTABLE));

        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
