/*
 * View binding for the videomail recording screen, which exposes the end-call button, the in-call
 * panel, the top container, the title and the content layout. inflate builds the view tree and
 * passes it to bind. bind finds the children by id in order and throws on the first one missing.
 * The finished object holds these references next to the root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.videomail.SipInRecordVideomailPanelView;

import us.zoom.videomeetings.R;

public final class SipRecordVideomailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEndCall;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SipInRecordVideomailPanelView panelInCall;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView txtTitle;

  private SipRecordVideomailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEndCall, @NonNull ConstraintLayout contentLayout,
      @NonNull SipInRecordVideomailPanelView panelInCall, @NonNull FrameLayout topContainer,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.contentLayout = contentLayout;
    this.panelInCall = panelInCall;
    this.topContainer = topContainer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SipRecordVideomailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipRecordVideomailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent supplying layout params. The explicit addView attaches it
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sip_record_videomail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipRecordVideomailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing child.
    // For example, a layout without topContainer passes two checks and reports topContainer.
    missingId: {
      id = R.id.btnEndCall;
      AppCompatImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child. Both fields therefore
      // reference the same ConstraintLayout, and no missing-id check applies.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.panelInCall;
      SipInRecordVideomailPanelView panelInCall = ViewBindings.findChildViewById(rootView, id);
      if (panelInCall == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after the four id lookups succeed; the root is a ConstraintLayout.
      return new SipRecordVideomailBinding((ConstraintLayout) rootView, btnEndCall, contentLayout,
          panelInCall, topContainer, txtTitle);
    }
    // getResourceName converts the numeric id into its package:type/name form for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
