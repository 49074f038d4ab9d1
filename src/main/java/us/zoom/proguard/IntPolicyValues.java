/*
 * Interface fields are implicitly public static final, so these are compile-time constants.
 */
package us.zoom.proguard;

/**
 * Small int constants shared as policy values, e.g. ONE and ZERO for policy 404.
 */
public interface IntPolicyValues {
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
}
