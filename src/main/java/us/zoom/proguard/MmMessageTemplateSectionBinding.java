/*
 * Binds the zm_mm_message_template_section layout to eight typed child views under a LinearLayout
 * root. inflate hands the inflated root to bind. bind looks up each required child in a fixed
 * order and fails with a NullPointerException naming the first one missing, so a binding always
 * holds all eight.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.markdown.RoundedSpanBgTextView;
import com.belrozo.videobox.view.mm.MMMessageTemplateItemView;

import us.zoom.videomeetings.R;

public final class MmMessageTemplateSectionBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout root;

  /**
   * The root itself is not looked up; sectionLinear is a separate child with its own ID.
   */
  public final LinearLayout sectionLinear;

  public final LinearLayout unsupportLinear;

  public final TextView unsupportText;

  public final ImageView footerImg;

  public final LinearLayout footerLinear;

  public final RoundedSpanBgTextView footerText;

  public final MMMessageTemplateItemView messagesView;

  public final ImageView sideBar;

  private MmMessageTemplateSectionBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout sectionLinear, @NonNull LinearLayout unsupportLinear,
      @NonNull TextView unsupportText, @NonNull ImageView footerImg,
      @NonNull LinearLayout footerLinear, @NonNull RoundedSpanBgTextView footerText,
      @NonNull MMMessageTemplateItemView messagesView, @NonNull ImageView sideBar) {
    this.root = root;
    this.sectionLinear = sectionLinear;
    this.unsupportLinear = unsupportLinear;
    this.unsupportText = unsupportText;
    this.footerImg = footerImg;
    this.footerLinear = footerLinear;
    this.footerText = footerText;
    this.messagesView = messagesView;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MmMessageTemplateSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmMessageTemplateSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // When attachToRoot is true the view is added after inflation, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.zm_mm_message_template_section, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmMessageTemplateSectionBinding bind(@NonNull View view) {
    // Holds the ID under lookup; after a break it identifies the view that was not found.
    int id;
    // Each lookup breaks out on null and skips the constructor call, so only a fully resolved set
    // reaches the return.
    missingId: {
      id = R.id.template_section_linear;
      LinearLayout sectionLinear = ViewBindings.findChildViewById(view, id);
      if (sectionLinear == null) {
        break missingId;
      }

      id = R.id.template_section_unsupport_linear;
      LinearLayout unsupportLinear = ViewBindings.findChildViewById(view, id);
      if (unsupportLinear == null) {
        break missingId;
      }

      id = R.id.template_section_unsupport_text;
      TextView unsupportText = ViewBindings.findChildViewById(view, id);
      if (unsupportText == null) {
        break missingId;
      }

      // From here the IDs use zm_mm_ and zm_msg_ prefixes that do not match the field names;
      // footerImg, for example, maps to zm_mm_footer_img.
      id = R.id.zm_mm_footer_img;
      ImageView footerImg = ViewBindings.findChildViewById(view, id);
      if (footerImg == null) {
        break missingId;
      }

      id = R.id.zm_mm_footer_linear;
      LinearLayout footerLinear = ViewBindings.findChildViewById(view, id);
      if (footerLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_footer_txt;
      RoundedSpanBgTextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      // The inferred type must match the layout's view class, or the assignment throws a
      // ClassCastException.
      id = R.id.zm_msg_messages;
      MMMessageTemplateItemView messagesView = ViewBindings.findChildViewById(view, id);
      if (messagesView == null) {
        break missingId;
      }

      id = R.id.zm_msg_side_bar;
      ImageView sideBar = ViewBindings.findChildViewById(view, id);
      if (sideBar == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a LinearLayout.
      return new MmMessageTemplateSectionBinding((LinearLayout) view, sectionLinear,
          unsupportLinear, unsupportText, footerImg, footerLinear, footerText, messagesView,
          sideBar);
    }
    // Example: with only sideBar missing, all seven earlier lookups pass and the message names
    // zm_msg_side_bar's fully qualified resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
