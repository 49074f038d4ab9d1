/*
 * Typed binding for a list item whose layout is a single ZMCommonTextView. The root view and the
 * text view are the same object, so bind only checks for null and casts; a root of any other type
 * fails with a ClassCastException.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class TextListItemBinding implements ViewBinding {
  @NonNull
  private final ZMCommonTextView rootView;

  @NonNull
  public final ZMCommonTextView textView;

  private TextListItemBinding(@NonNull ZMCommonTextView rootView,
      @NonNull ZMCommonTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ZMCommonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the binding wraps the item
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ZMCommonTextView textView = (ZMCommonTextView) rootView;

    return new TextListItemBinding((ZMCommonTextView) rootView, textView);
  }
}
