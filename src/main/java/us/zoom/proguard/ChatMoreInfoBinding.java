/*
 * Binds the zm_mm_chat_more_info layout: inflate builds the view tree and passes it to bind. bind
 * finds the back button, buddies grid, title bar, title text and right view by ID and wraps them
 * together with the root LinearLayout. A missing child fails the whole bind with an exception that
 * names the first absent ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.MMChatBuddiesGridView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ChatMoreInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button backButton;

  public final MMChatBuddiesGridView buddiesGrid;

  public final ZMIOSStyleTitlebarLayout titleBar;

  public final ZMDynTextSizeTextView titleText;

  public final View rightView;

  private ChatMoreInfoBinding(LinearLayout rootView, Button backButton,
      MMChatBuddiesGridView buddiesGrid, ZMIOSStyleTitlebarLayout titleBar,
      ZMDynTextSizeTextView titleText, View rightView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buddiesGrid = buddiesGrid;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.rightView = rightView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching, so its layout params come from parent, and then the
   * root is added by hand. parent must be non-null whenever attachToParent is true.
   */
  public static ChatMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_chat_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, and id always holds the one being checked. After a
   * break out of the labelled block, id therefore names the first missing view.
   */
  public static ChatMoreInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gvBuddies;
      MMChatBuddiesGridView buddiesGrid = ViewBindings.findChildViewById(rootView, id);
      if (buddiesGrid == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException rather than with the missing-ID message.
      return new ChatMoreInfoBinding((LinearLayout) rootView, backButton, buddiesGrid, titleBar,
          titleText, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
