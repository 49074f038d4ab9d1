/*
 * Declares four int constants with the values 0 to 3.
 */
package us.zoom.proguard;

public interface IntConstants2 {

    static final int VALUE_0 = 0;
    static final int VALUE_1 = 1;
    static final int VALUE_2 = 2;
    static final int VALUE_3 = 3;

}
