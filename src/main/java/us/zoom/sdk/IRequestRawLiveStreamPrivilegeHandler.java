package us.zoom.sdk;

/**
 * A participant's request for the raw live stream privilege.
 */
public interface IRequestRawLiveStreamPrivilegeHandler {
}
