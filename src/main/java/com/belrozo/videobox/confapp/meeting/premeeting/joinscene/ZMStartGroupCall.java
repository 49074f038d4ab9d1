package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.content.Context;
import android.net.Uri;

import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Starts an instant meeting with the given contacts (3: video on, 4: video off), sharing a file. */
public class ZMStartGroupCall {
    private static final int ERROR_NO_ENGINE = -1;

    /**
     * The caller's array is kept as is, not copied.
     */
    private final String[] buddyJids;
    private final int callType;
    private final Uri localFile;

    public ZMStartGroupCall(String[] buddyJids, int callType, Uri localFile) {
        this.buddyJids = buddyJids;
        // The call type goes to the engine unchecked; the class comment names 3 and 4.
        this.callType = callType;
        this.localFile = localFile;
    }

    /** 0 when the meeting is being started, else the engine's error. */
    public int startConfrence(Context context) {
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        if (confApp == null) {
            return ERROR_NO_ENGINE;
        }
        // The file goes to the engine as the Uri's string form, or as null when there is none.
        return confApp.startGroupCall(buddyJids, callType, localFile == null ? null : localFile.toString());
    }
}
