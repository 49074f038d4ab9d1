/*
 * Keeps the scheduled meetings shown by MeetingsWidget, and a signed-in flag, in the "meetingList"
 * shared preferences, and schedules the widget's refresh broadcasts. Callers fill a static buffer
 * with addMeeting, then refreshMeetingList writes the buffer as JSON in place of what was stored
 * and empties it. getMeetingList reads that JSON back, drops meetings that have ended and sorts
 * the rest by start time. scheduleUpdate and cancelUpdate set and clear a repeating alarm that
 * sends the update action to MeetingsWidget.
 */
package us.zoom.proguard;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.widget.MeetingWidgetItem;
import com.belrozo.videobox.widget.MeetingsWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.ZmSharePreferenceHelper;
import us.zoom.videomeetings.R;

public class MeetingsWidgetHelper {
    private static final String TAG = "MeetingsWidgetHelper";
    private static final String KEY_IS_SIGNED_IN = "is_signed_in";
    private static final String PREF_MEETINGS = "meetings";

    /**
     * Buffer shared by addMeeting, refreshMeetingList and setSignedIn. It holds items only from
     * the first addition until the next save.
     */
    private static final List<MeetingWidgetItem> meetingItems = new ArrayList<>();

    private static int compareByStartTime(MeetingWidgetItem meetingItem, MeetingWidgetItem meetingItem2) {
        // Null items throw here. getMeetingList catches the exception and logs it.
        if (meetingItem == null || meetingItem2 == null)
            throw new IllegalArgumentException();

        // The long difference is clamped to -1, 0 or 1 instead of being cast. A difference beyond
        // the int range, such as 5,000,000,000 ms, would come out as a wrong value after a plain
        // cast.
        long res = meetingItem.getStartTime() - meetingItem2.getStartTime();
        if (res < 0) res = -1;
        else if (res > 0) res = 1;
        return (int) res;
    }


    private static SharedPreferences getPreferences() {
        return ZmSharePreferenceHelper.getSharedPreferences("meetingList");
    }

    public static List<MeetingWidgetItem> getMeetingList() {
        List<MeetingWidgetItem> meetingList = new ArrayList<>();
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return meetingList;
        }
        String json = preferences.getString(PREF_MEETINGS, null);
        if (json != null) {
            com.google.gson.Gson gsonParser = new com.google.gson.Gson();
            // If Gson parses the stored text to null, meetingList stays null and null is returned
            // to the caller.
            meetingList = gsonParser.fromJson(json, new com.google.gson.reflect.TypeToken<List<MeetingWidgetItem>>() {
            }.getType());
        }
        if (meetingList != null) {
            long timeMillis = System.currentTimeMillis();
            // Drop meetings that have already ended.
            for (Iterator<MeetingWidgetItem> iterator = meetingList.iterator(); iterator.hasNext(); ) {
                MeetingWidgetItem meetingWidgetItem = iterator.next();
                if (meetingWidgetItem != null) {
                    long poststart = meetingWidgetItem.getStartTime();
                    // Example: start 1,000 and duration 500 give an end of 1,500, so the item is
                    // removed at now 1,600 and kept at now 1,500. Null entries are skipped and
                    // kept.
                    long postEnd = meetingWidgetItem.getDuration() + poststart;
                    if (postEnd < timeMillis) {
                        ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("getMeetingList remove: ").append(meetingWidgetItem.getTopic()).toString());
                        iterator.remove();
                    }
                }
            }
            if (!meetingList.isEmpty()) {
                try {
                    // Sorts by ascending start time. If the comparator throws, for instance on a
                    // null entry left by the filter, the error is logged and the list is returned
                    // with no guaranteed order.
                    Collections.sort(meetingList, (meetingItem, meetingItem2) -> compareByStartTime(meetingItem, meetingItem2));
                } catch (Exception e) {
                    ZMLog.e(TAG, "getMeetingList(), sort items failed");
                }
            }
        }
        return meetingList;
    }

    private static void saveMeetingList() {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor e = preferences.edit();
        if (e == null) {
            return;
        }

        com.google.gson.Gson parser = new com.google.gson.Gson();
        // Only the buffer is written, so whatever was stored before is overwritten, not merged. An
        // empty buffer stores an empty JSON array.
        String json = parser.toJson(meetingItems);
        e.putString(PREF_MEETINGS, json);
        ZMLog.i(TAG, "setMeetingList() :" + json);
        // commit writes synchronously, so a getMeetingList call that follows sees the new value.
        e.commit();
    }

    private static PendingIntent createUpdateIntent(Context context) {
        // Every call builds the same component, action and request code, so the PendingIntent made
        // in cancelUpdate matches the one scheduleUpdate registered.
        Intent intent = new Intent(context, MeetingsWidget.class);
        intent.setAction("com.belrozo.videobox.widget.MeetingsWidget.UPDATE");
        return ZmIntentUtils.getBroadcastPendingIntent(context, 0, intent, 0);
    }

    public static void cancelUpdate(Context context) {
        if (context == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.cancel(createUpdateIntent(context));
    }

    public static void scheduleUpdate(Context context) {
        if (context == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        PendingIntent pi = createUpdateIntent(context);
        // Cancelling first keeps a single alarm when this method is called more than once.
        am.cancel(pi);
        // The first alarm is due right away, and the interval is read from
        // R.integer.zm_widget_refesh_rate. If resources are missing, the old alarm has already
        // been cancelled and no new one is set.
        Resources res = context.getResources();
        if (res == null) {
            return;
        }
        // RTC does not wake up the device.
        am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(),
            res.getInteger(R.integer.zm_widget_refesh_rate), pi);
    }

    public static void addMeeting(ScheduledMeetingItem meetItem) {
        // Copies the join URL, topic, real start time and duration into the buffer. Nothing is
        // saved until refreshMeetingList runs.
        MeetingWidgetItem meetingWidgetItem = new MeetingWidgetItem(meetItem.getmWidgetsJoinUrl(),
            meetItem.getTopic(), meetItem.getRealStartTime(), meetItem.getDuration());
        meetingItems.add(meetingWidgetItem);
    }

    public static void refreshMeetingList() {
        ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("updateMeetingList() size =").append(meetingItems.size()).toString());
        // Saving comes before clearing, so the items added since the last refresh become the
        // stored list.
        saveMeetingList();
        meetingItems.clear();
    }

    public static boolean isSignedIn() {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return false;
        }
        boolean isSignedIn = preferences.getBoolean(KEY_IS_SIGNED_IN, false);
        ZMLog.i(TAG, StringConcatHelper.concat("isSignedIn=", isSignedIn));
        return isSignedIn;
    }

    public static void setSignedIn(boolean isSignedIn) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor e = preferences.edit();
        if (e == null) {
            return;
        }

        e.putBoolean(KEY_IS_SIGNED_IN, isSignedIn);
        e.commit();

        // Signing out stores an empty list, so getMeetingList returns no meetings afterwards.
        if (!isSignedIn) {
            meetingItems.clear();
            saveMeetingList();
        }
    }

    public static boolean isOngoingToday(MeetingWidgetItem meetingWidgetItem) {
        long timeMillis = System.currentTimeMillis();
        long startTime = meetingWidgetItem.getStartTime();
        // The start time and duration are added directly and both bounds are inclusive. Example:
        // start 36,000,000 and duration 1,800,000 at now 37,000,000 give a difference of 1,000,000
        // ≥ 0, and now ≤ 37,800,000, so the result is true.
        return DateUtils.isToday(timeMillis) && (timeMillis - startTime >= 0
            && timeMillis <= startTime + meetingWidgetItem.getDuration());
    }
}
