/*
 * View binding for the Q&A sort dialog layout. inflate() creates the view tree without attaching
 * it, adds it to the parent only when asked, then passes it to bind(). bind() looks up the close
 * view, the two sort rows and their two icons by id and requires all of them. It throws a
 * NullPointerException naming the first id it could not find, and it casts the root to a
 * LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class QaSortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView closeDialogView;

  @NonNull
  public final LinearLayout recentSortLayout;

  @NonNull
  public final LinearLayout upvoteSortLayout;

  @NonNull
  public final ImageView recentSortIcon;

  @NonNull
  public final ImageView upvoteSortIcon;

  private QaSortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView closeDialogView, @NonNull LinearLayout recentSortLayout,
      @NonNull LinearLayout upvoteSortLayout, @NonNull ImageView recentSortIcon,
      @NonNull ImageView upvoteSortIcon) {
    this.rootView = rootView;
    this.closeDialogView = closeDialogView;
    this.recentSortLayout = recentSortLayout;
    this.upvoteSortLayout = upvoteSortLayout;
    this.recentSortIcon = recentSortIcon;
    this.upvoteSortIcon = upvoteSortIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, then added by hand when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.zm_qa_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaSortDialogBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so if a lookup fails the exception names that view.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, which leads to the
    // exception below.
    missingId: {
      id = R.id.closeDialog;
      ZMCommonTextView closeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogView == null) {
        break missingId;
      }

      id = R.id.zm_qa_sort_by_recent;
      LinearLayout recentSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSortLayout == null) {
        break missingId;
      }

      id = R.id.zm_qa_sort_by_upvote;
      LinearLayout upvoteSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (upvoteSortLayout == null) {
        break missingId;
      }

      id = R.id.zm_qa_sort_img_recent;
      ImageView recentSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (recentSortIcon == null) {
        break missingId;
      }

      id = R.id.zm_qa_sort_img_upvote;
      ImageView upvoteSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (upvoteSortIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding to a root of another type throws
      // ClassCastException.
      return new QaSortDialogBinding((LinearLayout) rootView, closeDialogView, recentSortLayout,
          upvoteSortLayout, recentSortIcon, upvoteSortIcon);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
