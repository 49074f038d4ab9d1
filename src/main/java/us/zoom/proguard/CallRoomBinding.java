/*
 * Holds typed references to the views of the zm_call_room layout: the back and call buttons, the
 * room device input and its dropdown, the H.323 and SIP panels, and the title bar. Both inflate
 * overloads build the view tree and pass it to bind. bind can also wrap a tree that was inflated
 * elsewhere. It looks up every required child before it constructs the binding, and the fields
 * never change after that.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.RoomDeviceAutoCompleteTextView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class CallRoomBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ImageButton btnRoomDeviceDropdown;

  @NonNull
  public final RoomDeviceAutoCompleteTextView edtRoomDevice;

  @NonNull
  public final ImageView imgH323;

  @NonNull
  public final ImageView imgSip;

  @NonNull
  public final RelativeLayout panelConfNumber;

  @NonNull
  public final LinearLayout panelH323;

  @NonNull
  public final LinearLayout panelSip;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtAddressPrompt;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final View viewRight;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CallRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCall, @NonNull ImageButton btnRoomDeviceDropdown,
      @NonNull RoomDeviceAutoCompleteTextView edtRoomDevice, @NonNull ImageView imgH323,
      @NonNull ImageView imgSip, @NonNull RelativeLayout panelConfNumber,
      @NonNull LinearLayout panelH323, @NonNull LinearLayout panelSip,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtAddressPrompt,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnRoomDeviceDropdown = btnRoomDeviceDropdown;
    this.edtRoomDevice = edtRoomDevice;
    this.imgH323 = imgH323;
    this.imgSip = imgSip;
    this.panelConfNumber = panelConfNumber;
    this.panelH323 = panelH323;
    this.panelSip = panelSip;
    this.panelTitleBar = panelTitleBar;
    this.txtAddressPrompt = txtAddressPrompt;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to resolve
    // against and the root stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; the parent only supplies layout params. attachToParent then adds the root
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_call_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRoomBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a failed lookup breaks out of the
    // block it names exactly the missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Each lookup searches the root's descendants, not the root itself. The first absent view
      // ends the search, so later views are never checked.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnRoomDeviceDropdown;
      ImageButton btnRoomDeviceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomDeviceDropdown == null) {
        break missingId;
      }

      id = R.id.edtRoomDevice;
      RoomDeviceAutoCompleteTextView edtRoomDevice = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomDevice == null) {
        break missingId;
      }

      id = R.id.imgH323;
      ImageView imgH323 = ViewBindings.findChildViewById(rootView, id);
      if (imgH323 == null) {
        break missingId;
      }

      id = R.id.imgSip;
      ImageView imgSip = ViewBindings.findChildViewById(rootView, id);
      if (imgSip == null) {
        break missingId;
      }

      id = R.id.panelConfNumber;
      RelativeLayout panelConfNumber = ViewBindings.findChildViewById(rootView, id);
      if (panelConfNumber == null) {
        break missingId;
      }

      id = R.id.panelH323;
      LinearLayout panelH323 = ViewBindings.findChildViewById(rootView, id);
      if (panelH323 == null) {
        break missingId;
      }

      id = R.id.panelSip;
      LinearLayout panelSip = ViewBindings.findChildViewById(rootView, id);
      if (panelSip == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtAddressPrompt;
      TextView txtAddressPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPrompt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException, and only after all thirteen lookups have succeeded.
      return new CallRoomBinding((LinearLayout) rootView, btnBack, btnCall, btnRoomDeviceDropdown,
          edtRoomDevice, imgH323, imgSip, panelConfNumber, panelH323, panelSip, panelTitleBar,
          txtAddressPrompt, txtTitle, viewRight);
    }
    // Reached only when a lookup returned null. For example, if txtTitle is absent, the eleven
    // lookups before it succeed and id is R.id.txtTitle. getResourceName then gives the full name
    // in package:id/txtTitle form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
