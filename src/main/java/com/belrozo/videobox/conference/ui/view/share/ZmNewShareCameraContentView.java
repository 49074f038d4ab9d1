/*
 * Shows a shared camera through its inflated binding. setCameraId must come before start, because
 * start subscribes whatever id is stored at that moment. resume simply repeats start, while pause
 * and stop both just stop the camera view from running.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.proguard.ShareCameraViewBinding;

/**
 * A shared camera: the camera's picture (zm_share_camera_view) with its controls over it. The
 * camera is subscribed on start, once the renderer is ready, and stopped on pause and stop.
 */
public class ZmNewShareCameraContentView extends ZmBaseShareCameraContentView {
    private final ShareCameraViewBinding binding;
    private String cameraId;

    public ZmNewShareCameraContentView(Context context) {
        super(context);
        binding = ShareCameraViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void start() {
        // Initialisation happens once; later starts and resumes reuse the renderer and only apply
        // the subscription again.
        if (binding.shareCameraView.needInit()) {
            binding.shareCameraView.init(getContext(), VideoRenderer.Type.BaseShare, true);
        }
        // Subscribes the stored id; if setCameraId was never called the field is still null.
        binding.shareCameraView.applyCameraSubscriptionWhenReady(cameraId);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void pause() {
        binding.shareCameraView.stopRunning();
    }

    @Override
    public void stop() {
        binding.shareCameraView.stopRunning();
    }

    @Override
    public void onToolbarVisibilityChanged(boolean visible) {
        // Only the control overlay follows the toolbar; the camera picture itself stays visible.
        binding.shareControlView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMyVideoRotationChanged(int rotation) {
        binding.shareCameraView.onMyVideoRotationChanged(rotation);
    }
}
