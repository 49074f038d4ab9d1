/*
 * Binds the Q&A list item action row, whose root is a LinearLayout, to its answer button, dropdown
 * image, more-feedback panel and more-feedback text. inflate creates the row, attaches it to the
 * parent when asked, and hands the root to bind. bind resolves the children by id in that order
 * and throws NullPointerException naming the first id missing. actionLayout is the root itself,
 * not a looked-up child.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class QaListItemActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMTextButton answerButton;

  @NonNull
  public final ImageView dropdownImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final PListNameRoleLayout moreFeedbackPanel;

  @NonNull
  public final ZMTextButton moreFeedbackText;

  private QaListItemActionBinding(@NonNull LinearLayout rootView,
      @NonNull ZMTextButton answerButton, @NonNull ImageView dropdownImage,
      @NonNull LinearLayout actionLayout, @NonNull PListNameRoleLayout moreFeedbackPanel,
      @NonNull ZMTextButton moreFeedbackText) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.dropdownImage = dropdownImage;
    this.actionLayout = actionLayout;
    this.moreFeedbackPanel = moreFeedbackPanel;
    this.moreFeedbackText = moreFeedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaListItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the row is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_qa_list_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaListItemActionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup, so a break leaves it pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.btnAnswer;
      ZMTextButton answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.imgDropdown;
      ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImage == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; this field can never be the reported
      // missing view, but the root must be a LinearLayout or the cast throws.
      LinearLayout actionLayout = (LinearLayout) rootView;

      id = R.id.plMoreFeedback;
      PListNameRoleLayout moreFeedbackPanel = ViewBindings.findChildViewById(rootView, id);
      if (moreFeedbackPanel == null) {
        break missingId;
      }

      id = R.id.txtMoreFeedback;
      ZMTextButton moreFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (moreFeedbackText == null) {
        break missingId;
      }

      // The root appears twice, as the binding root and as actionLayout, so both fields refer to
      // the same view.
      return new QaListItemActionBinding((LinearLayout) rootView, answerButton, dropdownImage,
          actionLayout, moreFeedbackPanel, moreFeedbackText);
    }
    // Reports the missing child by its full resource name, taken from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
