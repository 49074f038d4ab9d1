package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The address field of a room system to call (an H.323 or SIP address), suggesting the saved room
 * devices while typing.
 */
public class RoomDeviceAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public RoomDeviceAutoCompleteTextView(Context context) {
        super(context);
    }

    public RoomDeviceAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three pass on to the AppCompat parent; defStyleAttr is the theme attribute giving the
     * default style, zero for none.
     */
    public RoomDeviceAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
