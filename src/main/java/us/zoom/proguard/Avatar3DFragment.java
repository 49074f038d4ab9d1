/*
 * Fragment that lists 3D avatar effects in the base fragment's recycler view and keeps the list in
 * step with downloads and user clicks. onInitData subscribes dataObserver to face-makeup download
 * events and onRelease removes it, so the two must be paired. Only download events of category 5
 * are handled: successful ones are passed to Zm3DAvatarMgr, and the list is redrawn either way.
 * Item clicks and delete clicks go through the manager, and the list is redrawn only when the
 * manager reports a change.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.BaseVideoEffectsFragment;
import us.zoom.feature.videoeffects.ConfFaceMakeupItem;
import us.zoom.feature.videoeffects.avatar3d.Zm3DAvatarMgr;
import us.zoom.feature.videoeffects.events.ZmVECallbackEvents;

public class Avatar3DFragment extends BaseVideoEffectsFragment {
    private static final String TAG32 = "Zm3DAvatarFragment";

    /**
     * Kept in a field so the same instance is passed to both observe2 and removeObserver2; removal
     * depends on that being one object.
     */
    private CallbackEventObserver<FaceMakeupDataEvent> dataObserver = new CallbackEventObserver<FaceMakeupDataEvent>() {
        @Override
        protected void onEvent(@NonNull FaceMakeupDataEvent faceMakeupDataEvent) {
            onFaceMakeupDataDownloaded(faceMakeupDataEvent.getResult(),
                    faceMakeupDataEvent.getType(), faceMakeupDataEvent.getIndex(),
                    faceMakeupDataEvent.getCategory());
        }
    };

    public static Avatar3DFragment newInstance() {
        return new Avatar3DFragment();
    }

    private void onFaceMakeupDataDownloaded(boolean result, int type, int index, int category) {
        // Events of any other category return before logging or refreshing.
        if (category != 5) {
            return;
        }
        ZMLog.d(TAG32, "onFaceMakeupDataDownloaded() called with: result = [" + result + "], type = [" + type + "], index = [" + index + "], category = [" + category + "]");
        if (result) {
            Zm3DAvatarMgr.getInstance().onDownloaded(type, index);
        }
        // The refresh runs whether or not the download succeeded.
        refreshAdapter();
    }

    @Override
    protected void onInitData() {
        CallbackEvent.getInstance(ZmVECallbackEvents.FACE_MAKEUP_DATA_DOWNLOADED).observe2(this, dataObserver);
    }


    @Override
    protected void onRelease() {
        CallbackEvent.getInstance(ZmVECallbackEvents.FACE_MAKEUP_DATA_DOWNLOADED).removeObserver2(dataObserver);
    }

    @Override
    protected String onGetName() {
        return TAG32;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and click listener are installed only when the base class has supplied a
        // recycler view; otherwise clicks cannot arrive.
        if (recyclerView != null) {
            BaseVideoEffectAdapter adapter = new Avatar3DRecyclerAdapter();
            adapter.setOnItemClickListener(new FaceMakeupItemClickListener());
            recyclerView.setAdapter(adapter);
        }
    }

    private class FaceMakeupItemClickListener implements BaseVideoEffectAdapter.OnItemActionListener {

        @Override
        public void onItemClick(VideoEffectItem item) {
            ZMLog.d(TAG32, "onItemClick() called with: item = [" + item + "]");
            // Clicks on items of any other type are ignored.
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }
            ConfFaceMakeupItem effectItem = (ConfFaceMakeupItem) item;
            if (Zm3DAvatarMgr.getInstance().selectItem(effectItem)) {
                refreshAdapter();
            }
        }

        @Override
        public void onDeleteClick(VideoEffectItem item) {
            if (!(item instanceof ConfFaceMakeupItem)) {
                return;
            }

            // A delete needs the preview view to exist; without it nothing is removed.
            if (getPreviewVideoView() == null) {
                return;
            }

            // The clicked item is not passed on: the manager deletes its current selection, and
            // the list is redrawn only when it reports success.
            if (Zm3DAvatarMgr.getInstance().deleteSelected()) {
                refreshAdapter();
            }

        }
    }
}
