/*
 * Binds the zm_qa_list_item_expand_collapse layout, rooted at a LinearLayout, to typed references
 * for a dropdown image, a name-role layout and a text button. inflate creates the view and passes
 * it to bind, which looks up the three children in order. The first absent child makes bind throw
 * a NullPointerException naming it, so a returned binding has all fields non-null.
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

public final class QaListItemExpandCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDropdown;

  @NonNull
  public final PListNameRoleLayout plMoreFeedback;

  @NonNull
  public final ZMTextButton txtMoreFeedback;

  private QaListItemExpandCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDropdown, @NonNull PListNameRoleLayout plMoreFeedback,
      @NonNull ZMTextButton txtMoreFeedback) {
    this.rootView = rootView;
    this.imgDropdown = imgDropdown;
    this.plMoreFeedback = plMoreFeedback;
    this.txtMoreFeedback = txtMoreFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaListItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaListItemExpandCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the view is attached afterwards through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_qa_list_item_expand_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaListItemExpandCollapseBinding bind(@NonNull View rootView) {
    // id keeps the ID of the most recent lookup, so a break from the labeled block names the child
    // that returned null.
    int id;
    missingId: {
      id = R.id.imgDropdown;
      ImageView imgDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdown == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the inflated view is not a LinearLayout.
      return new QaListItemExpandCollapseBinding((LinearLayout) rootView, imgDropdown,
          plMoreFeedback, txtMoreFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
