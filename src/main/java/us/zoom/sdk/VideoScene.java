package us.zoom.sdk;

/**
 * The scene that video refers to.
 */
public enum VideoScene {
    /**
     * Refers to active speaker scene.
     */
    ACTIVE_SPEAKER,
    /**
     * Refers to driver scene.
     */
    DRIVER,
    /**
     * Refers to share scene.
     */
    SHARE,
    /**
     * Refers to spotlight scene.
     */
    SPOTLIGHT,
    /**
     * Refers to gallery scene.
     */
    GALLERY,
    /**
     * Refers to sign language scene.
     */
    SIGN_LANGUAGE,
    /**
     * Refers to immersive scene.
     */
    IMMERSIVE,
    /**
     * Refers to off-air scene
     */
    OFF_AIR,
    /**
     * Refers to absent from seat
     */
    HOST_WILL_BE_BACK,
    /**
     * Refers to the cloud document UI scene. Values are only added before UNKNOWN so that UNKNOWN
     * stays the last entry.
     */
    CLOUD_DOCUMENT_UI,
    /**
     * Refers to unknown scene.
     */
    UNKNOWN
}
