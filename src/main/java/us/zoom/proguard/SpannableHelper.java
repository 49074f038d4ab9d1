package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.IMainService;
import us.zoom.videomeetings.R;

/**
 * Static helpers that add text with styles to a SpannableStringBuilder. Each returns false and
 * leaves target unchanged when input is rejected. Append methods record len before appending, so
 * the span covers only the new text; for example, target "ab" plus text "cd" gives a span over 2
 * to 4. All spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does not
 * pick up the style.
 */
public class SpannableHelper {
  /**
   * Apply {@link NoOpCharacterStyle} custom span from {@code start} to the end.
   * @param start The position in the text to shift the span to, greater than or equal to zero.
   * @param target The string that you want to apply the span to.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean applyCustomSpanFrom(int start, SpannableStringBuilder target) {
    // The start must lie inside the text. An empty target, or start equal to the length, would
    // give an empty span, so the method returns false.
    if (start < 0 || TextUtils.isEmpty(target) || start >= target.length()) return false;

    // The context is not used for the span; a null app context still makes this call fail.
    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    target.setSpan(new NoOpCharacterStyle(), start, target.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return true;
  }

  /**
   * Append bold text to the target.
   * @param target The string that you want to append the span to.
   * @param text The bold text you want to append.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendBold(SpannableStringBuilder target,
      SpannableStringBuilder text) {
    // Here target may be empty, but text may not, so the span is never zero-width.
    if (target == null || TextUtils.isEmpty(text)) return false;

    StyleSpan span = new StyleSpan(Typeface.BOLD);
    int len = target.length();
    target.append(text);
    target.setSpan(span, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append italic text to the target.
   * @param target The string that you want to append the span to.
   * @param text The italic text you want to append.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendItalic(SpannableStringBuilder target,
      SpannableStringBuilder text) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    StyleSpan span = new StyleSpan(Typeface.ITALIC);
    int len = target.length();
    target.append(text);
    target.setSpan(span, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append link text to the target.
   * @param target The string that you want to append the span to.
   * @param text The link text you want to append.
   * @param link The url for link text.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendLink(SpannableStringBuilder target,
      SpannableStringBuilder text, String link) {
    if (target == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(link)) return false;

    // When no app context is available the method returns false before anything is appended.
    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    target.append(text);
    target.setSpan(new URLSpan(link) {
      @Override
      public void onClick(View widget) {
        ZmUiUtils.openUrl(widget.getContext(), getURL());
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // The link color needs a context. Without one the paint keeps its default color and
        // underline.
        Context c = ZmBaseApplication.getAppContext();
        if (c == null) return;

        ds.setColor(ContextCompat.getColor(c, R.color.zm_template_link));
        ds.setUnderlineText(true);
      }
    }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append image text to the target.
   * @param request The image request that describes the image to load.
   * @param target The string that you want to append the span to.
   * @param text The text that the image span covers.
   * @param textView The textView that will be shown for image text.
   * @param callback Called back after the image is processed.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendImageSource(FileImageInfo.Entry request,
      SpannableStringBuilder target, SpannableStringBuilder text,
      TextView textView, ConfirmCallback callback) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    int len = target.length();
    // 400 is passed as the size argument to MarkdownImageGetter. appendImage passes the text size
    // instead.
    MarkdownImageGetter markdownImageGetter =
        new MarkdownImageGetter(textView, 400);
    markdownImageGetter.setOnUrlDrawableUpdateListener(callback);
    // The drawable is created before the text is appended. It may be filled in later, which is why
    // callback is given to the getter first.
    Drawable drawable = markdownImageGetter.loadImageDrawable(request);
    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    target.append(text);
    target.setSpan(imageSpan, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append default image text to the target.
   * @param target The string that you want to append the span to.
   * @param text The text that the image span covers.
   * @param textView The textView that will be shown for default image text.
   * @param url The url of the image.
   * @param callback Called back after the image is processed.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendDefaultImage(SpannableStringBuilder target,
      SpannableStringBuilder text, TextView textView, String url,
      ConfirmCallback callback) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    int len = target.length();
    MarkdownImageGetter markdownImageGetter = new MarkdownImageGetter(textView);
    markdownImageGetter.setOnUrlDrawableUpdateListener(callback);
    Drawable drawable = markdownImageGetter.loadUrlDrawable(url);
    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    target.append(text);
    target.setSpan(imageSpan, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append image text to the target, sized by the text size of the textView.
   * @param target The string that you want to append the span to.
   * @param text The text that the image span covers.
   * @param textView The textView that will be shown for image text.
   * @param url The url of the image.
   * @param callback Called back after the image is processed.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendImage(SpannableStringBuilder target,
      SpannableStringBuilder text, TextView textView, String url,
      ConfirmCallback callback) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    int len = target.length();
    // The image is sized from the TextView's text size, truncated to int, so textView must not be
    // null here.
    MarkdownImageGetter markdownImageGetter =
        new MarkdownImageGetter(textView, (int) textView.getTextSize());
    markdownImageGetter.setOnUrlDrawableUpdateListener(callback);
    Drawable drawable = markdownImageGetter.loadUrlDrawable(url);
    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    target.append(text);
    target.setSpan(imageSpan, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append tag text to the target.
   * @param target The string that you want to append the span to.
   * @param text The text you want to append.
   * @param name The content for the tag.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendBadge(SpannableStringBuilder target,
      SpannableStringBuilder text, String name) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    // A null or empty name becomes "". The span covers only the appended text.
    int len = target.length();
    TextTagSpan textTagSpan =
        new TextTagSpan(ContextCompat.getColor(context, R.color.zm_template_link), TextUtils.isEmpty(name) ? "" : name);
    target.append(text);
    target.setSpan(textTagSpan, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append code styled text to the target.
   * @param target The string that you want to append the span to.
   * @param text The code text you want to append.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendCode(SpannableStringBuilder target,
      SpannableStringBuilder text) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    TypefaceSpan span = new TypefaceSpan("monospace");
    target.append(text);
    target.setSpan(span, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The code text gets both a monospace typeface and a NoOpCharacterStyle over the same range.
    target.setSpan(new NoOpCharacterStyle(), len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append email link text to the target.
   * @param target The string that you want to append the span to.
   * @param text The email text you want to append.
   * @param emailAddr The email address for text.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendMailLink(SpannableStringBuilder target,
      SpannableStringBuilder text, String emailAddr) {
    if (target == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(emailAddr)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    target.append(text);

    String emailStr = !emailAddr.startsWith("mailto:") ? ("mailto:" + emailAddr) : emailAddr;
    target.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(emailStr));
        ActivityStarter.startActivityForegroundCompat(widget.getContext(), intent);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        Context c = ZmBaseApplication.getAppContext();
        if (c == null) return;

        ds.setColor(ContextCompat.getColor(c, R.color.zm_template_link));
        ds.setUnderlineText(false);
      }
    }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append highlighted mention text to the target.
   * @param target The string that you want to append the span to.
   * @param text The mention text, either plain or as "id|name".
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendMention(SpannableStringBuilder target, String text) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    BackgroundColorSpan span =
        new BackgroundColorSpan(ContextCompat.getColor(context, R.color.zm_template_link));
    int len = target.length();
    // A value such as "id|name" is shown as "@name" and the id part is dropped. Text without '|'
    // is shown unchanged, with no '@' added. Any parts after the second are ignored.
    String[] parts = text.split("\\|");
    if (parts.length < 2) {
      target.append(text);
    } else {
      target.append("@").append(parts[1]);
    }
    target.setSpan(span, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append link text to the target.
   * @param target The string that you want to append the span to.
   * @param text The link text you want to append, either plain or as "link|text".
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendLinkText(SpannableStringBuilder target,
      String text) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    String link = text;
    // A value such as "link|text" shows text and links to link. Without '|', the whole string is
    // used as both the label and the link.
    String[] parts = text.split("\\|");
    if (parts.length > 1) {
      link = parts[0];
      text = parts[1];
    }
    target.append(text);
    // The prefix checks are case-sensitive. "sip" links are styled but do nothing on click;
    // anything other than "sip" or "mailto" becomes a URLSpan.
    if (link.startsWith("sip")) {
      target.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {}

        @Override
        public void updateDrawState(TextPaint ds) {
          Context c = ZmBaseApplication.getAppContext();
          if (c == null) return;

          ds.setColor(ContextCompat.getColor(c, R.color.zm_template_link));
          ds.setUnderlineText(false);
        }
      }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (link.startsWith("mailto")) {
      String emailStr = link;
      target.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(emailStr));
          ActivityStarter.startActivityForegroundCompat(widget.getContext(), intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          Context c2 = ZmBaseApplication.getAppContext();
          if (c2 == null) return;

          ds.setColor(ContextCompat.getColor(c2, R.color.zm_template_link));
          ds.setUnderlineText(false);
        }
      }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      target.setSpan(new URLSpan(link) {
        @Override
        public void onClick(View widget) {
          ZmUiUtils.openUrl(widget.getContext(), getURL());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          Context c2 = ZmBaseApplication.getAppContext();
          if (c2 == null) return;

          ds.setColor(ContextCompat.getColor(c2, R.color.zm_template_link));
          ds.setUnderlineText(false);
        }
      }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return true;
  }

  /**
   * Append contact link text to the target.
   * @param target The string that you want to append the span to.
   * @param text The contact text you want to append, either plain or as "jid|name".
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendContactLink(SpannableStringBuilder target,
      String text) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    String jid;

    // A value such as "jid|name" shows name. Plain text, an empty jid, no messenger, an unknown
    // session or a group session all give unstyled text, yet the method still returns true.
    String[] parts = text.split("\\|");

    if (parts.length < 2) {
      target.append(text);
    } else {
      jid = parts[0];
      text = parts[1];
      target.append(text);

      if (TextUtils.isEmpty(jid)) return true;

      ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
      if (zoomMessenger == null) return true;

      ZoomChatSession session = zoomMessenger.getSessionById(jid);
      if (session == null || session.isGroup()) return true;

      // The buddy is read once here; the click handler uses this copy rather than looking it up
      // again.
      ZoomBuddy buddy = session.getSessionBuddy();

      target.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          IMainService iMainService =
              MainThreadFacade.getInstance().getService(IMainService.class);
          if (iMainService == null) return;

          iMainService.addrBookItemDetailsActivity_show(widget, buddy);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          Context c = ZmBaseApplication.getAppContext();
          if (c == null) return;

          ds.setColor(ContextCompat.getColor(c, R.color.zm_template_link));
          ds.setUnderlineText(false);
        }
      }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return true;
  }

  /**
   * Append strikethrough text to the target.
   * @param target The string that you want to append the span to.
   * @param text The strikethrough text you want to append.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendStrikethrough(SpannableStringBuilder target,
      SpannableStringBuilder text) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    StrikethroughSpan span = new StrikethroughSpan();
    int len = target.length();
    target.append(text);
    target.setSpan(span, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append call link text to the target.
   * @param target The string that you want to append the span to.
   * @param text The call link text you want to append.
   * @param phoneNumber The phoneNumber for text.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendCallLink(SpannableStringBuilder target,
      SpannableStringBuilder text, String phoneNumber) {
    if (target == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(phoneNumber)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    target.append(text);
    target.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        IMainService iMainService =
            MainThreadFacade.getInstance().getService(IMainService.class);
        if (iMainService == null) return;

        iMainService.CmmSIPCallManager_callPeer(phoneNumber);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        Context c = ZmBaseApplication.getAppContext();
        if (c == null) return;

        ds.setColor(ContextCompat.getColor(c, R.color.zm_template_link));
        ds.setUnderlineText(false);
      }
    }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }

  /**
   * Append session link text to the target.
   * @param target The string that you want to append the span to.
   * @param text The session link text you want to append.
   * @param jid The jid for text.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendSessionLink(SpannableStringBuilder target,
      SpannableStringBuilder text, String jid) {
    if (target == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(jid)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    target.append(text);

    OneOffTagSpan textTagSpan =
        new OneOffTagSpan(ContextCompat.getColor(context, R.color.zm_ui_kit_color_blue_0E71EB), jid);
    // The tag span and the white foreground cover only the appended text.
    target.setSpan(textTagSpan, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    target.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.zm_white)),
        len,
        target.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
    if (zoomMessenger == null) return true;

    ZoomChatSession session = zoomMessenger.getSessionById(jid);
    // The current user is read before the session check. A click opens details only when the
    // current user is known and jid is not the user's own.
    ZoomBuddy myself = zoomMessenger.getMyself();
    if (session == null) return true;

    if (!session.isGroup()) {
      ZoomBuddy buddy = session.getSessionBuddy();

      target.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          if (myself != null && !TextUtils.equals(myself.getJid(), jid)) {
            IMainService iMainService =
                MainThreadFacade.getInstance().getService(IMainService.class);
            if (iMainService == null) return;

            iMainService.addrBookItemDetailsActivity_show(widget, buddy);
          }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          Context c = ZmBaseApplication.getAppContext();
          if (c == null) return;

          ds.setColor(ContextCompat.getColor(c, R.color.zm_white));
          ds.setUnderlineText(false);
        }
      }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      // Group sessions keep the white style but do nothing on click.
      target.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {}

        @Override
        public void updateDrawState(TextPaint ds) {
          Context c = ZmBaseApplication.getAppContext();
          if (c == null) return;

          ds.setColor(ContextCompat.getColor(c, R.color.zm_white));
          ds.setUnderlineText(false);
        }
      }, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return true;
  }

  /**
   * Apply indented italic to {@code target} text from {@code start}.
   * @param start The position in the text to shift the span to, greater than or equal to zero.
   * @param target The string that you want to apply the span to.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean applyIndentedItalic(int start, SpannableStringBuilder target) {
    if (start < 0 || TextUtils.isEmpty(target) || start >= target.length()) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    // The margin is 16dp converted to pixels for this context. It indents the whole paragraphs
    // touched by the span.
    LeadingMarginSpan.Standard span =
        new LeadingMarginSpan.Standard(ZmUiUtils.dpToPx(context, 16.0F));
    target.setSpan(new StyleSpan(Typeface.ITALIC), start, target.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    target.setSpan(span, start, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return true;
  }

  /**
   * Append indented italic text to the target.
   * @param target The string that you want to append the span to.
   * @param text The italic text you want to append.
   * @return True if operation succeeded，otherwise false.
   */
  public static boolean appendIndentedItalic(SpannableStringBuilder target,
      SpannableStringBuilder text) {
    if (target == null || TextUtils.isEmpty(text)) return false;

    Context context = ZmBaseApplication.getAppContext();
    if (context == null) return false;

    int len = target.length();
    LeadingMarginSpan.Standard span =
        new LeadingMarginSpan.Standard(ZmUiUtils.dpToPx(context, 16.0F));
    StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
    target.append(text);
    target.setSpan(italicSpan, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    target.setSpan(span, len, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return true;
  }
}
