/*
 * Holds the divider, the encrypted-info RecyclerView and the top bar frame of an inflated layout
 * whose root is a ConstraintLayout. inflate inflates the layout and delegates to bind, which
 * resolves the three views in order and builds the wrapper, or throws naming the first view that
 * is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View Binding wrapper class for layout: R.layout.fragment_encrypt_data_confirm.
 */
public final class FragmentEncryptDataConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView encryptInfoList;

  @NonNull
  public final FrameLayout topBarContainer;

  private FragmentEncryptDataConfirmBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull RecyclerView encryptInfoList,
      @NonNull FrameLayout topBarContainer
  ) {
    this.rootView = rootView;
    this.divider = divider;
    this.encryptInfoList = encryptInfoList;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEncryptDataConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEncryptDataConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; with attachToParent true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_encrypt_data_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEncryptDataConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The encryptInfoList field is bound from ID rvEncryptInfoList.
      id = R.id.rvEncryptInfoList;
      RecyclerView encryptInfoList = ViewBindings.findChildViewById(rootView, id);
      if (encryptInfoList == null) {
        break missingId;
      }

      id = R.id.topBarContainer;
      FrameLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEncryptDataConfirmBinding((ConstraintLayout) rootView, divider,
          encryptInfoList, topBarContainer);
    }
    // id still holds the ID whose lookup returned null; for example, R.id.topBarContainer when
    // only the top bar is missing, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
