/*
 * Callback that reports a view's item selection together with its new checked state.
 */
package us.zoom.proguard;

import android.view.View;

public interface OnItemSelectListener {
    void onItemSelected(View view, int i, boolean isChecked);
}
