/*
 * Keeps IndentSpan bullets in an EditText in step with typing and with a toolbar button. A click,
 * when an EditText is set and no OrderedListSpan or BulletListSpan touches the selection, inserts
 * a zero-width space at the start of the cursor line. It then adds a new IndentSpan over that
 * line, or raises or lowers the level of the one already there, depending on removeMode.
 * applyStyle handles edits to the text. A typed newline inside a bullet either deletes a bare
 * bullet or trims the span and copies it onto the new line. An empty edit range either removes a
 * collapsed span or merges the bullet with the one that follows.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class BulletStyleHandler extends RichTextAction<IndentSpan> {

    /**
     * When true, clicks only lower the level of an existing bullet and never create a new one; it
     * is set once, by the constructor.
     */
    private boolean removeMode = false;

    public BulletStyleHandler(Context context, EditText editText, ImageView button, boolean removeMode) {
        super(context);
        this.editText = editText;
        this.button = button;
        this.removeMode = removeMode;
        // Without a button this constructor attaches no click listener, so clicks cannot reach
        // toggleBulletAtSelection through it.
        if (button != null) {
            setListenerForButton(button);
        }
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public ImageView getButton() {
        return null;
    }

    @Override
    public boolean getIsChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean checked) {

    }

    /**
     * Gives the new cursor line its own bullet, built from the one found in
     * lastSpanStart..lastSpanEnd, so the list continues. The zero-width space is inserted first so
     * the new line has at least one character to span. The line bounds are read only after the
     * insert, so the span covers the inserted character.
     */
    private void extendBulletSpan(int lastSpanStart, int lastSpanEnd) {
        EditText et = getEditText();
        if (et == null) {
            return;
        }

        int cursorLine = ZMRichTextUtil.getCurrentCursorLine(et);
        int indexStartNew = ZMRichTextUtil.getLineStart(et, cursorLine);

        Editable text = et.getText();
        text.insert(indexStartNew, "\u200B");

        int bulletStart = ZMRichTextUtil.getLineStart(et, cursorLine);
        int bulletEnd = ZMRichTextUtil.getLineEnd(et, cursorLine);
        // An end below 1 leaves no character to check, so no span is set, though the inserted
        // character stays in the text.
        if (bulletEnd < 1) {
            return;
        }

        // Keeps the trailing newline outside the span; e.g. bulletStart 10 and bulletEnd 13 with a
        // newline at 12 gives a span over 10..12.
        if (text.charAt(bulletEnd - 1) == '\n') {
            bulletEnd--;
        }

        IndentSpan[] indentSpans = text.getSpans(lastSpanStart, lastSpanEnd, IndentSpan.class);
        if (indentSpans == null || indentSpans.length == 0) {
            return;
        }

        // A new object is needed because setting an existing span again would move it off the
        // previous line instead of adding a second range.
        IndentSpan newSpan = new IndentSpan(indentSpans[0]);
        text.setSpan(newSpan, bulletStart, bulletEnd, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * A span exactly two characters long counts as a bullet with no text of its own.
     */
    private boolean isBulletMarker(CharSequence span) {
        return span.length() == 2;
    }

    /**
     * No bullet is toggled where the selection touches an OrderedListSpan or an BulletListSpan.
     */
    private void toggleBulletAtSelection() {
        EditText et = getEditText();
        if (et == null) {
            return;
        }

        Editable text = et.getText();
        int selectionStart = et.getSelectionStart();
        int selectionEnd = et.getSelectionEnd();
        OrderedListSpan[] orderedListSpanArray =
                text.getSpans(selectionStart, selectionEnd, OrderedListSpan.class);
        if (orderedListSpanArray != null && orderedListSpanArray.length > 0) {
            return;
        }
        BulletListSpan[] bulletListSpanArray =
                text.getSpans(selectionStart, selectionEnd, BulletListSpan.class);
        if (bulletListSpanArray != null && bulletListSpanArray.length > 0) {
            return;
        }
        // Only the cursor line is changed, even when the selection covers several lines.
        toggleBulletAtCursor();
    }

    /**
     * The zero-width space is inserted on every call, also when the line already has a bullet; the
     * span is then set over the whole line minus its trailing newline.
     */
    private void toggleBulletAtCursor() {
        EditText et = getEditText();
        if (et == null) {
            return;
        }

        int cursorLine = ZMRichTextUtil.getCurrentCursorLine(et);
        int indexStartNew = ZMRichTextUtil.getLineStart(et, cursorLine);

        Editable text = et.getText();
        text.insert(indexStartNew, "\u200B");

        int bulletStart = ZMRichTextUtil.getLineStart(et, cursorLine);
        int bulletEnd = ZMRichTextUtil.getLineEnd(et, cursorLine);
        if (bulletEnd < 1) {
            return;
        }

        if (text.charAt(bulletEnd - 1) == '\n') {
            bulletEnd--;
        }

        // Only the first IndentSpan found on the line is adjusted; any others keep their level.
        IndentSpan[] indentSpans = text.getSpans(bulletStart, bulletEnd, IndentSpan.class);
        if (indentSpans == null || indentSpans.length == 0) {
            if (!removeMode) { // While the mode is remove, it should avoid adding a new bullet
                text.setSpan(new IndentSpan(), bulletStart, bulletEnd, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {
            IndentSpan span = indentSpans[0];
            if (removeMode) {
                span.decrementLevel();
            } else {
                span.incrementLevel();
            }
            // Setting the same span object again moves it to the current line bounds, which now
            // include the inserted character.
            text.setSpan(span, bulletStart, bulletEnd, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Check the merging is needed。If it is needed, make sure the spans could be merged properly
     * @param text the current input text
     * @param span the correct span that selected as a basis of merging
     * @param bulletStart the start of correct span in text
     * @param bulletEnd the end of correct span in text
     */
    protected void mergeBulletSpans(Editable text, IndentSpan span, int bulletStart, int bulletEnd) {
        if (text.length() <= (bulletEnd + 1)) { // No upcoming span to merge
            return;
        }

        // Spans touching the character right after bulletEnd belong to the bullet that follows.
        IndentSpan[] nextSpans = text.getSpans(bulletEnd, bulletEnd + 1, IndentSpan.class);
        if (nextSpans == null || nextSpans.length == 0) {
            return;
        }

        IndentSpan startSpan = nextSpans[0];
        IndentSpan endSpan = nextSpans[0];
        int startStart = text.getSpanStart(startSpan);
        int startEnd = text.getSpanEnd(startSpan);
        // Finds the earliest start and the latest end among those spans so the merged range covers
        // all of them.
        for (IndentSpan nextSpan : nextSpans) {
            int nextSpanStart = text.getSpanStart(nextSpan);
            int nextSpanEnd = text.getSpanEnd(nextSpan);

            if (nextSpanStart < startStart) {
                startSpan = nextSpan;
                startStart = nextSpanStart;
            }

            if (nextSpanEnd > startEnd) {
                endSpan = nextSpan;
                startEnd = nextSpanEnd;
            }
        }

        // bulletEnd grows by the width of that combined range; e.g. bulletEnd 12 with following
        // spans over 12..20 gives 20 - 12 + 12 = 20.
        bulletEnd = text.getSpanEnd(endSpan) - text.getSpanStart(startSpan) + bulletEnd;

        for (IndentSpan nextSpan : nextSpans) {
            text.removeSpan(nextSpan);
        }

        // Every IndentSpan in the widened range is cleared, span itself included, so span is set
        // exactly once over the whole range.
        IndentSpan[] currentSpans = text.getSpans(bulletStart, bulletEnd, IndentSpan.class);
        for (IndentSpan currentSpan : currentSpans) {
            text.removeSpan(currentSpan);
        }

        text.setSpan(span, bulletStart, bulletEnd, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Does nothing unless an IndentSpan touches selectionStart..selectionEnd. A non-empty range is
     * read as inserted text and an empty one as a deletion point.
     */
    @Override
    public void applyStyle(Editable text, int selectionStart, int selectionEnd) {
        // Query the span that updated, if the length of this current replacement is not 0, it needs to extend the
        // updated span to include current replacement.
        IndentSpan[] indentSpans = text.getSpans(selectionStart, selectionEnd, IndentSpan.class);
        if (indentSpans == null || indentSpans.length == 0) {
            return;
        }

        if (selectionEnd > selectionStart) {
            if (text.charAt(selectionEnd - 1) == '\n') {
                // newline typed: drop an empty bullet or continue the list on the next line
                IndentSpan lastSpan = indentSpans[indentSpans.length - 1];
                int bulletStart = text.getSpanStart(lastSpan);
                int bulletEnd = text.getSpanEnd(lastSpan);

                CharSequence span = text.subSequence(bulletStart, bulletEnd);
                // A bare bullet is dropped: its span is removed and its characters are deleted.
                if (isBulletMarker(span)) {
                    text.removeSpan(lastSpan);
                    text.delete(bulletStart, bulletEnd);
                } else {
                    // The span is cut back to end just before the typed newline; e.g. span 10..15
                    // with selectionEnd 15 becomes 10..14.
                    if (selectionEnd > bulletStart) {
                        text.removeSpan(lastSpan);
                        text.setSpan(lastSpan, bulletStart, selectionEnd - 1, Editable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    // The range from before the trim still overlaps the trimmed span, so
                    // extendBulletSpan can find it there.
                    extendBulletSpan(bulletStart, bulletEnd);
                }
            }
        } else {
            // Chooses the span that starts earliest among those at the cursor, as the base to
            // keep.
            IndentSpan src = indentSpans[0];
            int currentStart = text.getSpanStart(src);

            int unifiedStart = currentStart;
            for (IndentSpan it : indentSpans) {
                int tmpSpanStart = text.getSpanStart(it);
                text.getSpanEnd(it);
                if (tmpSpanStart < unifiedStart) {
                    unifiedStart = tmpSpanStart;
                    src = it;
                }
            }

            int start = text.getSpanStart(src);
            int end = text.getSpanEnd(src);
            // A span whose text was all deleted has zero width. Every span at the cursor is
            // removed, and when it is not at the text start the one character before it is deleted
            // too; e.g. start = end = 10 deletes 9..10.
            if (start >= end) {
                for (IndentSpan indentSpan : indentSpans) {
                    text.removeSpan(indentSpan);
                }

                if (start > 0) {
                    text.delete(start - 1, end);
                }
            } else {
                // Deleting at the very start of a bullet leaves it as it is.
                if (selectionStart == start) {
                    return;
                } else if (selectionStart == end && text.length() > selectionStart) {
                    if (text.charAt(selectionStart) != '\n'
                            || text.getSpans(selectionStart, selectionStart, IndentSpan.class).length > 0) {
                        mergeBulletSpans(text, src, start, end);
                    }
                }
            }
        }
    }

    @Override
    public IndentSpan createCurrentSpan() {
        return new IndentSpan();
    }

    /**
     * Clicks act on whichever EditText is set when they happen, and do nothing while it is null.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void setListenerForButton(ImageView button) {
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (BulletStyleHandler.this.editText != null) {
                    toggleBulletAtSelection();
                }
            }
        });
    }
}
