package us.zoom.sdk;

/**
 * Skin tone of an emoji reaction.
 */
public enum ReactionSkinToneType {
    /**
     * None and Default are separate constants and need separate handling.
     */
    None,
    Default,
    Light,
    MediumLight,
    Medium,
    MediumDark,
    Dark
}
