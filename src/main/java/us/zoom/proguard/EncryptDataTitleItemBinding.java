/*
 * Holds typed references for a title-item layout: a FrameLayout root with one required TextView.
 * The view is inflated and bound through bind, which throws when the title view is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class EncryptDataTitleItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView title;

  private EncryptDataTitleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncryptDataTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncryptDataTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the root is added by
    // hand when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_item_encrypt_data_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncryptDataTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block jumps to the error path, with id still holding the ID that
    // was not found.
    missingId:
    {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new EncryptDataTitleItemBinding((FrameLayout) rootView, title);
    }
    // The message names the resource, so a missing view reads as its full resource name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
