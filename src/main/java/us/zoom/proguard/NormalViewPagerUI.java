package us.zoom.proguard;

/**
 * The gallery pager in normal gallery mode (gallery view mode 1).
 */
public class NormalViewPagerUI extends GalleryViewPagerUI {
    @Override
    public int getGalleryViewMode() {
        // Mode 1 is the normal gallery.
        return 1;
    }
}
