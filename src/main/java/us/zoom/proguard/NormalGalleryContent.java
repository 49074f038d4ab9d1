/*
 * Gallery presenter that passes 1 to GalleryContentBasePresenter and supplies its own log tag.
 */
package us.zoom.proguard;

/**
 * 普通的画廊视图
 */
public class NormalGalleryContent extends GalleryContentBasePresenter {

    public NormalGalleryContent() {
        super(1);
    }

    @Override
    protected String getLogTag() {
        return "ZmNormalGalleryContentUI";
    }
}
