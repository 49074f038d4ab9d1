/*
 * A character span that leaves the text paint unchanged when it draws.
 */
package us.zoom.proguard;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class NoOpCharacterStyle extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint textPaint) {

    }
}
