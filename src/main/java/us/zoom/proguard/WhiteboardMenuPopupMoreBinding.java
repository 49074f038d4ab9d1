/*
 * Binds the zm_whiteboard_menu_popup_more layout: a LinearLayout root holding nine TextViews, each
 * exposed as a public final field named after its layout id. Both inflate overloads inflate the
 * layout and hand the root to bind, which can also be called on a view inflated elsewhere. bind
 * checks the nine ids in a fixed order. It either returns an instance with every field set or
 * throws for the first id it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardMenuPopupMoreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBringForward;

  @NonNull
  public final TextView tvBringToFront;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvSendBackward;

  @NonNull
  public final TextView tvSendToBack;

  /**
   * Private so that only bind, after all nine lookups succeed, can create an instance.
   */
  private WhiteboardMenuPopupMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBringForward, @NonNull TextView tvBringToFront, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvDuplicate, @NonNull TextView tvGroup,
      @NonNull TextView tvPaste, @NonNull TextView tvSendBackward, @NonNull TextView tvSendToBack) {
    this.rootView = rootView;
    this.tvBringForward = tvBringForward;
    this.tvBringToFront = tvBringToFront;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDuplicate = tvDuplicate;
    this.tvGroup = tvGroup;
    this.tvPaste = tvPaste;
    this.tvSendBackward = tvSendBackward;
    this.tvSendToBack = tvSendToBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardMenuPopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so layout_
    // attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardMenuPopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off in the inflater and done by addView instead, so with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.zm_whiteboard_menu_popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardMenuPopupMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is assigned before its lookup so that on a break it names the missing view. For
    // example, a layout that lacks tvPaste but holds the six views checked before it exits here
    // with id equal to R.id.tvPaste, and tvSendBackward and tvSendToBack are never looked up.
    missingId: {
      id = R.id.tvBringForward;
      TextView tvBringForward = ViewBindings.findChildViewById(rootView, id);
      if (tvBringForward == null) {
        break missingId;
      }

      id = R.id.tvBringToFront;
      TextView tvBringToFront = ViewBindings.findChildViewById(rootView, id);
      if (tvBringToFront == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDuplicate;
      TextView tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tvSendBackward;
      TextView tvSendBackward = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBackward == null) {
        break missingId;
      }

      id = R.id.tvSendToBack;
      TextView tvSendToBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToBack == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new WhiteboardMenuPopupMoreBinding((LinearLayout) rootView, tvBringForward,
          tvBringToFront, tvCopy, tvDelete, tvDuplicate, tvGroup, tvPaste, tvSendBackward,
          tvSendToBack);
    }
    // The message carries the full resource name from getResourceName rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
