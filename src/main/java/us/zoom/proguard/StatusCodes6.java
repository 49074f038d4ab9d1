/*
 * Declares four int constants, zero through three, in one interface.
 */
package us.zoom.proguard;

public interface StatusCodes6 {
	public static final int OPTION_ZERO = 0;
	public static final int OPTION_ONE = 1;
	public static final int OPTION_TWO = 2;
	public static final int OPTION_THREE = 3;
}
