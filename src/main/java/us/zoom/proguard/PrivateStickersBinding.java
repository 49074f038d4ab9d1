/*
 * View binding for the private stickers screen layout. inflate inflates that layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up five required child views by id
 * and wraps them in the immutable binding. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.sticker.MMPrivateStickerGridView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PrivateStickersBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final Button backButton;

  public final Button deleteButton;

  public final MMPrivateStickerGridView stickerGridView;

  public final ZMIOSStyleTitlebarLayout titleBar;

  public final TextView titleText;

  private PrivateStickersBinding(LinearLayout rootView, Button backButton, Button deleteButton,
      MMPrivateStickerGridView stickerGridView, ZMIOSStyleTitlebarLayout titleBar,
      TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.stickerGridView = stickerGridView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PrivateStickersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivateStickersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_set_private_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrivateStickersBinding bind(View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.gridViewStickers;
      MMPrivateStickerGridView stickerGridView = ViewBindings.findChildViewById(rootView, id);
      if (stickerGridView == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new PrivateStickersBinding((LinearLayout) rootView, backButton, deleteButton,
          stickerGridView, titleBar, titleText);
    }
    // The missing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
