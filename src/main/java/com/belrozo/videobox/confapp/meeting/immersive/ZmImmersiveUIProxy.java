package com.belrozo.videobox.confapp.meeting.immersive;

import android.view.ViewGroup;

import us.zoom.proguard.ImmersiveContainer;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The immersive scene's part of the meeting screen for ImmersiveSession: while the screen is in
 * front, an ImmersiveContainer over its content applies and ends the immersive view, its download
 * bar and its tips.
 */
public class ZmImmersiveUIProxy {
    private final ImmersiveContainer container = new ImmersiveContainer();
    /**
     * Guards attach and uninit so repeated notifications act only once each, alternating attach
     * then uninit.
     */
    private boolean attached;
    /** The immersive gallery keeps its page while locked (no template to switch to). */
    private boolean galleryViewLocked;

    public void notifyUIAttached(ZMActivity activity) {
        if (!attached) {
            // Hangs the container on the activity's content view, android.R.id.content; a second
            // attach call while attached is skipped.
            container.attachToContainer((ViewGroup) activity.findViewById(android.R.id.content));
            attached = true;
        }
    }

    public void notifyUIDetached() {
        if (attached) {
            // After uninit the flag is cleared, so a later notifyUIAttached attaches the container
            // again.
            container.uninit();
            attached = false;
        }
    }

    public void lockImmersiveGalleryView(boolean lock) {
        galleryViewLocked = lock;
    }

    public void applyImmersiveView(boolean enable) {
        container.applyImmersiveView();
    }

    public void destroyImmersiveView(boolean disable) {
        container.destroyImmersiveView();
    }

    public void checkShowDownloadBar() {
        container.showDownloadBar();
    }

    public void destroyDownloadBar() {
        container.hideDownloadBar();
    }

    public void checkShowImmersiveTip(int resId) {
        container.showTip(resId);
    }
}
