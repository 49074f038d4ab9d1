/*
 * Gives typed references to the children of the bookmark edit layout. inflate builds the layout
 * and can attach it to a parent, then hands the root to bind. bind looks up each of the six
 * required children by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names that resource. The root must be a LinearLayout because bind
 * casts it to one.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class BookmarkEditViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which ViewBinding requires to return the
   * inflated root.
   */
  private final LinearLayout rootView;

  public final Button btnBack;

  public final Button btnSave;

  public final EditText edtTitle;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final TextView txtTitle;

  public final EditText txtURL;

  private BookmarkEditViewBinding(LinearLayout rootView, Button btnBack,
      Button btnSave, EditText edtTitle,
      ZMIOSStyleTitlebarLayout panelTitleBar, TextView txtTitle,
      EditText txtURL) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.edtTitle = edtTitle;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.txtURL = txtURL;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to resolve against; use
   * the three-argument form when the eventual parent is known.
   */
  public static BookmarkEditViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookmarkEditViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so the method returns the
    // inflated root rather than the parent. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.zm_bookmark_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookmarkEditViewBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was missing,
    // so one error path covers all six. For example, if btnSave is absent, id is R.id.btnSave at
    // the break and the message names that resource.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtURL;
      EditText txtURL = ViewBindings.findChildViewById(rootView, id);
      if (txtURL == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new BookmarkEditViewBinding((LinearLayout) rootView, btnBack, btnSave, edtTitle,
          panelTitleBar, txtTitle, txtURL);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
