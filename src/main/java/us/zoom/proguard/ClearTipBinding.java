/*
 * Inflates or wraps the clear-tip layout and keeps typed references to its ScrollView root and its
 * three TextViews. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and throws on the first one that is absent. A binding object therefore exists only when
 * all three views were found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ClearTipBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the view it is given to ScrollView, so a root of any other type fails with
   * ClassCastException.
   */
  private final ScrollView rootView;

  public final TextView clearAllView;

  public final TextView clearMyView;

  public final TextView clearOthersView;

  private ClearTipBinding(
      ScrollView rootView,
      TextView clearAllView, TextView clearMyView, TextView clearOthersView
  ) {
    this.rootView = rootView;
    this.clearAllView = clearAllView;
    this.clearMyView = clearMyView;
    this.clearOthersView = clearOthersView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ClearTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClearTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                        boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind receives the
    // inflated root and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_anno_clear_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClearTipBinding bind(View rootView) {
    // id holds the last id looked up, so when a lookup breaks out of the block the exception names
    // the view that was missing. For example, if clear-all is found but clear-my is not, the
    // message carries the resource name of id_clear_tip_clear_my.
    int id;
    missingId: {
      id = R.id.id_clear_tip_clear_all;
      TextView clearAllView = ViewBindings.findChildViewById(rootView, id);
      if (clearAllView == null) {
        break missingId;
      }

      id = R.id.id_clear_tip_clear_my;
      TextView clearMyView = ViewBindings.findChildViewById(rootView, id);
      if (clearMyView == null) {
        break missingId;
      }

      id = R.id.id_clear_tip_clear_others;
      TextView clearOthersView = ViewBindings.findChildViewById(rootView, id);
      if (clearOthersView == null) {
        break missingId;
      }

      return new ClearTipBinding((ScrollView) rootView, clearAllView, clearMyView, clearOthersView
      );
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
