/*
 * Enables or disables all direct children together, based on whether the conference app reports an
 * active call. The owner must call refresh whenever that may change, because nothing here listens
 * for it. The stored fragment is not read in this class.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** The meetings tab's toolbar (new meeting, join, schedule, share screen); off while a meeting call goes on. */
public class MeetingToolbar extends LinearLayout {
    private Fragment parentFragment;

    public MeetingToolbar(Context context) {
        super(context);
    }

    public MeetingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentFragment(Fragment fragment) {
        parentFragment = fragment;
    }

    public void refresh() {
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        // When there is no conference app, this counts as not in a call, so the children are
        // enabled.
        boolean inCall = confApp != null && confApp.hasActiveCall();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(!inCall);
        }
    }
}
