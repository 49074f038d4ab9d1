package us.zoom.proguard;

/**
 * The gallery pager's behaviour for one gallery view mode (1 gallery, 2 immersive, 3 gallery in
 * share). The gallery container wires its page position listener and itself in; reset() lets go
 * of the container.
 */
public abstract class GalleryViewPagerUI {
    protected PositionListener positionListener;
    protected ZmGalleryContainerFragment fragment;

    /**
     * Returns 1, 2 or 3, as listed in the class comment.
     */
    public abstract int getGalleryViewMode();

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public void setFragment(ZmGalleryContainerFragment fragment) {
        this.fragment = fragment;
    }

    public void reset() {
        // Only the fragment is dropped; the position listener stays set.
        fragment = null;
    }
}
