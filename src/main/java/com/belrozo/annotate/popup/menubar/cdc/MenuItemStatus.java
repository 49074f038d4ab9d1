/*
 * Carries one toolbar setting as a LiveData payload: either a numeric value or a selected flag,
 * plus whether observers should forward it to the annotation controller.
 */
package com.belrozo.annotate.popup.menubar.cdc;

public class MenuItemStatus {
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
    private boolean selected = false;
    /**
     * Stays INVALID_VALUE when a boolean constructor is used, which tells value consumers to
     * ignore the status.
     */
    private int value = Integer.MIN_VALUE;
    private boolean willCallSDK = false;

    public MenuItemStatus(int value) {
        this.value = value;
    }

    public MenuItemStatus(int value, boolean willCallSDK) {
        this.value = value;
        this.willCallSDK = willCallSDK;
    }


    public MenuItemStatus(boolean selected) {
        this.selected = selected;
    }

    public MenuItemStatus(boolean selected, boolean willCallSDK) {
        this.selected = selected;
        this.willCallSDK = willCallSDK;
    }

    public int getValue() {
        return value;
    }

    public boolean getWillCallSDK() {
        return willCallSDK;
    }

    public boolean isSelected() {
        return selected;
    }
}
