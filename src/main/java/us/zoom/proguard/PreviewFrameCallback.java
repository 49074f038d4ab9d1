/*
 * Hands one camera preview frame to a target Handler. setTarget arms it with a handler and message
 * code. The next onPreviewFrame posts a message carrying the preview width, height and frame
 * bytes, then clears the handler, so later frames are dropped until setTarget is called again.
 */
package us.zoom.proguard;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import us.zoom.core.helper.ZMLog;

final class PreviewFrameCallback implements Camera.PreviewCallback {

    private final String TAG = "PreviewCallback";

    private Handler handler;
    private int messageWhat;
    private final CameraPreviewConfig previewSource;

    PreviewFrameCallback(CameraPreviewConfig previewSource) {
        this.previewSource = previewSource;
    }

    void setTarget(Handler handler, int messageWhat) {
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        ZMLog.d(this.TAG, "*** WARNING *** onPreviewFrame() ");
        CameraPreviewConfig p = this.previewSource;
        if (p == null) {
            return;
        }
        Point cameraResolution = p.getPreviewSize();
        Handler thePreviewHandler = this.handler;
        // With no preview size or no armed target, nothing is posted, and the target stays set for
        // the next frame.
        if (cameraResolution == null || thePreviewHandler == null) {
            return;
        }
        Message message = thePreviewHandler.obtainMessage(this.messageWhat, cameraResolution.x, cameraResolution.y, data);
        message.sendToTarget();
        // Clearing the handler sends only one frame per setTarget call, not every frame.
        this.handler = null;
    }
}
