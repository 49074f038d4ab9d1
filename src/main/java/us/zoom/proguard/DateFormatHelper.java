/*
 * Turns epoch-millisecond timestamps into localized display labels: a day label, a date with or
 * without the year, and a date-time that may be phrased relative to the current day. The date-time
 * path first tries the today, tomorrow and yesterday templates. Otherwise it falls back to
 * formatDate, whose result goes into a date template or a date-and-time template through
 * TemplateFormatter. Every text comes from string resources or TimeFormatUtils, so wording depends
 * on the device locale.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.HashMap;

import us.zoom.videomeetings.R;

public class DateFormatHelper {

    /**
     * Today is checked before yesterday, so only one label can apply. Any other day gets an
     * abbreviated month with the day and year from DateUtils.
     */
    public static String formatDayLabel(@NonNull Context context, long ts) {
        String dayString = null;
        if (DateUtils.isToday(ts)) {
            dayString = context.getString(R.string.zm_today_85318);
        } else if (TimeFormatUtils.isYesterday(ts)) {
            dayString = context.getString(R.string.zm_yesterday_85318);
        } else {
            dayString = DateUtils.formatDateTime(context, ts,
                    DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        }
        return dayString;
    }
    
    /**
     * The year is shown only when both conditions hold: the timestamp is in a different calendar
     * year than now, and shortFormat is true. A timestamp from another year with shortFormat false
     * still goes to the no-year formatter.
     */
    public static String formatDate(@NonNull Context context, long ts, boolean shortFormat) {
        String timeString = null;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        // A Time built with no argument and Calendar.getInstance both use the default time zone,
        // so the two years are compared in the same zone.
        Time time = new Time();
        time.set(ts);
        if (time.year != currentYear && shortFormat) {
            timeString = TimeFormatUtils.formatDateTimeAbbrev(context, ts);
        } else {
            timeString = TimeFormatUtils.formatDateTimeNoYear(context, ts);
        }
        return timeString;
    }
    
    /**
     * Always passes relative as true, so callers get the today, tomorrow or yesterday phrasing
     * whenever the day difference allows it.
     */
    public static String formatDateTime(@NonNull Context context, long ts, boolean shortFormat, boolean keepTime) {
        return formatRelativeDateTime(context, ts, shortFormat, true, keepTime);
    }
    
    /**
     * When relative is set, a day difference of 0, 1 or -1 returns early with only the time filled
     * in, and shortFormat and keepTime are ignored. Any other difference, or relative false,
     * reaches the generic date path below.
     */
    public static String formatRelativeDateTime(@NonNull Context context, long ts, boolean shortFormat, boolean relative, boolean keepTime) {
        String timeString = null;
        if (relative) {
            // The argument order decides the sign that is tested: 1 picks the tomorrow template
            // and -1 picks the yesterday template.
            int days = TimeFormatUtils.daysBetween(ts, System.currentTimeMillis());
            if (days == 0) {
                HashMap<String, String> hashMap = new HashMap<>();
                String timeIn = TimeFormatUtils.formatTimeOnlyShort(context, ts);
                hashMap.put("time", timeIn);
                TemplateFormatter formatter = new TemplateFormatter(context.getString(R.string.zm_today_time));
                return formatter.format(hashMap);
            } else if (days == 1) {
                HashMap<String, String> hashMap = new HashMap<>();
                String timeIn = TimeFormatUtils.formatTimeOnlyShort(context, ts);
                hashMap.put("time", timeIn);
                TemplateFormatter formatter = new TemplateFormatter(context.getString(R.string.zm_tomorrow_time));
                return formatter.format(hashMap);
            } else if (days == -1) {
                HashMap<String, String> hashMap = new HashMap<>();
                String timeIn = TimeFormatUtils.formatTimeOnlyShort(context, ts);
                hashMap.put("time", timeIn);
                TemplateFormatter formatter = new TemplateFormatter(context.getString(R.string.zm_yesterday_time));
                return formatter.format(hashMap);
            }
        }
        
        // Both templates below get the formatted date under the key date, and only the date-time
        // template also gets time. These keys are the names the string resources are filled from.
        HashMap<String, String> hashMap = new HashMap<>();
        String timeIn = formatDate(context, ts, shortFormat);
        hashMap.put("date", timeIn);
        TemplateFormatter formatter;
        if (keepTime) {
            timeString = TimeFormatUtils.formatTimeOnlyShort(context, ts);
            hashMap.put("time", timeString);
            formatter = new TemplateFormatter(context.getString(R.string.zm_date_time));
        } else {
            formatter = new TemplateFormatter(context.getString(R.string.zm_date_75475));
        }
        return formatter.format(hashMap);
    }
    
    /**
     * Gives the same short time-only text that the relative templates above insert.
     */
    public static String formatTime(@NonNull Context context, long ts) {
        return TimeFormatUtils.formatTimeOnlyShort(context, ts);
    }
}
