package us.zoom.proguard;

/**
 * The gallery pager while content is shared (gallery view mode 3).
 */
public class ShareViewPagerUI extends GalleryViewPagerUI {
    @Override
    public int getGalleryViewMode() {
        // The same mode 3 that ShareContentUI passes to its base presenter.
        return 3;
    }
}
