/*
 * Typed binding for the Q&A ask dialog layout: a RelativeLayout root holding a send button, an
 * anonymous check box, an anonymous option row, a question field and a close icon. inflate creates
 * the layout, and bind requires all five children before building the binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class QaAskDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMTextButton sendButton;

  @NonNull
  public final CheckBox anonymousCheckBox;

  @NonNull
  public final EditText questionEdit;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The option row is bound as its own LinearLayout, separate from anonymousCheckBox, and both ids
   * are required.
   */
  @NonNull
  public final LinearLayout anonymousOption;

  private QaAskDialogBinding(@NonNull RelativeLayout rootView, @NonNull ZMTextButton sendButton,
      @NonNull CheckBox anonymousCheckBox, @NonNull EditText questionEdit,
      @NonNull ImageView closeIcon, @NonNull LinearLayout anonymousOption) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.anonymousCheckBox = anonymousCheckBox;
    this.questionEdit = questionEdit;
    this.closeIcon = closeIcon;
    this.anonymousOption = anonymousOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaAskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but attached by hand, so bind works on this
    // layout's root.
    View root = inflater.inflate(R.layout.zm_dialog_qa_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaAskDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id among the five ends the lookups and is named in the exception. For
    // example, an absent edtQuestion stops the search before imgClose and optionAnonymously.
    missingId: {
      id = R.id.btnSend;
      ZMTextButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.chkAnonymously;
      CheckBox anonymousCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (anonymousCheckBox == null) {
        break missingId;
      }

      id = R.id.edtQuestion;
      EditText questionEdit = ViewBindings.findChildViewById(rootView, id);
      if (questionEdit == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.optionAnonymously;
      LinearLayout anonymousOption = ViewBindings.findChildViewById(rootView, id);
      if (anonymousOption == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new QaAskDialogBinding((RelativeLayout) rootView, sendButton, anonymousCheckBox,
          questionEdit, closeIcon, anonymousOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException carrying the resource name, not
    // as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
