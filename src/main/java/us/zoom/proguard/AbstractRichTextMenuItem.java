/*
 * Base for a rich-text toolbar button. attach builds one square ImageView from the subclass's icon
 * and description and caches it. setHost stores the toolbar host, and findEditText reaches the
 * editor through that host so that span checks such as hasSpans can inspect its text. Subclasses
 * supply only the icon resource and the description; the other interface methods get defaults
 * here.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public abstract class AbstractRichTextMenuItem implements RichTextMenuItem {

    protected RichTextAction<?> menuHolder;
    protected ImageView iconView;
    protected Context context;
    /**
     * Side length of the icon in dp, converted to pixels in attach; 40 gives a view 40 dp wide and
     * 40 dp high.
     */
    private int iconSizeDp = 40;
    private ToolbarHost toolbarHost;

    public abstract CharSequence getContentDescription();

    public abstract int getIconResId();

    @Override
    public View attach(Context context) {
        // With no context nothing can be built, so the cached view is returned as it is, which is
        // null if attach has not yet succeeded.
        if (context == null) {
            return iconView;
        }

        // The view is built only once and later calls return the same view, so a change to the
        // icon or description after the first attach is not shown.
        if (iconView == null) {
            ImageView imgView = new ImageView(context);
            int dpSize = ZMRichTextUtil.dpToPx(context, iconSizeDp);
            imgView.setLayoutParams(new LinearLayout.LayoutParams(dpSize, dpSize));
            imgView.setImageResource(getIconResId());
            imgView.bringToFront();
            imgView.setBackgroundResource(R.drawable.zm_v2_rich_text_menu_bg);
            imgView.setContentDescription(context.getString(R.string.zm_richtext_menu_not_pressed_268214, getContentDescription()));
            imgView.setTag(getContentDescription());
            iconView = imgView;
        }
        return iconView;
    }

    protected <T> void scanSpans(Class<T> spanClass) {
        EditText editText = findEditText();
        if (editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        int len = editable.length();
        T[] spans = editable.getSpans(0, len, spanClass);
        for (T span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
        }
    }

    @Override
    public void setHost(ToolbarHost toolbarHost) {
        this.toolbarHost = toolbarHost;
    }

    /**
     * True when any QuoteSpan overlaps start..end of the given text; a null editable counts as
     * having none.
     */
    protected boolean hasSpans(Editable editable, int start, int end) {
        if (editable == null) {
            return false;
        }
        QuoteSpan[] quoteSpans = editable.getSpans(start, end, QuoteSpan.class);
        return quoteSpans != null && quoteSpans.length > 0;
    }

    @Override
    public ToolbarHost getToolbarHost() {
        return this.toolbarHost;
    }

    @Override
    public RichTextAction<?> getRichTextAction() {
        return null;
    }

    /**
     * Null until setHost has been called with a non-null host.
     */
    public EditText findEditText() {
        if (this.toolbarHost != null) {
            return this.toolbarHost.getEditText();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
