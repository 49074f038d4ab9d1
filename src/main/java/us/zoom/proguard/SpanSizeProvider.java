/*
 * Contract for working out how many grid spans an item takes, given the GridLayoutManager, the
 * item's view type and its position.
 */
package us.zoom.proguard;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
  int getSpanSize(GridLayoutManager glm, int viewType, int position);
}
