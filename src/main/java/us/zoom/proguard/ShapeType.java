/*
 * Holds three int constants, 0, 1 and 2, named only by value.
 */
package us.zoom.proguard;

public interface ShapeType {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
}
