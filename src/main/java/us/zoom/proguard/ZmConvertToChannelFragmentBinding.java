/*
 * Binds the convert-to-channel screen: a ConstraintLayout root with a title bar, back, clear-all
 * and convert buttons, a description and a topic edit field. bind looks up each required child by
 * id in a fixed order. The first one not found ends the labelled block, and the method throws with
 * that view's resource name, so it never returns a partly filled binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmConvertToChannelFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button convertButton;

  @NonNull
  public final ImageButton clearAllButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final EditText chatTopicEdit;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView titleText;

  private ZmConvertToChannelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button convertButton,
      @NonNull ImageButton clearAllButton, @NonNull TextView descText,
      @NonNull EditText chatTopicEdit, @NonNull ZMIOSStyleTitlebarLayout titleBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.convertButton = convertButton;
    this.clearAllButton = clearAllButton;
    this.descText = descText;
    this.chatTopicEdit = chatTopicEdit;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmConvertToChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConvertToChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.zm_mm_convert_to_channel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmConvertToChannelFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the first child that was
    // not found.
    int id;
    // Every lookup below breaks out of this block when its view is missing. Only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      Button convertButton = ViewBindings.findChildViewById(rootView, id);
      if (convertButton == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      ImageButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.editChatTopic;
      EditText chatTopicEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatTopicEdit == null) {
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

      // The root is assumed to be a ConstraintLayout, and any other type throws a
      // ClassCastException.
      return new ZmConvertToChannelFragmentBinding((ConstraintLayout) rootView, backButton,
          convertButton, clearAllButton, descText, chatTopicEdit, titleBar, titleText);
    }
    // getResourceName turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
