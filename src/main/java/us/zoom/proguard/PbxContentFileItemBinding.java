/*
 * View binding for the zm_pbx_content_file_item layout. inflate creates the view tree, and bind
 * looks up seven required child views by id, failing with the missing view's resource name if any
 * is absent. The resulting object exposes those views as final fields and the inflated
 * LinearLayout as its root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class PbxContentFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ZMGifView imgFileLogo;

  @NonNull
  public final LinearLayout panelTranslate;

  @NonNull
  public final ProgressBar progressBarPending;

  @NonNull
  public final ZMSimpleEmojiTextView txtFileName;

  @NonNull
  public final TextView txtFileOwner;

  @NonNull
  public final TextView txtTranslateSpeed;

  private PbxContentFileItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ZMGifView imgFileLogo, @NonNull LinearLayout panelTranslate,
      @NonNull ProgressBar progressBarPending, @NonNull ZMSimpleEmojiTextView txtFileName,
      @NonNull TextView txtFileOwner, @NonNull TextView txtTranslateSpeed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgFileLogo = imgFileLogo;
    this.panelTranslate = panelTranslate;
    this.progressBarPending = progressBarPending;
    this.txtFileName = txtFileName;
    this.txtFileOwner = txtFileOwner;
    this.txtTranslateSpeed = txtTranslateSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbxContentFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbxContentFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides whether the view is added;
    // when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zm_pbx_content_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbxContentFileItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out to the exception below, so reaching the return means all seven
    // views were found. Example: if txtFileName and txtFileOwner are both absent, only txtFileName
    // is reported because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgFileLogo;
      ZMGifView imgFileLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFileLogo == null) {
        break missingId;
      }

      id = R.id.panelTranslate;
      LinearLayout panelTranslate = ViewBindings.findChildViewById(rootView, id);
      if (panelTranslate == null) {
        break missingId;
      }

      id = R.id.progressBarPending;
      ProgressBar progressBarPending = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPending == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      ZMSimpleEmojiTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileOwner;
      TextView txtFileOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtFileOwner == null) {
        break missingId;
      }

      id = R.id.txtTranslateSpeed;
      TextView txtTranslateSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslateSpeed == null) {
        break missingId;
      }

      return new PbxContentFileItemBinding((LinearLayout) rootView, btnCancel, imgFileLogo,
          panelTranslate, progressBarPending, txtFileName, txtFileOwner, txtTranslateSpeed);
    }
    // The exception takes the place of a null return, so callers never get a binding with missing
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
