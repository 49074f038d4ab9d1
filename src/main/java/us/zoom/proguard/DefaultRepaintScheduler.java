package us.zoom.proguard;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Sends the share's frames: each repaint asked for draws the frame (the host's cache) on the main
 * thread and hands it to the engine; a web share (visible) sends frames continuously. The share
 * handle calls the hooks so: start sets the host and setVisible, pause onAttach, resume onPause,
 * stop onResume.
 */
public class DefaultRepaintScheduler implements RenderCallback {
    private static final long CONTINUOUS_FRAME_MS = 100;

    /**
     * Frames are posted to the main thread, where the host's cache is drawn.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CacheDrawingHost host;
    private boolean started;
    private boolean paused;
    private boolean continuous;
    /**
     * Keeps at most one sendFrame queued, so repaint requests made before it runs collapse into
     * one frame.
     */
    private boolean pending;
    private final Runnable sendFrame = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that a repaint asked for while this frame is sent queues a new one.
            pending = false;
            // The share may have paused or stopped since the post; the continuous loop then ends
            // here too.
            if (!isReady()) {
                return;
            }
            Bitmap frame = host.getCacheDrawingView();
            if (frame != null) {
                shareFrameImpl(frame);
            }
            if (continuous) {
                pending = true;
                // In continuous mode a frame goes out every 100 ms, about 10 per second, for as
                // long as the share is ready.
                handler.postDelayed(this, CONTINUOUS_FRAME_MS);
            }
        }
    };

    private native void shareFrameImpl(Bitmap frame);

    /** The share pauses: no frames until it resumes. */
    @Override
    public void onAttach() {
        paused = true;
    }

    /** The share resumes and sends its frame again. */
    @Override
    public void onPause() {
        paused = false;
        onRepaint();
    }

    /** The share stops: frames end and the host is let go. */
    @Override
    public void onResume() {
        started = false;
        continuous = false;
        host = null;
        // Dropping the queued frame ends the continuous loop; pending is cleared so a later start
        // can post again.
        handler.removeCallbacks(sendFrame);
        pending = false;
    }

    /** The share starts; a web share (visible) sends frames continuously. */
    @Override
    public void setVisible(boolean visible) {
        started = true;
        continuous = visible;
        onRepaint();
    }

    @Override
    public void onRepaint() {
        if (isReady() && !pending) {
            pending = true;
            handler.post(sendFrame);
        }
    }

    @Override
    public boolean isReady() {
        return started && !paused && host != null;
    }

    @Override
    public void setState(CacheDrawingHost state) {
        host = state;
    }
}
