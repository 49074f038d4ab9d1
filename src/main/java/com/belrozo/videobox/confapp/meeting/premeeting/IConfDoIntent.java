/*
 * Declares the meeting screen's handlers, one for each reason it can be brought up. Five take the
 * wrapper that carries that reason's data, while the two returns take none.
 */
package com.belrozo.videobox.confapp.meeting.premeeting;

import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMAskToLeaveIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMJoinByUrlConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMRequestPermissionWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMReturnToConfShareIntentWrapper;

/** What the meeting screen does for each reason (ZMConfIntentWrapper) it was brought up with. */
public interface IConfDoIntent {
    /**
     * Takes the base wrapper type, so any wrapper subtype may be passed.
     */
    void alertSwitchCall(ZMConfIntentWrapper wrapper);

    void askToLeave(ZMAskToLeaveIntentWrapper wrapper);

    void joinByUrl(ZMJoinByUrlConfIntentWrapper wrapper);

    void requestPermission(ZMRequestPermissionWrapper wrapper);

    /**
     * No wrapper: returning to the list needs no data.
     */
    void returnToPlist();

    void returnToShareLocalFile();

    void startShareWebview(ZMReturnToConfShareIntentWrapper wrapper);
}
