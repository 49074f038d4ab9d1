/*
 * View binding for the zm_message_giphy_send layout. inflate builds the tree and bind resolves
 * fourteen child views by id, in order, and passes them to a private constructor. giphyRootPanel
 * is not looked up; it is the root view itself. Any view that is not found makes bind throw a
 * NullPointerException naming that id, so a returned binding never holds null fields.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

/**
 * Fields are final and set once by the private constructor called from bind.
 */
public final class GiphySendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView giphyAvatar;

  @NonNull
  public final TextView giphyAvatarName;

  @NonNull
  public final LinearLayout giphyBtnLinear;

  @NonNull
  public final TextView giphyCancelBtn;

  /**
   * Holds the same object as rootView; bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout giphyRootPanel;

  @NonNull
  public final ZMGifView giphyGifView;

  @NonNull
  public final TextView giphyMessageName;

  @NonNull
  public final LinearLayout giphyPanelPlaceHolder;

  @NonNull
  public final LinearLayout giphyPanelProgress;

  @NonNull
  public final TextView giphySendBtn;

  @NonNull
  public final TextView giphyShuffleBtn;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final LinearLayout titleLinear;

  @NonNull
  public final ImageView starredImage;

  /**
   * All arguments are non-null because bind checks each one before calling this.
   */
  private GiphySendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView giphyAvatar, @NonNull TextView giphyAvatarName,
      @NonNull LinearLayout giphyBtnLinear, @NonNull TextView giphyCancelBtn,
      @NonNull LinearLayout giphyRootPanel, @NonNull ZMGifView giphyGifView,
      @NonNull TextView giphyMessageName, @NonNull LinearLayout giphyPanelPlaceHolder,
      @NonNull LinearLayout giphyPanelProgress, @NonNull TextView giphySendBtn,
      @NonNull TextView giphyShuffleBtn, @NonNull ImageView statusImage,
      @NonNull TextView newMessage, @NonNull LinearLayout titleLinear,
      @NonNull ImageView starredImage) {
    this.rootView = rootView;
    this.giphyAvatar = giphyAvatar;
    this.giphyAvatarName = giphyAvatarName;
    this.giphyBtnLinear = giphyBtnLinear;
    this.giphyCancelBtn = giphyCancelBtn;
    this.giphyRootPanel = giphyRootPanel;
    this.giphyGifView = giphyGifView;
    this.giphyMessageName = giphyMessageName;
    this.giphyPanelPlaceHolder = giphyPanelPlaceHolder;
    this.giphyPanelProgress = giphyPanelProgress;
    this.giphySendBtn = giphySendBtn;
    this.giphyShuffleBtn = giphyShuffleBtn;
    this.statusImage = statusImage;
    this.newMessage = newMessage;
    this.titleLinear = titleLinear;
    this.starredImage = starredImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiphySendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so root layout params from XML are dropped and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiphySendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout params.
    // Attaching happens explicitly below, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.zm_message_giphy_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiphySendMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the error.
    int id;
    // Each break jumps past the return to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.giphy_avatar;
      AvatarView giphyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giphyAvatar == null) {
        break missingId;
      }

      id = R.id.giphy_avatar_name;
      TextView giphyAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (giphyAvatarName == null) {
        break missingId;
      }

      id = R.id.giphy_btn_linear;
      LinearLayout giphyBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (giphyBtnLinear == null) {
        break missingId;
      }

      id = R.id.giphy_cancel_btn;
      TextView giphyCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (giphyCancelBtn == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail, so id is not updated here. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout giphyRootPanel = (LinearLayout) rootView;

      // Lookups resume after the root assignment. The next failure reports this id rather than the
      // earlier giphy_cancel_btn.
      id = R.id.giphy_gifView;
      ZMGifView giphyGifView = ViewBindings.findChildViewById(rootView, id);
      if (giphyGifView == null) {
        break missingId;
      }

      id = R.id.giphy_message_name;
      TextView giphyMessageName = ViewBindings.findChildViewById(rootView, id);
      if (giphyMessageName == null) {
        break missingId;
      }

      id = R.id.giphy_panel_place_holder;
      LinearLayout giphyPanelPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (giphyPanelPlaceHolder == null) {
        break missingId;
      }

      id = R.id.giphy_panel_progress;
      LinearLayout giphyPanelProgress = ViewBindings.findChildViewById(rootView, id);
      if (giphyPanelProgress == null) {
        break missingId;
      }

      id = R.id.giphy_send_btn;
      TextView giphySendBtn = ViewBindings.findChildViewById(rootView, id);
      if (giphySendBtn == null) {
        break missingId;
      }

      id = R.id.giphy_shuffle_btn;
      TextView giphyShuffleBtn = ViewBindings.findChildViewById(rootView, id);
      if (giphyShuffleBtn == null) {
        break missingId;
      }

      // The field name differs from the layout id; the id passed to findChildViewById decides
      // which view is bound.
      id = R.id.imgStatus;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.newMessage;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.zm_message_list_item_title_linear;
      LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView starredImage = ViewBindings.findChildViewById(rootView, id);
      if (starredImage == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as giphyRootPanel, so both
      // fields refer to one view.
      return new GiphySendMessageBinding((LinearLayout) rootView, giphyAvatar, giphyAvatarName,
          giphyBtnLinear, giphyCancelBtn, giphyRootPanel, giphyGifView, giphyMessageName,
          giphyPanelPlaceHolder, giphyPanelProgress, giphySendBtn, giphyShuffleBtn, statusImage,
          newMessage, titleLinear, starredImage);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if giphy_shuffle_btn is absent, the ten earlier lookups pass, id holds
    // R.id.giphy_shuffle_btn, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
