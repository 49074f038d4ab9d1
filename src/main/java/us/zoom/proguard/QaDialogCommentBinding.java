/*
 * Binds the qa comment dialog layout, rooted in a RelativeLayout, to a send button, a text entry
 * field, a close image, a question text view and a divider. Either inflate overload loads the
 * layout and calls bind. bind resolves the five children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first absent one. Fields are final, so each
 * binding stays tied to the views it was built from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class QaDialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMTextButton sendButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ZMCommonTextView questionText;

  @NonNull
  public final View dividerView;

  /**
   * Private; bind is the only caller and passes views only after each has been checked for null.
   */
  private QaDialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ZMTextButton sendButton, @NonNull EditText contentEdit,
      @NonNull ImageView closeImage, @NonNull ZMCommonTextView questionText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.contentEdit = contentEdit;
    this.closeImage = closeImage;
    this.questionText = questionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.zm_qa_dialog_comment, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaDialogCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names differ from the layout ids here (btnSend becomes sendButton, edtContent
      // becomes contentEdit, and so on), so renaming an id means changing only its lookup line.
      id = R.id.btnSend;
      ZMTextButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Lookups go send, content, close, question, divider; the first null in that order decides
      // the reported id.
      id = R.id.txtQuestion;
      ZMCommonTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new QaDialogCommentBinding((RelativeLayout) rootView, sendButton, contentEdit,
          closeImage, questionText, dividerView);
    }
    // Only reached through a break. For example, if imgClose is absent, id still equals
    // R.id.imgClose and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
