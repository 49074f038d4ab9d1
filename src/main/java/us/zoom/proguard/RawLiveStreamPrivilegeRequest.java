package us.zoom.proguard;

import us.zoom.sdk.IRequestRawLiveStreamPrivilegeHandler;

/**
 * A participant's request for the raw live stream privilege, as the engine reported it.
 */
public class RawLiveStreamPrivilegeRequest implements IRequestRawLiveStreamPrivilegeHandler {
    private final int requestId;
    private final int requesterId;
    private final int requesterName;
    private final int requestUrl;

    public RawLiveStreamPrivilegeRequest(int requestId, int requesterId, int requesterName, int requestUrl) {
        this.requestId = requestId;
        this.requesterId = requesterId;
        this.requesterName = requesterName;
        this.requestUrl = requestUrl;
    }
}
