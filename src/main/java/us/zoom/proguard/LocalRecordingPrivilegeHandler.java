/*
 * Represents one pending request for local recording privilege and lets the app grant or deny it.
 * The constructor fixes the request id, requester id and requester name. Grant and deny pass the
 * id pair to the recording helper singleton and turn its integer result into an SDK error through
 * BridgeErrorCodeHelper.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRecordingHelper;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.MobileRTCSDKError;

public class LocalRecordingPrivilegeHandler implements IRequestLocalRecordingPrivilegeHandler {
    private static final String TAG = "IRequestLocalRecordingPrivilegeHandler";

    private String requestId;

    private long requesterId;

    private String requesterName;

    public LocalRecordingPrivilegeHandler(String requestId, long requesterId, String requesterName) {
        this.requestId = requestId;
        this.requesterId = requesterId;
        this.requesterName = requesterName;
    }

    @Override
    public MobileRTCSDKError denyLocalRecordingPrivilege() {
        // A null or empty request id is rejected before the helper is called, so nothing is sent
        // for a request that cannot be identified.
        if (TextUtils.isEmpty(requestId)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        int result = ZoomMeetingSDKRecordingHelper.getInstance().denyLocalRecordingPrivilege(
                requestId, requesterId);

        // A failure is only logged here; the converted error is still returned so the caller can
        // act on it.
        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "denyLocalRecordingPrivilege result error: " + result);
        }

        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public long getRequesterId() {
        return requesterId;
    }

    @Override
    public String getRequesterName() {
        return requesterName;
    }

    @Override
    public MobileRTCSDKError grantLocalRecordingPrivilege() {
        // Same guard and same SDKERR_WRONG_USEAGE result as deny, so both actions reject an
        // unusable request id alike.
        if (TextUtils.isEmpty(requestId)) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        int result = ZoomMeetingSDKRecordingHelper.getInstance().grantLocalRecordingPrivilege(
                requestId, requesterId);

        if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "grantLocalRecordingPrivilege result error: " + result);
        }

        return BridgeErrorCodeHelper.toSdkError(result);
    }
}
