/*
 * A plain ListView subclass: both constructors only forward to the superclass and add no logic.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the voicemails. */
public class PhonePBXVoiceMailListView extends ListView {
    public PhonePBXVoiceMailListView(Context context) {
        super(context);
    }

    public PhonePBXVoiceMailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
