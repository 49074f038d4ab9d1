/*
 * Holds one local recording request as an immutable pair of the request id and the requesting
 * user's id, with a toString that prints both.
 */
package us.zoom.proguard;

/**
 * A participant's request to record locally: the request id and the requesting user.
 */
public class RecordPermissionRequest {
    private final String requestRecordId;
    private final long requestUserId;

    public RecordPermissionRequest(String requestRecordId, long requestUserId) {
        this.requestRecordId = requestRecordId;
        this.requestUserId = requestUserId;
    }

    public String getRequestRecordId() {
        return requestRecordId;
    }

    public long getRequestUserId() {
        return requestUserId;
    }

    @Override
    public String toString() {
        // Example: id "r1" and user 42 give RecordPermissionRequest{requestRecordId='r1',
        // requestUserId=42}.
        return "RecordPermissionRequest{requestRecordId='" + requestRecordId + "', requestUserId=" + requestUserId + '}';
    }
}
