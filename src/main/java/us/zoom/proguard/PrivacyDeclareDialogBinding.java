/*
 * Binds the zm_dialog_privacy_declare layout: a LinearLayout root with agree and disagree buttons
 * and a WebView. inflate creates the root unattached, optionally adds it to the parent, and hands
 * it to bind. bind checks the three children in order and throws, naming the first id it cannot
 * find, so a returned binding has no null fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PrivacyDeclareDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnAgree;

  public final Button btnDisagree;

  /**
   * Looked up with the id webiewPage; the field name and the layout id differ.
   */
  public final WebView webPage;

  private PrivacyDeclareDialogBinding(LinearLayout rootView, Button btnAgree,
      Button btnDisagree, WebView webPage) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.webPage = webPage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PrivacyDeclareDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  public static PrivacyDeclareDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_dialog_privacy_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrivacyDeclareDialogBinding bind(View rootView) {
    int id;
    // The id of the most recent lookup stays in id. After a break it names the missing view: if
    // btnAgree is found but btnDisagree is not, the message reports btnDisagree.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.webiewPage;
      WebView webPage = ViewBindings.findChildViewById(rootView, id);
      if (webPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new PrivacyDeclareDialogBinding((LinearLayout) rootView, btnAgree, btnDisagree,
          webPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
