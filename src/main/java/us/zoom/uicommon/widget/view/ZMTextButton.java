/*
 * A TextView that reports itself to accessibility services as a Button, so it is announced as one
 * while keeping plain text styling.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

public class ZMTextButton extends TextView {
	public ZMTextButton(Context context) {
		super(context);
	}

	public ZMTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZMTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Only the class name given to accessibility services changes; the view's drawing and behavior
	 * stay those of a TextView.
	 */
	@Override
	public CharSequence getAccessibilityClassName() {
		return Button.class.getName();
	}
}
