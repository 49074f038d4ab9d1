/*
 * View binding for the new-meeting layout: inflate creates the layout and passes its root to bind.
 * bind finds the child with id rootLayout, wraps it in a nested FoldableConfBinding and casts the
 * root to ConstraintLayout. When that child is absent, bind throws a NullPointerException naming
 * the missing resource.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSdkNewMeetingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FoldableConfBinding contentBinding;

  private ZmSdkNewMeetingBinding(ConstraintLayout rootView,
      FoldableConfBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmSdkNewMeetingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmSdkNewMeetingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sdk_new_meeting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmSdkNewMeetingBinding bind(View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the error path with id still set to the
    // resource that was not found.
    missingId: {
      id = R.id.rootLayout;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      FoldableConfBinding binding_contentBinding = FoldableConfBinding.bind(contentBinding);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ZmSdkNewMeetingBinding((ConstraintLayout) rootView, binding_contentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
