/*
 * Shows studio video effects in a three-column vertical grid, where title items take a whole row
 * and other items take one cell. After the base class sets up the view, it replaces the recycler
 * view's layout manager with a grid. The grid reads its span sizes from the studio effect
 * manager's current item list.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import us.zoom.feature.videoeffects.BaseVideoEffectsFragment;
import us.zoom.feature.videoeffects.ConfFaceMakeupItem;

public class StudioEffectFragment extends BaseVideoEffectsFragment {

    private static final String TAG = "ZmStudioEffectFragment";

    @NonNull
    public static StudioEffectFragment newInstance() {
        return new StudioEffectFragment();
    }

    @NonNull
    @Override
    protected String onGetName() {
        return TAG;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no recycler view, no grid is installed.
        if (this.recyclerView != null) {
            // Three spans, orientation 1 (vertical), not reversed.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, 1, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                                                  @Override
                                                                  public int getSpanSize(int position) {
                                                                      // Reads the list anew on each call, so spans follow
                                                                      // the manager's current items; positions past its
                                                                      // end get one span. For example, the items title, a,
                                                                      // b, c give the title a full row, then put a, b and
                                                                      // c side by side.
                                                                      List<ConfFaceMakeupItem> conFaceMakeup = StudioEffectManager.getInstance().getEffectItems();
                                                                      if (position >= conFaceMakeup.size()) {
                                                                          return 1;
                                                                      }
                                                                      ConfFaceMakeupItem confFaceMakeupItem = conFaceMakeup.get(position);
                                                                      return !confFaceMakeupItem.isTitle() ? 1 : 3;
                                                                  }
                                                              });
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
