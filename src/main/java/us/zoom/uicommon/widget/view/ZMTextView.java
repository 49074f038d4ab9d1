/*
 * Adds an optional link listener to the AppCompat text view, plus two shared movement methods that
 * use spanAt to find the clickable span under a touch. LinkMovementHelper, when set as the
 * movement method of a ZMTextView that has a listener, hands the URL of a URLSpan tapped on
 * finger-up to that listener; every other case gets LinkMovementMethod's normal handling.
 * ClickableMovementMethod fires any clickable span on finger-up, consumes down and up over a span,
 * and leaves all other touches unhandled.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose links can go to a listener instead of the browser.
 */
public class ZMTextView extends AppCompatTextView {
    public interface OnClickLinkListener {
        void onDeepLinkClicked(String deepLink);
    }

    /**
     * This is read directly by LinkMovementHelper; when it is null, links keep their default click
     * behaviour.
     */
    @Nullable
    private OnClickLinkListener onClickLinkListener;

    public ZMTextView(Context context) {
        super(context);
    }

    public ZMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickLinkListener(@Nullable OnClickLinkListener listener) {
        onClickLinkListener = listener;
    }

    @Nullable
    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // The touch point is converted to layout coordinates by removing the total padding and
        // adding the scroll. For example, x 50 with 16px left padding and no scroll gives 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        // Before the first layout pass there is no Layout, so no span can be found.
        if (widget.getLayout() == null) {
            return null;
        }
        int line = widget.getLayout().getLineForVertical(y);
        int off = widget.getLayout().getOffsetForHorizontal(line, x);
        // A zero-length range returns the spans covering that offset; when several overlap, the
        // first is the one used.
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        return spans.length == 0 ? null : spans[0];
    }

    /**
     * Link movement where a tapped URL of a ZMTextView with a link listener goes to the listener.
     */
    public static class LinkMovementHelper extends LinkMovementMethod {
        /**
         * A single instance is created on the first call and shared by every view that uses it.
         */
        private static LinkMovementHelper sInstance;

        public static MovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LinkMovementHelper();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only the finger-up is intercepted. Down and move still reach LinkMovementMethod, and
            // skipping its up handling means the span's own onClick never runs.
            if (event.getAction() == MotionEvent.ACTION_UP && widget instanceof ZMTextView
                    && ((ZMTextView) widget).onClickLinkListener != null) {
                ClickableSpan span = spanAt(widget, buffer, event);
                // Clickable spans that are not URLSpans fall through to the default link
                // behaviour.
                if (span instanceof URLSpan) {
                    ((ZMTextView) widget).onClickLinkListener.onDeepLinkClicked(((URLSpan) span).getURL());
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * Makes clickable spans react to taps without scrolling or selecting the text.
     */
    public static class ClickableMovementMethod extends BaseMovementMethod {
        private static ClickableMovementMethod sInstance;

        public static MovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new ClickableMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Moves and cancels return false, so this method never scrolls or changes the
            // selection.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            ClickableSpan span = spanAt(widget, buffer, event);
            if (span == null) {
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                span.onClick(widget);
            }
            // Returning true on a down over a span reports the touch as handled; the span fires
            // only on the matching up.
            return true;
        }
    }
}
