/*
 * Typed view holder for the zm_data_regions_option layout. inflate creates the tree, and bind
 * collects six required children by ID: back and OK buttons, the title bar, a list and two texts.
 * bind fails with a NullPointerException that names the first one not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmDataRegionsOptionBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton btnBack;

    /**
     * Bound from the ID R.id.btnOK, whose spelling differs from this field name in case.
     */
    public final Button btnOk;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final RecyclerView recyclerView;

    public final TextView txtTemplateDesp;

    public final ZMDynTextSizeTextView txtTitle;

    private ZmDataRegionsOptionBinding(LinearLayout rootView,
            ImageButton btnBack,
            Button btnOk,
            ZMIOSStyleTitlebarLayout panelTitleBar,
            RecyclerView recyclerView,
            TextView txtTemplateDesp,
            ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOk = btnOk;
        this.panelTitleBar = panelTitleBar;
        this.recyclerView = recyclerView;
        this.txtTemplateDesp = txtTemplateDesp;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmDataRegionsOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmDataRegionsOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root, not the parent, is returned; attachToParent then
        // adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_data_regions_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmDataRegionsOptionBinding bind(View rootView) {
        // id is updated before each lookup, so a break leaves it on the ID that failed.
        int id;
        missingId: {
            // Lookups run in this order; when several views are missing, only the first one here
            // is named.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnOK;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txtTemplateDesp;
            TextView txtTemplateDesp = ViewBindings.findChildViewById(rootView, id);
            if (txtTemplateDesp == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed, so a wrong root
            // type shows up only when every child is present.
            return new ZmDataRegionsOptionBinding((LinearLayout) rootView, btnBack, btnOk,
                    panelTitleBar, recyclerView, txtTemplateDesp, txtTitle);
        }
        // Example: a layout without txtTitle passes five lookups and breaks with id equal to
        // R.id.txtTitle, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
