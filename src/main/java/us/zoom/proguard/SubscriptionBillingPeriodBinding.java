/*
 * Binds the billing period layout to typed fields: the back button, the monthly and yearly text
 * and image pairs, the title bar, the title and the billing options text. Callers either use one
 * of the inflate overloads, which end in bind, or call bind on a root that is already inflated.
 * bind looks up every required child and then either builds the immutable binding or throws when
 * one is absent. getRoot hands back the root ConstraintLayout.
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
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SubscriptionBillingPeriodBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ImageView imgMonthly;

    @NonNull
    public final ImageView imgYearly;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView txtBillingOptions;

    @NonNull
    public final TextView txtMonthly;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView txtYearly;

    private SubscriptionBillingPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack, @NonNull ImageView imgMonthly, @NonNull ImageView imgYearly, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtBillingOptions, @NonNull TextView txtMonthly, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtYearly) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgMonthly = imgMonthly;
        this.imgYearly = imgYearly;
        this.panelTitleBar = panelTitleBar;
        this.txtBillingOptions = txtBillingOptions;
        this.txtMonthly = txtMonthly;
        this.txtTitle = txtTitle;
        this.txtYearly = txtYearly;
    }

    @NonNull
    public static SubscriptionBillingPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionBillingPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root rather
        // than the parent. When attaching is requested the root is added to parent separately, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.zm_subscription_billing_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionBillingPeriodBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores the id it is about to search for, so breaking out of this
        // labeled block on the first null leaves id naming exactly the missing view. Lookups run
        // in field order, so when several views are absent only the first is reported.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.imgMonthly;
            ImageView imgMonthly = ViewBindings.findChildViewById(rootView, id);
            if (imgMonthly == null) {
                break missingId;
            }

            id = R.id.imgYearly;
            ImageView imgYearly = ViewBindings.findChildViewById(rootView, id);
            if (imgYearly == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtBillingOptions;
            TextView txtBillingOptions = ViewBindings.findChildViewById(rootView, id);
            if (txtBillingOptions == null) {
                break missingId;
            }

            id = R.id.txtMonthly;
            TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthly == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtYearly;
            TextView txtYearly = ViewBindings.findChildViewById(rootView, id);
            if (txtYearly == null) {
                break missingId;
            }

            // Reached only when all eight children were found; the root itself must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new SubscriptionBillingPeriodBinding((ConstraintLayout) rootView, btnBack, imgMonthly, imgYearly, panelTitleBar, txtBillingOptions, txtMonthly, txtTitle, txtYearly);
        }
        // Resolves the failing id to its full resource name, so the message identifies the view
        // instead of giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
