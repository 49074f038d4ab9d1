/*
 * Holds typed references to the four child views of the context-menu item layout. It produces them
 * either by inflating that layout or by binding a root that is already inflated. Both inflate
 * paths end in bind, which looks up each required child and fails on the first one that is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ContextMenuNewItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView menuBeta;

  public final TextView menuDesc;

  public final ImageView menuIcon;

  public final TextView menuText;

  private ContextMenuNewItemBinding(ConstraintLayout rootView, ImageView menuBeta,
      TextView menuDesc, ImageView menuIcon, TextView menuText) {
    this.rootView = rootView;
    this.menuBeta = menuBeta;
    this.menuDesc = menuDesc;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is left detached.
   */
  public static ContextMenuNewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContextMenuNewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs in order to cast it to ConstraintLayout. Attaching is then done by hand,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.zm_context_menu_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContextMenuNewItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID before searching. When a view is missing, the labelled block is
    // left with id naming that view, and the error message reports its resource name.
    missingId: {
      id = R.id.menu_beta;
      ImageView menuBeta = ViewBindings.findChildViewById(rootView, id);
      if (menuBeta == null) {
        break missingId;
      }

      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ContextMenuNewItemBinding((ConstraintLayout) rootView, menuBeta, menuDesc,
          menuIcon, menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
