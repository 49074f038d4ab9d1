/*
 * Keeps paragraph indentation in an EditText as IndentSpan ranges. setSpan calls changeIndent,
 * which indents the cursor's line only when the selection holds no number-list or bullet spans.
 * The editor reports each edit through applyStyle, which keeps indent spans consistent with the
 * text. When Enter is typed, the old line's span is trimmed and the indent is copied to the new
 * line, or an empty indented line loses its indent. When the caret sits at a span's end, the span
 * merges with the indent that follows. getEditText reads the inherited mEditText, so setEditText
 * must run before setSpan.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.proguard.IndentSpan;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class AnnoIndentStyle extends AnnoRichTextBaseStyle<IndentSpan> {

    private final boolean mIsDecreaseMode;

    public AnnoIndentStyle() {
        mIsDecreaseMode = false;
    }

    @Override
    protected void featureChangedHook(int feature) {
    }

    private void changeIndent() {
        EditText edit = getEditText();
        if (edit == null) {
            return;
        }
        Editable text = edit.getText();
        int start = edit.getSelectionStart();
        int end = edit.getSelectionEnd();
        AnnoNumberListSpan[] ns = text.getSpans(start, end, AnnoNumberListSpan.class);
        if (ns != null && ns.length > 0) {
        } else {
            AnnoBulletSpan[] bs = text.getSpans(start, end, AnnoBulletSpan.class);
            if (bs != null && bs.length > 0) {
            } else {
                changeLineIndent();
            }
        }
    }

    /**
     * Indents the cursor's line: it raises the level of an existing IndentSpan on that line, or
     * adds a new span at the default level.
     */
    private void changeLineIndent() {
        EditText edit = getEditText();
        if (edit == null) {
            return;
        }
        int start = ZMRichTextUtil.getCurrentCursorLine(edit);
        int mark = ZMRichTextUtil.getLineStart(edit, start);
        Editable text = edit.getText();
        // A zero-width space gives the span at least one character to cover, even on an empty
        // line; from and to are read afterwards so they include it.
        text.insert(mark, "\u200B");
        int from = ZMRichTextUtil.getLineStart(edit, start);
        int to = ZMRichTextUtil.getLineEnd(edit, start);
        if (to < 1) {
            return;
        }
        // The span stops before the line's newline, so the next line is not indented with it.
        if (text.charAt(to - 1) == '\n') {
            to--;
        }
        IndentSpan span;
        IndentSpan[] ispans = text.getSpans(from, to, IndentSpan.class);
        if (ispans != null && ispans.length != 0) {
            span = ispans[0];
            span.incrementLevel();
        } else {
            span = new IndentSpan();
        }
        // An existing span is set again over the recomputed range, which now includes the inserted
        // marker.
        text.setSpan(span, from, to, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Gives the cursor's new line its own IndentSpan, copied from the one found between
     * indentStart and indentEnd; nothing is added if that range has none.
     */
    private void copyIndentToNextLine(int indentStart, int indentEnd) {
        EditText edit = getEditText();
        if (edit == null) {
            return;
        }
        int start = ZMRichTextUtil.getCurrentCursorLine(edit);
        int mark = ZMRichTextUtil.getLineStart(edit, start);
        Editable text = edit.getText();
        text.insert(mark, "\u200B");
        int from = ZMRichTextUtil.getLineStart(edit, start);
        int to = ZMRichTextUtil.getLineEnd(edit, start);
        if (to < 1) {
            return;
        }
        if (text.charAt(to - 1) == '\n') {
            to--;
        }

        IndentSpan[] ispans = text.getSpans(indentStart, indentEnd, IndentSpan.class);
        if (ispans != null && ispans.length != 0) {
            IndentSpan span = new IndentSpan(ispans[0]);
            text.setSpan(span, from, to, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

    }

    /**
     * A two-character span counts as an item with no content.
     */
    private boolean isEmptyListItemSpan(CharSequence span) {
        return span.length() == 2;
    }

    /**
     * start and end bound the latest edit; end > start means text was inserted.
     */
    @Override
    public void applyStyle(Editable text, int start, int end) {
        IndentSpan[] spans = text.getSpans(start, end, IndentSpan.class);
        if (spans == null || spans.length == 0) {
            return;
        }
        if (end > start) {
            if (text.charAt(end - 1) == '\n') {
                // user hit Enter to create a new line
                IndentSpan span = spans[spans.length - 1];
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                CharSequence spanCs = text.subSequence(spanStart, spanEnd);
                if (isEmptyListItemSpan(spanCs)) {
                    // user hit enter but no list content yet, remove span
                    text.removeSpan(span);
                    // Removes both the span and its characters, so the typed newline does not
                    // leave an empty indented line behind.
                    text.delete(spanStart, spanEnd);
                } else {
                    if (end > spanStart) {
                        text.removeSpan(span);
                        // Ends the span before the typed newline so the new line is not covered by
                        // it.
                        text.setSpan(span, spanStart, end -1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    copyIndentToNextLine(spanStart, spanEnd);
                }
            }
            return;
        }
        // No insertion: picks the span that starts earliest in the range.
        IndentSpan span = spans[0];
        int spanStart = text.getSpanStart(span);
        for (IndentSpan sp : spans) {
            int st = text.getSpanStart(sp);
            int en = text.getSpanEnd(sp);
            if (st < spanStart) {
                span = sp;
                spanStart = st;
            }
        }
        spanStart = text.getSpanStart(span);
        int spanEnd = text.getSpanEnd(span);
        // A span that has collapsed to no characters has lost its content, so every indent span
        // found is dropped along with the character before it.
        if (spanStart >= spanEnd) {
            for (IndentSpan sp : spans) {
                text.removeSpan(sp);
            }
            if (spanStart > 0) {
                text.delete(spanStart - 1, spanEnd);
            }
            return;
        }
        if (start == spanStart) {
            // before first char of this span, nothing to do
        } else if (start == spanEnd) {
            if (text.length() > start) {
                // Merges only if more text follows on the same line or the next position already
                // carries an indent.
                if (text.charAt(start) != '\n' || text.getSpans(start, start, IndentSpan.class).length > 0) {
                    mergeForward(text, span, spanStart, spanEnd);
                }
            }
        }
    }

    /**
     * Extends span over the indent spans that begin right after spanEnd. The new end adds the
     * followers' combined extent to spanEnd. Example: span 0..5 with followers 5..9 and 7..12
     * gives 5 + 12 - 5 = 12. Nothing changes when fewer than two characters follow spanEnd.
     */
    protected void mergeForward(Editable text, IndentSpan span, int spanStart, int spanEnd) {
        if (text.length() <= spanEnd + 1) {
            return;
        }
        IndentSpan[] spans = text.getSpans(spanEnd, spanEnd  + 1, IndentSpan.class);
        if (spans == null || spans.length == 0) {
            return;
        }
        IndentSpan firstSpan = spans[0];
        IndentSpan lastSpan = spans[0];
        int firstSpanStart = text.getSpanStart(firstSpan);
        int lastSpanEnd = text.getSpanEnd(firstSpan);
        for (IndentSpan osp : spans) {
            int oSpanStart = text.getSpanStart(osp);
            int oSpanEnd = text.getSpanEnd(osp);
            if (oSpanStart < firstSpanStart) {
                firstSpan = osp;
                firstSpanStart = oSpanStart;
            }
            if (oSpanEnd > lastSpanEnd) {
                lastSpan = osp;
                lastSpanEnd = oSpanEnd;
            }
        }
        lastSpanEnd = spanEnd + text.getSpanEnd(lastSpan) - text.getSpanStart(firstSpan);
        for (IndentSpan osp : spans) {
            text.removeSpan(osp);
        }
        // This also removes span itself, so it can be set once over the full merged range.
        spans = text.getSpans(spanStart, lastSpanEnd, IndentSpan.class);
        for (IndentSpan osp : spans) {
            text.removeSpan(osp);
        }
        text.setSpan(span, spanStart, lastSpanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    protected IndentSpan newSpan(int type) {
        return null;
    }

    @Override
    public IndentSpan newSpan() {
        return new IndentSpan();
    }

    @Override
    public boolean getIsChecked() {
        return false;
    }

    @Nullable
    @Override
    public AppCompatEditText getEditText() {
        return mEditText;
    }

    @Nullable
    @Override
    public ImageView getButton() {
        return null;
    }

    @Override
    public void setSpan(AppCompatEditText edit) {
        changeIndent();
    }

    @Override
    public void setChecked(boolean isChecked) {
    }

    public void setEditText(@Nullable AppCompatEditText editText) {
        mEditText = editText;
    }
}
