/*
 * Binds a layout whose root is itself a MoreReplyView, and exposes that root both through getRoot
 * and as the replyView field. inflate builds the layout unattached, adds it to the parent if
 * asked, and then calls bind, which only casts the root. No child lookup takes place, so a root of
 * the wrong type fails with ClassCastException instead of a missing-id error.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.MoreReplyView;

import us.zoom.videomeetings.R;

public final class MoreReplyViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MoreReplyView rootView;

  @NonNull
  public final MoreReplyView replyView;

  private MoreReplyViewBinding(@NonNull MoreReplyView rootView, @NonNull MoreReplyView replyView) {
    this.rootView = rootView;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public MoreReplyView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_im_more_reply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreReplyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // replyView and the root passed to the constructor are the same object, cast twice.
    MoreReplyView replyView = (MoreReplyView) rootView;

    return new MoreReplyViewBinding((MoreReplyView) rootView, replyView);
  }
}
