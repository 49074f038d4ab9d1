/*
 * Character style that paints a fixed color behind the text it covers by setting
 * TextPaint.bgColor. getValue, getColor and getColorValue all return that same color. Equality and
 * hashing use the color alone, so two spans with equal colors compare equal.
 */
package us.zoom.proguard;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

import java.util.Objects;

public class SolidBackgroundColorSpan extends CharacterStyle implements ColorProvider, MarkerInterface {

    private final int color;

    public SolidBackgroundColorSpan(int color) {
        this.color = color;
    }


    @Override
    public int getValue() {
        return this.color;
    }

    public int getColor() {
        return getColorValue();
    }

    public int getColorValue() {
        return this.color;
    }



    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SolidBackgroundColorSpan that = (SolidBackgroundColorSpan) obj;
        return getColor() == that.getColor();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getColor());
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Only the background is changed; the text color and the other paint fields are left as
        // they are.
        tp.bgColor = color;
    }
}
