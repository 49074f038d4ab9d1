/*
 * Binds the views of the zm_calling layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by ID and, if any is absent, throws an
 * exception naming the first one missing. Otherwise it wraps the root RelativeLayout and all
 * children in one immutable binding. The bottom bar is held as its own nested binding, so its
 * inner views are reached through panelBottomBar rather than directly.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class CallingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AvatarView avatarView;

  /**
   * Built by CallingBottomBarBinding.bind from the panelBottomBar child, so a missing view inside
   * the bar fails there, not here.
   */
  public final CallingBottomBarBinding panelBottomBar;

  public final FrameLayout panelSurfaceHolder;

  public final LinearLayout panelTopBar;

  public final SurfaceView previewView;

  public final TextView sendMessageView;

  public final TextView unlockMessageView;

  private CallingLayoutBinding(RelativeLayout rootView, AvatarView avatarView,
      CallingBottomBarBinding panelBottomBar, FrameLayout panelSurfaceHolder,
      LinearLayout panelTopBar, SurfaceView previewView,
      TextView sendMessageView, TextView unlockMessageView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.panelBottomBar = panelBottomBar;
    this.panelSurfaceHolder = panelSurfaceHolder;
    this.panelTopBar = panelTopBar;
    this.previewView = previewView;
    this.sendMessageView = sendMessageView;
    this.unlockMessageView = unlockMessageView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the layout's root parameters are resolved
   * against no container.
   */
  public static CallingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CallingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added by hand below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallingLayoutBinding bind(View rootView) {
    // id is set before every lookup, so when a null result breaks out of the labeled block it
    // still holds the ID that failed, e.g. R.id.svPreview if only the preview is absent.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.panelBottomBar;
      View panelBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomBar == null) {
        break missingId;
      }
      // Binding the bar here, before the remaining lookups, means its own errors surface before
      // later missing views are checked.
      CallingBottomBarBinding binding_panelBottomBar = CallingBottomBarBinding.bind(panelBottomBar);

      id = R.id.panelSurfaceHolder;
      FrameLayout panelSurfaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (panelSurfaceHolder == null) {
        break missingId;
      }

      id = R.id.panelTopBar;
      LinearLayout panelTopBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTopBar == null) {
        break missingId;
      }

      id = R.id.svPreview;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.txSendMessage;
      TextView sendMessageView = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageView == null) {
        break missingId;
      }

      id = R.id.unlock_msg;
      TextView unlockMessageView = ViewBindings.findChildViewById(rootView, id);
      if (unlockMessageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root view to be a
      // RelativeLayout.
      return new CallingLayoutBinding((RelativeLayout) rootView, avatarView, binding_panelBottomBar,
          panelSurfaceHolder, panelTopBar, previewView, sendMessageView, unlockMessageView);
    }
    // Converts the numeric ID to its resource name so the message names the view rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
