/*
 * Converts inline markdown markers in extracted messages into spans on a `SpannableStringBuilder`.
 * The markers are bold `**x**`, italic `*x*`, strike `~~x~~` and monospace code. `toStyledText`
 * runs one pass per pattern. In each pass every match is swapped for its inner text and that text
 * gets the matching span.
 */
package com.belrozo.videobox.markdown;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.proguard.ExtractedMessage;

/** Turns the markdown of extracted messages into styled text. */
public class MarkdownHelper {
    // Order matters: "**" is taken before "*".
    private static final Pattern[] PATTERNS = {Pattern.compile("\\*\\*(.+?)\\*\\*"),
            Pattern.compile("\\*(.+?)\\*"), Pattern.compile("~~(.+?)~~"), Pattern.compile("`(.+?)`")};

    /** Sets the styled text of every message in the list; null lists and entries are skipped. */
    public static void prepareMessages(List<ExtractedMessage> list) {
        if (list == null) {
            return;
        }
        for (ExtractedMessage message : list) {
            if (message != null && message.getText() != null) {
                message.setStyledText(toStyledText(message.getText()));
            }
        }
    }

    /**
     * Example: "a **b** c" becomes "a b c" with bold on "b" at [2,3). The builder shifts spans
     * already set when a later pass removes markers around or inside them. A marker without its
     * closing mark stays as literal text.
     */
    private static CharSequence toStyledText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int kind = 0; kind < PATTERNS.length; kind++) {
            Matcher matcher = PATTERNS[kind].matcher(builder);
            int from = 0;
            while (matcher.find(from)) {
                int start = matcher.start();
                String inner = matcher.group(1);
                builder.replace(start, matcher.end(), inner);
                int end = start + inner.length();
                // The kind index follows `PATTERNS` order: 0 bold, 1 italic, 2 strikethrough, 3
                // monospace.
                Object span = kind == 0 ? new StyleSpan(Typeface.BOLD) : kind == 1 ? new StyleSpan(Typeface.ITALIC)
                        : kind == 2 ? new StrikethroughSpan() : new TypefaceSpan("monospace");
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The replace shortened the text, and a matcher keeps the length it was created
                // with, so a fresh matcher is needed before searching again.
                matcher = PATTERNS[kind].matcher(builder);
                // The search resumes after the styled text, so its content is not scanned again by
                // this same pattern.
                from = end;
            }
        }
        return builder;
    }
}
