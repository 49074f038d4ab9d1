/*
 * Gives typed access to the views of the zm_conf_title_bar layout, so callers need no repeated ID
 * lookups. Both inflate overloads create the layout and pass its root to bind. Callers holding an
 * already inflated view call bind directly. bind finds each required child by ID and builds the
 * binding only if every one is present. All references are final and set once in the private
 * constructor, so a binding reflects the view tree as it was when bind ran.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ConfTitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root element
   * must be one.
   */
  private final LinearLayout rootView;

  public final Button btnLeave;

  public final Button btnQa;

  public final ImageView btnSwitchCamera;

  public final ImageView dropDown;

  public final ImageView encryption;

  public final ImageView imgAudioSource;

  public final ImageView imgMinimize;

  public final LinearLayout meetingTitle;

  /**
   * Found under the ID rlQa, not qaLayout. Likewise btnQa is found under btnQA and txtQaOpenNumber
   * under txtQAOpenNumber, so renaming a field does not change which view it gets.
   */
  public final FrameLayout qaLayout;

  public final ZMCommonTextView txtMeetingNumber;

  public final ZMCommonTextView txtQaOpenNumber;

  public final LinearLayout viewLeft;

  public final PListNameRoleLayout viewRight;

  private ConfTitleBarBinding(LinearLayout rootView, Button btnLeave,
      Button btnQa, ImageView btnSwitchCamera, ImageView dropDown,
      ImageView encryption, ImageView imgAudioSource,
      ImageView imgMinimize, LinearLayout meetingTitle,
      FrameLayout qaLayout, ZMCommonTextView txtMeetingNumber,
      ZMCommonTextView txtQaOpenNumber, LinearLayout viewLeft,
      PListNameRoleLayout viewRight) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnQa = btnQa;
    this.btnSwitchCamera = btnSwitchCamera;
    this.dropDown = dropDown;
    this.encryption = encryption;
    this.imgAudioSource = imgAudioSource;
    this.imgMinimize = imgMinimize;
    this.meetingTitle = meetingTitle;
    this.qaLayout = qaLayout;
    this.txtMeetingNumber = txtMeetingNumber;
    this.txtQaOpenNumber = txtQaOpenNumber;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach flag. The root's XML layout params are therefore not resolved
   * against a container, and the view is returned detached.
   */
  public static ConfTitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards. With attach true,
    // LayoutInflater would return the parent instead of the new view, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.zm_conf_title_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfTitleBarBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // missing view in this order, and later views are not checked. For example, if dropDown is
    // absent, the search stops there and encryption is never looked up.
    missingId: {
      id = R.id.btnLeave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnQA;
      Button btnQa = ViewBindings.findChildViewById(rootView, id);
      if (btnQa == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.dropDown;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.encryption;
      ImageView encryption = ViewBindings.findChildViewById(rootView, id);
      if (encryption == null) {
        break missingId;
      }

      id = R.id.imgAudioSource;
      ImageView imgAudioSource = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioSource == null) {
        break missingId;
      }

      id = R.id.imgMinimize;
      ImageView imgMinimize = ViewBindings.findChildViewById(rootView, id);
      if (imgMinimize == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      LinearLayout meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.rlQa;
      FrameLayout qaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.txtMeetingNumber;
      ZMCommonTextView txtMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingNumber == null) {
        break missingId;
      }

      id = R.id.txtQAOpenNumber;
      ZMCommonTextView txtQaOpenNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtQaOpenNumber == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      LinearLayout viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      PListNameRoleLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ConfTitleBarBinding((LinearLayout) rootView, btnLeave, btnQa, btnSwitchCamera,
          dropDown, encryption, imgAudioSource, imgMinimize, meetingTitle, qaLayout,
          txtMeetingNumber, txtQaOpenNumber, viewLeft, viewRight);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/dropDown".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
