/*
 * Int constants named valueN, each equal to N; 5 and 6 are not declared.
 */
package us.zoom.proguard;

public interface TenIntConstants {
    int value1 = 1;
    int value2 = 2;
    int value3 = 3;
    int value4 = 4;
    int value7 = 7;
    int value8 = 8;
    int value9 = 9;
    int value10 = 10;
}
