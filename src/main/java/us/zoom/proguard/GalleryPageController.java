package us.zoom.proguard;

/**
 * Paging state and capacity of the gallery video view.
 */
public interface GalleryPageController {
    void onReset();

    int getCurrentPage();

    int getTotalPages();

    int getGalleryViewCapacity();

    void setGalleryViewCapacity(int newSize);
}
