/*
 * Binds the zm_message_call_receive layout to typed fields under a LinearLayout root, including
 * image views, text views, a ViewStub and a PListNameRoleLayout. bind checks eleven child ids in
 * order and throws on the first one absent. panelContent is not looked up at all: it is the root
 * itself, so panelContent and getRoot return the same object.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class MessageCallReceiveBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgCallType;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Refers to the ViewStub placeholder. Once the stub is inflated, the platform swaps it out of
   * the hierarchy, and this reference no longer sits in the tree.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final LinearLayout panelMessage;

  /**
   * Same object as rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final TextView txtExternalUser;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final ZMSimpleEmojiTextView txtScreenName;

  /**
   * Bound from R.id.zm_message_list_item_title_linear; the field name differs from the id, so
   * search for the id when tracing it in the layout.
   */
  @NonNull
  public final PListNameRoleLayout titleLinear;

  /**
   * Bound from R.id.zm_mm_starred, again under a different field name.
   */
  @NonNull
  public final ImageView mmStarred;

  private MessageCallReceiveBinding(@NonNull LinearLayout rootView,
                                    @NonNull AvatarView avatarView, @NonNull ImageView imgCallType,
                                    @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader,
                                    @NonNull TextView newMessage, @NonNull LinearLayout panelMessage,
                                    @NonNull LinearLayout panelContent,
                                    @NonNull TextView txtExternalUser, @NonNull TextView txtMessage,
                                    @NonNull ZMSimpleEmojiTextView txtScreenName,
                                    @NonNull PListNameRoleLayout titleLinear,
                                    @NonNull ImageView mmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgCallType = imgCallType;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.newMessage = newMessage;
    this.panelMessage = panelMessage;
    this.panelContent = panelContent;
    this.txtExternalUser = txtExternalUser;
    this.txtMessage = txtMessage;
    this.txtScreenName = txtScreenName;
    this.titleLinear = titleLinear;
    this.mmStarred = mmStarred;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCallReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCallReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself. bind and its LinearLayout
    // casts depend on that, and adding the view to the parent is done afterwards.
    View root = inflater.inflate(R.layout.zm_message_call_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCallReceiveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup breaks out with id holding that lookup's id. For example, if
    // messageHeader is missing, the first three lookups pass, id stays R.id.messageHeader, and the
    // exception names it while the later lookups never run.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgCallType;
      ImageView imgCallType = ViewBindings.findChildViewById(rootView, id);
      if (imgCallType == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.newMessage;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.panelMessage;
      LinearLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
        break missingId;
      }

      // No lookup and no break here. This step can only fail by ClassCastException if the root
      // isn't a LinearLayout. id still holds R.id.panelMessage but is overwritten by the next
      // step.
      LinearLayout panelContent = (LinearLayout) rootView;

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      id = R.id.zm_message_list_item_title_linear;
      PListNameRoleLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView mmStarred = ViewBindings.findChildViewById(rootView, id);
      if (mmStarred == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are ImageView or
      // TextView, so a swap would compile and wire the wrong views.
      return new MessageCallReceiveBinding((LinearLayout) rootView, avatarView, imgCallType,
          imgStatus, messageHeader, newMessage, panelMessage, panelContent, txtExternalUser,
          txtMessage, txtScreenName, titleLinear, mmStarred);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
