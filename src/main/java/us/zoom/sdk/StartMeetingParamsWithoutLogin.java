package us.zoom.sdk;

/**
 * <p> Start meeting parameters without login.</p>
 * <p>This class specifies the meeting parameters required to quickly start a meeting. You only need to initialize the object with the required field, and the SDK provides default values for all the remaining fields.</p>
 */
public class StartMeetingParamsWithoutLogin extends StartMeetingParams {
    /**
     * Gets or sets the user type.
     */
    public int userType = -1;
    /**
     * Gets or sets the Access token.
     */
    public String zoomAccessToken = null;
    /**
     * The customized display name that is only used for anonymous users.
     * Its maximum length cannot exceed the value you set on the Zoom web portal.
     * To join a meeting anonymously, enable the feature that allows users to join a meeting anonymously on the Zoom web portal.
     */
    public String displayName = null;
}
