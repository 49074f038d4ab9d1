/*
 * Three int constants, MODE_ZERO to MODE_TWO, holding 0, 1 and 2.
 */
package us.zoom.proguard;

public interface ModeConstants6 {
        public static final int MODE_ZERO = 0;
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
}
