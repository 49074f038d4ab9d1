package com.belrozo.annotate.popup.menupopup;

/** One choice of a whiteboard menu popup: its value, its icon (or colour) and its accessibility label. */
public class CommonPopupModel {
    /**
     * All fields are final, so a choice never changes once it is set into a popup's data.
     */
    private final int value;
    private final int srcResId;
    private final int contentDesResId;

    public CommonPopupModel(int value, int srcResId, int contentDesResId) {
        this.value = value;
        this.srcResId = srcResId;
        this.contentDesResId = contentDesResId;
    }

    public int getValue() {
        return value;
    }

    public int getSrcResId() {
        return srcResId;
    }

    public int getContentDesResId() {
        return contentDesResId;
    }
}
