/*
 * Shows video filter items in the base fragment's recycler view and reacts to face-makeup download
 * results. onInitData registers faceMakeupListener for the download event and onRelease removes
 * the same listener instance, so these two calls must stay paired. A download event in category 1
 * is forwarded to onFaceMakeupDataDownloaded, which marks successful items in ZmVideoFilterMgr and
 * redraws the list. Taps on list items go through FilterItemClickListener, which asks the same
 * manager to select or reset a filter and redraws only when the manager reports a change.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.BaseVideoEffectsFragment;
import us.zoom.feature.videoeffects.ConfFaceMakeupItem;
import us.zoom.feature.videoeffects.events.ZmVECallbackEvents;
import us.zoom.feature.videoeffects.videofilter.ZmVideoFilterMgr;
import us.zoom.videomeetings.R;

public class VideoFilterFragment extends BaseVideoEffectsFragment {
  private static final String TAG = "ZmVideoFilterFragment";

  /**
   * Kept in a field so the identical observer object can be passed to removeObserver2 in
   * onRelease.
   */
  private CallbackEventObserver<FaceMakeupDataEvent> faceMakeupListener =
      new CallbackEventObserver<FaceMakeupDataEvent>() {
        @Override
        protected void onEvent(@NonNull FaceMakeupDataEvent data) {
          onFaceMakeupDataDownloaded(data.getResult(), data.getType(), data.getIndex(), data.getCategory());
        }
      };

  public static VideoFilterFragment newInstance() {
    return new VideoFilterFragment();
  }

  /**
   * Events from other categories are shared on the same event channel but belong to other effect
   * lists, so they are dropped before logging.
   */
  private void onFaceMakeupDataDownloaded(boolean result, int type, int index, int category) {
    // only category 1 concerns the filter list
    if (category != 1) {
      return;
    }
    ZMLog.d(
        TAG,
        "onFaceMakeupDataDownloaded() called with: result = ["
            + result
            + "], type = ["
            + type
            + "], index = ["
            + index
            + "], category = ["
            + category
            + "]");
    // Only a successful download is recorded in the manager, but the adapter is refreshed either
    // way so the item's state is redrawn after a failure too.
    if (result) {
      ZmVideoFilterMgr.getInstance().onItemDownloaded(type, index);
    }

    refreshAdapter();
  }

  @Override
  protected void onInitData() {
    CallbackEvent.getInstance(ZmVECallbackEvents.FACE_MAKEUP_DATA_DOWNLOADED)
        .observe2(this, faceMakeupListener);
  }

  @Override
  protected void onRelease() {
    CallbackEvent.getInstance(ZmVECallbackEvents.FACE_MAKEUP_DATA_DOWNLOADED)
        .removeObserver2(faceMakeupListener);
  }

  @Override
  protected String onGetName() {
    return TAG;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // If the base fragment has no recycler view, no adapter or click listener is installed and the
    // list stays empty.
    if (recyclerView != null) {
      BaseVideoEffectAdapter adapter = new VideoFilterAdapter();
      adapter.setOnItemClickListener(new FilterItemClickListener());
      recyclerView.setAdapter(adapter);
    }
  }

  private class FilterItemClickListener implements BaseVideoEffectAdapter.OnItemActionListener {

    @Override
    public void onItemClick(VideoEffectItem item) {
      ZMLog.d(TAG, "onItemClick() called with: item = [" + item + "]");
      // Items of other types are ignored, so clicks only affect face-makeup filter entries.
      if (!(item instanceof ConfFaceMakeupItem)) {
        return;
      }

      ConfFaceMakeupItem filterItem = (ConfFaceMakeupItem) item;

      // A disabled item is never selected; the user gets a long toast instead, and no toast is
      // shown when the fragment has no activity.
      if (!filterItem.isEnabled()) {
        Context ctx = getActivity();
        if (ctx != null) {
          ZMToast.showToast(ctx.getString(
              R.string.zm_video_effects_toast_filter_unavailable_with_avatars_210764),
              Toast.LENGTH_LONG);
        }
        return;
      }

      // selectItem returning false means nothing changed, so the list is redrawn only on a real
      // selection change.
      if (ZmVideoFilterMgr.getInstance().selectItem(filterItem)) {
        refreshAdapter();
      }
    }

    @Override
    public void onDeleteClick(VideoEffectItem item) {
      if (!(item instanceof ConfFaceMakeupItem)) {
        return;
      }

      // Without a preview video view the reset is skipped entirely.
      if (getPreviewVideoView() == null) {
        return;
      }

      if (ZmVideoFilterMgr.getInstance().resetFilter()) {
        refreshAdapter();
      }
    }
  }
}
