package us.zoom.proguard;

/**
 * The gallery pager in immersive mode (gallery view mode 2).
 */
public class ImmersiveViewPagerUI extends GalleryViewPagerUI {
    /**
     * Only the mode is overridden; all paging behavior comes from GalleryViewPagerUI.
     */
    @Override
    public int getGalleryViewMode() {
        return 2;
    }
}
