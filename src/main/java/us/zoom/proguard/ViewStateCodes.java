/*
 * Declares five int constants numbered zero through four, for any class that implements or
 * references this interface.
 */
package us.zoom.proguard;

public interface ViewStateCodes {
	public static final int STATE_ZERO = 0;
	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;
	public static final int STATE_THREE = 3;
	public static final int STATE_FOUR = 4;
}
