/*
 * Binds a RelativeLayout-rooted layout that has seven required child views. inflate loads the
 * layout and passes its root to bind, which finds each child by ID in a fixed order and throws
 * with the name of the first one that is absent. As a result, every public field is non-null once
 * a binding exists.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * View binding for zm_qa_dialog_answer.
 */
public final class QaDialogAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMTextButton btnSend;

  @NonNull
  public final CheckBox chkPrivately;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout optionPrivately;

  @NonNull
  public final ZMCommonTextView txtQuestion;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private QaDialogAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ZMTextButton btnSend,
      @NonNull CheckBox chkPrivately, @NonNull EditText edtContent, @NonNull ImageView imgClose,
      @NonNull LinearLayout optionPrivately, @NonNull ZMCommonTextView txtQuestion,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chkPrivately = chkPrivately;
    this.edtContent = edtContent;
    this.imgClose = imgClose;
    this.optionPrivately = optionPrivately;
    this.txtQuestion = txtQuestion;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind. A given
    // parent still supplies layout params, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.zm_qa_dialog_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDialogAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSend, chkPrivately, edtContent, imgClose, optionPrivately,
    // txtQuestion, viewDivider, and id holds the one being tried. For example, if txtQuestion and
    // viewDivider are both missing, the message names only txtQuestion.
    missingId: {
      id = R.id.btnSend;
      ZMTextButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chkPrivately;
      CheckBox chkPrivately = ViewBindings.findChildViewById(rootView, id);
      if (chkPrivately == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.optionPrivately;
      LinearLayout optionPrivately = ViewBindings.findChildViewById(rootView, id);
      if (optionPrivately == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      ZMCommonTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; other root types throw ClassCastException.
      return new QaDialogAnswerBinding((RelativeLayout) rootView, btnSend, chkPrivately, edtContent,
          imgClose, optionPrivately, txtQuestion, viewDivider);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
