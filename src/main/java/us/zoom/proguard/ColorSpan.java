/*
 * Paints a text span in one fixed color int, which getValue, getColor and getColorValue all
 * return. Equality and hashing use only that color, so two spans with the same color count as
 * equal in sets and map keys.
 */
package us.zoom.proguard;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import java.util.Objects;

public class ColorSpan extends CharacterStyle implements ColorProvider, MarkerInterface {
    private final int color;

    public ColorSpan(int color) {
        this.color = color;
    }

    @Override
    public int getValue() {
        return this.color;
    }

    public int getColorValue() {
        return this.getColor();
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ColorSpan colorSpan = (ColorSpan) o;
            return this.getColorValue() == colorSpan.getColorValue();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getColorValue());
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The text layout calls this whenever the span is drawn. Only the paint's foreground color
        // is set; every other paint setting is left as it was.
        tp.setColor(this.color);
    }
}
