/*
 * Binds the zm_mm_folders layout, whose root is a LinearLayout, to nine typed child fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each required
 * child in a fixed order and throws a NullPointerException naming the first one not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Built only through bind, so all fields are non-null in any instance.
 */
public final class MmFoldersBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout root;

  public final ImageButton addFolderBtn;

  public final ImageButton btnBack;

  public final Button btnClose;

  public final FrameLayout leftButton;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ZMDynTextSizeTextView txtTitle;

  /**
   * The last three fields are looked up under zm_mm_ prefixed IDs that differ from their field
   * names, so search the layout by ID, not by field name.
   */
  public final Button folderCreateBtn;

  public final LinearLayout emptyFolderLinear;

  public final ListView foldersListView;

  private MmFoldersBinding(@NonNull LinearLayout root, @NonNull ImageButton addFolderBtn,
      @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull FrameLayout leftButton,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull Button folderCreateBtn, @NonNull LinearLayout emptyFolderLinear,
      @NonNull ListView foldersListView) {
    this.root = root;
    this.addFolderBtn = addFolderBtn;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.leftButton = leftButton;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.folderCreateBtn = folderCreateBtn;
    this.emptyFolderLinear = emptyFolderLinear;
    this.foldersListView = foldersListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MmFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // When attachToRoot is true the view is added to parent by hand, so parent must be non-null in
    // that case; inflating against parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.zm_mm_folders, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFoldersBinding bind(@NonNull View view) {
    // Tracks the ID being looked up so the error path can name the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null; with both addFolderBtn and btnBack missing, only
      // addFolderBtn is reported.
      id = R.id.addFolderBtn;
      ImageButton addFolderBtn = ViewBindings.findChildViewById(view, id);
      if (addFolderBtn == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(view, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(view, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(view, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(view, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(view, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.zm_mm_folder_create;
      Button folderCreateBtn = ViewBindings.findChildViewById(view, id);
      if (folderCreateBtn == null) {
        break missingId;
      }

      id = R.id.zm_mm_folder_empty_linear;
      LinearLayout emptyFolderLinear = ViewBindings.findChildViewById(view, id);
      if (emptyFolderLinear == null) {
        break missingId;
      }

      id = R.id.zm_mm_folders_listView;
      ListView foldersListView = ViewBindings.findChildViewById(view, id);
      if (foldersListView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // a ClassCastException.
      return new MmFoldersBinding((LinearLayout) view, addFolderBtn, btnBack, btnClose, leftButton,
          panelTitleBar, txtTitle, folderCreateBtn, emptyFolderLinear, foldersListView);
    }
    // Example: if every view up to txtTitle is found but zm_mm_folder_create is absent, id still
    // holds that ID and the message carries its fully qualified resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
