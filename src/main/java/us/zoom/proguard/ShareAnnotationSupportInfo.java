package us.zoom.proguard;

/**
 * Whether a share source supports annotation, for the share view's annotation state.
 */
public class ShareAnnotationSupportInfo {
    /**
     * All three are fixed at construction: which share source, in which conference instance, the
     * flag applies to.
     */
    private final long shareSourceId;
    private final int confInstType;
    private final boolean supportAnnotation;

    public ShareAnnotationSupportInfo(long shareSourceId, int confInstType, boolean supportAnnotation) {
        this.shareSourceId = shareSourceId;
        this.confInstType = confInstType;
        this.supportAnnotation = supportAnnotation;
    }
}
