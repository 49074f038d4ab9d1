/*
 * Holds typed references to the views of the zm_tablet_base_fragment layout: two fragment
 * containers, a placeholder frame and the root ConstraintLayout. inflate builds the tree and
 * passes its root to bind. bind fetches each child by ID and throws a NullPointerException naming
 * the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmTabletBaseFragmentBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerLayout;

  public final FragmentContainerView leftFragmentContainer;

  public final FragmentContainerView rightFragmentContainer;

  public final FrameLayout rightFragmentPlaceHolder;

  private ZmTabletBaseFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout containerLayout,
      FragmentContainerView leftFragmentContainer,
      FragmentContainerView rightFragmentContainer,
      FrameLayout rightFragmentPlaceHolder) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.leftFragmentContainer = leftFragmentContainer;
    this.rightFragmentContainer = rightFragmentContainer;
    this.rightFragmentPlaceHolder = rightFragmentPlaceHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmTabletBaseFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmTabletBaseFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.zm_tablet_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmTabletBaseFragmentBinding bind(View rootView) {
    // containerLayout is the root itself, not a child lookup, so it and rootView are the same
    // object. The cast throws ClassCastException at once if the root is not a ConstraintLayout,
    // before any ID is checked.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.leftFragmentContainer;
      FragmentContainerView leftFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rightFragmentContainer;
      FragmentContainerView rightFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rightFragmentPlaceHolder;
      FrameLayout rightFragmentPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightFragmentPlaceHolder == null) {
        break missingId;
      }

      return new ZmTabletBaseFragmentBinding((ConstraintLayout) rootView, containerLayout,
          leftFragmentContainer, rightFragmentContainer, rightFragmentPlaceHolder);
    }
    // Reached only through a break, when id holds the ID of the child that was null; its resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
