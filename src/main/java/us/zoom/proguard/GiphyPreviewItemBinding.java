/*
 * View binding for the zm_mm_giphy_preview_item layout. inflate builds the layout, and bind finds
 * the ZMGifView and the download ProgressBar by ID. The private constructor then stores both with
 * the RelativeLayout root, so callers get typed, non-null fields instead of repeated lookups. A
 * layout without either child makes bind throw, naming the missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class GiphyPreviewItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMGifView gifView;

  @NonNull
  public final ProgressBar progressBar;

  private GiphyPreviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ZMGifView gifView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiphyPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiphyPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated view itself comes back. It is then added to
    // the parent by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.zm_mm_giphy_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiphyPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching. A break therefore leaves id
    // naming the first view that was not found, for the exception message below.
    missingId: {
      id = R.id.giphy_preview_item_gifView;
      ZMGifView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new GiphyPreviewItemBinding((RelativeLayout) rootView, gifView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
