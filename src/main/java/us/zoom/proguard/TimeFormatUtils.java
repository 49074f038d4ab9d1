/*
 * Static helpers that turn timestamps and durations into display strings and compare instants by
 * calendar day, week, month and year. Most formatters pass a set of Android DateUtils flags for
 * the device locale. The relative formatters (formatDateSmart, formatTimeAgo,
 * formatDateTimeRelative and their variants) test the value against the current clock through
 * isSameDay, isThisWeek, isThisYear and daysBetween, then delegate to one of the plain formatters.
 * Comparisons use the default time zone through Calendar or Date, while parseTimestamp reads in
 * GMT. Durations in seconds are split into fields by formatHms and formatDhms, and meeting lengths
 * in milliseconds become plural hour and minute strings from resources.
 */
package us.zoom.proguard;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import us.zoom.videomeetings.R;

public class TimeFormatUtils {

    /**
     * Z parses a numeric offset such as +0200 as part of the text.
     */
    public static final String ISO_FORMAT_OFFSET = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * The Z here is a literal character, so the time is read in whatever zone the parser uses;
     * parseTimestamp sets GMT, which makes this a UTC reading.
     */
    public static final String ISO_FORMAT_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Same as ISO_FORMAT_OFFSET with three millisecond digits before the offset.
     */
    public static final String ISO_FORMAT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final long MILLIS_PER_DAY = DateUtils.DAY_IN_MILLIS;
    /**
     * 86400, the divisor for the day field of formatDhms.
     */
    public static final long SECONDS_PER_DAY = 24 * 60 * 60;
    public static final long MINUTES_PER_DAY = 24 * 60;
    public static final long SECONDS_PER_HOUR = 60 * 60;
    public static final long SECONDS_PER_MINUTE = 60;
    /**
     * 60000, used by formatMeetingDuration to turn leftover milliseconds into minutes.
     */
    public static final long MILLIS_PER_MINUTE = 60 * 1000;
    public static final long MILLIS_PER_HOUR = DateUtils.HOUR_IN_MILLIS;

    /**
     * Picks the largest non-zero unit; a single day is shown as 24 hours.
     */
    public static String formatElapsedPlural(final Context context, long years, long months, long days) {
        // The (int) count picks the plural form and the long is the format argument; years wins
        // over months, so years 1 and months 3 give only the year string.
        if (years != 0) {
            return context.getResources().getQuantityString(R.plurals.zm_mm_msg_year_439129,
                    (int) years, years);
        } else if (months != 0) {
            return context.getResources().getQuantityString(R.plurals.zm_mm_msg_month_439129,
                    (int) months, months);
        } else {
            // When all three are zero this branch is reached with days 0, giving the day string
            // for 0.
            if (days == 1) {
                return context.getResources().getQuantityString(R.plurals.zm_mm_msg_hour_439129,
                        24, 24);
            } else {
                return context.getResources().getQuantityString(R.plurals.zm_mm_msg_day_439129,
                        (int) days, days);
            }
        }
    }

