package us.zoom.sdk;

/**
 * Sharing state changes reported by the SDK. New values should be appended, since code that relies
 * on ordinal() would shift if they were inserted.
 */
public enum SharingStatus {
    /**
     * SDK begins sharing.
     */
    Sharing_Self_Send_Begin,
    /**
     * SDK ends sharing.
     */
    Sharing_Self_Send_End,
    /**
     * Others are sharing.
     */
    Sharing_Other_Share_Begin,
    /**
     * Others end sharing.
     */
    Sharing_Other_Share_End,
    /**
     * You view what others are sharing.
     */
    Sharing_View_Other_Sharing,

    /**
     * You pause your sharing.
     */
    Sharing_Pause,

    /**
     * You resume your sharing.
     */
    Sharing_Resume,

    //PureAudioShare
    Sharing_OtherPureAudioShareStart,
    /**
     * Another participant's audio-only share started or stopped; no content view goes with it.
     */
    Sharing_OtherPureAudioShareStop,



}
