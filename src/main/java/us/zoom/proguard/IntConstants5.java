/*
 * Interface holding int constants one to five, later values built by adding earlier ones.
 */
package us.zoom.proguard;

public interface IntConstants5 {

    /**
     * 1
     */
    int VALUE_1 = 1;

    /**
     * 2
     */
    int VALUE_2 = 2;

    /**
     * 3
     */
    int VALUE_3 = VALUE_1 + VALUE_2;

    /**
     * 4
     */
    int VALUE_4 = VALUE_2 + VALUE_2;

    /**
     * 5
     */
    int VALUE_5 = VALUE_3 + VALUE_2;
};
