/*
 * Binds the zm_private_sticker_list_stub layout, whose only bound view is its root
 * PrivateStickerListView, exposed both as getRoot and as listView.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.sticker.PrivateStickerListView;

import us.zoom.videomeetings.R;

public final class PrivateStickerListStubBinding implements ViewBinding {
  @NonNull
  private final PrivateStickerListView rootView;

  @NonNull
  public final PrivateStickerListView listView;

  private PrivateStickerListStubBinding(@NonNull PrivateStickerListView rootView,
      @NonNull PrivateStickerListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public PrivateStickerListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateStickerListStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateStickerListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching happens through the explicit addView, so
    // the call returns the list view itself.
    View root = inflater.inflate(R.layout.zm_private_sticker_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateStickerListStubBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so bind fails in only two cases: a null root, rejected here, and
    // a root that is not a PrivateStickerListView, which fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PrivateStickerListView listView = (PrivateStickerListView) rootView;

    return new PrivateStickerListStubBinding((PrivateStickerListView) rootView, listView);
  }
}
