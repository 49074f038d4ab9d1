package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.content.Context;

import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Joins a meeting by its number (or vanity id) or by its link. */
public class ZMJoinById {
    /** The engine's result when it is not running. */
    private static final int ERROR_NO_ENGINE = -1;

    /**
     * The fields are not final: each constructor sets only its own subset, and the rest keep Java
     * defaults (0, null, false).
     */
    private long meetingNo;
    private String joinUrl;
    private String userName;
    private String screenName;
    private String password;
    private String vanityId;
    private String webinarToken;
    private String joinToken;
    private boolean noAudio;
    private boolean noVideo;

    public ZMJoinById(long meetingNo, String userName, String screenName, String password, String vanityId,
            String webinarToken, String joinToken) {
        this.meetingNo = meetingNo;
        this.userName = userName;
        this.screenName = screenName;
        this.password = password;
        this.vanityId = vanityId;
        this.webinarToken = webinarToken;
        this.joinToken = joinToken;
    }

    /** Joins by link; byUrl only tells that the link was chosen over a number. */
    public ZMJoinById(String userName, String joinUrl, String screenName, boolean byUrl, String webinarToken,
            String joinToken) {
        // meetingNo stays 0 and byUrl is not kept. The non-null joinUrl is what makes
        // startConfrence join by link.
        this.userName = userName;
        this.joinUrl = joinUrl;
        this.screenName = screenName;
        this.webinarToken = webinarToken;
        this.joinToken = joinToken;
    }

    public ZMJoinById(long meetingNo, String screenName, String vanityId, String password, boolean noAudio,
            boolean noVideo) {
        this.meetingNo = meetingNo;
        this.screenName = screenName;
        this.vanityId = vanityId;
        this.password = password;
        this.noAudio = noAudio;
        this.noVideo = noVideo;
    }

    /** 0 when the meeting is being joined, else the engine's error. */
    public int startConfrence(Context context) {
        // The context is not needed to join.
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        if (confApp == null) {
            // Without the engine nothing is joined.
            return ERROR_NO_ENGINE;
        }
        // Only the second constructor sets joinUrl, so the other two always join by number.
        if (joinUrl != null) {
            return confApp.joinByUrl(userName, joinUrl, screenName, webinarToken, joinToken);
        }
        // Fields a constructor left unset go to the engine as null, 0 or false. For example, the
        // third constructor sends a null userName and null tokens.
        return confApp.joinById(meetingNo, userName, screenName, password, vanityId, webinarToken, joinToken,
                noAudio, noVideo);
    }
}
