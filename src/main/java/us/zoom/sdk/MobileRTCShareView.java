package us.zoom.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view whose content is shared into the meeting (see
 * {@link InMeetingShareController#startShareViewContent}). While sharing, each time the view draws
 * its content is handed to the engine as the next share frame. While an annotation session on it
 * is up, the frame stays still so the strokes keep their place.
 */
public class MobileRTCShareView extends FrameLayout {
    private boolean sharing = false;
    private boolean presenter = false;
    private boolean annotating = false;

    private native void shareFrameImpl(Bitmap frame);

    public MobileRTCShareView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MobileRTCShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * presenter is kept so that an annotation freezes frames only on the presenter's side.
     * invalidate draws the first frame at once.
     */
    public void start(boolean presenter) {
        this.presenter = presenter;
        sharing = true;
        invalidate();
    }

    /**
     * No invalidate is needed here, because dispatchDraw sends nothing once sharing is false.
     */
    public void stop() {
        sharing = false;
        annotating = false;
    }

    public void onAnnotateStartedUp(boolean started, long userId) {
        // Freezes only when the session started and this side is the presenter. In every other
        // case frames resume at once.
        annotating = started && presenter;
        if (!annotating) {
            invalidate();
        }
    }

    public void onAnnotateShutDown() {
        annotating = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A zero-size view is skipped, because Bitmap.createBitmap rejects a width or height of 0.
        if (sharing && !annotating && getWidth() > 0 && getHeight() > 0) {
            // A new bitmap is made for every frame, sized to the view. At 1080x1920 and 4 bytes
            // per pixel, that is about 8.3 MB each time.
            Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // The children are drawn a second time, into the bitmap; the first pass went to the
            // screen.
            super.dispatchDraw(new Canvas(frame));
            shareFrameImpl(frame);
        }
    }
}
