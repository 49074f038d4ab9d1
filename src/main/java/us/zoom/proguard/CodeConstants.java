/*
 * Declares five integer constants, CODE_0 through CODE_4, holding the values zero to four.
 */
package us.zoom.proguard;

public interface CodeConstants {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
}
