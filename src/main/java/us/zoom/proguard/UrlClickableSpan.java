/*
 * A clickable text span that holds a display text and a URL and, when clicked, hands both to an
 * optional listener. Through its style interface it reports span type 0, no custom colors and an
 * underline.
 */
package us.zoom.proguard;

import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickableSpan extends ClickableSpan implements ZmEmptyMarker, MarkerInterface, SpanStyle {
    public static final int SPAN_TYPE = 0;

    private final String url;

    private String text;

    private OnUrlClickListener listener;

    public interface OnUrlClickListener{
        void onURLClick(String text, String url);
    }

    public void setOnURLClickListener(OnUrlClickListener listener) {
        this.listener = listener;
    }

    public UrlClickableSpan(String text, String url) {
        this.url = url;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getLinkUrl() {
        return url;
    }

    @Override
    public int getSpanType() {
        return SPAN_TYPE;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean hasCustomBackgroundColor() {
        return false;
    }

    @Override
    public boolean hasCustomTextColor() {
        return false;
    }

    @Override
    public boolean showUnderline() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // The listener is read into a local once, so the null check and the call see the same
        // value; with no listener set a click does nothing.
        OnUrlClickListener listener = this.listener;
        if (listener != null) {
            listener.onURLClick(getText(), getLinkUrl());
        }
    }
}
