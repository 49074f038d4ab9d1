/*
 * Wraps the native meeting layer for the Java side: each public method forwards to a private
 * native method and, in a few cases, converts its raw result into a Java object or a simple value.
 * Callers reach it through the lazily created singleton from getInstance. Results come back in
 * three ways: as direct return values, as out-parameters (one-element arrays or a StringBuilder)
 * filled by the native side, or as handles and byte buffers that are turned into CmmUser or a
 * parsed MeetingInfoProto. The leave-reason notification first checks Mainboard state, so it only
 * reaches native code once the SDK conference app exists.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.proguard.BridgeErrorCodeHelper;

public class ZoomMeetingSDKMeetingHelper {

    private static final String LOG_TAG = "ZoomMeetingSDKMeetingHelper";

    /**
     * The instance is volatile so a thread that sees it non-null also sees a fully constructed
     * object, which the unlocked first check in getInstance relies on.
     */
    private volatile static ZoomMeetingSDKMeetingHelper instance;

    /**
     * Uses double-checked locking: the outer null check skips the lock once the instance exists,
     * and the inner check under the class lock ensures racing first callers create only one
     * instance.
     */
    public static ZoomMeetingSDKMeetingHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKMeetingHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKMeetingHelper();
                }
            }
        }
        return instance;
    }

    private native int querySessionRecvingNetworkStatusImpl(int connectID);

    private native int handleInputMeetingIDAndScreenNameImpl(String meetingNo, String szScreenName);

    private native int registerWebinarByEmailUNameImpl(String email, String szScreenName, boolean bStartVideo);

    private native int handleInputMeetingPasswordAndScreenNameImpl(String pwd, String szScreenName, boolean turnOffMyVideo, boolean turnOffMyAudio);

    private native int getMyScreenNameImpl(StringBuilder builder);

    private native int getMySelf4WebinarAttendeeImpl(long[] out);

    private native int getActiveUserIDImpl(long[] userID, boolean isCodeCreateSDK);

    private native int endOtherMeetingToStartMeetingImpl();

    private native boolean notifyConfLeaveReasonImpl(String meetingNo, boolean isOnPremiseLogin,
                                                     boolean needToAskForReviewAfterLeave);

    private native int querySessionSendingNetworkStatusImpl(int connectID);

    private native int leaveOrEndMeetingImpl(boolean isEndMeeting);

    private native byte[] getActiveMeetingItemImpl();

    private native String getCustomizedWaterMarkTextImpl();

    private native long getMeetingDurationImpl();

    private native long getMySelfImpl();

    private native boolean isBOImpl();

    private native boolean isE2EEncMeetingImpl();

    private native boolean isRealInMeetingImpl();

    private native boolean isViewOnlyImpl();

    private native boolean isViewOnlyMeetingImpl();

    private native boolean isWebinarImpl();

    private native int lockMeetingImpl();

    private native int unLockMeetingImpl();

    private native int upgradeAccountImpl();

    private native int upgradeCurMeetingImpl();

    public int getSessionRecvingNetworkStatus(int connectID) {
        return querySessionRecvingNetworkStatusImpl(connectID);
    }

    public int inputMeetingIdAndScreenName(String meetingNo, String szScreenName) {
        return handleInputMeetingIDAndScreenNameImpl(meetingNo, szScreenName);
    }

    public int registerWebinarByEmail(String email, String szScreenName, boolean bStartVideo) {
        return registerWebinarByEmailUNameImpl(email, szScreenName, bStartVideo);
    }

    public int inputMeetingPasswordAndScreenName(
            String pwd, String szScreenName, boolean turnOffMyVideo, boolean turnOffMyAudio) {
        return handleInputMeetingPasswordAndScreenNameImpl(pwd, szScreenName, turnOffMyVideo, turnOffMyAudio);
    }

    public int getMyScreenName(StringBuilder builder) {
        return getMyScreenNameImpl(builder);
    }

    public int getMySelf4WebinarAttendee(long[] out) {
        return getMySelf4WebinarAttendeeImpl(out);
    }

    /**
     * Returns the user ID through a one-element out-array, and only when the bridge reports
     * success; any failure code gives 0, so callers cannot tell "no active user" apart from an
     * error.
     */
    public long getActiveUserId(boolean isCodeCreateSDK) {
        long[] result = new long[1];
        int err = getActiveUserIDImpl(result, isCodeCreateSDK);
        if (BridgeErrorCodeHelper.isSuccess(err)) {
            return result[0];
        }
        return 0;
    }

    /**
     * The native call returns a status code, and only 0 is treated as success, unlike the methods
     * here that test codes with BridgeErrorCodeHelper.
     */
    public boolean endOtherMeetingToStartMeeting() {
        return endOtherMeetingToStartMeetingImpl() == 0;
    }

    /**
     * Returns false without calling native code unless the Mainboard exists and is initialized and
     * the SDK conference app has been created; otherwise it returns the native result.
     */
    public boolean notifyConfLeaveReason(String meetingNo, boolean isOnPremiseLogin,
            boolean needToAskForReviewAfterLeave) {
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard == null || !mainboard.isInitialized()) {
            return false;
        }

        // This check comes after the initialization check because getSdkMainBoard is only reached
        // once the mainboard is known to be non-null and initialized.
        if (!mainboard.getSdkMainBoard().isSDKConfAppCreated()) {
            return false;
        }

        return notifyConfLeaveReasonImpl(meetingNo, isOnPremiseLogin, needToAskForReviewAfterLeave);
    }

    public int getSessionSendingNetworkStatus(int connectId) {
        return querySessionSendingNetworkStatusImpl(connectId);
    }

    public int leaveOrEndMeeting(boolean isEndMeeting) {
        return leaveOrEndMeetingImpl(isEndMeeting);
    }

    /**
     * The native side returns the meeting item as a serialized protobuf byte array. An empty array
     * returns null without a parse attempt, and bytes that fail to parse also give null, so a null
     * result covers both cases.
     */
    public MeetingInfoProtos.MeetingInfoProto getActiveMeetingItem() {
        byte[] info = getActiveMeetingItemImpl();

        if (info.length == 0) return null;

        try {
            return MeetingInfoProtos.MeetingInfoProto.parseFrom(info);
        } catch (InvalidProtocolBufferException e) {
            // unparsable data yields null
        }
        return null;
    }

    public String getCustomizedWaterMarkText() {
        return getCustomizedWaterMarkTextImpl();
    }

    public long getMeetingDuration() {
        return getMeetingDurationImpl();
    }

    /**
     * The native side returns a user handle, where 0 means none; any other value is wrapped in a
     * new CmmUser on each call rather than cached.
     */
    public CmmUser getMySelf() {
        long userId = getMySelfImpl();
        if (userId == 0) {
            return null;
        }
        return new CmmUser(userId);
    }

    public boolean isBO() {
        return isBOImpl();
    }

    public boolean isE2EEncMeeting() {
        return isE2EEncMeetingImpl();
    }

    public boolean isRealInMeeting() {
        return isRealInMeetingImpl();
    }

    /**
     * Reads the boolean stored under integer key 6004 in the memory storage helper. The query's
     * return value is ignored, so if nothing writes the out-array, its default false is returned.
     */
    public boolean queryRawdataFlag() {
        boolean[] out = new boolean[1];
        ZoomMeetingSDKMemoryStorageHelper.getInstance().queryIntKeyBooleanValue(6004, out);
        return out[0];
    }

    public boolean isViewOnly() {
        return isViewOnlyImpl();
    }

    public boolean isViewOnlyMeeting() {
        return isViewOnlyMeetingImpl();
    }

    public boolean isWebinar() {
        return isWebinarImpl();
    }

    /**
     * True only when the meeting is a webinar and the view-only check also holds; the view-only
     * check is skipped when it is not a webinar.
     */
    public boolean isWebinarViewOnly() {
        return isWebinar() && isViewOnly();
    }

    public int lockMeeting() {
        return lockMeetingImpl();
    }

    public int unLockMeeting() {
        return unLockMeetingImpl();
    }

    public int upgradeAccount() {
        return upgradeAccountImpl();
    }

    public int upgradeCurMeeting() {
        return upgradeCurMeetingImpl();
    }

    private native long getGiftMeetingTimeImpl();

    private native boolean isNewQAEnabledImpl();

    private native boolean shouldHideOtherUsersImpl();

    public long getGiftMeetingTime() {
        return getGiftMeetingTimeImpl();
    }

    public boolean isNewQAEnabled() {
        return isNewQAEnabledImpl();
    }

    public boolean shouldHideOtherUsers() {
        return shouldHideOtherUsersImpl();
    }

    private native boolean isShowWatermarkImpl();

    public boolean isShowWatermark() {
        return isShowWatermarkImpl();
    }
}
