/*
 * Binds the views of the folder-edit layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands the result to bind. bind
 * looks up each required child by id, in order, and builds the binding only when all seven are
 * found. If any is missing, bind throws with the resource name of the first absent id. The root
 * view must be a LinearLayout, because bind casts it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class FolderEditBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The inflated layout root, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final LinearLayout btnPassword;

  public final Button btnUpdate;

  public final LinearLayout editFolderMembers;

  public final EditText edtFolderName;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ZMDynTextSizeTextView txtTitle;

  private FolderEditBinding(LinearLayout rootView, Button btnCancel,
      LinearLayout btnPassword, Button btnUpdate,
      LinearLayout editFolderMembers, EditText edtFolderName,
      ZMIOSStyleTitlebarLayout panelTitleBar, ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPassword = btnPassword;
    this.btnUpdate = btnUpdate;
    this.editFolderMembers = editFolderMembers;
    this.edtFolderName = edtFolderName;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FolderEditBinding inflate(LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the view is inflated without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static FolderEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. The root is then added by hand when asked, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.zm_mm_folder_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FolderEditBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below, skipping the
    // constructor call.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      LinearLayout btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.editFolderMembers;
      LinearLayout editFolderMembers = ViewBindings.findChildViewById(rootView, id);
      if (editFolderMembers == null) {
        break missingId;
      }

      id = R.id.edtFolderName;
      EditText edtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtFolderName == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FolderEditBinding((LinearLayout) rootView, btnCancel, btnPassword, btnUpdate,
          editFolderMembers, edtFolderName, panelTitleBar, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
