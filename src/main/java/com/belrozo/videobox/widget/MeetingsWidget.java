/*
 * Builds the widget's views from the sign-in state and meeting list that MeetingsWidgetHelper
 * reports, and pushes them to the widget ids it is given. Broadcasts reach onReceive, where the
 * stock provider handling runs first. The custom update action is then turned into an onUpdate
 * call for every instance of this provider.
 */
package com.belrozo.videobox.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import java.util.List;

import us.zoom.proguard.MeetingsWidgetHelper;
import us.zoom.videomeetings.R;

/**
 * The home-screen widget of upcoming meetings: asks to sign in, says there are none, or names the
 * next one. Refreshed by its update alarm (MeetingsWidgetHelper.scheduleUpdate).
 */
public class MeetingsWidget extends AppWidgetProvider {
    private static final String ACTION_UPDATE = "com.belrozo.videobox.widget.MeetingsWidget.UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The ids are looked up here rather than read from the intent, so every placed instance of
        // this provider is refreshed together.
        if (ACTION_UPDATE.equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, MeetingsWidget.class)));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.zm_app_widget);
        boolean signedIn = MeetingsWidgetHelper.isSignedIn();
        // The list is only fetched when signed in; a null list and an empty list both count as
        // having no meetings.
        List<MeetingWidgetItem> meetings = signedIn ? MeetingsWidgetHelper.getMeetingList() : null;
        boolean hasMeetings = meetings != null && !meetings.isEmpty();
        // Exactly one of the three texts is visible. Signed out shows the sign-in text, signed in
        // with no meetings shows the empty text, and otherwise the meeting text shows.
        views.setViewVisibility(R.id.tv_signin, signedIn ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.tv_no_meetings, signedIn && !hasMeetings ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.tv_meeting, hasMeetings ? View.VISIBLE : View.GONE);
        // The list view stays hidden in every state.
        views.setViewVisibility(R.id.meetingsListView, View.GONE);
        if (hasMeetings) {
            // Only the first meeting in the list is named, and its topic is shown as given.
            views.setTextViewText(R.id.tv_meeting, meetings.get(0).getTopic());
        }
        manager.updateAppWidget(widgetIds, views);
    }
}
