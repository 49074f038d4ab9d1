/*
 * Lays out no gallery. Every query returns zero and both the layout and the capacity setter do
 * nothing.
 */
package us.zoom.proguard;

public class EmptyGalleryController implements ISDKVideoLayoutHelper {
    @Override
    public void calculateLayout() {

    }

    @Override
    public int getRows() {
        return 0;
    }

    @Override
    public int getColumns() {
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
