/*
 * View binding for the invite-people row layout, whose root is a LinearLayout holding one required
 * button. inflate builds the view tree without attaching it and passes it to bind, which looks the
 * button up and fails with the missing resource's name if it is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * ViewBinding for {@code zm_item_invite_people.xml}.
 */
public final class InviteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout mRoot;

  @NonNull
  public final Button btnInviteZoom;

  private InviteItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnInviteZoom) {
    this.mRoot = rootView;
    this.btnInviteZoom = btnInviteZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mRoot;
  }

  @NonNull
  public static InviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view by hand, because inflating with attach on would
    // return the parent, not the row root that bind needs.
    View root = inflater.inflate(R.layout.zm_item_invite_people, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteItemBinding bind(@NonNull View rootView) {
    int id = R.id.btnInviteZoom;
    Button btnInviteZoom = ViewBindings.findChildViewById(rootView, id);
    if (btnInviteZoom == null) {
      int localId = id;
      String name= rootView.getResources().getResourceName(localId);
      // The message names the missing view by resource name, so a layout that drops the button
      // fails at bind time instead of later.
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new InviteItemBinding((LinearLayout) rootView, btnInviteZoom);
  }
}
