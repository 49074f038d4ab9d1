/*
 * View binding for a file row layout with icon, status image, progress bar, name, size and error
 * text. Its inflate methods inflate the layout and call bind. bind looks up each required child by
 * id in a fixed order and throws a NullPointerException naming the first missing one. The root
 * RelativeLayout doubles as resourceListView.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MultiFileImprovementsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgFileStatus;

  @NonNull
  public final ProgressBar pbFileStatus;

  /**
   * Not looked up by id: it is the root layout itself.
   */
  @NonNull
  public final RelativeLayout resourceListView;

  @NonNull
  public final ZMSimpleEmojiTextView txtFileName;

  @NonNull
  public final TextView txtFileSize;

  /**
   * In this parameter order resourceListView comes before pbFileStatus, unlike the field order.
   * The call in bind must use the same positions.
   */
  private MultiFileImprovementsBinding(@NonNull RelativeLayout rootView, @NonNull TextView error,
      @NonNull ImageView imgFileIcon, @NonNull ImageView imgFileStatus,
      @NonNull RelativeLayout resourceListView, @NonNull ProgressBar pbFileStatus,
      @NonNull ZMSimpleEmojiTextView txtFileName, @NonNull TextView txtFileSize) {
    this.rootView = rootView;
    this.error = error;
    this.imgFileIcon = imgFileIcon;
    this.imgFileStatus = imgFileStatus;
    this.resourceListView = resourceListView;
    this.pbFileStatus = pbFileStatus;
    this.txtFileName = txtFileName;
    this.txtFileSize = txtFileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFileImprovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFileImprovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params, and it is
    // added afterwards only when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_file_improvements_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFileImprovementsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.error;
      // Each lookup searches the descendants of rootView. A match of the wrong class throws
      // ClassCastException at the assignment instead of reaching the error below.
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.imgFileStatus;
      ImageView imgFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgFileStatus == null) {
        break missingId;
      }

      // Taking the root here leaves id unchanged, so the root can never be the reported missing
      // view.
      RelativeLayout resourceListView = (RelativeLayout) rootView;

      id = R.id.pbFileStatus;
      ProgressBar pbFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbFileStatus == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      ZMSimpleEmojiTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new MultiFileImprovementsBinding((RelativeLayout) rootView, error, imgFileIcon,
          imgFileStatus, resourceListView, pbFileStatus, txtFileName, txtFileSize);
    }
    // With id still set to the failed lookup, a missing txtFileName, for example, reports that
    // id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
