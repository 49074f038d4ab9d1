/*
 * Binds the zm_addrbook_item_details_action layout, whose root is a LinearLayout holding one image
 * and one text view, to typed fields. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an already inflated root to bind, which looks up each child by id and builds the
 * holder.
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

import us.zoom.videomeetings.R;

public final class AddrBookItemDetailsActionBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionImg;

  @NonNull
  public final TextView actionTxt;

  private AddrBookItemDetailsActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionImg, @NonNull TextView actionTxt) {
    this.rootView = rootView;
    this.actionImg = actionImg;
    this.actionTxt = actionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddrBookItemDetailsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddrBookItemDetailsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so bind always gets
    // the inflated root and not the parent that LayoutInflater returns when it attaches. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.zm_addrbook_item_details_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddrBookItemDetailsActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // holding the failing resource and the exception can name it.
    missingId: {
      id = R.id.actionImg;
      ImageView actionImg = ViewBindings.findChildViewById(rootView, id);
      if (actionImg == null) {
        break missingId;
      }

      id = R.id.actionTxt;
      TextView actionTxt = ViewBindings.findChildViewById(rootView, id);
      if (actionTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new AddrBookItemDetailsActionBinding((LinearLayout) rootView, actionImg, actionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
