/*
 * Binds the views of a bottom sheet layout. inflate builds the layout from its resource and hands
 * the root to bind, which looks up five required child views by id and wraps them together with
 * the scroll-view root. Callers then reach the two buttons, the "do not show again" checked text
 * and its row, and the description text through the public final fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class SipSmsReleaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ZMCheckedTextView chkDoNotShowAgain;

  @NonNull
  public final LinearLayout layoutDoNotShowAgain;

  @NonNull
  public final Button releaseBtn;

  @NonNull
  public final TextView textDesc;

  private SipSmsReleaseBottomSheetBinding(@NonNull final NestedScrollView rootView,
      @NonNull final Button cancelBtn, @NonNull final ZMCheckedTextView chkDoNotShowAgain,
      @NonNull final LinearLayout layoutDoNotShowAgain, @NonNull final Button releaseBtn,
      @NonNull final TextView textDesc) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.chkDoNotShowAgain = chkDoNotShowAgain;
    this.layoutDoNotShowAgain = layoutDoNotShowAgain;
    this.releaseBtn = releaseBtn;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SipSmsReleaseBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SipSmsReleaseBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards; when attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    final View root = inflater.inflate(R.layout.zm_sip_sms_release_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SipSmsReleaseBottomSheetBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id before searching. When a view is missing and the block is left
    // early, id names that view, so the exception reports the first missing view in this order.
    missingId: {
      id = R.id.cancelBtn;
      final Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chkDoNotShowAgain;
      final ZMCheckedTextView chkDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (chkDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.layoutDoNotShowAgain;
      final LinearLayout layoutDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.releaseBtn;
      final Button releaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (releaseBtn == null) {
        break missingId;
      }

      id = R.id.textDesc;
      final TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView; a root of any other type throws ClassCastException.
      return new SipSmsReleaseBottomSheetBinding((NestedScrollView) rootView, cancelBtn,
          chkDoNotShowAgain, layoutDoNotShowAgain, releaseBtn, textDesc);
    }
    // Turns the numeric id into its resource name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
