/*
 * View binding for the webinar Q&A attendee item layout. It exposes the layout's root
 * LinearLayout, three icons and two text views as fields. Both inflate overloads end in bind,
 * which looks up each child by ID and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class AttendeeEmailItemBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView raiseHandIcon;

  @NonNull
  public final ZMCommonTextView nameText;

  @NonNull
  public final ZMCommonTextView roleText;

  private AttendeeEmailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attentionIcon, @NonNull ImageView audioIcon,
      @NonNull ImageView raiseHandIcon, @NonNull ZMCommonTextView nameText,
      @NonNull ZMCommonTextView roleText) {
    this.rootView = rootView;
    this.attentionIcon = attentionIcon;
    this.audioIcon = audioIcon;
    this.raiseHandIcon = raiseHandIcon;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeEmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, then adds the
    // view itself when attachToParent is set. A non-null parent is required in that case.
    View root = inflater.inflate(R.layout.zm_qa_webinar_attendee_email_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeEmailItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the block it holds the ID of the child that
    // was missing.
    int id;
    // Each break skips the constructor and falls through to the exception below. Reaching the
    // return means all five children were found.
    missingId: {
      id = R.id.imgAttention;
      ImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.imgAudio;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.imgRaiseHand;
      ImageView raiseHandIcon = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandIcon == null) {
        break missingId;
      }

      id = R.id.txtName;
      ZMCommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txtRole;
      ZMCommonTextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AttendeeEmailItemBinding((LinearLayout) rootView, attentionIcon, audioIcon,
          raiseHandIcon, nameText, roleText);
    }
    // getResourceName turns the missing numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
