/*
 * Removes URL spans from a TextView's text when the link text starts with one of a set of
 * prefixes, or is directly preceded by one, compared without regard to case. stripLinks checks its
 * inputs and, only when the text is a SpannableString, passes it to removeMatchingSpans, which
 * tests each URLSpan with matchesPrefix and removes the matches in place. The one-argument
 * overload uses ignoredPrefixes, which starts empty, so that overload returns without changes
 * unless the array holds entries.
 */
package us.zoom.proguard;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

public class TextLinkFilter {
    private static String[] ignoredPrefixes = new String[] {};

    /**
     * Null or empty content and a null or empty prefix array cause an early return, so
     * matchesPrefix is called only with real input.
     */
    private static void removeMatchingSpans(SpannableString content, String[] prefixes) {
        if (TextUtils.isEmpty(content) || prefixes == null) {
            return;
        }
        if (prefixes.length <= 0){
            return;
        }

        //search span
        Object spans[] = content.getSpans(0, content.length(), URLSpan.class);
        if (spans == null || spans.length <= 0) {
            return;
        }

        // Each URLSpan is tested on its own, and every span that matches is removed.
        for (Object item : spans) {
            if (item instanceof URLSpan) {
                URLSpan span = (URLSpan) item;
                boolean match = matchesPrefix(content, span, prefixes);
                if (match) {
                    // The span is removed from the same object the TextView displays, so the view
                    // changes without any call to setText.
                    content.removeSpan(span);
                }
            }
        }

    }

    /*
     * Strip away links in specified TextView that match the default prefixes
     *
     * @param textView The specified TextView
     */
    public static void stripLinks(TextView textView) {
        stripLinks(textView, ignoredPrefixes);
    }

    /*
     * Strip away links in specified TextView that match the given prefixes
     *
     * @param textView The specified TextView
     * @param ignored prefixes whose matching links are removed
     */
    public static void stripLinks(TextView textView, String[] ignored) {
        if (textView == null || ignored == null) {
            return;
        }

        if (TextUtils.isEmpty(textView.getText())) {
            return;
        }

        if (ignored.length <= 0){
            return;
        }

        CharSequence content = textView.getText();
        // Only a SpannableString is edited. A SpannedString, a plain String or any other
        // CharSequence is left untouched.
        if (content instanceof SpannableString) {
            SpannableString spannableString = (SpannableString) content;
            removeMatchingSpans(spannableString, ignored);
        }
    }

    private static boolean matchesPrefix(SpannableString content, URLSpan span, String[] prefixes) {
        if (TextUtils.isEmpty(content) || span == null || prefixes == null || prefixes.length <= 0) {
            return false;
        }

        boolean match = false;
        int start = content.getSpanStart(span);
        int end = content.getSpanEnd(span);
        // Only spans that cover at least one character are examined.
        if (end > start && start - end <= content.length()) {
            for (String prefix : prefixes) {
                // Empty prefixes are skipped because they would match every span.
                if (TextUtils.isEmpty(prefix)) {
                    continue;
                }

                // Checks the link's own text first, e.g. span text "TEL:123" with prefix "tel:"
                // matches because the first four characters are equal apart from case.
                String text = content.subSequence(start, end).toString();
                if (!TextUtils.isEmpty(text) && text.length() >= prefix.length()) {
                    String match2 = text.substring(0, prefix.length());
                    if (prefix.equalsIgnoreCase(match2)) {
                        return true;
                    }
                }

                // Then checks the characters just before the span, e.g. text "tel:123" with the
                // span over "123" matches prefix "tel:". The length guard keeps the start index
                // from going negative.
                if (start >= prefix.length()) {
                    String match3 = content.subSequence(start - prefix.length(), start).toString();
                    if (!TextUtils.isEmpty(match3) && prefix.equalsIgnoreCase(match3)) {
                        return true;
                    }
                }
            }
        }

        // Reached only when no prefix matched, so the result is false.
        return match;
    }
}
