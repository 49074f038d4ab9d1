/*
 * Collects the title bar, the back and more-options buttons, the left frame, the right container,
 * the shortcut RecyclerView and the title text of an inflated layout into one object with a
 * LinearLayout root. Callers get it from inflate, which inflates the layout and delegates to bind,
 * or from bind directly on an existing view. bind checks the seven views in a fixed order and
 * fails on the first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * View Binding wrapper class for layout: R.layout.zm_customize_compose_shortcuts.
 */
public final class ComposeShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ImageButton moreOptionsBtn;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RecyclerView shortcutsRV;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  private ComposeShortcutsBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack,
      @NonNull FrameLayout leftButton,
      @NonNull ImageButton moreOptionsBtn,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull LinearLayout rightContainer,
      @NonNull RecyclerView shortcutsRV,
      @NonNull ZMDynTextSizeTextView txtTitle
  ) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.leftButton = leftButton;
    this.moreOptionsBtn = moreOptionsBtn;
    this.panelTitleBar = panelTitleBar;
    this.rightContainer = rightContainer;
    this.shortcutsRV = shortcutsRV;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first; when attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_customize_compose_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeShortcutsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id set to the first absent view
    // and skips all lookups after it.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.moreOptionsBtn;
      ImageButton moreOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsBtn == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      // The rightContainer field is bound from ID rightLinear, so a layout change must keep that
      // ID rather than one named after the field.
      id = R.id.rightLinear;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.shortcutsRV;
      RecyclerView shortcutsRV = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsRV == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ComposeShortcutsBinding((LinearLayout) rootView, btnBack, leftButton,
          moreOptionsBtn, panelTitleBar, rightContainer, shortcutsRV, txtTitle);
    }
    // For example, if shortcutsRV is missing, id is R.id.shortcutsRV here and the exception
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
