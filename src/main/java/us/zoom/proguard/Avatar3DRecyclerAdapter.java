/*
 * Supplies the shared video-effect adapter with its items from the Zm3DAvatarMgr singleton. Both
 * the item list and the count query the manager on every call, so they stay in step with whatever
 * list it currently holds.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.feature.videoeffects.ConfFaceMakeupItem;
import us.zoom.feature.videoeffects.avatar3d.Zm3DAvatarMgr;

public class Avatar3DRecyclerAdapter extends BaseVideoEffectAdapter {
    private static final String TAG = "Zm3DAvatarRecyclerAdapter";

    @Override
    protected List<ConfFaceMakeupItem> getItems() {
        return Zm3DAvatarMgr.getInstance().getItems();
    }

    @Override
    public int getItemCount() {
        return Zm3DAvatarMgr.getInstance().getItems().size();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }
}
