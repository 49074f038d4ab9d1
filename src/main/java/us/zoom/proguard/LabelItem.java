/*
 * Mutable SelectableItem holding a label, an optional sub-label, a value and a selection flag.
 * Fields are protected so subclasses can fill them. value has no public setter here, so only this
 * class or a subclass assigns it.
 */
package us.zoom.proguard;

import android.content.Context;

public class LabelItem implements SelectableItem {

	protected String label;

	protected String value;

	protected String subLabel;

	protected boolean selected;

	@Override
	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String getSubLabel() {
		return subLabel;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void attach(Context context) {

	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSubLabel(String subLabel) {
		this.subLabel = subLabel;
	}
}
