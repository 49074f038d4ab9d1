/*
 * Distinct single-bit int constants, so any of them can be OR-combined into one mask.
 */
package us.zoom.proguard;

public interface StatusFlags {

    final int FLAG_1 = 0x01;

    final int FLAG_2 = 0x02;

    final int FLAG_4 = 0x04;

    final int FLAG_8 = 0x08;
    
    final int FLAG_16 = 0x10;

    final int FLAG_512 = 0x200;

}
