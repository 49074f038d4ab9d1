/*
 * Forwards in-meeting prompt answers to the meeting SDK helper singleton, turning null strings
 * into empty ones first.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.sdk.InMeetingEventHandler;

public class MeetingEventHandlerImpl implements InMeetingEventHandler {

    @Override
    public boolean endOtherMeeting() {
        return ZoomMeetingSDKMeetingHelper.getInstance().endOtherMeetingToStartMeeting();
    }

    @Override
    public void setMeetingNamePassword(String password, String screenName, boolean isCanceled) {
        String mPassword = password == null ? "" : password;
        String mScreenName = screenName == null ? "" : screenName;
        // isEmptyPassword is computed after the null check, so a null password and an empty one
        // both pass true.
        boolean isEmptyPassword = StringUtils.isEmpty(mPassword);

        ZoomMeetingSDKMeetingHelper.getInstance().inputMeetingPasswordAndScreenName(mPassword, mScreenName, isCanceled, isEmptyPassword);
    }

    @Override
    public void setRegisterWebinarInfo(String firstName, String lastName, boolean isCanceled) {
        // Null names become empty strings before registration is forwarded along with the cancel
        // flag.
        String mFirstName = firstName == null ? "" : firstName;
        String mLastName = lastName == null ? "" : lastName;

        ZoomMeetingSDKMeetingHelper.getInstance().registerWebinarByEmail(mLastName, mFirstName, isCanceled);
    }
}
