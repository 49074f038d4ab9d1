/*
 * Binds the single sign-on login screen: a RelativeLayout root holding a title bar with back
 * button, an SSO domain row, domain and email input areas, and continue and unknown-domain
 * buttons. The domain input has normal and error hint texts and normal and error lines, while the
 * email input has normal and error hints and an error line. bind looks up each required child in a
 * fixed order and throws with the resource name of the first one missing. Every field is therefore
 * non-null once a binding exists.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmMmLoginSsoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button continueButton;

  /**
   * Bound to the view with id btnUnknowCompanyDomain.
   */
  @NonNull
  public final Button unknownDomainButton;

  /**
   * Bound to the view with id edtDomail.
   */
  @NonNull
  public final EditText domainEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout domainInputLayout;

  @NonNull
  public final LinearLayout emailInputLayout;

  @NonNull
  public final LinearLayout ssoDomainLayout;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView ssoDomainText;

  /**
   * A ZMDynTextSizeTextView rather than a plain TextView, so the view with id txtTitle must be of
   * that type.
   */
  @NonNull
  public final ZMDynTextSizeTextView titleText;

  /**
   * Each input keeps its normal and error hints as separate views, rather than restyling one view.
   */
  @NonNull
  public final TextView domainErrorHint;

  @NonNull
  public final TextView domainNormalHint;

  @NonNull
  public final TextView emailErrorHint;

  @NonNull
  public final TextView emailNormalHint;

  /**
   * Domain has a normal and an error line, while email has only emailErrorLine among the bound
   * line views.
   */
  @NonNull
  public final View domainErrorLine;

  @NonNull
  public final View domainNormalLine;

  @NonNull
  public final View emailErrorLine;

  /**
   * Private, so bind is the only way to create an instance, and it does so only once every view
   * has been found.
   */
  private ZmMmLoginSsoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button continueButton, @NonNull Button unknownDomainButton,
      @NonNull EditText domainEdit, @NonNull EditText emailEdit, @NonNull ImageView downArrow,
      @NonNull LinearLayout inputLayout, @NonNull LinearLayout domainInputLayout,
      @NonNull LinearLayout emailInputLayout, @NonNull LinearLayout ssoDomainLayout,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull TextView ssoDomainText,
      @NonNull ZMDynTextSizeTextView titleText, @NonNull TextView domainErrorHint,
      @NonNull TextView domainNormalHint, @NonNull TextView emailErrorHint,
      @NonNull TextView emailNormalHint, @NonNull View domainErrorLine,
      @NonNull View domainNormalLine, @NonNull View emailErrorLine) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.unknownDomainButton = unknownDomainButton;
    this.domainEdit = domainEdit;
    this.emailEdit = emailEdit;
    this.downArrow = downArrow;
    this.inputLayout = inputLayout;
    this.domainInputLayout = domainInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.ssoDomainLayout = ssoDomainLayout;
    this.titleBar = titleBar;
    this.ssoDomainText = ssoDomainText;
    this.titleText = titleText;
    this.domainErrorHint = domainErrorHint;
    this.domainNormalHint = domainNormalHint;
    this.emailErrorHint = emailErrorHint;
    this.emailNormalHint = emailNormalHint;
    this.domainErrorLine = domainErrorLine;
    this.domainNormalLine = domainNormalLine;
    this.emailErrorLine = emailErrorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmLoginSsoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmLoginSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when attachToParent is true, so bind always
    // gets the layout's root.
    View root = inflater.inflate(R.layout.zm_mm_login_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmLoginSsoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after a break names the first view not
    // found.
    int id;
    // Each lookup below breaks out of this block on a missing view, which skips the constructor
    // and reaches the throw.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so each result is cast to the declared type. A view of the
      // wrong type fails with a ClassCastException rather than the missing-view error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnUnknowCompanyDomain;
      Button unknownDomainButton = ViewBindings.findChildViewById(rootView, id);
      if (unknownDomainButton == null) {
        break missingId;
      }

      id = R.id.edtDomail;
      EditText domainEdit = ViewBindings.findChildViewById(rootView, id);
      if (domainEdit == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.imgDownArrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.layoutInputDomain;
      LinearLayout domainInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (domainInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutInputEmail;
      LinearLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.llSsoDomain;
      LinearLayout ssoDomainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssoDomainLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtSsoDomain;
      TextView ssoDomainText = ViewBindings.findChildViewById(rootView, id);
      if (ssoDomainText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewHintDomainError;
      TextView domainErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (domainErrorHint == null) {
        break missingId;
      }

      id = R.id.viewHintDomainNormal;
      TextView domainNormalHint = ViewBindings.findChildViewById(rootView, id);
      if (domainNormalHint == null) {
        break missingId;
      }

      id = R.id.viewHintEmailError;
      TextView emailErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorHint == null) {
        break missingId;
      }

      id = R.id.viewHintEmailNormal;
      TextView emailNormalHint = ViewBindings.findChildViewById(rootView, id);
      if (emailNormalHint == null) {
        break missingId;
      }

      id = R.id.viewLineDomainError;
      View domainErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (domainErrorLine == null) {
        break missingId;
      }

      id = R.id.viewLineDomainNormal;
      View domainNormalLine = ViewBindings.findChildViewById(rootView, id);
      if (domainNormalLine == null) {
        break missingId;
      }

      id = R.id.viewLineEmailError;
      View emailErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorLine == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout. Any other root throws a ClassCastException
      // here, after all children were found.
      return new ZmMmLoginSsoBinding((RelativeLayout) rootView, backButton, continueButton,
          unknownDomainButton, domainEdit, emailEdit, downArrow, inputLayout, domainInputLayout,
          emailInputLayout, ssoDomainLayout, titleBar, ssoDomainText, titleText, domainErrorHint,
          domainNormalHint, emailErrorHint, emailNormalHint, domainErrorLine, domainNormalLine,
          emailErrorLine);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
