/*
 * Immutable holder that pairs a key code with its KeyEvent, so both can be passed along as one
 * value.
 */
package us.zoom.proguard;

import android.view.KeyEvent;

public class KeyEventInfo {
	private final KeyEvent keyEvent;
	private final int keyCode;

	public KeyEventInfo(int keyCode, KeyEvent keyEvent) {
		this.keyCode = keyCode;
		this.keyEvent = keyEvent;
	}

	public KeyEvent getKeyEvent() {
		return keyEvent;
	}

	public int getKeyCode() {
		return keyCode;
	}
}
