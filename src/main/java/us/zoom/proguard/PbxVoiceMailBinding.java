/*
 * Binds the views of the PBX voicemail layout, twelve children plus the LinearLayout root, to
 * typed fields. The inflate overloads inflate that layout and hand its root to bind. bind resolves
 * each child by id in the same order as the fields, then passes all of them to the private
 * constructor. A failed lookup leaves the labelled block and raises a NullPointerException naming
 * that view, so callers get either every field filled or no binding at all.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.PhonePBXVoiceMailListView;

import us.zoom.videomeetings.R;

@SuppressWarnings("unused")
public final class PbxVoiceMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEncryptDismiss;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final Button btnListEdit;

  @NonNull
  public final TextView btnViewDevices;

  @NonNull
  public final ConstraintLayout clEncryptPromptPanel;

  @NonNull
  public final ImageButton ivKeyboard;

  /**
   * Bound from the id layout_filter; this is the one lookup whose id name differs from its field
   * name.
   */
  @NonNull
  public final RelativeLayout layoutFilter;

  /**
   * Typed as the app's own voicemail list view, so if the layout puts another view class under
   * this id, bind fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final PhonePBXVoiceMailListView listviewVoiceMails;

  @NonNull
  public final LinearLayout panelEmptyView;

  @NonNull
  public final TextView tvEncryptionPrompt;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final TextView txtEmptyViewTitle;

  private PbxVoiceMailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEncryptDismiss,
      @NonNull TextView btnFilter, @NonNull Button btnListEdit, @NonNull TextView btnViewDevices,
      @NonNull ConstraintLayout clEncryptPromptPanel, @NonNull ImageButton ivKeyboard,
      @NonNull RelativeLayout layoutFilter, @NonNull PhonePBXVoiceMailListView listviewVoiceMails,
      @NonNull LinearLayout panelEmptyView, @NonNull TextView tvEncryptionPrompt,
      @NonNull TextView txtEmptyView, @NonNull TextView txtEmptyViewTitle) {
    this.rootView = rootView;
    this.btnEncryptDismiss = btnEncryptDismiss;
    this.btnFilter = btnFilter;
    this.btnListEdit = btnListEdit;
    this.btnViewDevices = btnViewDevices;
    this.clEncryptPromptPanel = clEncryptPromptPanel;
    this.ivKeyboard = ivKeyboard;
    this.layoutFilter = layoutFilter;
    this.listviewVoiceMails = listviewVoiceMails;
    this.panelEmptyView = panelEmptyView;
    this.tvEncryptionPrompt = tvEncryptionPrompt;
    this.txtEmptyView = txtEmptyView;
    this.txtEmptyViewTitle = txtEmptyViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbxVoiceMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbxVoiceMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the parent only supplies layout parameters. The
    // root is added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_fragment_pbx_voicemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbxVoiceMailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each
    // findChildViewById, the code after the block reads it to name whichever view was missing,
    // e.g. ivKeyboard when only the first five lookups succeed.
    int id;
    missingId: {
      id = R.id.btnEncryptDismiss;
      TextView btnEncryptDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnEncryptDismiss == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnListEdit;
      Button btnListEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnListEdit == null) {
        break missingId;
      }

      id = R.id.btnViewDevices;
      TextView btnViewDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDevices == null) {
        break missingId;
      }

      id = R.id.clEncryptPromptPanel;
      ConstraintLayout clEncryptPromptPanel = ViewBindings.findChildViewById(rootView, id);
      if (clEncryptPromptPanel == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageButton ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.listviewVoiceMails;
      PhonePBXVoiceMailListView listviewVoiceMails = ViewBindings.findChildViewById(rootView, id);
      if (listviewVoiceMails == null) {
        break missingId;
      }

      id = R.id.panelEmptyView;
      LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyView == null) {
        break missingId;
      }

      id = R.id.tvEncryptionPrompt;
      TextView tvEncryptionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptionPrompt == null) {
        break missingId;
      }

      id = R.id.txtEmptyView;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      id = R.id.txtEmptyViewTitle;
      TextView txtEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyViewTitle == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned views; the root must also be a LinearLayout
      // for this cast to succeed.
      return new PbxVoiceMailBinding((LinearLayout) rootView, btnEncryptDismiss, btnFilter,
          btnListEdit, btnViewDevices, clEncryptPromptPanel, ivKeyboard, layoutFilter,
          listviewVoiceMails, panelEmptyView, tvEncryptionPrompt, txtEmptyView, txtEmptyViewTitle);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
