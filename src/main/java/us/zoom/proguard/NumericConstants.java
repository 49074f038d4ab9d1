/*
 * Shared integer constants one and two.
 */
package us.zoom.proguard;

public interface NumericConstants {

   int VALUE_TWO = 2;

   int VALUE_ONE = 1;
}
