package us.zoom.proguard;

/**
 * A rich text span that carries one int value: a color or an alignment type. Its implementers
 * answer under the name that fits them (getColorValue, getColor, getAlignmentType); each name
 * falls back to the next, so the one an implementer answers under answers for all.
 */
public interface ColorProvider {
    default int getValue() {
        return getColorValue();
    }

    default int getColorValue() {
        return getColor();
    }

    default int getColor() {
        return getAlignmentType();
    }

    default int getAlignmentType() {
        return getValue();
    }
}
