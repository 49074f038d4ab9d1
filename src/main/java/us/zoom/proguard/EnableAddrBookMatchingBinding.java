/*
 * Binds the zm_addrbook_item_enable_addrbook_matching layout to typed final fields: a LinearLayout
 * root holding one Button and two TextViews. Both inflate overloads end in bind. bind looks up
 * each child by id and builds the instance only when all three are found, so every field of a
 * returned binding is set.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class EnableAddrBookMatchingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnable;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private EnableAddrBookMatchingBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnable,
                                        @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableAddrBookMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableAddrBookMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params. Adding the view happens separately below. This keeps the returned view equal to the
    // layout's own root rather than the parent, which bind and its cast rely on.
    View root = inflater.inflate(R.layout.zm_addrbook_item_enable_addrbook_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableAddrBookMatchingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block reports the first missing view. Lookups run btnEnable,
    // txtMessage, txtTitle.
    missingId: {
      id = R.id.btnEnable;
      Button btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a tree whose root is another
      // type fails with ClassCastException instead of the missing-view error.
      return new EnableAddrBookMatchingBinding((LinearLayout) rootView, btnEnable, txtMessage,
          txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
