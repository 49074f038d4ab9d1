/*
 * Holds four int constants, VALUE_0 to VALUE_3, with values 0 to 3.
 */
package us.zoom.proguard;

public interface StateConstants8 {
  public static final int VALUE_0 = 0;
  public static final int VALUE_1 = 1;
  public static final int VALUE_2 = 2;
  public static final int VALUE_3 = 3;
}
