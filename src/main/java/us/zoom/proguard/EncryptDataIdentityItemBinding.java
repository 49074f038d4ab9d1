/*
 * Turns one inflated item layout into a holder of typed child views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven required children by id in a
 * fixed order and builds an immutable holder from them. If any child is absent, bind throws,
 * naming the first id that failed.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class EncryptDataIdentityItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View assistView;

  public final CheckBox checkBox;

  public final Group gpSubTitle;

  public final ImageView itemIcon;

  public final TextView itemSubTitle;

  public final TextView itemSubTitle2;

  public final TextView itemTitle;

  private EncryptDataIdentityItemBinding(ConstraintLayout rootView,
      View assistView, CheckBox checkBox, Group gpSubTitle,
      ImageView itemIcon, TextView itemSubTitle, TextView itemSubTitle2,
      TextView itemTitle) {
    this.rootView = rootView;
    this.assistView = assistView;
    this.checkBox = checkBox;
    this.gpSubTitle = gpSubTitle;
    this.itemIcon = itemIcon;
    this.itemSubTitle = itemSubTitle;
    this.itemSubTitle2 = itemSubTitle2;
    this.itemTitle = itemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EncryptDataIdentityItemBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is not attached, and it gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static EncryptDataIdentityItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the view is added by hand afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_item_encrypt_data_identity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EncryptDataIdentityItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // The thrown message therefore names the first missing view in lookup order; for example, if
    // checkBox is absent, it names checkBox even when views after it are also missing.
    missingId: {
      id = R.id.assistView;
      View assistView = ViewBindings.findChildViewById(rootView, id);
      if (assistView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.gpSubTitle;
      Group gpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpSubTitle == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemSubTitle;
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.itemSubTitle2;
      TextView itemSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle2 == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EncryptDataIdentityItemBinding((ConstraintLayout) rootView, assistView, checkBox,
          gpSubTitle, itemIcon, itemSubTitle, itemSubTitle2, itemTitle);
    }
    // Only reached through a break, and getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
