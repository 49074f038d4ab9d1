/*
 * Builds list item views for a given type; a view type can be preset.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;

public interface QaItemFactory {

  void setViewType(int viewType);

  View createItemView(Context context, int viewType);
}
