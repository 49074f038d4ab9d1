/*
 * Binds the views of the schedule domain list layout to typed final fields. bind looks up each
 * required child by id in a fixed order and builds the binding only when all of them are found. If
 * any is missing, it throws an exception naming the first missing id. Both inflate overloads end
 * in bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMChildListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ScheduleDomainListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddNewDomain;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final ZMChildListView lvDomains;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    private ScheduleDomainListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddNewDomain, @NonNull Button btnBack, @NonNull Button btnSave, @NonNull LinearLayout llAdd, @NonNull ZMChildListView lvDomains, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnAddNewDomain = btnAddNewDomain;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.llAdd = llAdd;
        this.lvDomains = lvDomains;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    public static ScheduleDomainListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ScheduleDomainListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand. A true attachToParent therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.zm_schedule_domain_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ScheduleDomainListBinding bind(View rootView) {
        // id always holds the last id looked up, so when a lookup fails, the message after the
        // nested checks names the view that failed. For example, a missing btnBack leaves id at
        // R.id.btnBack.
        int id = R.id.btnAddNewDomain;
        Button btnAddNewDomain = ViewBindings.findChildViewById(rootView, id);
        if (btnAddNewDomain != null) {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.btnSave;
                Button btnSave = ViewBindings.findChildViewById(rootView, id);
                if (btnSave != null) {
                    id = R.id.llAdd;
                    LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
                    if (llAdd != null) {
                        id = R.id.lvDomains;
                        ZMChildListView lvDomains = ViewBindings.findChildViewById(rootView, id);
                        if (lvDomains != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
                            if (panelTitleBar != null) {
                                id = R.id.txtTitle;
                                ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                if (txtTitle != null) {
                                    // The root must be a RelativeLayout, or the cast throws.
                                    return new ScheduleDomainListBinding((RelativeLayout) rootView, btnAddNewDomain, btnBack, btnSave, llAdd, lvDomains, panelTitleBar, txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
