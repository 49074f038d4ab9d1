package us.zoom.proguard;

/**
 * A rich text span that carries one int value: a color or an alignment type.
 */
public interface ColorProvider {
    /**
     * For a color span this is the color; for an alignment span, its type.
     */
    int getValue();
}
