/*
 * Static helpers that build or fill Android views holding clickable links and styled text. The
 * privacy-policy helpers look up a URL from the app and pass it to the general link helpers. Those
 * helpers format a string resource with the URL, turn its HTML links into clickable spans through
 * HtmlLinkHelper and set an accessibility description. When accessibility is active they also make
 * the whole TextView open the link. Other helpers build a message-plus-link-button view, paint
 * text with a three-colour gradient, and rewrite a chat message's URL spans so a link survives
 * only when the whole message is that link.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmViewUtil {
    private static final String LOG_TAG = "ZmViewUtil";

    public static View createPrivacyPolicyView(ZMActivity zMActivity, int messageRes) {
        if (zMActivity == null) {
            return null;
        }
        // The URL type passed to getURLByType depends on the region check, 20 when isChinaRegion
        // is true and 21 otherwise, and the result goes through safeString before formatting.
        String url = StringUtils.safeString(BusinessModuleManager.getInstance().getPtApp().getURLByType(RegionUtils.isChinaRegion() ? 20 : 21));
        String string = zMActivity.getString(R.string.zm_title_privacy_policy);
        return createMessageWithLinkView(zMActivity, messageRes, url, string);
    }

    /**
     * The resource messageRes is formatted with url as its single argument, so it must hold exactly one
     * placeholder for the URL; title is passed along as the title when a link opens.
     */
    public static View createMessageWithLinkView(final ZMActivity zMActivity, int messageRes, final String url, final String title) {
        if (zMActivity == null) {
            return null;
        }
        // Inflated with no parent through a ContextThemeWrapper, so the layout takes the
        // ZMDialog_Material style.
        View inflate = View.inflate(new ContextThemeWrapper(zMActivity, R.style.ZMDialog_Material), R.layout.zm_real_name_layout, null);
        String string = zMActivity.getString(messageRes, new Object[]{url});
        TextView textView = (TextView) inflate.findViewById(R.id.txtMsgContent);
        // LinkMovementMethod is what lets span clicks from toLinkedText reach the listener.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(HtmlLinkHelper.toLinkedText(zMActivity, string, new HtmlLinkHelper.LinkClickListener() {
            @Override
            public void onLinkClick(View view, String linkUrl, String linkText) {
                // Every link in the message opens with its own URL but with the title argument,
                // not its link text.
                LinkOpener.open(zMActivity, linkUrl, title);
            }
        }, R.color.zm_v2_txt_action));
        // The description wraps the whole displayed text in the accessibility link string.
        textView.setContentDescription(zMActivity.getString(R.string.zm_accessibility_link_99842, new Object[]{textView.getText()}));
        // With accessibility active, a click anywhere on the view opens the url argument, giving
        // an action that does not depend on hitting a span; otherwise any earlier click listener
        // is cleared.
        if (AccessibilityUtils.isAccessibilityActive(zMActivity)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkOpener.open(zMActivity, url, title);
                }
            });
        } else {
            textView.setOnClickListener(null);
        }
        return inflate;
    }

    /**
     * The charSequence becomes the message body and is skipped when empty. text is the label of the
     * underlined link button, and the button is hidden when text is empty. linkUrl is its URL. linkMovement
     * enables clicking on spans inside the message.
     */
    public static View createLinkView(ZMActivity zMActivity, CharSequence charSequence, String text, String linkUrl, boolean linkMovement) {
        if (zMActivity == null) {
            return null;
        }
        // Final copies let the anonymous click listener capture the arguments.
        final ZMActivity activity = zMActivity;
        final String url = linkUrl;
        final String linkText = text;
        View inflate = View.inflate(new ContextThemeWrapper(zMActivity, R.style.ZMDialog_Material), R.layout.zm_link_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txtMessage);
        TextView policyButton = (TextView) inflate.findViewById(R.id.btnPolicy);
        // An empty message leaves whatever text the layout already has.
        if (!StringUtils.isEmpty(charSequence)) {
            textView.setText(charSequence);
        }
        if (linkMovement) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!StringUtils.isEmptyOrNull(text)) {
            policyButton.setVisibility(View.VISIBLE);
            // Underlining makes the button look like a hyperlink.
            policyButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            policyButton.getPaint().setAntiAlias(true);
            policyButton.setText(text);
            policyButton.setContentDescription(zMActivity.getString(R.string.zm_accessibility_link_99842, new Object[]{text}));
            // With label text but an empty URL, the button is shown underlined yet has no click
            // listener.
            if (!StringUtils.isEmptyOrNull(linkUrl)) {
                policyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkOpener.open(activity, url, linkText);
                    }
                });
            }
        } else {
            policyButton.setVisibility(View.GONE);
        }
        return inflate;
    }

    public static ZMActivity getActivity(View view) {
        return ActivityUtil.getZMActivity(view);
    }

    public static void applyGradientText(Context context, TextView textView) {
        // Colour stops: the first colour at 0, the second at 40 percent, the third at the end of
        // the gradient.
        int[] iArr = new int[]{context.getResources().getColor(R.color.zm_color_FF6666), context.getResources().getColor(R.color.zm_color_9A98FF), context.getResources().getColor(R.color.zm_color_6FAFFF)};
        float[] fArr = new float[]{0.0f, 0.4f, 1.0f};
        TextPaint paint = textView.getPaint();
        // The gradient length estimates the text width as text size times character count; for
        // size 40 and 5 characters it runs from x 0 to 200 and y 0 to 40, so the second colour
        // sits near x 80, and CLAMP keeps the last colour past the end.
        float textSize = paint.getTextSize() * ((float) textView.getText().length());
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, textSize, paint.getTextSize(), iArr, fArr, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // Invalidate so the new shader is drawn.
        textView.invalidate();
    }

    /**
     * Does nothing for a null view, empty text or text with no URL spans. Each URL span is visited
     * in order. A span whose URL is not the whole trimmed message is removed. The first span that
     * is the whole message ends the method, and it is replaced with a listener-calling span when
     * it is a valid join-meeting link. Only when no span matches does the loop finish, and then
     * every ForegroundColorSpan is stripped too.
     */
    public static void linkifyUrls(TextView textView, final ConfEventListener confEventListener) {
        if (textView != null) {
            CharSequence text = textView.getText();
            if (!StringUtils.isEmpty(text)) {
                if (!(text instanceof Spannable)) {
                    // getText may return a non-Spannable value, so it is set back on the view as
                    // spannable text and span edits on it reach the displayed text.
                    textView.setText(new SpannableString(text), TextView.BufferType.SPANNABLE);
                    text = textView.getText();
                }
                Spannable spannable = (Spannable) text;
                URLSpan[] urls = textView.getUrls();
                if (urls != null && urls.length >= 1) {
                    for (int i = 0; i < urls.length; i++) {
                        URLSpan urlSpan = urls[i];
                        String url = urlSpan.getURL();
                        // drop a duplicated "http://" in front of the real scheme
                        if (url.startsWith("http://https://") || url.startsWith("http://http://")) {
                            url = url.substring(7);
                        }
                        // The match compares the whole message text, not the span's text, so a
                        // link inside longer text never matches and its span is dropped.
                        if (TextUtils.equals(text.toString().trim(), url.trim())) {
                            if (IMUtils.isValidJoinMeetingLink2(url)) {
                                final String clickedUrl = url;
                                // The replacement span keeps the URL but routes clicks to
                                // onMeetingUrlClicked instead of opening it; a null listener makes
                                // the click do nothing.
                                final URLSpan joinSpan = new URLSpan(url) {
                                    @Override
                                    public void onClick(View view) {
                                        if (confEventListener != null) {
                                            confEventListener.onMeetingUrlClicked(clickedUrl);
                                        }
                                    }
                                };
                                int spanStart = spannable.getSpanStart(urlSpan);
                                int spanEnd = spannable.getSpanEnd(urlSpan);
                                int spanFlags = spannable.getSpanFlags(urlSpan);
                                // getSpanStart returns -1 for a span that is no longer attached,
                                // so the swap happens only for a live, non-empty range, and it
                                // keeps the original flags.
                                if (spanStart >= 0 && spanEnd > spanStart) {
                                    spannable.removeSpan(urlSpan);
                                    spannable.setSpan(joinSpan, spanStart, spanEnd, spanFlags);
                                }
                            }
                            // Returning here skips the remaining spans and leaves
                            // ForegroundColorSpans in place.
                            return;
                        }
                        spannable.removeSpan(urlSpan);
                    }
                    ForegroundColorSpan[] foregroundColorSpanArr = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
                    if (foregroundColorSpanArr != null) {
                        int length = foregroundColorSpanArr.length;
                        for (int i2 = 0; i2 < length; i2++) {
                            spannable.removeSpan(foregroundColorSpanArr[i2]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same region-based URL as createPrivacyPolicyView with the privacy-policy title; a
     * null textView is ignored by the six-argument setLinkText.
     */
    public static void setPrivacyPolicyLink(ZMActivity zMActivity, TextView textView, int messageRes) {
        if (zMActivity == null) {
            return;
        }
        String url = StringUtils.safeString(BusinessModuleManager.getInstance().getPtApp().getURLByType(RegionUtils.isChinaRegion() ? 20 : 21));
        setLinkText(zMActivity, textView, messageRes, zMActivity.getString(R.string.zm_title_privacy_policy), url);
    }

    public static void setLinkText(ZMActivity zMActivity, TextView textView, int messageRes, String title, String url) {
        // Defaults the link colour to zm_v2_txt_action.
        setLinkText(zMActivity, textView, messageRes, title, url, R.color.zm_v2_txt_action);
    }

    /**
     * The resource messageRes is formatted with the URL url. When messageRes is 0 nothing happens at all, so the
     * text and listeners stay as they were.
     */
    public static void setLinkText(final ZMActivity zMActivity, TextView textView, int messageRes, final String title, final String url, int linkColorRes) {
        if (zMActivity != null && textView != null) {
            if (messageRes != 0) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(HtmlLinkHelper.toLinkedText(zMActivity, zMActivity.getString(messageRes, new Object[]{url}), new HtmlLinkHelper.LinkClickListener() {
                    @Override
                    public void onLinkClick(View view, String linkUrl, String linkText) {
                        // These parameters are the clicked link's URL and text, not the method
                        // arguments title and url.
                        LinkOpener.open(zMActivity, linkUrl, linkText);
                    }
                }, linkColorRes));
                int descriptionRes = R.string.zm_accessibility_link_99842;
                textView.setContentDescription(zMActivity.getString(descriptionRes, new Object[]{textView.getText()}));
                // In accessibility mode the whole view opens the url and title arguments, unlike
                // span clicks, which use each link's own URL and text.
                if (AccessibilityUtils.isAccessibilityActive(zMActivity)) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkOpener.open(zMActivity, url, title);
                        }
                    });
                    textView.setContentDescription(zMActivity.getString(descriptionRes, new Object[]{textView.getText()}));
                    return;
                }
                // Outside accessibility mode, a listener set by an earlier call is removed.
                textView.setOnClickListener(null);
            }
        }
    }
}
