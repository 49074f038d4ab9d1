/*
 * View binding for the subscription cancel layout: it holds the root ConstraintLayout and twelve
 * typed child views found by id. Both inflate overloads inflate without attaching, add the root to
 * parent only when attachToParent is set, and then hand the root to bind. bind looks up each child
 * in a fixed order and stops at the first missing one, reporting that id's resource name in a
 * NullPointerException. Only when all twelve are found is the binding built, with the root cast to
 * ConstraintLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SubscriptionCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgDone2;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtBillingCancel;

  @NonNull
  public final TextView txtBillingDetail;

  @NonNull
  public final TextView txtBillingPaymentMethod;

  @NonNull
  public final TextView txtBillingPeriod;

  @NonNull
  public final TextView txtMessage1;

  @NonNull
  public final TextView txtMessage2;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private SubscriptionCancelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView imgDone, @NonNull ImageView imgDone2,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtBillingCancel,
      @NonNull TextView txtBillingDetail, @NonNull TextView txtBillingPaymentMethod,
      @NonNull TextView txtBillingPeriod, @NonNull TextView txtMessage1,
      @NonNull TextView txtMessage2, @NonNull TextView txtSubTitle,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgDone = imgDone;
    this.imgDone2 = imgDone2;
    this.panelTitleBar = panelTitleBar;
    this.txtBillingCancel = txtBillingCancel;
    this.txtBillingDetail = txtBillingDetail;
    this.txtBillingPaymentMethod = txtBillingPaymentMethod;
    this.txtBillingPeriod = txtBillingPeriod;
    this.txtMessage1 = txtMessage1;
    this.txtMessage2 = txtMessage2;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so layout params from a parent are not applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent; it is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.zm_subscription_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCancelBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out to the error path below, and reaching the return means all
    // twelve views exist. For example, if txtBillingDetail is absent, the first five lookups
    // succeed, id stays R.id.txtBillingDetail, and no later lookups run.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.imgDone2;
      ImageView imgDone2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDone2 == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtBillingCancel;
      TextView txtBillingCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingCancel == null) {
        break missingId;
      }

      id = R.id.txtBillingDetail;
      TextView txtBillingDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingDetail == null) {
        break missingId;
      }

      id = R.id.txtBillingPaymentMethod;
      TextView txtBillingPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtBillingPeriod;
      TextView txtBillingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingPeriod == null) {
        break missingId;
      }

      id = R.id.txtMessage1;
      TextView txtMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage1 == null) {
        break missingId;
      }

      id = R.id.txtMessage2;
      TextView txtMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage2 == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type would
      // throw ClassCastException here.
      return new SubscriptionCancelBinding((ConstraintLayout) rootView, btnBack, imgDone, imgDone2,
          panelTitleBar, txtBillingCancel, txtBillingDetail, txtBillingPaymentMethod,
          txtBillingPeriod, txtMessage1, txtMessage2, txtSubTitle, txtTitle);
    }
    // Converts the numeric id into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
