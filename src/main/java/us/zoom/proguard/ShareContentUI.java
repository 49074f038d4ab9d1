package us.zoom.proguard;

/**
 * Gallery presenter while content is shared (mode 3 is passed to the base class).
 */
public class ShareContentUI extends GalleryContentBasePresenter {

    public ShareContentUI() {
        // Mode 3 is the same gallery view mode ShareViewPagerUI returns.
        super(3);
    }

    @Override
    protected String getLogTag() {
        return "ZmShareContentUI";
    }
}
