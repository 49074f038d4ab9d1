package us.zoom.proguard;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The description area of a disclaimer dialog: the description text, followed by the customer's
 * link (on its own line or after a space) that opens in the browser.
 */
public class DescriptionViewHelper {
    public static View createView(Activity activity, CharSequence description, String linkText, String linkUrl,
                                  boolean linkOnNewLine) {
        TextView textView = new TextView(activity);
        SpannableStringBuilder text = new SpannableStringBuilder(description == null ? "" : description);
        // The link is added only when both its text and its URL are present; otherwise only the
        // description is shown.
        if (!TextUtils.isEmpty(linkText) && !TextUtils.isEmpty(linkUrl)) {
            text.append(linkOnNewLine ? "\n" : " ");
            // The span starts after the separator, so the space or newline isn't clickable.
            int start = text.length();
            text.append(linkText);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlLauncher.openUrl(activity, linkUrl, linkText);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod the ClickableSpan gets no clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }
}
