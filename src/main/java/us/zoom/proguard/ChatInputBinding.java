/*
 * Holds typed references to the views of the zm_chat_input layout, so callers can reach them
 * without repeated lookups. A binding is made by inflate, which inflates the layout and then calls
 * bind, or by calling bind on a root that is already inflated. bind looks up each required child
 * by id in a fixed order and throws as soon as one is absent, so a returned binding has every
 * field set. The root must be a LinearLayout. It is exposed through getRoot and also as
 * rootLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.CommandEditText;
import com.belrozo.videobox.view.mm.VoiceTalkRecordView;
import com.belrozo.videobox.view.mm.VoiceTalkView;
import com.belrozo.videobox.view.mm.sticker.StickerInputView;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.toolbar.ZMRichTextToolbar;

/**
 * Implements ViewBinding. All fields are final and are set once in the private constructor, which
 * only bind calls.
 */
public final class ChatInputBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It refers to the same object as rootLayout, because bind casts the
   * one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnEditMsgCancel;

  @NonNull
  public final ImageButton btnEditMsgDone;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final ImageButton btnMoreOpts;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageButton btnSetModeKeyboard;

  @NonNull
  public final ImageButton btnSetModeVoice;

  @NonNull
  public final VoiceTalkView btnVoiceTalk;

  @NonNull
  public final CommandEditText edtMessage;

  @NonNull
  public final LinearLayout inputBox;

  /**
   * Not looked up by id. bind fills it by casting the root view, so it is the root itself rather
   * than a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StickerInputView panelEmojis;

  @NonNull
  public final LinearLayout panelSend;

  @NonNull
  public final RelativeLayout panelSendText;

  @NonNull
  public final LinearLayout panelSendButtons;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final RecyclerView recyclerViewOpts;

  @NonNull
  public final ZMRichTextToolbar richTextToolbar;

  @NonNull
  public final LinearLayout toolbarGroup;

  @NonNull
  public final TextView charsLeftText;

  @NonNull
  public final VoiceTalkRecordView voiceTalkRecordView;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   * The constructor only stores the references.
   */
  private ChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnEditMsgCancel, @NonNull ImageButton btnEditMsgDone,
      @NonNull ImageButton btnEmoji, @NonNull ImageButton btnMoreOpts,
      @NonNull ImageButton btnSend, @NonNull ImageButton btnSetModeKeyboard,
      @NonNull ImageButton btnSetModeVoice, @NonNull VoiceTalkView btnVoiceTalk,
      @NonNull CommandEditText edtMessage, @NonNull LinearLayout inputBox,
      @NonNull LinearLayout rootLayout, @NonNull StickerInputView panelEmojis,
      @NonNull LinearLayout panelSend, @NonNull RelativeLayout panelSendText,
      @NonNull LinearLayout panelSendButtons, @NonNull RecyclerView photoRecycler,
      @NonNull LinearLayout previewContainer, @NonNull RecyclerView recyclerViewOpts,
      @NonNull ZMRichTextToolbar richTextToolbar, @NonNull LinearLayout toolbarGroup,
      @NonNull TextView charsLeftText, @NonNull VoiceTalkRecordView voiceTalkRecordView) {
    this.rootView = rootView;
    this.btnEditMsgCancel = btnEditMsgCancel;
    this.btnEditMsgDone = btnEditMsgDone;
    this.btnEmoji = btnEmoji;
    this.btnMoreOpts = btnMoreOpts;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.btnVoiceTalk = btnVoiceTalk;
    this.edtMessage = edtMessage;
    this.inputBox = inputBox;
    this.rootLayout = rootLayout;
    this.panelEmojis = panelEmojis;
    this.panelSend = panelSend;
    this.panelSendText = panelSendText;
    this.panelSendButtons = panelSendButtons;
    this.photoRecycler = photoRecycler;
    this.previewContainer = previewContainer;
    this.recyclerViewOpts = recyclerViewOpts;
    this.richTextToolbar = richTextToolbar;
    this.toolbarGroup = toolbarGroup;
    this.charsLeftText = charsLeftText;
    this.voiceTalkRecordView = voiceTalkRecordView;
  }

  /**
   * Returns the root that was passed to bind, so this is the view tree that holds every field's
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached, so the root's layout attributes have
   * no container to resolve against.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is used only to build the root's
    // layout params, and the inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.zm_chat_input, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it holds the id of the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and only the final return leaves it
    // normally. Checks run in field order, so the first missing view is the one reported. For
    // example, with btnEmoji and btnSend both absent, the message names btnEmoji.
    missingId: {
      id = R.id.btnEditMsgCancel;
      // findChildViewById searches below rootView and does not match rootView itself, which is why
      // the root is handled separately further down.
      ImageButton btnEditMsgCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMsgCancel == null) {
        break missingId;
      }

      id = R.id.btnEditMsgDone;
      ImageButton btnEditMsgDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMsgDone == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnMoreOpts;
      ImageButton btnMoreOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOpts == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSetModeKeyboard;
      ImageButton btnSetModeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.btnSetModeVoice;
      ImageButton btnSetModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetModeVoice == null) {
        break missingId;
      }

      id = R.id.btnVoiceTalk;
      VoiceTalkView btnVoiceTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceTalk == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      CommandEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.inputBox;
      LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so it needs no null check. A root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.panelEmojis;
      StickerInputView panelEmojis = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojis == null) {
        break missingId;
      }

      id = R.id.panelSend;
      LinearLayout panelSend = ViewBindings.findChildViewById(rootView, id);
      if (panelSend == null) {
        break missingId;
      }

      id = R.id.panelSendText;
      RelativeLayout panelSendText = ViewBindings.findChildViewById(rootView, id);
      if (panelSendText == null) {
        break missingId;
      }

      // Several resource ids differ from their field names (panelSendbtns,
      // photoHorizentalRecycler, txtCharatersLeft, view_voice_talk_record). A rename in the layout
      // must be matched in the R.id reference, not in the field.
      id = R.id.panelSendbtns;
      LinearLayout panelSendButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelSendButtons == null) {
        break missingId;
      }

      id = R.id.photoHorizentalRecycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewOpts;
      RecyclerView recyclerViewOpts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOpts == null) {
        break missingId;
      }

      id = R.id.richTextToolbar;
      ZMRichTextToolbar richTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (richTextToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarGroup;
      LinearLayout toolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.txtCharatersLeft;
      TextView charsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (charsLeftText == null) {
        break missingId;
      }

      id = R.id.view_voice_talk_record;
      VoiceTalkRecordView voiceTalkRecordView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTalkRecordView == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so getRoot() and rootLayout return the same
      // object.
      return new ChatInputBinding((LinearLayout) rootView, btnEditMsgCancel, btnEditMsgDone,
          btnEmoji, btnMoreOpts, btnSend, btnSetModeKeyboard, btnSetModeVoice, btnVoiceTalk,
          edtMessage, inputBox, rootLayout, panelEmojis, panelSend, panelSendText,
          panelSendButtons, photoRecycler, previewContainer, recyclerViewOpts, richTextToolbar,
          toolbarGroup, charsLeftText, voiceTalkRecordView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
