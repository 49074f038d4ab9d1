package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view of the mini meeting window shown while the meeting runs in the background.
 */
public class MinMeetingView extends MobileRTCVideoView {

    /**
     * Adds nothing to MobileRTCVideoView. Both constructors pass straight through to it.
     */
    public MinMeetingView(Context context) {
        super(context);
    }

    public MinMeetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
