/*
 * View binding for the popup item layout: a LinearLayout root holding one required TextView,
 * popupItemText, which bind looks up and both inflate overloads build on.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessageTemplatePopupItemBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final TextView popupItemText;

  private MessageTemplatePopupItemBinding(LinearLayout rootView,
      TextView popupItemText) {
    this.rootView = rootView;
    this.popupItemText = popupItemText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageTemplatePopupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageTemplatePopupItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_message_template_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageTemplatePopupItemBinding bind(View rootView) {
    int id;
    // The labelled block is left by break when the view is missing; the code after it turns the id
    // into its resource name and throws NullPointerException.
    missingId: {
      id = R.id.zm_template_popup_item_text;
      TextView popupItemText = ViewBindings.findChildViewById(rootView, id);
      if (popupItemText == null) {
        break missingId;
      }

      return new MessageTemplatePopupItemBinding((LinearLayout) rootView, popupItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
