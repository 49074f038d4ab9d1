package com.belrozo.videobox.view.ptvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belrozo.videobox.ptapp.IPTMediaClient;

/** The camera preview of the phone's video screens (video messages, video effects). */
public class ZmPtCameraView extends FrameLayout {
    /**
     * Always PT; getMediaClientType returns this constant.
     */
    public static final IPTMediaClient.MediaClientType MEDIA_CLIENT_TYPE = IPTMediaClient.MediaClientType.PT;

    public ZmPtCameraView(Context context) {
        super(context);
    }

    public ZmPtCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The virtual background the preview shows: type 0 none, 1 blur, 2 the image at path. */
    public static class VirtualBkgConfig {
        private int type;
        private String path;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Starts as type 0 with no path; the setter stores whatever it gets, null included.
     */
    private VirtualBkgConfig virtualBkgConfig = new VirtualBkgConfig();

    /**
     * Returns the held object itself, so changing it changes this view's config.
     */
    public VirtualBkgConfig getConfigureVirtualBkg() {
        return virtualBkgConfig;
    }

    public void setConfigureVirtualBkg(VirtualBkgConfig config) {
        virtualBkgConfig = config;
    }

    public IPTMediaClient.MediaClientType getMediaClientType() {
        return MEDIA_CLIENT_TYPE;
    }

    /** The GL surface of the preview got this size. */
    public void onRenderSizeChanged(int width, int height) {
        // Only asks for a new layout; width and height are not stored.
        requestLayout();
    }
}
