/*
 * Set on a gesture detector for the list. Every scroll or fling hides the search box's keyboard
 * and returns false, so the list itself still handles the gesture.
 */
package us.zoom.proguard;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Scrolling or flinging a list closes the keyboard of the search box above it. */
public class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final View listView;
    private final View searchEdit;

    public ListGestureListener(@NonNull View listView, @NonNull View searchEdit) {
        this.listView = listView;
        this.searchEdit = searchEdit;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        hideKeyboard();
        // Returning false leaves the event unconsumed, so scrolling carries on as usual.
        return false;
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        hideKeyboard();
        return false;
    }

    private void hideKeyboard() {
        // The list's context is used so the keyboard can be hidden from either view.
        KeyboardUtils.hideKeyboard(listView.getContext(), searchEdit);
    }
}
