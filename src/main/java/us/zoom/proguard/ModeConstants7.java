/*
 * Two int mode values: zero for none, one for enabled.
 */
package us.zoom.proguard;

public interface ModeConstants7 {
	public static final int MODE_NONE = 0;
	public static final int MODE_ENABLED = 1;
	
}
