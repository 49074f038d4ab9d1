/*
 * Four named int constants holding the values zero through three.
 */
package us.zoom.proguard;

public interface IntCodes {
	public static final int CODE_ZERO = 0;
	public static final int CODE_ONE = 1;
	public static final int CODE_TWO = 2;
	public static final int CODE_THREE = 3;
}
