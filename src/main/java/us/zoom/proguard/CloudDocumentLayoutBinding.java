/*
 * Holds typed references to the views of the cloud document layout: a FrameLayout root and its
 * annotation cloud view. inflate builds the view tree and hands it to bind, which looks up the
 * child view and throws if it is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.newannoview.ZmNewAnnoCloudView;

import us.zoom.videomeetings.R;

public final class CloudDocumentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZmNewAnnoCloudView panelCloudDocumentView;

  private CloudDocumentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ZmNewAnnoCloudView panelCloudDocumentView) {
    this.rootView = rootView;
    this.panelCloudDocumentView = panelCloudDocumentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done here only when asked, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_fragment_cloud_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudDocumentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and reaches the throw, whose message
    // names the resource held in id. rootView must itself be a FrameLayout or the cast fails.
    missingId: {
      id = R.id.panelCloudDocumentView;
      ZmNewAnnoCloudView panelCloudDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (panelCloudDocumentView == null) {
        break missingId;
      }

      return new CloudDocumentLayoutBinding((FrameLayout) rootView, panelCloudDocumentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
