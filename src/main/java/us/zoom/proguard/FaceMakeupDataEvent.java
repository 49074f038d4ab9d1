package us.zoom.proguard;

/**
 * The engine finished downloading a face makeup item: for which callback instance, whether it
 * worked, and the item's type, index and category.
 */
public class FaceMakeupDataEvent {
    private final int callbackId;
    private final boolean result;
    private final int type;
    private final int index;
    private final int category;

    public FaceMakeupDataEvent(int callbackId, boolean result, int type, int index, int category) {
        this.callbackId = callbackId;
        this.result = result;
        this.type = type;
        this.index = index;
        this.category = category;
    }

    /**
     * false means the download failed. type, index and category still name the item.
     */
    public boolean getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getCategory() {
        return category;
    }
}
