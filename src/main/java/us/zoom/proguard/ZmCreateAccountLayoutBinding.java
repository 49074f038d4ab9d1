/*
 * Gives typed access to the views of an account creation form: cancel and create buttons, a title
 * bar and title text, name and password fields, and a checkable toggle beside the password.
 * inflate builds the form from its layout resource and hands the root to bind. bind looks up the
 * eight children by id in a fixed order and throws for the first one absent. The root itself must
 * be a LinearLayout and is returned by getRoot.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmCreateAccountLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final EditText firstNameField;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckedTextView showPasswordToggle;

  private ZmCreateAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull Button createAccountButton,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull EditText firstNameField,
      @NonNull EditText lastNameField, @NonNull EditText passwordField, @NonNull TextView titleText,
      @NonNull CheckedTextView showPasswordToggle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.createAccountButton = createAccountButton;
    this.titleBar = titleBar;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.passwordField = passwordField;
    this.titleText = titleText;
    this.showPasswordToggle = showPasswordToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmCreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmCreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the return value is always the form root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_create_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmCreateAccountLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failure reports the missing one.
    int id;
    // The lookups run in constructor argument order, so when several views are missing the message
    // names only the first; with both name fields absent it names txtFirstName.
    missingId: {
      id = R.id.btnCancel;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.zm_signup_pwd_show_btn;
      CheckedTextView showPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordToggle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ZmCreateAccountLayoutBinding((LinearLayout) rootView, cancelButton,
          createAccountButton, titleBar, firstNameField, lastNameField, passwordField, titleText,
          showPasswordToggle);
    }
    // getResourceName turns the failing id into its full resource name for the message; the thrown
    // type is NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
