package us.zoom.proguard;

/**
 * Grid of the SDK's gallery video view: its rows and columns and how many tiles it holds.
 */
public interface ISDKVideoLayoutHelper {
    /**
     * This returns nothing; rows and columns are read through the getters after it runs.
     */
    void calculateLayout();

    int getRows();

    int getColumns();

    int getGalleryViewCapacity();

    void setGalleryViewCapacity(int galleryViewCapacity);
}
