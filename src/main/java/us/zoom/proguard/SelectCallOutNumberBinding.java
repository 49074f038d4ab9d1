/*
 * Holds typed references to the views of zm_fragment_select_call_out_number, taken from its
 * LinearLayout root. inflate builds the layout and hands the root to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one that is absent, naming that
 * view's resource.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SelectCallOutNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout countryCodeSelector;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ScrollView optionsPanel;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final ZMDynTextSizeTextView titleText;

  @NonNull
  public final View rightView;

  /**
   * Only bind calls this constructor, after every view has been found.
   */
  private SelectCallOutNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button closeButton, @NonNull Button saveButton,
      @NonNull LinearLayout countryCodeSelector, @NonNull EditText numberInput,
      @NonNull FrameLayout leftButton, @NonNull ScrollView optionsPanel,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull TextView countryCodeText,
      @NonNull ZMDynTextSizeTextView titleText, @NonNull View rightView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.countryCodeSelector = countryCodeSelector;
    this.numberInput = numberInput;
    this.leftButton = leftButton;
    this.optionsPanel = optionsPanel;
    this.titleBar = titleBar;
    this.countryCodeText = countryCodeText;
    this.titleText = titleText;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCallOutNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCallOutNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked to. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.zm_fragment_select_call_out_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCallOutNumberBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null. Falling out skips the constructor and
    // reaches the error path.
    missingId: {
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btnSelectCountryCode;
      LinearLayout countryCodeSelector = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSelector == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView optionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionsPanel == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtCountryCode;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout for the cast to hold.
      return new SelectCallOutNumberBinding((LinearLayout) rootView, backButton, closeButton,
          saveButton, countryCodeSelector, numberInput, leftButton, optionsPanel, titleBar,
          countryCodeText, titleText, rightView);
    }
    // getResourceName gives the id's full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
