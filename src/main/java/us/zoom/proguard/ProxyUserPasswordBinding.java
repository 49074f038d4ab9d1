/*
 * Binds the proxy user/password layout, whose root is a LinearLayout, to its password and user
 * name fields, their two panels and an instructions text. inflate creates the layout, optionally
 * attaches it, and passes the root to bind. bind looks the children up by id in a fixed order:
 * password field, user name field, password panel, user name panel, instructions. It throws
 * NullPointerException naming the first id it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ProxyUserPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final LinearLayout passwordPanel;

  @NonNull
  public final LinearLayout userNamePanel;

  @NonNull
  public final TextView instructionsText;

  private ProxyUserPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordEdit, @NonNull EditText userNameEdit,
      @NonNull LinearLayout passwordPanel, @NonNull LinearLayout userNamePanel,
      @NonNull TextView instructionsText) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.userNameEdit = userNameEdit;
    this.passwordPanel = passwordPanel;
    this.userNamePanel = userNamePanel;
    this.instructionsText = instructionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens manually below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_proxy_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyUserPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a view is missing the code below reports exactly
    // that id. The remaining lookups are skipped.
    missingId: {
      id = R.id.edtPassword;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.panelPassword;
      LinearLayout passwordPanel = ViewBindings.findChildViewById(rootView, id);
      if (passwordPanel == null) {
        break missingId;
      }

      id = R.id.panelUserName;
      LinearLayout userNamePanel = ViewBindings.findChildViewById(rootView, id);
      if (userNamePanel == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout, otherwise
      // the cast throws ClassCastException.
      return new ProxyUserPasswordBinding((LinearLayout) rootView, passwordEdit, userNameEdit,
          passwordPanel, userNamePanel, instructionsText);
    }
    // The resource name comes from the root view's resources and names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
