package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Collects small static view utilities. setFadeOnTouch installs a touch listener that dims a view
 * while it is pressed and restores its alpha afterwards. setNewlineFilter strips every newline
 * from text typed or pasted into an EditText. isPointInView tests whether a point falls within a
 * visible view's bounds.
 */
public class ViewHelper {

    /**
     * The alpha values are captured once when the listener is created, so later alpha changes made
     * elsewhere are overwritten on release.
     */
    private static class FadeOnTouchListener implements View.OnTouchListener {

        final float originalAlpha;
        final float pressedAlpha;

        public FadeOnTouchListener(View view) {
            originalAlpha = view.getAlpha();
            // An alpha of 1.0 gives 0.8 when pressed; a nearly invisible view at 0.05 gives 0.5,
            // so very faint views become brighter rather than fainter.
            pressedAlpha = originalAlpha < 0.1 ? 0.5F : originalAlpha * 0.8F;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Move and other actions leave the alpha unchanged, so the pressed alpha holds until
            // up or cancel.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(pressedAlpha);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.setAlpha(originalAlpha);
                    break;
            }
            return false; // let the view handle the touch events, e.g., onClick
        }
    }

    public static void setFadeOnTouch(View view) {
        view.setOnTouchListener(new FadeOnTouchListener(view));
    }

    /**
     * 设置过滤回车符过滤器
     */
    public static void setNewlineFilter(EditText editText) {
        // This replaces any filters already set on the EditText rather than adding to them.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning null on the fast path keeps the inserted text unchanged.
                if (source.toString().indexOf('\n') >= 0) {
                    SpannableStringBuilder filtered = new SpannableStringBuilder();
                    int next = start;
                    // Copies the runs between newlines: for "ab\ncd" with start 0 and end 5, "ab"
                    // is appended at index 2, next becomes 3, and "cd" is appended after the loop,
                    // giving "abcd". Adjacent newlines add no empty runs.
                    for (int i = start; i < end; i++) {
                        if (source.charAt(i) == '\n') {
                            if (i != next) {
                                filtered.append(source.subSequence(next, i));
                            }
                            next = i + 1;
                        }
                    }
                    if (next < end) {
                        filtered.append(source.subSequence(next, end));
                    }
                    return filtered;
                }
                return null;
            }
        }});
    }

    /**
     * The bounds come from getLeft/Top/Right/Bottom, which are relative to the view's parent, so x
     * and y must use the parent's coordinates; edges count as inside, and a null or non-VISIBLE
     * view gives false.
     */
    public static boolean isPointInView(View view, float x, float y) {
        boolean inView = false;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int top = view.getTop();
            int bottom = view.getBottom();
            int left = view.getLeft();
            int right = view.getRight();
            if (x >= left && x <= right && y >= top && y <= bottom) {
                inView = true;
            }
        }
        return inView;
    }
}
