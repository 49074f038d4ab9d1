package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * An invisible view placed in a screen's layout that tells its listener when the soft keyboard
 * opens or closes: the keyboard counts as open while it covers more than 100dp of the window.
 */
public class ZMKeyboardDetector extends View {
    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClosed();
    }

    @Nullable
    private KeyboardListener listener;
    /**
     * Starts false, so a first layout with the keyboard up reports onKeyboardOpen.
     */
    private boolean keyboardOpen;
    private final Rect visible = new Rect();

    public ZMKeyboardDetector(Context context) {
        super(context);
    }

    public ZMKeyboardDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMKeyboardDetector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(@Nullable KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Detection runs only on this view's layout passes.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(visible);
        // Root height left below the visible window frame.
        int covered = root.getHeight() - visible.bottom;
        // 100dp in pixels, for example 275px at density 2.75. Smaller gaps do not count as a
        // keyboard.
        boolean open = covered > 100 * getResources().getDisplayMetrics().density;
        // The listener hears only changes, not every layout.
        if (open != keyboardOpen) {
            keyboardOpen = open;
            if (listener != null) {
                if (open) {
                    listener.onKeyboardOpen();
                } else {
                    listener.onKeyboardClosed();
                }
            }
        }
    }
}
