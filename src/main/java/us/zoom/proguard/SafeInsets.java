package us.zoom.proguard;

/** The screen's safe area insets (cut-outs, system bars) in pixels: the padding the containers keep clear. */
public class SafeInsets extends PaddingInfo {
    /**
     * Same edges, in the same order, as PaddingInfo: left, top, right, bottom, in pixels.
     */
    public SafeInsets(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