    public static int daysBetween(final long fromTime, long mToTime) {
        // Positive when fromTime falls on a later local day than mToTime. Rounding absorbs 23- or
        // 25-hour days around daylight-saving changes: a 23-hour gap is 0.958 days and rounds to
        // 1. formatDateTimeRelative passes the target first and now second, so 1 means tomorrow.
        return (int) Math.round((double) (startOfDay(fromTime) - startOfDay(mToTime)) / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * returns Timestamp in millis
     */
    public static long parseTimestamp(final String timestamp, String... tsFormats) {
        // An empty or null string gives -1 without trying any format.
        if (StringUtils.isEmptyOrNull(timestamp)) {
            return -1;
        }
        Date tempDate = null;
        // Formats are tried in order and the first that parses wins; -1 is also returned when none
        // parse or none are given.
        for (String tsFormat : tsFormats) {
            // A new parser for each format and call, in the default locale; SimpleDateFormat
            // instances cannot be shared between threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat(tsFormat);
            // GMT applies to patterns without an offset field; a pattern that reads an offset
            // takes the zone from the text.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                // parse(String) can succeed on a leading part of the text and ignore what follows.
                tempDate = dateFormat.parse(timestamp);
            } catch (ParseException e) {
                continue;
            }
            if (null != tempDate) {
                return (tempDate.getTime());
            }
        }
        return -1;
    }

    public static long startOfDay(long time) {
        // The zone offset at the given time is used, including daylight-saving time. Example with a
        // +2h offset: 23:30 UTC on day N is 01:30 local on day N+1, floored to 00:00 local on N+1 and
        // returned as 22:00 UTC on day N.
        long offset = TimeZone.getDefault().getOffset(time);
        return (time + offset) / MILLIS_PER_DAY * MILLIS_PER_DAY - offset;
    }


    /**
     * Input is in seconds and the hour field is not capped at 24: 3725 gives "01:02:05" and 90000
     * gives "25:00:00".
     */
    public static String formatHms(long in) {
        StringBuilder builder = new StringBuilder();
        if (in >= SECONDS_PER_HOUR) {
            builder.append(String.format("%02d", in / SECONDS_PER_HOUR)).append(":");
            in %= SECONDS_PER_HOUR;
        } else {
            // Under an hour still prints "00:", so the result always has three fields.
            builder.append("00:");
        }
        if (in >= SECONDS_PER_MINUTE) {
            builder.append(String.format("%02d", in / SECONDS_PER_MINUTE)).append(":");
            in %= SECONDS_PER_MINUTE;
        } else {
            builder.append("00:");
        }
        // After the two modulo steps the value is below 60, so the int cast loses nothing.
        builder.append(String.format("%02d", (int) (in)));
        return builder.toString();
    }

    /**
     * Like formatHms, with a leading day count when the value spans a day or more.
     */
    public static String formatDhms(long in) {
        StringBuilder builder = new StringBuilder();
        // The day count is not padded, and the hour field is left out only when there is no day
        // field and the value is under an hour. 90061 gives "1:01:01:01", and 86461 gives
        // "1:00:01:01".
        if (in >= SECONDS_PER_DAY) {
            builder.append(in / SECONDS_PER_DAY).append(":");
            in %= SECONDS_PER_DAY;
        }
        if (in >= SECONDS_PER_HOUR || builder.length() > 0) {
            builder.append(String.format("%02d", in / SECONDS_PER_HOUR)).append(":");
            in %= SECONDS_PER_HOUR;
        }
        if (in >= SECONDS_PER_MINUTE) {
            builder.append(String.format("%02d", in / SECONDS_PER_MINUTE)).append(":");
            in %= SECONDS_PER_MINUTE;
        } else {
            // Minutes are always printed, so 45 gives "00:45" while 3725 gives "01:02:05".
            builder.append("00:");
        }
        builder.append(String.format("%02d", (int) (in)));
        return builder.toString();
    }


    public static String formatMeetingDuration(final Context c, final double meetingStart, final double meetingEnd) {
        double timeDiff = (meetingEnd - meetingStart);
        // Arguments are milliseconds; hours are truncated and only the leftover is turned into
        // minutes.
        int hours = (int) (timeDiff / MILLIS_PER_HOUR);
        String hourStr = "";
        if (hours > 0) {
            hourStr = StringConcatUtils.concat(new StringBuilder(), c.getResources().getQuantityString(R.plurals.zm_schedule_meeting_hour_311995, hours, hours), " ");
        }
        // Minutes round up: 5430000 ms is 1 hour plus 30.5 minutes, giving the hour plural for 1,
        // a space and the minute plural for 31. 3570000 ms gives hours 0 and ceil(59.5) = 60
        // minutes rather than an hour.
        int mins = (int) Math.ceil(1.0 * (timeDiff % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE);
        if (mins > 0) {
            return StringBuilderHelper.createStringBuilder(hourStr)
                    .append(c.getResources().getQuantityString(R.plurals.zm_schedule_meeting_min_311995, mins, mins))
                    .toString();
        }
        // A whole number of hours returns the hour text with its trailing space; zero or negative
        // spans return "".
        return hourStr;
    }

    public static String formatDateTimeMedium(Context mContext, long time) {
        return DateUtils.formatDateTime(mContext, time, DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    public static String formatDateAndTimeWithToday(Context context, long date) {
        // The date part is the Today label for today's date and otherwise whatever formatDateSmart
        // gives; the short time is always added through the template.
        return context.getString(R.string.zm_lbl_date_and_time_196942,
                formatDateOrToday(context, date),
                formatTimeOnlyShort(context, date));
    }

    public static boolean isSameYear(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        Calendar instance1 = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance1.setTime(date1);
        instance2.setTime(date2);
        return instance1.get(Calendar.YEAR) == instance2.get(Calendar.YEAR);
    }

    public static boolean isThisYear(long time) {
        return isSameYear(System.currentTimeMillis(), time);
    }

    public static String formatDateTimeWithYear(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_CAP_AMPM
                        | DateUtils.FORMAT_NO_NOON
                        | DateUtils.FORMAT_NO_MIDNIGHT);
    }

    public static boolean isSameWeek(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        Calendar instance1 = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance1.setTime(date1);
        instance2.setTime(date2);
        // WEEK_OF_YEAR follows the locale's week rules, under which the last days of December can
        // report week 1 like early January of the same year; the month check rejects such a pair
        // because their months differ by 11.
        return isSameYear(time1, time2) && instance1.get(Calendar.WEEK_OF_YEAR) == instance2.get(Calendar.WEEK_OF_YEAR)
                && Math.abs(instance1.get(Calendar.MONTH) - instance2.get(Calendar.MONTH)) <= 1;
    }

    public static boolean isThisWeek(long date) {
        return isSameWeek(System.currentTimeMillis(), date);
    }

    public static String formatDateAbbrevWithYear(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static boolean isSameDayAsNow(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    public static String formatDateSmart(Context context, long date) {
        long currentTime = System.currentTimeMillis();
        long previouTime = currentTime - DateUtils.DAY_IN_MILLIS;
        // Checks run from most recent outward and the first match wins: today's time, then the
        // yesterday label, then weekday, then month and day, then a date with year. Yesterday
        // means the calendar date 24 hours before now.
        if (isSameDay(date, currentTime)) {
            return formatTimeOnlyShort(context, date);
        } else if (isSameDay(date, previouTime)) {
            return context.getString(R.string.zm_lbl_yesterday_196942);
        } else if (isThisWeek(date)) {
            return formatWeekdayShort(context, date);
        } else if (isThisYear(date)) {
            return formatDateAbbrev(context, date);
        } else {
            return formatDateAbbrevWithYear(context, date);
        }
    }

    public static String formatDateOrToday(Context context, long date) {
        // Always overwritten below.
        String result = "";
        // Today gets the label; any other date goes to formatDateSmart, whose first test then
        // fails.
        if (isSameDayAsNow(date)) {
            result = context.getString(R.string.zm_lbl_today_196942);
        } else {
            result = formatDateSmart(context, date);
        }
        return result;
    }

    public static boolean isYesterday(long time) {
        return isSameDay(time, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
    }

    public static String formatDate(Context context, long date) {
        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_ALL
                        | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static boolean isSameMonth(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time2);
        // The year is compared too, because the month field alone repeats every year.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    public static int hoursBetween(long start, long end) {
        // start and end are in seconds, as OffAirFragment passes them.
        return (int) ((end - start) / SECONDS_PER_HOUR);
    }

    public static boolean isWithinHour(long now, long date) {
        // No lower bound and inclusive: a date in the future or exactly 3600000 ms old counts as
        // within the hour.
        return now - date <= MILLIS_PER_HOUR;
    }

    public static String formatDateWeekday(Context context, long date) {

        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    public static int monthsBetween(long start, long end) {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        calendarStart.setTimeInMillis(start);
        calendarEnd.setTimeInMillis(end);
        int yearBetween = yearsBetween(start, end);
        // Counts calendar month boundaries and ignores the day: the last day of a month to the
        // first of the next gives 1, and November to February of the next year gives 12*1 + 1 - 10
        // = 3 with Calendar's zero-based months.
        return 12 * yearBetween + calendarEnd.get(Calendar.MONTH) - calendarStart.get(Calendar.MONTH);
    }

    public static String formatRelativeTime(long time) {
        return DateUtils.getRelativeTimeSpanString(time, Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static boolean isPast(long date) {
        long now = System.currentTimeMillis();
        // Strict, so a time equal to now is not past.
        return now > date;
    }

    public static String formatTimeAgoShort(Context context, long date) {
        long currentTime = System.currentTimeMillis();
        String result = "";
        // Future dates pass this check too, since only the upper bound is tested, and show as
        // seconds ago.
        if (isWithinMinute(currentTime, date)) {
            result = context.getString(R.string.zm_lbl_sec_ago_271177);
        } else if (isWithinHour(currentTime, date)) {
            // Minutes are truncated, and exactly one hour still reaches this branch through the
            // inclusive bound, giving 60 minutes ago.
            long min = (currentTime - date) / DateUtils.MINUTE_IN_MILLIS;
            result = context.getString(R.string.zm_lbl_min_ago_271177, min);
        } else if (isSameDayAsNow(date)) {
            // Only reached for same-day times more than an hour old; hours truncate, so 2 h 59 min
            // gives 2.
            long hour = (currentTime - date) / DateUtils.HOUR_IN_MILLIS;
            result = context.getString(R.string.zm_lbl_hour_ago_271177, hour);
        } else {
            // Older days go through formatDateOrToday, which for a date other than today gives
            // formatDateSmart's result.
            result = formatDateOrToday(context, date);
        }
        return result;
    }

    public static boolean isSameDay(long time, long anotherDay) {
        Date date1 = new Date(time);
        Date date2 = new Date(anotherDay);
        // Deprecated Date getters read fields in the default time zone; getYear counts from 1900
        // for both values, so comparing them still works.
        return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth() && date1.getDate() == date2.getDate();
    }

    public static boolean isWithinMinute(long now, long date) {
        // Inclusive and without a lower bound, like isWithinHour.
        return now - date <= DateUtils.MINUTE_IN_MILLIS;
    }

    public static String formatWeekdayShort(Context context, long date) {

        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    public static int yearsBetween(long start, long end) {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        calendarStart.setTimeInMillis(start);
        calendarEnd.setTimeInMillis(end);
        // Difference of calendar years, so one millisecond across New Year gives 1 and two
        // instants in one year give 0.
        return calendarEnd.get(Calendar.YEAR) - calendarStart.get(Calendar.YEAR);
    }

    public static String formatCalendarDate(Context context, Calendar date) {
        // With no context the default-locale java.text instance is used; otherwise Android's date
        // format, which follows the device settings.
        return formatCalendarWith(context == null ? DateFormat.getDateInstance() : android.text.format.DateFormat.getDateFormat(context), date);
    }

    public static String formatCalendarTime(Context context, Calendar date) {
        return formatCalendarWith(context == null ? DateFormat.getTimeInstance() : android.text.format.DateFormat.getTimeFormat(context), date);
    }

    private static String formatCalendarWith(DateFormat formatter, Calendar calendar) {
        if (formatter == null || calendar == null) {
            // A null formatter or calendar returns null, not an empty string.
            return null;
        }
        // The formatter takes over the calendar, so output is shown in the calendar's time zone
        // rather than the formatter's.
        formatter.setCalendar(calendar);
        return formatter.format(calendar.getTime());
    }

    public static String formatDurationBetween(Context context, long startDateMillis, long endDateMillis) {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTimeInMillis(startDateMillis);
        endCal.setTimeInMillis(endDateMillis);
        int diff_date = endCal.get(Calendar.DAY_OF_YEAR) - startCal.get(Calendar.DAY_OF_YEAR);
        // Only the hour and minute fields of local time are compared, so spans are measured within
        // a 24-hour cycle and 25 hours reads like 1 hour.
        int diff_hour = endCal.get(Calendar.HOUR_OF_DAY) - startCal.get(Calendar.HOUR_OF_DAY);
        int diff_minute = endCal.get(Calendar.MINUTE) - startCal.get(Calendar.MINUTE);
        // Start 22:50 and end 01:10: hours -21 become 3, then minutes -40 borrow one hour, giving
        // 2 hours and 20 minutes.
        if (diff_hour < 0) {
            diff_hour += 24;
        }
        if (diff_minute < 0) {
            diff_hour--;
            diff_minute += 60;
        }
        StringBuilder result = new StringBuilder();
        // Zero parts are left out, so equal hour and minute give "", and a whole number of hours
        // keeps a trailing space.
        if (diff_hour > 0) {
            result.append(context.getResources().getQuantityString(R.plurals.zm_schedule_meeting_hour_311995, diff_hour, diff_hour));
            result.append(" ");
        }
        if (diff_minute > 0) {
            result.append(context.getResources().getQuantityString(R.plurals.zm_schedule_meeting_min_311995, diff_minute, diff_minute));
        }
        return result.toString();
    }

    public static String formatDateWithZone(Context context, Date date, TimeZone zone) {
        // Same context fallback as formatCalendarDate.
        return formatDateWith(context == null ? DateFormat.getDateInstance() : android.text.format.DateFormat.getDateFormat(context), date, zone);
    }

    public static String formatTimeWithZone(Context context, Date date, TimeZone zone) {
        return formatDateWith(context == null ? DateFormat.getTimeInstance() : android.text.format.DateFormat.getTimeFormat(context), date, zone);
    }

    private static String formatDateWith(DateFormat formatter, Date date, TimeZone zone) {
        if (formatter == null || date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (zone != null) {
            // Changing the zone after setTime keeps the instant and moves the fields; a null zone
            // leaves the default zone.
            calendar.setTimeZone(zone);
        }
        return formatCalendarWith(formatter, calendar);
    }

    public static String formatTimeOnlyShort(Context context, long date) {

        // No 12- or 24-hour flag is passed, so the clock style follows the device setting; NO_NOON
        // and NO_MIDNIGHT keep numeric times instead of those words.
        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_NO_NOON
                        | DateUtils.FORMAT_NO_MIDNIGHT);
    }

    /**
     * Format like 16:00 PM
     */

    public static String formatHourMinute(long date) {
        Date d = new Date(date);
        // HH is the 0-23 hour, so the hour is not converted even though the marker is added;
        // default locale and time zone.
        return new SimpleDateFormat("HH:mm a").format(d);
    }

    /**
     * @return
     * 16:00:00
     */

    public static String formatTimeHms(long date) {
        Date d = new Date(date);
        // 24-hour clock in the default time zone.
        return new SimpleDateFormat("HH:mm:ss").format(d);
    }

    public static String formatDateTimeShortAlt(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_NO_NOON
                        | DateUtils.FORMAT_NO_MIDNIGHT);
    }

    public static String formatTimeDefault(Context context, long date) {
        return formatTimeOnlyShort(context, date);
    }

    public static String formatCalendarDateTime(Context context, Calendar date) {
        // Uses java.text's default-locale date-time instance in the calendar's zone, not the
        // Android user format.
        return formatCalendarWith(DateFormat.getDateTimeInstance(), date);
    }

    public static String formatTodayOrDate(Context context, long date) {

        String result = "";
        if (isSameDay(date, System.currentTimeMillis())) {

            // Today's date is the weekday and date without year, a space, then the Today label
            // added through StringResourceUtils; other dates get the date alone.
            StringBuilder builder = new StringBuilder().append(formatDateOnly(context, date)).append(" ");
            result = StringResourceUtils.appendResourceString(context, R.string.zm_lbl_today_196942, builder);

        } else {
            result = formatDateOnly(context, date);
        }
        return result;
    }

    public static String formatDateWithYear(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String formatDateDateTimeWithZone(Context context, Date date, TimeZone zone) {
        return formatDateWith(DateFormat.getDateTimeInstance(), date, zone);
    }

    public static String formatDateAbbrev(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public static String formatTimeFull(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_NO_MIDNIGHT
                        | DateUtils.FORMAT_NO_NOON
                        | DateUtils.FORMAT_CAP_AMPM);
    }

    public static String formatDateAndTime(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_TIME);
    }

    public static String formatDateOnly(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_NO_YEAR
                        | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    /**
     * Format according to the user's specified date format preferences
     */
    public static String formatDateWithSetting(Context context, long date) {
        String dateFormatOverride =
                Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);

        // A non-empty system date format setting is used as an android.text.format.DateFormat
        // pattern; otherwise a numeric date with year is used.
        if (!StringUtils.isEmptyOrNull(dateFormatOverride)) {
            return android.text.format.DateFormat.format(dateFormatOverride, date).toString();
        }
        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_NUMERIC_DATE
                        | DateUtils.FORMAT_NO_NOON
                        | DateUtils.FORMAT_NO_MIDNIGHT);
    }

    public static String formatTimeAgo(Context context, long date) {

        String result = "";
        long currentTime = System.currentTimeMillis();
        if (isWithinMinute(currentTime, date)) {
            result = context.getString(R.string.zm_lbl_sec_ago_271177);
        } else if (isWithinHour(currentTime, date)) {
            long min = (currentTime - date) / DateUtils.MINUTE_IN_MILLIS;
            result = context.getString(R.string.zm_lbl_min_ago_271177, min);
        } else if (isSameDayAsNow(date)) {
            long hour = (currentTime - date) / DateUtils.HOUR_IN_MILLIS;
            result = context.getString(R.string.zm_lbl_hour_ago_271177, hour);
        } else {
            // Same steps as formatTimeAgoShort, except that older dates also show their time.
            result = formatDateAndTimeWithToday(context, date);
        }
        return result;
    }

    public static String formatDateSmartFuture(Context context, long date) {
        long currentTime = System.currentTimeMillis();
        // Mirror of formatDateSmart looking ahead: tomorrow is the calendar date 24 hours after
        // now, and isThisWeek also matches earlier days of this week.
        long tomorrowTime = currentTime + DateUtils.DAY_IN_MILLIS;
        if (isSameDay(date, currentTime)) {
            return formatTimeOnlyShort(context, date);
        } else if (isSameDay(date, tomorrowTime)) {
            return context.getString(R.string.zm_lbl_tomorrow_287600);
        } else if (isThisWeek(date)) {
            return formatWeekdayShort(context, date);
        } else if (isThisYear(date)) {
            return formatDateAbbrev(context, date);
        } else {
            return formatDateAbbrevWithYear(context, date);
        }
    }

    public static String formatDateTimeSmart(Context context, long date) {
        // Today shows only the time; other dates join formatDateSmart's text and the time through
        // the date-and-time template.
        if (isSameDayAsNow(date)) {
            return formatTimeOnlyShort(context, date);
        }

        return context.getString(R.string.zm_lbl_date_and_time_196942,
                formatDateSmart(context, date),
                formatTimeOnlyShort(context, date));
    }

    public static String formatTimeOnly(Context context, long date) {

        // FORMAT_12HOUR forces the 12-hour clock with a capitalised marker, whatever the device
        // setting.
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_12HOUR | DateUtils.FORMAT_CAP_AMPM);
    }

    public static String formatDateTimeNoYear(Context context, long date) {

        return DateUtils.formatDateTime(context, date,
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_CAP_AMPM
                        | DateUtils.FORMAT_NO_NOON
                        | DateUtils.FORMAT_NO_MIDNIGHT);
    }

    /**
     * Format like Fri, Jan 27
     */
    public static String formatDateShort(Context context, long date) {

        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static boolean isTomorrow(long time) {
        return isSameDay(time, System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS);
    }

    public static String formatDateRange(Context context, long startTime, long endTime) {

        return DateUtils.formatDateRange(context, startTime, endTime,
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_ABBREV_TIME
                        | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static String formatDateRangeAlt(Context context, long startTime, long endTime) {

        // Same as formatDateRange with the date shown as well.
        return DateUtils.formatDateRange(context, startTime, endTime,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_ABBREV_TIME | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static String formatDateTimeSmartFuture(Context context, long date) {
        if (isSameDayAsNow(date)) {
            return formatTimeOnlyShort(context, date);
        }
        return context.getString(R.string.zm_lbl_date_and_time_196942,
                formatDateSmartFuture(context, date),
                formatTimeOnlyShort(context, date));

    }

    public static String formatDateTimeRelativeFlag(Context context, long millisTime, boolean alwaysShowDate) {
        return formatDateTimeRelative(context, millisTime, alwaysShowDate, true);
    }

    public static String formatDateTimeRelative(Context context, long millisTime, boolean alwaysShowDate, boolean datetime_24_hours) {
        String ret;

        // This flag only decides whether the today, tomorrow and yesterday templates are tried;
        // the clock style comes from formatTimeOnlyShort.
        if (datetime_24_hours) {
            // Counts local calendar days, not 24-hour spans: at 23:00, a time 90 minutes later
            // falls on the next day and gets the tomorrow template.
            int distanceDays = TimeFormatUtils.daysBetween(millisTime, System.currentTimeMillis());
            if (distanceDays == 0) {
                HashMap<String, String> map = new HashMap<>();
                map.put("time", TimeFormatUtils.formatTimeOnlyShort(context, millisTime));
                TemplateFormatter formatter = new TemplateFormatter(context.getString(R.string.zm_today_time));
                return formatter.format(map);
            } else if (distanceDays == 1) {
                HashMap<String, String> map = new HashMap<>();
                map.put("time", TimeFormatUtils.formatTimeOnlyShort(context, millisTime));
                TemplateFormatter formatter = new TemplateFormatter(context.getString(R.string.zm_tomorrow_time));
                return formatter.format(map);
            } else if (distanceDays == -1) {
                HashMap<String, String> map = new HashMap<>();
                map.put("time", TimeFormatUtils.formatTimeOnlyShort(context, millisTime));
                TemplateFormatter formatter = new TemplateFormatter(context.getString(R.string.zm_yesterday_time));
                return formatter.format(map);
            }
        }
        // Day distances outside -1..1, or a false flag, fall to the date-and-time template filled
        // with "date" and "time".
        HashMap<String, String> map = new HashMap<>();

        String tempDate = TimeFormatUtils.formatDateSelective(context, millisTime, alwaysShowDate);
        map.put("date", tempDate);

        String tempTime = formatTimeOnlyShort(context, millisTime);
        map.put("time", tempTime);

        TemplateFormatter formatter = new TemplateFormatter(context.getString(R.string.zm_date_time));
        ret = formatter.format(map);


        return ret;
    }

    public static String formatDateSelective(Context context, long millisTime, boolean alwaysShowDate) {
        // Both forms include the weekday; alwaysShowDate adds the year, the other form leaves it
        // out.
        if (alwaysShowDate) {
            return TimeFormatUtils.formatDateWeekday(context, millisTime);
        }
        return TimeFormatUtils.formatDateOnly(context, millisTime);
    }


    /**
     * Calendar years from time1 to time2; 0 within one year.
     */
    public static int getYearDiff(long time1, long time2) {
        // Same result as yearsBetween.
        return yearsBetween(time1, time2);
    }

    public static String formatMonthDay(Context context, long date) {
        return formatDateAbbrev(context, date);
    }

    public static String formatFullDate(Context context, long date) {
        return formatDateWithYear(context, date);
    }

    public static String formatTime(Context context, long date) {
        return formatTimeOnlyShort(context, date);
    }

    public static String formatDateTimeAbbrev(Context context, long date) {
        // Abbreviated date with year, followed by the time.
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static String formatDateOnlyNumeric(Context context, long date) {
        // Numeric date with year, without the time.
        return DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_NUMERIC_DATE);
    }
}
