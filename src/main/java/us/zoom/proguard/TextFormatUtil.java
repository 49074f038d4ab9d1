/*
 * Builds spoken text for accessibility. Colon-separated durations become numbers followed by
 * localized day, hour, minute and second labels. Other text is spelled out character by character
 * with commas between the characters. The TextView variants read the view's text and return an
 * empty string for a null view.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import us.zoom.videomeetings.R;

public class TextFormatUtil {
    public static String formatDurationForSpeech(Context context, String duration) {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }

        // Every minus sign is removed, wherever it appears; for example "-01:02" becomes "01:02".
        if (duration.contains("-")) {
            duration = duration.replaceAll("-", "");
        }
        // Text without a colon is returned after minus removal but without any unit labels.
        if (!duration.contains(":")) {
            return duration;
        }

        // Java drops trailing empty parts, so "5:" splits into one part and the method returns an
        // empty string. The last part is never checked for digits.
        String splitTimes[] = duration.split(":");
        for (int i = 0; i < splitTimes.length - 1; i++) {
            //every part except the last one must be digits only
            if (!TextUtils.isDigitsOnly(splitTimes[i])) {
                return duration;
            }
        }

        // reversed order: seconds first, then minutes, hours and days
        String[] times = StringUtils.reverse(splitTimes);
        StringBuilder builder = new StringBuilder();
        if (times == null) {
            return "";
        }
        // Five or more parts fall to the default branch and give an empty string. Example:
        // "01:02:03" gives "01" plus the hour label, then "02" plus the minute label, then "03"
        // plus the second label.
        switch (times.length) {
            case 4:
                builder.append(times[3]);
                builder.append(context.getString(R.string.zm_sip_accessbility_day_67408));
                // fall through
            case 3:
                builder.append(times[2]);
                builder.append(context.getString(R.string.zm_sip_accessbility_hour_67408));
                // fall through
            case 2:
                // A minutes part of "00" is left out, so "1:00:05" gives "1" plus the hour label,
                // then "05" plus the second label.
                if ("00".equals(times[1])) {
                    builder.append(times[0]);
                } else {
                    builder.append(times[1]);
                    builder.append(context.getString(R.string.zm_sip_accessbility_minute_67408));
                    builder.append(times[0]);
                }
                builder.append(context.getString(R.string.zm_sip_accessbility_second_67408));
                break;
            default:
                break;
        }
        return builder.toString();
    }

    /**
     * Returns the view's text spelled out by spellDigits.
     */
    public static String spellViewText(TextView textView) {
        if (textView == null) {
            return "";
        }
        return spellDigits(textView.getText().toString());
    }

    /**
     * Splitting on "" gives one string per character, which StringUtils.join joins with commas;
     * this produces the same output as spellNumber.
     */
    public static String spellDigits(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return StringUtils.join(text.split(""), ",");
    }

    public static String spellViewNumber(TextView textView) {
        if (textView == null) {
            return "";
        }
        return spellNumber(textView.getText().toString());
    }

    /**
     * Same steps as spellDigits: single characters joined with commas, and an empty string for
     * null or empty input.
     */
    public static String spellNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return StringUtils.join(text.split(""), ",");
    }

    public static String getVisibleDurationText(TextView view) {
        if (view == null) {
            return "";
        }
        // A view that is INVISIBLE or GONE gives an empty string, so hidden durations are never
        // spoken.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String duration = view.getText().toString();
        return formatDurationForSpeech(view.getContext(), duration);

    }
}
