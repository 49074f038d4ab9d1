/*
 * Drives a thumbnail render view by routing presenter calls to one of two delegates: a
 * ShareViewPresenter or a UserVideoPresenter. initAndAttachRenderView and reattachRenderView set
 * the isShare field and the view's show-share state together, and attachRenderView then hands the
 * view to the matching delegate. Contact selection, confirm and refresh branch on the isShare
 * field, while observeData and attachRenderView branch on the view's own isShowShare. Detach and
 * release go to both delegates regardless of mode.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.view.video.VideoRenderer;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class ThumbnailRenderViewProxy<T extends ZmBaseThumbnailRenderView> extends AbstractSingleRenderPresenter<T>
        implements UserThumbnailUI {
    private static final String TAG = "ZmTumbnailViewProxy";
    /**
     * Read by onContactsSelected, onConfirmed and onRefresh. It is changed only in
     * initAndAttachRenderView and reattachRenderView, each time together with setShowShare.
     */
    private boolean isShare = false;
    /**
     * Renderer type passed to every renderView.init call in this class.
     */
    private VideoRenderer.Type renderType;
    /**
     * Both delegates live for the proxy's whole life. attachRenderView attaches one of them per
     * call, while detachRenderView and release always reach both.
     */
    private UserVideoPresenter userVideoHandler = new UserVideoPresenter<T>("ZmUserVideoViewHandlerZmTumbnailViewProxy");
    private ShareViewPresenter shareHandler = new ShareViewPresenter<T>("ZmUserShareViewHandlerZmTumbnailViewProxy");

    public ThumbnailRenderViewProxy(String tag, VideoRenderer.Type type) {
        super(tag);
        this.renderType = type;
    }

    /**
     * Registers two observers through liveDataHelper. Once a value is non-null, neither observer
     * looks at it further; each just asks the current render view to re-layout with false, 0, 0. A
     * null value is reported and skipped.
     */
    private void observeLiveData(androidx.fragment.app.FragmentActivity fragmentActivity, androidx.lifecycle.LifecycleOwner owner) {
        HashMap<ZmConfLiveDataType, Observer> liveDataMap = new HashMap<>();
        liveDataMap.put(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isToolbarShown) {
                if (isToolbarShown == null) {
                    ErrorReporter.reportNullPointer("ON_TOOLBAR_VISIBILITY");
                    return;
                }
                // getRenderView can return null, for example when no view is attached, so the
                // re-layout is skipped in that case.
                ZmBaseThumbnailRenderView renderView = (ZmBaseThumbnailRenderView)getRenderView();
                if(renderView != null) {
                    renderView.updateRenderLayout(false, 0, 0);
                }
            }
        });

        liveDataMap.put(ZmConfLiveDataType.ON_FOLD_STATUS_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isFolded) {
                if (isFolded == null) {
                    ErrorReporter.reportNullPointer("ON_TOOLBAR_VISIBILITY");
                    return;
                }
                ZmBaseThumbnailRenderView renderView = (ZmBaseThumbnailRenderView)getRenderView();
                if(renderView != null) {
                    renderView.updateRenderLayout(false, 0, 0);
                }
            }
        });
        liveDataHelper.addConfLiveDatas(fragmentActivity, owner, liveDataMap);
    }

    @Override
    public void onStatusChanged(int status, long args, boolean isShare) {
        ZMLog.d(getTag(), "setUserId isShare=%b", isShare);
        if(isShare) {
            shareHandler.onEvent(new ShareSourceInfo(status, args));
        } else {
            userVideoHandler.onEvent(new ShareSourceInfo(status, args));
        }
    }

    @Override
    public void onDismiss() {
        // Restarts rendering by stopping and starting again with the view's own conference
        // instance type and user id; the view is cast to ZmThumbnailRenderView for these calls.
        ZmThumbnailRenderView renderView = (ZmThumbnailRenderView)getRenderView();
        if(renderView != null) {
            renderView.stopRunning();
            renderView.startRunning(renderView.getConfInstType(), renderView.getUserId());
        }
    }

    @Override
    public void observeData(androidx.fragment.app.FragmentActivity fragmentActivity, androidx.lifecycle.LifecycleOwner owner) {
        // With no view attached, the null is reported under startListener and nothing is observed,
        // not even the toolbar and fold observers. This method therefore has effect only after a
        // view is attached.
        ZmBaseThumbnailRenderView renderView = (ZmBaseThumbnailRenderView)getRenderView();
        if(renderView == null) {
            ErrorReporter.reportNullPointer("startListener");
            return;
        }
        if(renderView.isShowShare()) {
            shareHandler.observeData(fragmentActivity, owner);
        } else {
            userVideoHandler.observeData(fragmentActivity, owner);
        }
        observeLiveData(fragmentActivity, owner);
    }


    @Override
    public void attachRenderView(T renderView) {
        // The base class records the view first. The delegate is then chosen from the view's
        // show-share state, which initAndAttachRenderView and reattachRenderView set just before
        // calling here.
        super.attachRenderView(renderView);
        ZMLog.d(getTag(), "attachRenderView isShare=%b", renderView.isShowShare());
        if(renderView.isShowShare()) {
            shareHandler.attachRenderView(renderView);
        } else {
            userVideoHandler.attachRenderView(renderView);
        }
    }

    /**
     * Order matters: init comes first, then the flag and setShowShare, then attach, because
     * attachRenderView reads isShowShare to pick the delegate.
     */
    public void initAndAttachRenderView(T renderView, boolean isShare) {
        ZMLog.d(getTag(), "initAndattachRenderView isShare=%b", isShare);
        renderView.init(VideoBoxApplication.getNonNullInstance(), renderType, true, true);
        this.isShare = isShare;
        renderView.setShowShare(isShare);
        attachRenderView(renderView);
    }

    @Override
    public void onContactsSelected(@NonNull List<RenderPayload> list) {
        if(isShare) {
            shareHandler.onContactsSelected(list);
        } else {
            userVideoHandler.onContactsSelected(list);
        }
    }

    @Override
    public void onConfirmed(boolean bool) {
        ZMLog.d(getTag(), "stopRender isShare=%b", isShare);
        if(isShare) {
            shareHandler.onConfirmed(bool);
        } else {
            userVideoHandler.onConfirmed(bool);
        }
    }

    @Override
    public void onRefresh() {
        if(isShare) {
            shareHandler.onRefresh();
        } else {
            userVideoHandler.onRefresh();
        }
    }

    public void updateExtensions(T renderView, boolean isFullscreen) {
        // Extensions run when not fullscreen and stop when fullscreen; with no rendering unit
        // nothing happens.
        RenderViewUnit renderUnit = renderView.getRenderingUnit();
        if(renderUnit != null) {
            renderUnit.startOrStopExtensions(!isFullscreen);
        }
    }

    public void reattachRenderView(T renderView, boolean isShare) {
        // Only a mode change triggers release, re-init and re-attach. For example, going from
        // video to share releases the view, re-inits it with renderType and attaches it to
        // shareHandler. With the same mode the view is kept, and the needInit check below re-inits
        // it only if it reports needing it.
        if(isShare != this.isShare) {
            renderView.release();
            renderView.init(VideoBoxApplication.getNonNullInstance(), renderType, true, true);
            this.isShare = isShare;
            renderView.setShowShare(isShare);
            attachRenderView(renderView);
        }
        if(renderView.needInit()) {
            renderView.init(VideoBoxApplication.getNonNullInstance(), renderType, true, true);
        }
    }

    @Override
    public void detachRenderView() {
        // The mode is read before the base detach runs and is used only for the log line. Both
        // delegates are detached whatever the mode.
        boolean isShare = getRenderView() != null && ((ZmBaseThumbnailRenderView)getRenderView()).isShowShare();
        super.detachRenderView();
        ZMLog.d(getTag(), "dettachRenderView isShare=%b", isShare);
        shareHandler.detachRenderView();
        userVideoHandler.detachRenderView();
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    public void release() {
        // The base release runs first, then the video delegate, then the share delegate.
        super.release();
        userVideoHandler.release();
        shareHandler.release();
    }

    public UserVideoPresenter getUserVideoHandler() {
        return userVideoHandler;
    }
}
