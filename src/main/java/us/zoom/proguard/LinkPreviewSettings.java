package us.zoom.proguard;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 * The user's link preview settings, kept in the app's preferences.
 */
public class LinkPreviewSettings {
    /**
     * Saved choices live under this key, so renaming it loses them.
     */
    private static final String KEY_IMAGE_PREVIEW = "link_preview_image_enabled";

    // Images of link previews are downloaded unless the user turned them off.
    public static boolean isImagePreviewEnabled() {
        return PreferenceUtil.readBooleanValue(KEY_IMAGE_PREVIEW, true);
    }
}
