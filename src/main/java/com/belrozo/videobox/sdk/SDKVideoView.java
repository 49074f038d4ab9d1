package com.belrozo.videobox.sdk;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import us.zoom.proguard.GLRenderSurface;

/**
 * The GL surface of the SDK's video view; its renderer draws one render group of the engine.
 */
public class SDKVideoView extends GLSurfaceView implements GLRenderSurface {

    public SDKVideoView(Context context) {
        super(context);
        // OpenGL ES 2.0 must be chosen before setRenderer, as GLSurfaceView requires, so both
        // constructors set it.
        setEGLContextClientVersion(2);
    }

    public SDKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
    }
}
