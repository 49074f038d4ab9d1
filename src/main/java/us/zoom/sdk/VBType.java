package us.zoom.sdk;

/**
 * Kind of virtual background.
 */
public enum VBType {
    /**
     * VB_TYPE_NONE comes first, so its ordinal is 0.
     */
    VB_TYPE_NONE,
    VB_TYPE_BLUR,
    VB_TYPE_IMAGE
}
