package us.zoom.proguard;

/**
 * Null controller with zero pages and zero capacity; the setters do nothing.
 */
public class EmptyGalleryController implements GalleryPageController {
    @Override
    public void onReset() {

    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getTotalPages() {
        return 0;
    }

    @Override
    public int getGalleryViewCapacity() {
        return 0;
    }

    @Override
    public void setGalleryViewCapacity(int newSize) {

    }
}
