/*
 * Binds a comment list item layout to typed fields: a comment button, a dropdown image, a
 * name-and-role row and a more-feedback text button. inflate creates the view and passes it to
 * bind, which looks up the required children by ID and stops at the first one that is missing. The
 * root LinearLayout is exposed twice, through getRoot and through the container field.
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

public final class QaListItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ZMTextButton btnComment;

  @NonNull
  public final ImageView imgDropdown;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PListNameRoleLayout plMoreFeedback;

  @NonNull
  public final ZMTextButton txtMoreFeedback;

  private QaListItemCommentBinding(@NonNull LinearLayout rootLayout,
      @NonNull ZMTextButton btnComment, @NonNull ImageView imgDropdown,
      @NonNull LinearLayout container, @NonNull PListNameRoleLayout plMoreFeedback,
      @NonNull ZMTextButton txtMoreFeedback) {
    this.rootLayout = rootLayout;
    this.btnComment = btnComment;
    this.imgDropdown = imgDropdown;
    this.container = container;
    this.plMoreFeedback = plMoreFeedback;
    this.txtMoreFeedback = txtMoreFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QaListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the view is added
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_qa_list_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaListItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the error path after the block can name
    // whichever view was missing first; lookups run in field order.
    missingId: {
      id = R.id.btnComment;
      ZMTextButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.imgDropdown;
      ImageView imgDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdown == null) {
        break missingId;
      }

      // container is not looked up because it is the root view itself, so it can never be the
      // missing view. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.plMoreFeedback;
      PListNameRoleLayout plMoreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (plMoreFeedback == null) {
        break missingId;
      }

      id = R.id.txtMoreFeedback;
      ZMTextButton txtMoreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreFeedback == null) {
        break missingId;
      }

      return new QaListItemCommentBinding((LinearLayout) rootView, btnComment, imgDropdown,
          container, plMoreFeedback, txtMoreFeedback);
    }
    // Reached only through a break; converts the failed ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
