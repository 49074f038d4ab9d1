/*
 * View binding for the share toggle tip layout. inflate always inflates without attaching and adds
 * the view to the parent only when asked. bind checks that the required panelTipContent child
 * exists and uses the root both as the binding root and as rootAlias.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDashboardShareToggleTipBinding implements ViewBinding {
    private final RelativeLayout root;
    public final RelativeLayout panelTipContent;
    public final RelativeLayout rootAlias;

    private ZmDashboardShareToggleTipBinding(RelativeLayout rootLayout, RelativeLayout tipContent, RelativeLayout rootAliasLayout) {
        this.root = rootLayout;
        this.panelTipContent = tipContent;
        this.rootAlias = rootAliasLayout;
    }

    public static ZmDashboardShareToggleTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmDashboardShareToggleTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView separately means parent may be null only
        // when attachToParent is false.
        View inflatedView = inflater.inflate(R.layout.zm_dashboard_share_toggle_tip, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static ZmDashboardShareToggleTipBinding bind(View rootView) {
        int viewId = R.id.panelTipContent;
        RelativeLayout tipContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        // A missing child ends in a NullPointerException that names its resource entry.
        if (tipContent == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting throws ClassCastException if the root view is not a RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // The same layout is passed twice, so getRoot() and rootAlias are the same object.
        return new ZmDashboardShareToggleTipBinding(relativeLayout, tipContent, relativeLayout);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
