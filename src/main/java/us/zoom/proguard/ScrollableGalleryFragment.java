/*
 * Gallery fragment with scrolling pages of user videos, reading users and page count from the
 * gallery view model of the current activity. A double click on a user, or on the local thumbnail,
 * pins that user through the scene view model, but only when the gallery model allows pinning;
 * long clicks open the video menu. Immersive mode updates trigger a video refresh. Both view
 * models are fetched again on each call, so nothing is cached between calls.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.scene.ZmBaseRenderScrollRecyclerAdapter;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmScrollableGalleryRecyclerAdapter;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.videomeetings.R;

/**
 * 可滑动的画廊Fragment
 */
public class ScrollableGalleryFragment extends BaseGalleryFragment {

    private static final String TAG = "ZmScrollableGalleryFragment";

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected String getFragmentTAG() {
        return "scroll_gallery_fragment";
    }

    @Override
    protected VideoRenderer.Type getRendererType() {
        return VideoRenderer.Type.GalleryThumbnail;
    }

    /**
     * Returns 0 when no gallery model exists for the activity.
     */
    @Override
    protected int getTotalPageCount() {
        FragmentActivity activity = getActivity();
        ScrollableGalleryModel model = (ScrollableGalleryModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ScrollableGalleryModel.class.getName());
        if (model == null) return 0;
        return model.getPageCount();
    }

    /**
     * Returns a new empty list when the activity or the model is missing, so callers never receive
     * null.
     */
    @NonNull
    @Override
    protected List<CmmUser> getRenderUsers() {
        FragmentActivity activity = getActivity();
        if (activity == null) return new ArrayList<>();
        ScrollableGalleryModel model = (ScrollableGalleryModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ScrollableGalleryModel.class.getName());
        if (model == null) return new ArrayList<>();
        return model.getDisplayUsers();
    }

    @NonNull
    @Override
    protected ZmBaseRenderScrollRecyclerAdapter createAdapter() {
        return new ZmScrollableGalleryRecyclerAdapter();
    }

    @Override
    public void onDoubleClickUser(int confInstType, long nodeId) {
        ZMLog.d(TAG, "onDoubleClickUser() called with: confInstType = [" + confInstType + "], userId = [" + nodeId + "]");
        long pinUserId = nodeId;
        pinUser(confInstType, pinUserId);
    }

    /**
     * Stops with a null report when the gallery model is absent, and with only a log when pinning
     * is not allowed. If the scene model is missing, the pin is skipped without a report;
     * otherwise the user is pinned with true.
     */
    private void pinUser(int confInstType, long pinUserId) {
        FragmentActivity activity = getActivity();
        ScrollableGalleryModel model = (ScrollableGalleryModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ScrollableGalleryModel.class.getName());

        if (model == null) {
            ErrorReporter.reportNullPointer("onDoubleClickUser");
            return;
        }
        if (!model.canPinInGalleryView()) {
            ZMLog.d(TAG, "can not Pin In GalleryView");
            return;
        }

       SceneConfModel controller =
               (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
        if (controller != null) {
            controller.onPinVideoChanged(pinUserId, true);
        }
    }

    /**
     * Gallery view mode 1 opens the menu through the overload with an extra leading 1; any other
     * mode, or a missing scene model, uses the shorter form.
     */
    @Override
    public void onLongClickUser(int confInstType, long nodeId) {
        ZMLog.d(TAG, "onLongClickUser() called with: confInstType = [" + confInstType + "], userId = [" + nodeId + "]");
        FragmentActivity activity = getActivity();
        SceneConfModel controller =
                (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
        if (controller != null) {
            ZMLog.d(TAG, "onLongClickUser(), model.getSceneUIPosInfo().getActiveGalleryViewMode() = "
                    + controller.getPosInfo().getActiveGalleryViewMode());
        }
        if (controller == null || controller.getPosInfo().getActiveGalleryViewMode() != 1) {
            ZmVideoMenuFragment.show(getActivity(), confInstType, nodeId);
        } else {
            ZmVideoMenuFragment.show(getActivity(), 1, confInstType, nodeId);
        }
    }

    @Override
    public void onClick() {
        //回调点击画廊
        switchToolbar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scrollable_gallery, container, false);
    }

    @Override
    protected void onVideoEffectsClick() {
        VideoEffectsMgr.getInstance().openVideoEffects(getActivity());
    }

    @Override
    protected void initConfUICmdLiveData() {
        super.initConfUICmdLiveData();
        // Both the immersive update and the reload command only refresh the videos; the Boolean
        // payload is ignored.
        HashMap<ZmConfUICmdType, Observer> cmdCallbacks = new HashMap<>();

        cmdCallbacks.put(ZmConfUICmdType.IMMERSE_MODE_UPDATE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean legacy) {
                refreshVideos();
            }
        });
        cmdCallbacks.put(ZmConfUICmdType.IMMERSE_MODE_UPDATE_RELOAD, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean legacy) {
                refreshVideos();
            }
        });

        // The observers are bound to the owner that ZmUiUtils returns for this fragment's view.
        mAddOrRemoveConfLiveDataImpl.addConfUICmdObservers(getActivity(), ZmUiUtils.getViewLifecycleOwner(this),
                cmdCallbacks);
    }

    /**
     * The local user is pinned through the same checks as any other user; nothing happens if the
     * current conference has no local user.
     */
    @Override
    protected void onThumbnailDoubleClicked() {
        ZMLog.d(TAG, "onThumbnailDoubleClicked() called");
        CmmUser mySelf = ConfInstMgr.getInstance().getCurrentConfInst().getMyself();
        int confInstType = ConfInstTypeKt.getConfInstType();
        if (mySelf != null) {
            pinUser(confInstType, mySelf.getNodeId());
        }
    }

    /**
     * A long click on the local thumbnail always uses the short menu form, whatever the gallery
     * view mode.
     */
    @Override
    protected void onThumbnailLongClicked() {
        ZMLog.d(TAG, "onThumbnailLongClicked() called");
        CmmUser mySelf = ConfInstMgr.getInstance().getCurrentConfInst().getMyself();
        int confInstType = ConfInstTypeKt.getConfInstType();
        if (mySelf != null) {
            ZmVideoMenuFragment.show(getActivity(), confInstType, mySelf.getNodeId());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initScrollLayout(5, 80);
    }

    public static ScrollableGalleryFragment newInstance() {
        return new ScrollableGalleryFragment();
    }
}
