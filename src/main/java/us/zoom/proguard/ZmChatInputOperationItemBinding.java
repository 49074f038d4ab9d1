/*
 * Typed holder for a chat input operation item layout whose ConstraintLayout root holds a divider,
 * an image and a description text. inflate creates the view unattached, optionally adds it to the
 * parent and calls bind, which looks the three children up by id and builds the binding from them.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChatInputOperationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView imageOpt;

  @NonNull
  public final TextView txtOptDesc;

  private ZmChatInputOperationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull AppCompatImageView imageOpt, @NonNull TextView txtOptDesc) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.imageOpt = imageOpt;
    this.txtOptDesc = txtOptDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmChatInputOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmChatInputOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_chat_input_operation_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmChatInputOperationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imageOpt;
      AppCompatImageView imageOpt = ViewBindings.findChildViewById(rootView, id);
      if (imageOpt == null) {
        break missingId;
      }

      id = R.id.txtOptDesc;
      TextView txtOptDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOptDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new ZmChatInputOperationItemBinding((ConstraintLayout) rootView, divider1, imageOpt,
          txtOptDesc);
    }
    // The message carries the full resource name, e.g. one ending in id/txtOptDesc when that last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
