/*
 * Switches every direct child on or off together, depending on whether the conference app has an
 * active call. refreshState has to be called by the owner each time that may have changed, because
 * no listener is registered here.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.HomeFragment;

/** The tablet home screen's meeting buttons; they are off while a meeting call goes on. */
public class ZmTabletMeetingToolbar extends LinearLayout {
    private HomeFragment homeFragment;

    public ZmTabletMeetingToolbar(Context context) {
        super(context);
    }

    public ZmTabletMeetingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void refreshState() {
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        // A null conference app counts as no call, which leaves every child enabled.
        boolean inCall = confApp != null && confApp.hasActiveCall();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(!inCall);
        }
    }
}
