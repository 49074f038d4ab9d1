/*
 * Turns an HTML string into styled text in which each link is a clickable span. A click reports
 * the link's URL and visible text to a listener, and the link is drawn in a given colour, without
 * underline, in medium-weight sans-serif. Html.fromHtml parses the markup; the copy then has all
 * its spans removed, and only link spans are added back, so other HTML formatting is dropped.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.view.View;

public class HtmlLinkHelper {

    /**
     * This overload keeps links whose URL is empty.
     */
    public static CharSequence toLinkedText(Context context, String text, LinkClickListener listener,
                                            int color) {
        return toLinkedText(context, text, listener, color, false);
    }

    /**
     * The color argument is a colour resource id, resolved on each draw, not a colour value.
     */
    public static SpannableStringBuilder toLinkedText(final Context context, final String text, final LinkClickListener listener,
                                                      final int color, final boolean skipUrlEmpty) {
        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        if (sequence instanceof Spannable) {
            int length = sequence.length();
            Spannable spannable = (Spannable) sequence;
            // Get urls
            URLSpan[] urlSpans = spannable.getSpans(0, length, URLSpan.class);
            // Clears every span parsed from the HTML, such as bold or italics, so that only the
            // link styling added below remains.
            strBuilder.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                final int start = spannable.getSpanStart(urlSpan);
                final int end = spannable.getSpanEnd(urlSpan);
                // An invalid span range stops the whole conversion; links already processed stay
                // clickable, and later ones stay plain text.
                if (start == -1 || end == -1 || start > end) {
                    return strBuilder;
                }
                // Skipped links keep their text but get no click or colour.
                if (skipUrlEmpty && StringUtils.isEmptyOrNull(urlSpan.getURL())) {
                    continue;
                }
                // The captured text is the visible link text, not the URL, so the listener
                // receives both.
                ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(urlSpan.getURL(), strBuilder.subSequence(start, end).toString()) {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onLinkClick(widget, getUrl(), getText());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        int ds_color;
                        // Without a context, the resource cannot be resolved, so a fixed colour
                        // constant is used.
                        if (context == null) {
                            ds_color = 0xFF0E72ED;
                        } else {
                            ds_color = context.getResources().getColor(color);
                        }
                        ds.setColor(ds_color);
                        ds.setUnderlineText(false);
                    }
                };
                // Use a medium-weight font
                Object typefaceSpan = new TypefaceSpan("sans-serif-medium");
                strBuilder.setSpan(typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Make url clickable
                strBuilder.setSpan(clickableLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return strBuilder;
    }

    public interface LinkClickListener {
        void onLinkClick(View view, String url, String text);
    }

    /**
     * Abstract because onClick is left to the caller. The url and text fields are plain holders
     * for what a click reports.
     */
    public static abstract class ClickableLinkSpan extends ClickableSpan {
        private String url;
        private String text;

        ClickableLinkSpan(String url, String text) {
            this.url = url;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
