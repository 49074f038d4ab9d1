/*
 * Integer codes for shape kinds, numbered 0 to 3 with no gaps.
 */
package us.zoom.proguard;

public interface ShapeType2 {
    int LINE = 0;
    int OVAL = 1;
    int RECTANGLE = 2;
    int TYPE_FOURTH = 3;
}
