package com.belrozo.videobox.confapp.meeting.confhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The meeting screen's button that shares the camera. */
public class ZmShareCameraBtn extends FrameLayout {
    public ZmShareCameraBtn(Context context) {
        super(context);
    }

    public ZmShareCameraBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
