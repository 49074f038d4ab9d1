package com.belrozo.videobox.view.video;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.proguard.GLRenderSurface;

/**
 * A renderer of one GL view: the engine draws the render units of its group (groupIndex) on the
 * view's GL thread. Subclasses say what happens as the surface is created, sized and drawn.
 */
public abstract class VideoRenderer implements GLSurfaceView.Renderer {
    /** What a render view shows. */
    public enum Type {
        BaseVideo,
        BaseShare,
        PSVideo,
        ShareThumbnail,
        VideoMenu,
        JoinPreview,
        GalleryVideo,
        GalleryThumbnail,
        SignLanguageGalleryVideo,
        SpeakerThumbnail,
        StartPreview
    }

    protected final GLRenderSurface mSurface;
    protected final Type mType;
    /**
     * Not final, so subclasses may move the renderer to another group.
     */
    protected int mGroupIndex;
    /**
     * 0 until setGlThreadId is called.
     */
    private long glThreadId;

    public VideoRenderer(GLRenderSurface surface, Type type, int groupIndex) {
        mSurface = surface;
        mType = type;
        mGroupIndex = groupIndex;
    }

    public abstract void onDrawFrame(GL10 gl);

    public abstract void onSurfaceChanged(GL10 gl, int width, int height);

    public abstract void onSurfaceCreated(GL10 gl, EGLConfig config);

    /** The id of the GL thread drawing this group, 0 when unknown. */
    public void setGlThreadId(long threadId) {
        glThreadId = threadId;
    }

    public void requestRenderContinuously() {
        // Redraws every frame, even with nothing new, until stopRequestRender.
        mSurface.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /** Back to drawing only on request. */
    public void stopRequestRender() {
        // Draws only on requestRender or when the surface changes.
        mSurface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /** Draws the group's units on the GL thread. */
    public native void nativeGLRun(int groupIndex);

    /** Frees the group's GL resources on the GL thread. */
    public native void nativeRemoveGroup(int groupIndex);
}
