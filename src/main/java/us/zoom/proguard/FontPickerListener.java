package us.zoom.proguard;

/**
 * Told which value was picked in a FontSizePopup: a font size level, or a font.
 */
public interface FontPickerListener {
    /**
     * Gets a font number in FontPickerState.FONTS for type 0, or a size level from 1 to 7 for type
     * 1.
     */
    void onFontPicker(int value);
}
