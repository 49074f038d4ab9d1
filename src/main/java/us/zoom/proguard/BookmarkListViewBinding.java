/*
 * Gives typed access to the views of the bookmark list layout. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id and creates the binding, throwing if
 * any one is missing; getRoot returns the top RelativeLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.bookmark.BookmarkListView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class BookmarkListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookmarkListView bookmarkListView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final TextView noBookmarkTxt;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BookmarkListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BookmarkListView bookmarkListView, @NonNull ZMIOSStyleTitlebarLayout titleBar,
      @NonNull LinearLayout bottomBar, @NonNull Button btnAdd, @NonNull Button btnDone,
      @NonNull Button btnEdit, @NonNull TextView noBookmarkTxt, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bookmarkListView = bookmarkListView;
    this.bottomBar = bottomBar;
    this.btnAdd = btnAdd;
    this.btnDone = btnDone;
    this.btnEdit = btnEdit;
    this.noBookmarkTxt = noBookmarkTxt;
    this.titleBar = titleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.zm_bookmark_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view. Example: if
    // btnAdd is absent, the block stops there and the error names btnAdd's resource.
    missingId: {
      id = R.id.bookmarkListView;
      BookmarkListView bookmarkListView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkListView == null) {
        break missingId;
      }

      // The title bar field is found under bookmarkTitleBar, and noBookmarkTxt below under
      // txtNoBookmark, so the field and id names differ.
      id = R.id.bookmarkTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.txtNoBookmark;
      TextView noBookmarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarkTxt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails the cast.
      return new BookmarkListViewBinding((RelativeLayout) rootView, bookmarkListView, titleBar,
          bottomBar, btnAdd, btnDone, btnEdit, noBookmarkTxt, txtTitle);
    }
    // getResourceName gives the package, type and entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
