/*
 * Converts epoch times by subtracting zone offsets, formats offsets as "GMT±H:MM" labels and
 * builds a list of zone maps from the R.xml.timezones resource. Each map holds the zone's id, its
 * display name, its GMT label and its offset in milliseconds, and findTimeZoneName searches such a
 * list. Every offset is measured at the current moment, so a zone with daylight saving gets a
 * different label depending on when it is read. Empty or null ids fall back to the device zone in
 * resolveTimeZoneId and getTimeZoneOrDefault, while the label and name helpers return "" for them.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.videomeetings.R;

/**
 * Time zone helpers: offsets, labels and the zone list from R.xml.timezones.
 */
public class TimeZoneUtils {
    public static final String ID_KEY = "id";
    public static final String NAME_KEY = "name";
    public static final String GMT_KEY = "gmt";
    public static final String OFFSET_KEY = "offset";
    public static final String TIMEZONE_KEY = "timezone";

    private static final int ONE_HOUR_MILLIS = 60 * 60 * 1000;

    /**
     * The default zone's raw offset plus its DST offset at that instant is subtracted. With the
     * default zone at GMT+8 and no DST, 28800000 becomes 0.
     */
    public static long toLocalEpochMillis(long startTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);

        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);

        int offset = zoneOffset + dstOffset;
        calendar.add(Calendar.MILLISECOND, -offset);

        return calendar.getTimeInMillis();
    }

    /**
     * startTime is in seconds and is scaled to milliseconds for the Calendar. The offset in force
     * in the resolved zone is subtracted, and the result is divided back to seconds.
     */
    public static long toLocalEpochSeconds(long startTime, String timeZoneId) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(resolveTimeZoneId(timeZoneId)));
        calendar.setTimeInMillis(startTime * 1000L);

        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);

        int offset = zoneOffset + dstOffset;
        calendar.add(Calendar.MILLISECOND, -offset);

        return calendar.getTimeInMillis() / 1000L;
    }

    public static long toLocalEpochSecondsDefault(long startTime) {
        return toLocalEpochMillis(startTime) / 1000L;
    }

    /**
     * Hours are not zero-padded but minutes are. For example, -19800000 gives 19800000/3600000 = 5
     * hours and 19800000/60000 % 60 = 30 minutes, so the result is "GMT-5:30". 3600000 gives
     * "GMT+1:00".
     */
    public static String formatGmtOffset(int totalTimeZoneRawOffset) {
        int totalTimeZoneRawOffsetTmp = Math.abs(totalTimeZoneRawOffset);

        StringBuilder zmSB = new StringBuilder();
        zmSB.append("GMT");
        zmSB.append(totalTimeZoneRawOffset < 0 ? '-' : '+');
        zmSB.append(totalTimeZoneRawOffsetTmp / ONE_HOUR_MILLIS);
        zmSB.append(':');

        int minute = totalTimeZoneRawOffsetTmp / 60000 % 60;
        if (minute < 10) {
            zmSB.append('0');
        }
        zmSB.append(minute);
        return zmSB.toString();
    }


    public static String resolveTimeZoneId(String timeZoneId) {
        return StringUtils.isEmptyOrNull(timeZoneId)
                ? TimeZone.getDefault().getID()
                : timeZoneId;
    }


    /**
     * Returns the name of the first entry whose id equals timeZoneId. It returns "" for a null
     * list, for an empty id or when nothing matches.
     */
    public static String findTimeZoneName(List<HashMap<String, Object>> result, String timeZoneId) {
        if (result == null || StringUtils.isEmptyOrNull(timeZoneId)) {
            return "";
        }

        for (HashMap<String, Object> item : result) {
            if (timeZoneId.equals(item.get(ID_KEY))) {
                return (String) item.get(NAME_KEY);
            }
        }
        return "";
    }

    /**
     * Because hours are not padded, the prefix test matches offsets from +5:00 up to +9:59, such
     * as "GMT+5:30". The offset is the one in force now in the device's default zone.
     */
    public static boolean isAsiaTimeZone() {
        final TimeZone tz = TimeZone.getDefault();
        try {
            String tzGmt = formatZoneGmt(tz.getID());
            if (!tzGmt.startsWith("GMT+8") && !tzGmt.startsWith("GMT+9")
                    && !tzGmt.startsWith("GMT+7") && !tzGmt.startsWith("GMT+6")
                    && !tzGmt.startsWith("GMT+5")) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Reads each timezone child of the root element. Its first attribute becomes the id and its
     * text the name. Any parse exception is swallowed, and the zones gathered so far are returned.
     */
    public static List<HashMap<String, Object>> loadTimeZones(Context context) {
        List<HashMap<String, Object>> result = new ArrayList<>();
        long now = Calendar.getInstance().getTimeInMillis();
        String id;
        String name;
        try (XmlResourceParser timezones = context.getResources().getXml(R.xml.timezones)) {
            // This skips forward to the root element's start tag, so that the loop below walks its
            // children.
            while (timezones.next() != XmlPullParser.START_TAG) {
                continue;
            }
            while (true) {
                timezones.next();
                // An end tag right after next() is the root closing, which ends the loop. An
                // END_DOCUMENT reached in the skip loop below also ends it.
                if (timezones.getEventType() == XmlPullParser.END_TAG) {
                    break;
                }
                while (timezones.getEventType() != XmlPullParser.START_TAG) {
                    if (timezones.getEventType() == XmlPullParser.END_DOCUMENT) {
                        return result;
                    }
                    timezones.next();
                }
                if (timezones.getName().equals(TIMEZONE_KEY)) {
                    // The id is taken by position, from the element's first attribute, whatever
                    // that attribute is named.
                    id = timezones.getAttributeValue(0);
                    // nextText leaves the parser on the element's end tag, so for timezone
                    // elements the end-tag loop below does not advance.
                    name = timezones.nextText();
                    addTimeZoneEntry(result, id, name, now);
                }
                while (timezones.getEventType() != XmlPullParser.END_TAG) {
                    timezones.next();
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    private static void addTimeZoneEntry(List<HashMap<String, Object>> result, String id, String name, long timeMillis) {
        HashMap<String, Object> zoneEntry = new HashMap<>();
        zoneEntry.put(ID_KEY, id);
        zoneEntry.put(NAME_KEY, name);

        // The offset comes from getZoneOffsetMillis, which measures it at the current moment. So
        // both the label and the OFFSET_KEY value include any daylight saving in force now.
        int offset = getZoneOffsetMillis(id);
        zoneEntry.put(GMT_KEY, formatGmtOffset(offset));
        zoneEntry.put(OFFSET_KEY, offset);
        result.add(zoneEntry);
    }

    public static String getTimeZoneLabel(String timezoneId) {
        if (StringUtils.isEmptyOrNull(timezoneId)) {
            return "";
        }

        // TimeZone.getTimeZone returns GMT for an id it does not know, so such ids get a
        // "GMT+0:00" label.
        TimeZone tz = TimeZone.getTimeZone(timezoneId);
        if (tz == null) {
            return "";
        }

        String tzGmt = formatZoneGmt(timezoneId);
        // The display name is the long name in the default locale, added after the formatted
        // offset and a comma.
        return tzGmt + ", " + tz.getDisplayName();
    }

    public static String formatZoneGmt(String id) {
        return formatGmtOffset(getZoneOffsetMillis(id));
    }

    /**
     * TimeZone.getOffset includes daylight saving at the given instant, so the value can differ
     * over the year.
     */
    public static int getZoneOffsetMillis(String id) {
        long now = Calendar.getInstance().getTimeInMillis();
        TimeZone tm = TimeZone.getTimeZone(id);
        return tm.getOffset(now);
    }

    /**
     * Returns the epoch second of the local midnight that starts the day containing secondsUtc in
     * the resolved zone. In UTC, 90061 has hour 1, minute 1 and second 1, so the result is 90061 -
     * 3600 - 60 - 1 = 86400.
     */
    public static long getSecondsOfDayOffset(long secondsUtc, String timezoneId) {
        timezoneId = TimeZoneUtils.resolveTimeZoneId(timezoneId);
        long result = 0;
        int sec = 0;
        // On Android O and later java.time is used, and input outside the Instant range returns
        // -1. Older releases use Calendar.
        if (ZmOsUtils.isAtLeastO()) {
            ZoneId zone = ZoneId.of(timezoneId);
            if (secondsUtc > Instant.MAX.getEpochSecond()) {
                return -1;
            }
            if (secondsUtc < Instant.MIN.getEpochSecond()) {
                return -1;
            }
            final ZonedDateTime dateTime = Instant.ofEpochSecond(secondsUtc).atZone(zone);
            result = secondsUtc - dateTime.getHour() * 3600L - dateTime.getMinute() * 60L;
            sec = dateTime.getSecond();
        } else {
            long millisUTC = secondsUtc * 1000;
            final TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
            timeZone.getOffset(millisUTC);
            // The Calendar is built in GMT, given the instant, and then switched to the target
            // zone, so its field reads give local hour, minute and second.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            calendar.setTimeInMillis(millisUTC);
            calendar.setTimeZone(timeZone);
            result = secondsUtc - calendar.get(Calendar.HOUR_OF_DAY) * 3600 - calendar.get(Calendar.MINUTE) * 60;
            sec = calendar.get(Calendar.SECOND);
        }
        result -= sec;
        return result;
    }

    /**
     * An empty or null id gives the device zone. An unknown non-empty id gives GMT from
     * getTimeZone, not the device zone.
     */
    public static TimeZone getTimeZoneOrDefault(String timezoneId) {
        if (StringUtils.isEmptyOrNull(timezoneId)) {
            return TimeZone.getDefault();
        }
        TimeZone tz = TimeZone.getDefault();
        try {
            tz = TimeZone.getTimeZone(timezoneId);
        } catch (Exception ignored) {
            // ignored
        }
        return tz;
    }

}
