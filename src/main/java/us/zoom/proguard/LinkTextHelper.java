/*
 * Makes the whole of a TextView's text one clickable link that hands each tap to a given listener.
 */
package us.zoom.proguard;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class LinkTextHelper {

	public static void setTextWithLinks(TextView textView, String text,
			View.OnClickListener onClickListener) {
		
		// Empty or null text returns early and leaves the view's current text and movement method
		// as they are.
		if (StringUtils.isEmptyOrNull(text)) {
			return;
		}

		textView.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableString ss = new SpannableString(text);
		URLSpan u = new URLSpan("") {
			@Override
			public void onClick(View v) {
				if (null == onClickListener) {
					return;
				}
				onClickListener.onClick(v);
			}
		};
		// The span covers index 0 to text.length(), so a tap anywhere in the text reaches onClick.
		// With a null listener, a tap does nothing.
		ss.setSpan(u, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);

	}

}
