package com.belrozo.videobox.view.ptvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belrozo.videobox.ptapp.IPTMediaClient;

/** The camera preview of the phone's video screens (video messages, video effects). */
public class ZmPtCameraView extends FrameLayout {
    public static final IPTMediaClient.MediaClientType MEDIA_CLIENT_TYPE = new IPTMediaClient.MediaClientType();

    public ZmPtCameraView(Context context) {
        super(context);
    }

    public ZmPtCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPTMediaClient.MediaClientType getMediaClientType() {
        return MEDIA_CLIENT_TYPE;
    }

    /** The GL surface of the preview got this size. */
    public void onRenderSizeChanged(int width, int height) {
        requestLayout();
    }
}
