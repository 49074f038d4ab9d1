/*
 * Binds the views of one attachment image item layout. The inflate methods create the layout and
 * pass its root to bind, which looks up six required child views by resource id and keeps them
 * with the root in final fields. Callers then read those public fields directly instead of
 * searching the view tree again. If any required view is absent, binding fails at once instead of
 * returning a partly filled holder.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.roundedview.RoundedImageView;

import us.zoom.videomeetings.R;

public final class AttachmentImgItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileDescription;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSub;

  @NonNull
  public final RoundedImageView attachmentsImg;

  @NonNull
  public final LinearLayout attachmentsImgContent;

  @NonNull
  public final ImageView img;

  private AttachmentImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileDescription, @NonNull TextView fileName, @NonNull TextView fileSub,
      @NonNull RoundedImageView attachmentsImg, @NonNull LinearLayout attachmentsImgContent,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.fileDescription = fileDescription;
    this.fileName = fileName;
    this.fileSub = fileSub;
    this.attachmentsImg = attachmentsImg;
    this.attachmentsImgContent = attachmentsImgContent;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent set to false and added afterwards, so the
    // returned root is the inflated layout and not the parent. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.zm_mm_message_template_attachments_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentImgItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor call, and id still
    // holds the view it was looking for. The lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.attachments_file_description;
      TextView fileDescription = ViewBindings.findChildViewById(rootView, id);
      if (fileDescription == null) {
        break missingId;
      }

      id = R.id.attachments_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.attachments_file_sub;
      TextView fileSub = ViewBindings.findChildViewById(rootView, id);
      if (fileSub == null) {
        break missingId;
      }

      id = R.id.attachments_img;
      RoundedImageView attachmentsImg = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsImg == null) {
        break missingId;
      }

      id = R.id.attachments_img_content;
      LinearLayout attachmentsImgContent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsImgContent == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AttachmentImgItemBinding((LinearLayout) rootView, fileDescription, fileName,
          fileSub, attachmentsImg, attachmentsImgContent, img);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
