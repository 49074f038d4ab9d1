/*
 * Fits a list of names into a pixel width as one comma-separated line. The line ends in "+N" for
 * the entries left out and is optionally wrapped in a format with a %s slot. ellipsize grows the
 * line one entry at a time and measures each try with the Paint. When a whole entry overflows, it
 * tries ellipsized prefixes of that entry from buildTruncatedCandidates.
 */
package us.zoom.proguard;

import android.graphics.Paint;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class ListTextTruncator {

    public static String ellipsize(List<String> texts, int width, Paint paint, int limit, String format) {
        if (texts.isEmpty()) {
            return "";
        }

        String prefix = "";
        if (format != null && !TextUtils.isEmpty(format)) {
            prefix = format.replaceFirst("%s", "");
        }

        // Total used for the count: limit when it is at least the list size, otherwise the size.
        // For example, three names with limit 10 give 10.
        int allCount = limit >= texts.size() ? limit : texts.size();
        // Result used when not even the first try fits: the format with its %s removed, followed
        // by "+total".
        String allString = prefix + "+" + allCount;


        int i = 0;
        String lastText = "";
        while (i < texts.size()) {
            // Entries left after this one; for example, allCount 5 at i 1 gives 3.
            final int restCount = allCount - i - 1;

            // 逗号
            String text = StringUtils.concat(lastText,
                    i < allCount - 1 ? StringConcatUtils.concat(new StringBuilder(), texts.get(i), ", ") : texts.get(i));
            String tmptext = text;
            if (restCount > 0) {
                tmptext += "+" + restCount;
            }
            if (format != null && !TextUtils.isEmpty(format)) {
                tmptext = format.replaceFirst("%s", tmptext);
            }

            float measureTextWidth = paint.measureText(tmptext);
            if (measureTextWidth <= width) {
                allString = tmptext;
            } else {
                // The whole entry overflows, so try truncated forms of it appended to the entries
                // already accepted.
                List<String> list = buildTruncatedCandidates(texts.get(i), lastText, restCount, format);

                if (list != null) {
                    for (String candidate : list) {
                        if (paint.measureText(candidate) > width) {
                            // The first candidate that is too wide ends everything and returns the
                            // last string that fit.
                            return allString;
                        }
                        allString = candidate;
                    }
                }
            }
            i++;
            lastText = text;
        }

        return allString;
    }

    private static List<String> buildTruncatedCandidates(final String nextText, String text, int restCount, String format) {
        if (TextUtils.isEmpty(nextText)) return null;

        List<String> result = new LinkedList();
        // Prefix lengths run from 1 to length minus 2. "Bobby" gives "B…", "Bo…" and "Bob…", and
        // names shorter than three characters yield an empty list.
        for (int index = 1; index < nextText.length() - 1; index++) {
            String item = StringBuilderHelper.createStringBuilder(text).append(nextText.subSequence(0, index).toString()).append("\u2026").toString();
            if (restCount > 0) {
                item = StringUtils.concat(item, ", ");
            }
            if (restCount > 0) {
                item += "+" + restCount;
            }
            if (format != null && !TextUtils.isEmpty(format)) {
                item = format.replaceFirst("%s", item);
            }
            result.add(item);
        }
        return result;
    }
}
