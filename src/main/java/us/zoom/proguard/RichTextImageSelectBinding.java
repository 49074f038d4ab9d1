/*
 * Binds the rich text image selection layout and its six child views: two RadioButtons, a
 * RadioGroup, a nested RelativeLayout, a TextView and an EditText. inflate expands the layout and
 * passes the root to bind. bind resolves each child by id in a fixed order, then either returns a
 * binding over the RelativeLayout root or throws a NullPointerException naming the first missing
 * id. The public final fields are set once from that lookup.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RichTextImageSelectBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton fromInternetRadio;

  /**
   * A nested RelativeLayout of the same class as the root. The two are distinct views: this one is
   * found by id, while the root is the view handed to bind.
   */
  @NonNull
  public final RelativeLayout fromInternetLayout;

  @NonNull
  public final RadioButton fromLocalRadio;

  @NonNull
  public final TextView insertText;

  @NonNull
  public final EditText internetImageUrlEdit;

  @NonNull
  public final RadioGroup radioGroup;

  private RichTextImageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton fromInternetRadio, @NonNull RelativeLayout fromInternetLayout,
      @NonNull RadioButton fromLocalRadio, @NonNull TextView insertText,
      @NonNull EditText internetImageUrlEdit, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.fromInternetRadio = fromInternetRadio;
    this.fromInternetLayout = fromInternetLayout;
    this.fromLocalRadio = fromLocalRadio;
    this.insertText = insertText;
    this.internetImageUrlEdit = internetImageUrlEdit;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false, so it only lends layout parameters. The manual
    // addView needs a non-null parent when attachToParent is true, and it happens before any child
    // is checked.
    View root = inflater.inflate(R.layout.zm_rich_text_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextImageSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is fixed. If both are_image_select_from_local and are_image_select_radio_group are
    // missing, id holds the former when the block is left, so only that one is named.
    missingId: {
      id = R.id.are_image_select_from_internet;
      RadioButton fromInternetRadio = ViewBindings.findChildViewById(rootView, id);
      if (fromInternetRadio == null) {
        break missingId;
      }

      id = R.id.are_image_select_from_internet_layout;
      RelativeLayout fromInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromInternetLayout == null) {
        break missingId;
      }

      id = R.id.are_image_select_from_local;
      RadioButton fromLocalRadio = ViewBindings.findChildViewById(rootView, id);
      if (fromLocalRadio == null) {
        break missingId;
      }

      id = R.id.are_image_select_insert;
      TextView insertText = ViewBindings.findChildViewById(rootView, id);
      if (insertText == null) {
        break missingId;
      }

      id = R.id.are_image_select_internet_image_url;
      EditText internetImageUrlEdit = ViewBindings.findChildViewById(rootView, id);
      if (internetImageUrlEdit == null) {
        break missingId;
      }

      id = R.id.are_image_select_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RichTextImageSelectBinding((RelativeLayout) rootView, fromInternetRadio,
          fromInternetLayout, fromLocalRadio, insertText, internetImageUrlEdit, radioGroup);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
