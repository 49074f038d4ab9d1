/*
 * Five int constants numbering positions from zero, FIRST through FIFTH.
 */
package us.zoom.proguard;

public interface ConstantsHolder {
    int FIRST = 0;
    int SECOND = 1;
    int THIRD = 2;
    int FOURTH = 3;
    int FIFTH = 4;
}
