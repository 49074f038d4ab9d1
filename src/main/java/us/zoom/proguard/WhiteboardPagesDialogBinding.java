/*
 * Binds the close button, pages view and page indicator of the zm_whiteboard_pages_dialog layout
 * to typed fields over a LinearLayout root. inflate creates the view and hands it to bind, which
 * finds each child by ID and throws if one is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.popup.pages.PagesView;

import us.zoom.videomeetings.R;

public final class WhiteboardPagesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final PagesView mPagesView;

  @NonNull
  public final TextView tvPageIndicator;

  private WhiteboardPagesDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull PagesView mPagesView, @NonNull TextView tvPageIndicator) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mPagesView = mPagesView;
    this.tvPageIndicator = tvPageIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardPagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardPagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is attached by hand afterwards, and
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zm_whiteboard_pages_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardPagesDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order btnClose, mPagesView, tvPageIndicator. The first missing view
    // leaves its ID in id and jumps to the throw.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.mPagesView;
      PagesView mPagesView = ViewBindings.findChildViewById(rootView, id);
      if (mPagesView == null) {
        break missingId;
      }

      id = R.id.tvPageIndicator;
      TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root throws ClassCastException.
      return new WhiteboardPagesDialogBinding((LinearLayout) rootView, btnClose, mPagesView,
          tvPageIndicator);
    }
    // getResourceName turns the missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
