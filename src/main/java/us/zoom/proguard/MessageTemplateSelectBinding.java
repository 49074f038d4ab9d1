/*
 * View binding for the zm_mm_message_template_select layout. It exposes an arrow icon, a progress
 * bar, a select-message label and a value label under a LinearLayout root. inflate only builds the
 * view tree and delegates to bind, which resolves all four children by ID and passes them to the
 * private constructor. If any child is absent, bind throws a NullPointerException naming that
 * resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessageTemplateSelectBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectMessageText;

  @NonNull
  public final TextView valueText;

  private MessageTemplateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView selectMessageText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.progressBar = progressBar;
    this.selectMessageText = selectMessageText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout rather than the parent. The
    // view is attached afterwards only if requested, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.zm_mm_message_template_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTemplateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: arrow, progressBar, select_message, value. The id variable is
    // updated before each lookup, so the ID reported after a break is the first one missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_message;
      TextView selectMessageText = ViewBindings.findChildViewById(rootView, id);
      if (selectMessageText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new MessageTemplateSelectBinding((LinearLayout) rootView, arrowIcon, progressBar,
          selectMessageText, valueText);
    }
    // getResourceName turns the failing numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
