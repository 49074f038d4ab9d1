/*
 * Five int constants from -1 through 3, each name matching its value.
 */
package us.zoom.proguard;

public interface SmallIntConstants2 {
  int valueMinus1 = -1;
  int  value0     = 0;
  int  value1     = 1;
  int  value2     = 2;
  int  value3     = 3;
}
