/*
 * Base fragment that hosts one thumbnail render view and drives it through a
 * ThumbnailRenderViewProxy. onViewCreated finds the view and sets its gesture listener.
 * registerUIs attaches the view to the proxy and points renderCallbacks at the proxy and this
 * fragment, and unRegisterUIs undoes both. Picture-in-picture changes and resumes run
 * updatePipState, which releases and hides the view in PiP and otherwise observes data again, then
 * tells the subclass through onPipLayoutChanged. Gestures and the typed callbacks are forwarded to
 * subclass hooks and the proxy.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;
import com.belrozo.videobox.view.video.VideoRenderer;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public abstract class ThumbnailRenderFragment extends BaseSceneFragment {

    /**
     * Render view proxy
     */
    protected ThumbnailRenderViewProxy<ZmThumbnailRenderView> thumbnailHelper = new ThumbnailRenderViewProxy<>(getTAG(), getRendererType());

    /**
     * Thumbnail render view
     */
    private ZmThumbnailRenderView thumbnailRenderView;

    /**
     * Render view click listener
     */
    private ZmBaseThumbnailRenderView.EventListener renderViewListener = new ZmBaseThumbnailRenderView.EventListener() {
        @Override
        public void onDoubleClick() {
            ZMLog.d(getTAG(), "onDoubleClick: ");
            // A gesture is dropped only when the subclass blocks gestures and the conference is in
            // GR2; either condition alone lets it through.
            if (isGestureBlocked() && ConfInstMgr.getInstance().isInGR2()) {
                return;
            }
            onThumbnailDoubleClick();
        }

        @Override
        public void onLongClick() {
            ZMLog.d(getTAG(), "onLongClick: ");
            if (isGestureBlocked() && ConfInstMgr.getInstance().isInGR2()) {
                return;
            }
            onThumbnailLongClick();
        }

        @Override
        public void onClick() {
            ZMLog.d(getTAG(), "onClick: ");
            if (isGestureBlocked() && ConfInstMgr.getInstance().isInGR2()) {
                return;
            }
            onThumbnailClick();
        }
    };

    /**
     * Called from a field initializer while this base class is being constructed, so
     * implementations must not rely on subclass fields, which are not yet assigned.
     */
    protected abstract VideoRenderer.Type getRendererType();

    protected abstract void onPipLayoutChanged();
    /**
     * Also read by onConfirmed, where a blocked fragment releases the render view instead of only
     * hiding it.
     */
    protected abstract boolean isGestureBlocked();
    protected abstract void onThumbnailLongClick();
    protected abstract void onThumbnailDoubleClick();
    protected abstract void onThumbnailClick();

    /**
     * Set render view size
     */
    protected void setRenderViewSize(int renderWidth, int renderHeight) {
        // Does nothing before onViewCreated has stored the render view.
        if (thumbnailRenderView != null) {
            thumbnailRenderView.updateRenderSize(renderWidth, renderHeight);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (thumbnailRenderView != null) {
            // Extensions are updated with the new mode before updatePipState decides whether to
            // release or observe.
            thumbnailHelper.updateExtensions(thumbnailRenderView, isInPictureInPictureMode);
        }
        updatePipState();
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        // Pausing releases the proxy and stops rendering; onRealResume starts observation again
        // through updatePipState.
        thumbnailHelper.release();
        if (thumbnailRenderView != null) {
            thumbnailRenderView.stopRunning(false);
        }
    }

    @Override
    public void onRealResume() {
        super.onRealResume();
        updatePipState();
    }

    private void updatePipState() {
        ZMLog.d(getTAG(), "checkPipMode mResumed=%b", mResumed);
        if (ConfInstMgr.getInstance().getInstanceCtrl().isInPipMode()) {
            thumbnailHelper.release();
            if (thumbnailRenderView != null) {
                thumbnailRenderView.stopRunning(false);
                thumbnailRenderView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Data is observed again only while resumed; a paused fragment waits for onRealResume
            // to run this check again.
            if (thumbnailRenderView != null && mResumed) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    ErrorReporter.reportError("checkPipMode");
                    // Returning here also skips onPipLayoutChanged, which every other path
                    // reaches.
                    return;
                }
                thumbnailHelper.observeData(activity, getViewLifecycleOwner());
            }
        }
        onPipLayoutChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The layout must contain this id, otherwise setEventListener throws on a null view; the
        // listener is set before the super call runs.
        thumbnailRenderView = view.findViewById(R.id.thumbnailRenderView);
        thumbnailRenderView.setEventListener(renderViewListener);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void registerUIs() {
        if (thumbnailRenderView != null) {
            thumbnailHelper.initAndAttachRenderView(thumbnailRenderView, false);
        }
        // Callbacks reach the proxy as the first target and this fragment as the second.
        renderCallbacks.setTarget(thumbnailHelper);
        renderCallbacks.setSecondTarget(this);
    }

    @Override
    protected void unRegisterUIs() {
        ZMLog.d(getTAG(), "unRegisterUIs");
        thumbnailHelper.detachRenderView();
        if (thumbnailRenderView != null) {
            thumbnailRenderView.release();
        }
        // Every callback below null-checks its targets before forwarding.
        renderCallbacks.clear();
    }

    /**
     * Data callbacks
     */
    protected BaseTypedItem<ThumbnailRenderViewProxy<ZmThumbnailRenderView>, ThumbnailRenderFragment> renderCallbacks = new BaseTypedItem<ThumbnailRenderViewProxy<ZmThumbnailRenderView>, ThumbnailRenderFragment>() {

        @Override
        public void onContactsSelected(List<RenderPayload> data) {
            UserThumbnailUI thumbnailUI = getFirstTarget();
            if (thumbnailUI != null) {
                thumbnailUI.onContactsSelected(data);
            }
        }

        @Override
        public void onRefresh() {
            UserThumbnailUI thumbnailUI = getFirstTarget();
            if (thumbnailUI != null) {
                thumbnailUI.onRefresh();
            }
        }

        @Override
        public void onDismiss() {
            ThumbnailRenderViewProxy<ZmThumbnailRenderView> renderViewProxy = getFirstTarget();
            if (renderViewProxy != null) {
                renderViewProxy.onDismiss();
            }
        }

        @Override
        public void onConfirmed(boolean added) {
            ThumbnailRenderViewProxy<ZmThumbnailRenderView> viewProxy = getFirstTarget();
            ThumbnailRenderFragment owner = getSecondTarget();
            // Needs both targets; the view is always hidden, and is released first only when the
            // owner blocks gestures.
            if (viewProxy != null && owner != null) {
                viewProxy.onConfirmed(added);
                ZmThumbnailRenderView renderView = viewProxy.getRenderView();
                if (renderView != null) {
                    if (owner.isGestureBlocked()) {
                        renderView.release();
                    }
                    renderView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onStatusChanged(int type, long changeInfo, boolean isSubItem) {
            // Ignored in PiP so the view stays hidden as updatePipState left it.
            if (ConfInstMgr.getInstance().getInstanceCtrl().isInPipMode()) {
                return;
            }
            ThumbnailRenderViewProxy<ZmThumbnailRenderView> viewProxy = getFirstTarget();
            if (viewProxy != null) {
                ZmThumbnailRenderView renderView = viewProxy.getRenderView();
                if (renderView != null) {
                    renderView.setVisibility(View.VISIBLE);
                    // The view is made visible and reattached before the status change is
                    // forwarded; a missing view is reported instead.
                    viewProxy.reattachRenderView(renderView, isSubItem);
                    viewProxy.onStatusChanged(type, changeInfo, isSubItem);
                } else {
                    ErrorReporter.reportError("setUserId");
                }
            }
        }
    };
}
