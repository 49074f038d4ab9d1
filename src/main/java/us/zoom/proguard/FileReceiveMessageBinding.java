/*
 * Binds the views of a received-file chat message layout to typed fields for direct access. The
 * inflate overloads inflate that layout and delegate to bind. bind looks up eleven child views by
 * ID in a fixed order, takes the root itself as a twelfth view, and passes all of them to the
 * private constructor. No state is kept beyond these final references. The first missing ID aborts
 * binding with an exception that names it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class FileReceiveMessageBinding implements ViewBinding {
  /**
   * Same object as messageContainer, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView fileIconImage;

  @NonNull
  public final ImageView fileStatusImage;

  @NonNull
  public final TextView newMessageText;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final RelativeLayout messagePanel;

  /**
   * Not looked up by ID; bind fills it with the root view itself, so it is not a descendant of the
   * root.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ProgressBar fileStatusProgress;

  @NonNull
  public final ZMSimpleEmojiTextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ZMSimpleEmojiTextView screenNameText;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, after each child lookup has returned non-null.
   */
  private FileReceiveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull ImageView fileIconImage,
      @NonNull ImageView fileStatusImage, @NonNull TextView newMessageText,
      @NonNull RelativeLayout contentPanel, @NonNull RelativeLayout messagePanel,
      @NonNull LinearLayout messageContainer, @NonNull ProgressBar fileStatusProgress,
      @NonNull ZMSimpleEmojiTextView fileNameText, @NonNull TextView fileSizeText,
      @NonNull ZMSimpleEmojiTextView screenNameText, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.fileIconImage = fileIconImage;
    this.fileStatusImage = fileStatusImage;
    this.newMessageText = newMessageText;
    this.contentPanel = contentPanel;
    this.messagePanel = messagePanel;
    this.messageContainer = messageContainer;
    this.fileStatusProgress = fileStatusProgress;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.screenNameText = screenNameText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zm_pbx_message_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileReceiveMessageBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be used in the
    // error message.
    int id;
    missingId: {
      id = R.id.downloadPercent;
      // Field names differ from the resource IDs; for example, this field is looked up as
      // downloadPercent. The order of lookups decides which missing ID is reported first.
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView fileIconImage = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImage == null) {
        break missingId;
      }

      id = R.id.imgFileStatus;
      ImageView fileStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (fileStatusImage == null) {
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

      // The root is cast rather than searched. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout messageContainer = (LinearLayout) rootView;

      id = R.id.pbFileStatus;
      ProgressBar fileStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileStatusProgress == null) {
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
      // The last lookup; when it succeeds, every required view is present.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it already passed the same cast above.
      return new FileReceiveMessageBinding((LinearLayout) rootView, downloadProgress, fileIconImage,
          fileStatusImage, newMessageText, contentPanel, messagePanel, messageContainer,
          fileStatusProgress, fileNameText, fileSizeText, screenNameText, titleLayout);
    }
    // Resolves the numeric ID to its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
