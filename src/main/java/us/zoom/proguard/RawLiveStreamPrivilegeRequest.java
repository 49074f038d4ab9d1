package us.zoom.proguard;

import us.zoom.sdk.IRequestRawLiveStreamPrivilegeHandler;

/**
 * A participant's request for the raw live stream privilege, as the engine reported it.
 */
public class RawLiveStreamPrivilegeRequest implements IRequestRawLiveStreamPrivilegeHandler {
    private final String requestId;
    private final long requesterId;
    private final String requesterName;
    private final String requestUrl;

    /**
     * Keeps the engine's values exactly as given; the fields are final and nothing here checks
     * them.
     */
    public RawLiveStreamPrivilegeRequest(String requestId, long requesterId, String requesterName, String requestUrl) {
        this.requestId = requestId;
        this.requesterId = requesterId;
        this.requesterName = requesterName;
        this.requestUrl = requestUrl;
    }
}
