/*
 * Binds the whiteboard share contact-selection layout: a RelativeLayout root with twelve required
 * children. These include back and send buttons, a contact RecyclerView, two loading frames, an
 * input field and title views. inflate creates the layout and forwards its root to bind, which
 * resolves each child in field order. bind then either builds the binding or throws for the first
 * id it cannot find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.share.selectcontact.SelectEndEditText;

import us.zoom.videomeetings.R;

public final class WhiteboardShareSelectContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Backed by resource id btn_send. Several fields here use camel-case names for snake-case ids,
   * and the exception message reports the resource name, not the field name.
   */
  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView contactList;

  /**
   * There are two distinct loading frames, flListLoading and flLoading, each with its own id, and
   * both must be present.
   */
  @NonNull
  public final FrameLayout flListLoading;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final SelectEndEditText inputEdit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llShareOtherWb;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvShareRole;

  @NonNull
  public final TextView txtTitle;

  private WhiteboardShareSelectContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSend, @NonNull RecyclerView contactList,
      @NonNull FrameLayout flListLoading, @NonNull FrameLayout flLoading,
      @NonNull ImageView imgDropDown, @NonNull SelectEndEditText inputEdit,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llShareOtherWb,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvShareRole,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.contactList = contactList;
    this.flListLoading = flListLoading;
    this.flLoading = flLoading;
    this.imgDropDown = imgDropDown;
    this.inputEdit = inputEdit;
    this.llContent = llContent;
    this.llShareOtherWb = llShareOtherWb;
    this.titleBar = titleBar;
    this.tvShareRole = tvShareRole;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static WhiteboardShareSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardShareSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root for bind; a non-null
    // parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.zm_whiteboard_share_select_contact, parent, false);
    if (attachToParent) {
      // Attaching is manual, so a caller passing attachToParent true must also pass a non-null
      // parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardShareSelectContactBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the error path, with id still
    // holding the failing id.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // For example, if btn_send is missing, the block breaks here with id equal to R.id.btn_send.
      // The remaining ten lookups are skipped, and the message names that resource.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.contactList;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.flListLoading;
      FrameLayout flListLoading = ViewBindings.findChildViewById(rootView, id);
      if (flListLoading == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.imgDropDown;
      ImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      SelectEndEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_share_other_wb;
      LinearLayout llShareOtherWb = ViewBindings.findChildViewById(rootView, id);
      if (llShareOtherWb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvShareRole;
      TextView tvShareRole = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRole == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only once all twelve views were found; the cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new WhiteboardShareSelectContactBinding((RelativeLayout) rootView, btnBack, btnSend,
          contactList, flListLoading, flLoading, imgDropDown, inputEdit, llContent, llShareOtherWb,
          titleBar, tvShareRole, txtTitle);
    }
    // getResourceName yields the full resource name, so the thrown message identifies exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
