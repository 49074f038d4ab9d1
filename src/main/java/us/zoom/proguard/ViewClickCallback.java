package us.zoom.proguard;

import android.view.View;

/**
 * Callers receive the view that was clicked.
 */
public interface ViewClickCallback {
    /**
     * 点击事件
     *
     * @param view 被点击的View
     */
    void onViewClick(View view);
}
