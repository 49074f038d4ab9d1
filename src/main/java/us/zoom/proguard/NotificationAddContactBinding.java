/*
 * Binds the zm_notification_add_contact layout. inflate builds the view tree and passes its root
 * to bind, which resolves ten required child views by id and stores them, with the LinearLayout
 * root, in final fields. Callers reach the title bar, back and close buttons, list view, label and
 * the add-contact and remove-all panels through those fields, and the root through getRoot. A
 * binding is produced only when every child is found; otherwise bind throws before any object is
 * created.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class NotificationAddContactBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final LinearLayout panelAddContact;

  @NonNull
  public final LinearLayout panelRemoveAll;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final View viewRight;

  private NotificationAddContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull FrameLayout leftButton,
      @NonNull ListView listView, @NonNull TextView notificationLabel,
      @NonNull LinearLayout panelAddContact, @NonNull LinearLayout panelRemoveAll,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.leftButton = leftButton;
    this.listView = listView;
    this.notificationLabel = notificationLabel;
    this.panelAddContact = panelAddContact;
    this.panelRemoveAll = panelRemoveAll;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, is returned, while parent
    // still supplies layout params. When attachToParent is true, the root is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.zm_notification_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAddContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this block on a null result, so the code
    // after the block reports the first missing view. For example, if btnBack and btnClose exist
    // but leftButton does not, id still holds R.id.leftButton and the message names it.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The layout's id is notification_label. Renaming it in the XML requires changing this
      // lookup, or every bind throws.
      id = R.id.notification_label;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.panelAddContact;
      LinearLayout panelAddContact = ViewBindings.findChildViewById(rootView, id);
      if (panelAddContact == null) {
        break missingId;
      }

      id = R.id.panelRemoveAll;
      LinearLayout panelRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (panelRemoveAll == null) {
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

      id = R.id.viewRight;
      // viewRight is looked up as a plain View, so any widget type with this id satisfies the
      // binding.
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails with
      // ClassCastException even when all children are present.
      return new NotificationAddContactBinding((LinearLayout) rootView, btnBack, btnClose,
          leftButton, listView, notificationLabel, panelAddContact, panelRemoveAll, panelTitleBar,
          txtTitle, viewRight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
