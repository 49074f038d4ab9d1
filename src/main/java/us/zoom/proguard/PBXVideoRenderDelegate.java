/*
 * Adapts PtVideoListener render callbacks onto the native media client picked by the
 * MediaClientType given at construction. Every callback fetches that client through
 * IPTMediaClient.getMediaClient and makes one client call. When no client is available it logs an
 * error and returns a neutral value: nothing, false or 0. getTimestamp creates a render from the
 * fields of PTVideoRenderInfo and returns the client's result. Every other callback passes the
 * render handle held by PTVideoRenderInfo, plus its own arguments, to a client call such as
 * drawFrame, setBKColor or releaseRender.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IPTMediaClient;
import com.belrozo.videobox.view.ptvideo.PTVideoRenderInfo;

import us.zoom.core.helper.ZMLog;

/**
 * Forwards render calls to the media client of the given type.
 */
public class PBXVideoRenderDelegate extends PtVideoListener {
    private static final String TAG = "ZmPBXVideoSessionDelegate";
    /**
     * Set only in the constructor and never reassigned, so every callback on one instance reaches
     * the same client type.
     */
    private IPTMediaClient.MediaClientType mediaClientType;

    public PBXVideoRenderDelegate(IPTMediaClient.MediaClientType clientType) {
        this.mediaClientType = clientType;
    }

    /**
     * Looked up on each call rather than cached, so a client that becomes available or goes away
     * after construction is seen by the next callback; each caller handles a null result itself.
     */
    private IPTMediaClient getMediaClient() {
        return IPTMediaClient.getMediaClient(this.mediaClientType);
    }

    @Override
    public void onDrawFrame(PTVideoRenderInfo ptRenderInfo) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return;
        }
        mMediaClient.drawFrame(ptRenderInfo.getRenderHandle());
    }

    @Override
    public void onViewSizeChanged(PTVideoRenderInfo ptRenderInfo, int width, int height) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return;
        }
        mMediaClient.glViewSizeChanged(ptRenderInfo.getRenderHandle(), width, height);
    }

    @Override
    public boolean canHandle(PTVideoRenderInfo ptRenderInfo, int aspectMode) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return false;
        }
        // Applies aspectMode to the render and returns whatever the client's setAspectMode
        // reports.
        return mMediaClient.setAspectMode(ptRenderInfo.getRenderHandle(), aspectMode);
    }

    @Override
    public boolean canRender(PTVideoRenderInfo ptRenderInfo, int mirrorEffect) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return false;
        }
        // Applies mirrorEffect to the render and returns the client's result.
        return mMediaClient.setMirrorEffect(ptRenderInfo.getRenderHandle(), mirrorEffect);
    }

    @Override
    public boolean canScroll(PTVideoRenderInfo ptRenderInfo, int offsetY) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return false;
        }
        // Forwards offsetY unchanged as the argument of setRenderMode and returns its result.
        return mMediaClient.setRenderMode(ptRenderInfo.getRenderHandle(), offsetY);
    }

    @Override
    public long getTimestamp(PTVideoRenderInfo ptRenderInfo) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            // With no client the result is 0 and no render is created.
            return 0L;
        }
        ZMLog.i(TAG, "[initRender]%s", ptRenderInfo.toString());
        // Creates a render from the target, client type, view width and height, index and flags
        // carried by ptRenderInfo; the client's long result is returned to the caller as is.
        return mMediaClient.createRender(ptRenderInfo.getRenderTarget(), ptRenderInfo.getClientType(), ptRenderInfo.getViewWidth(), ptRenderInfo.getViewHeight(), ptRenderInfo.getRenderIndex(), ptRenderInfo.getRenderFlags());
    }

    @Override
    public void onReleaseRender(PTVideoRenderInfo ptRenderInfo) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return;
        }
        mMediaClient.releaseRender(ptRenderInfo.getRenderHandle());
    }

    @Override
    public void onResetBKColor(PTVideoRenderInfo ptRenderInfo) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return;
        }
        mMediaClient.resetBKColor(ptRenderInfo.getRenderHandle());
    }

    @Override
    public boolean isReady(PTVideoRenderInfo ptRenderInfo) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return false;
        }
        // Starts video on the render and returns the client's result.
        return mMediaClient.startVideo(ptRenderInfo.getRenderHandle());
    }

    @Override
    public boolean shouldShow(PTVideoRenderInfo ptRenderInfo, int bkColor) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
            return false;
        }
        // Sets bkColor as the render's background colour and returns the client's result.
        return mMediaClient.setBKColor(ptRenderInfo.getRenderHandle(), bkColor);
    }

    @Override
    public void onLayoutChanged(PTVideoRenderInfo ptRenderInfo, int ptWidth, int ptHeight, int offsetX, int offsetY, int podX, int podY, boolean captureDataFlag, int mode) {
        IPTMediaClient mMediaClient = getMediaClient();
        if (mMediaClient == null) {
            ZMLog.e(TAG, "onInitRender ZMMediaClient is null");
        } else {
            // Passes the eight layout arguments to updateRender unchanged and in the order
            // received.
            mMediaClient.updateRender(ptRenderInfo.getRenderHandle(), ptWidth, ptHeight, offsetX, offsetY, podX, podY, captureDataFlag, mode);
        }
    }

}
