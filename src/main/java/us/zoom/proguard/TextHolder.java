/*
 * Mutable holder for one string that callers can read and replace.
 */
package us.zoom.proguard;

public class TextHolder {

	private String text;

	public TextHolder(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
