package us.zoom.proguard;

/**
 * An app share the phone app asked the meeting to start: the meeting instance, the app (the
 * value the share screen opens), its vendor, a preview link and whether a deep link started it.
 */
public class ListEntry {
    private final int confInstType;
    private final String value;
    private final String vendor;
    private final String previewUrl;
    private final boolean fromDeepLink;

    /**
     * Every field is set once here. fromDeepLink is true when a deep link started the share.
     */
    public ListEntry(int confInstType, String value, String vendor, String previewUrl, boolean fromDeepLink) {
        this.confInstType = confInstType;
        this.value = value;
        this.vendor = vendor;
        this.previewUrl = previewUrl;
        this.fromDeepLink = fromDeepLink;
    }

    public String getValue() {
        return value;
    }
}
