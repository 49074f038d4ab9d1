/*
 * Three integer kind constants with values 0, 1 and 2.
 */
package us.zoom.proguard;

public interface ItemKind {
    static final int KIND_A = 0;
    static final int KIND_B = 1;
    static final int KIND_C = 2;
}
