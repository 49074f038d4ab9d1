/*
 * View binding for a sent file-integration message row. inflate inflates the layout and hands the
 * root to bind. bind looks up every required child by id and throws on the first one missing, then
 * stores the results in final fields returned through the constructor. titleLayout is not looked
 * up but is the root itself, so the root must be a LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MessageFileIntegrationSendBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final Button cancelButton;

  /**
   * Bound from R.id.downloadPercent.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView fileStatusIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RelativeLayout contentPanel;

  /**
   * The same object as rootView, since bind passes the root for this field.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView newMessageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final RelativeLayout messagePanel;

  @NonNull
  public final ZMSimpleEmojiTextView screenNameText;

  /**
   * Bound from R.id.zm_message_restriction.
   */
  @NonNull
  public final TextView restrictionText;

  @NonNull
  public final ImageView starredIcon;

  @NonNull
  public final ZMSimpleEmojiTextView fileNameText;

  /**
   * Only bind creates instances, after every view has been found.
   */
  private MessageFileIntegrationSendBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull Button cancelButton,
      @NonNull ProgressBar downloadProgress, @NonNull ImageView fileIcon,
      @NonNull ImageView fileStatusIcon, @NonNull ImageView statusIcon,
      @NonNull RelativeLayout contentPanel, @NonNull LinearLayout titleLayout,
      @NonNull TextView fileSizeText, @NonNull TextView newMessageText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout titleContainer,
      @NonNull RelativeLayout messagePanel, @NonNull ZMSimpleEmojiTextView screenNameText,
      @NonNull TextView restrictionText, @NonNull ImageView starredIcon,
      @NonNull ZMSimpleEmojiTextView fileNameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cancelButton = cancelButton;
    this.downloadProgress = downloadProgress;
    this.fileIcon = fileIcon;
    this.fileStatusIcon = fileStatusIcon;
    this.statusIcon = statusIcon;
    this.contentPanel = contentPanel;
    this.titleLayout = titleLayout;
    this.fileSizeText = fileSizeText;
    this.newMessageText = newMessageText;
    this.progressBar = progressBar;
    this.titleContainer = titleContainer;
    this.messagePanel = messagePanel;
    this.screenNameText = screenNameText;
    this.restrictionText = restrictionText;
    this.starredIcon = starredIcon;
    this.fileNameText = fileNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFileIntegrationSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFileIntegrationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view explicitly; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_message_file_integration_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a break out of the labelled block leaves id naming the
   * view that was not found. Lookups run in the order written, and the first missing id wins. For
   * example, a layout without txtFileSize fails with id = R.id.txtFileSize after all earlier views
   * were found.
   */
  @NonNull
  public static MessageFileIntegrationSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.downloadPercent;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.imgFileStatus;
      ImageView fileStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileStatusIcon == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.newMessage;
      TextView newMessageText = ViewBindings.findChildViewById(rootView, id);
      if (newMessageText == null) {
        break missingId;
      }

      id = R.id.panelContent;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.panelMessage;
      RelativeLayout messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      ZMSimpleEmojiTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenNameText == null) {
        break missingId;
      }

      id = R.id.zm_message_list_item_title_linear;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.zm_message_restriction;
      TextView restrictionText = ViewBindings.findChildViewById(rootView, id);
      if (restrictionText == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
      if (starredIcon == null) {
        break missingId;
      }

      return new MessageFileIntegrationSendBinding((LinearLayout) rootView, avatarView, cancelButton,
          downloadProgress, fileIcon, fileStatusIcon, statusIcon, contentPanel, titleLayout,
          fileSizeText, newMessageText, progressBar, titleContainer, messagePanel, screenNameText,
          restrictionText, starredIcon, fileNameText);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
