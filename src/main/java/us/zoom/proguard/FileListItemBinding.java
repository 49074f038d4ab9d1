/*
 * Binds the zm_file_list_item layout, rooted at a LinearLayout, to typed references for one file
 * row. The row has a checked text view, a file icon, an info container, a folder indicator, a
 * separator, and date, name and size texts. inflate creates the view and hands it to bind, which
 * looks up all eight children in a fixed order. The first missing child aborts binding with a
 * NullPointerException that names its resource, so every public field of a returned binding is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCheckedTextView checkBox;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final LinearLayout fileInfo;

  @NonNull
  public final ImageView folderIndicator;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  private FileListItemBinding(@NonNull LinearLayout rootView, @NonNull ZMCheckedTextView checkBox,
      @NonNull ImageView fileIcon, @NonNull LinearLayout fileInfo,
      @NonNull ImageView folderIndicator, @NonNull TextView separator,
      @NonNull TextView dateText, @NonNull TextView fileNameText, @NonNull TextView fileSizeText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.fileIcon = fileIcon;
    this.fileInfo = fileInfo;
    this.folderIndicator = folderIndicator;
    this.separator = separator;
    this.dateText = dateText;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView,
    // so the binding's root is always the row view itself.
    View root = inflater.inflate(R.layout.zm_file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // id tracks the last ID queried. Breaking out of the labeled block therefore reports exactly
    // the child that was not found.
    int id;
    missingId: {
      // Some field names differ from their IDs: check becomes checkBox, txtDate becomes dateText,
      // txtFileName becomes fileNameText and txtFileSize becomes fileSizeText. Renaming a layout
      // ID means changing the matching lookup here.
      id = R.id.check;
      ZMCheckedTextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileInfo;
      LinearLayout fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.folderIndicator;
      ImageView folderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (folderIndicator == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FileListItemBinding((LinearLayout) rootView, checkBox, fileIcon, fileInfo,
          folderIndicator, separator, dateText, fileNameText, fileSizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
