/*
 * Binds the zm_pmi_new_edit layout, whose root is a LinearLayout, to nine required views: back and
 * save buttons, a title bar, a title text, a scroll view, a conference-number row and its text, a
 * meeting-options layout and a security panel container. inflate creates the tree and bind
 * resolves each view in declaration order, returning a populated binding or throwing on the first
 * absent one. Fields are final and assigned once, so the binding keeps pointing at the same views
 * for its lifetime.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.schedule.ZMPMIMeetingOptionLayout;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmPmiEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final LinearLayout optionConfNumber;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView txtConfNumber;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final ZMPMIMeetingOptionLayout zmPmiMeetingOptions;
    @NonNull
    public final FrameLayout zmSecurityPanel;

    private ZmPmiEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnSave,
            @NonNull LinearLayout optionConfNumber, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ScrollView scrollView, @NonNull TextView txtConfNumber, @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull ZMPMIMeetingOptionLayout zmPmiMeetingOptions, @NonNull FrameLayout zmSecurityPanel) {
        this.rootView_ = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.optionConfNumber = optionConfNumber;
        this.panelTitleBar = panelTitleBar;
        this.scrollView = scrollView;
        this.txtConfNumber = txtConfNumber;
        this.txtTitle = txtTitle;
        this.zmPmiMeetingOptions = zmPmiMeetingOptions;
        this.zmSecurityPanel = zmSecurityPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ZmPmiEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPmiEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout resource name differs from the class name. The parent only contributes layout
        // params here, and with attachToParent true it must be non-null for addView.
        View root = inflater.inflate(R.layout.zm_pmi_new_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a root inflated elsewhere from this layout. The root must be a LinearLayout, or
     * the final cast throws ClassCastException after all nine lookups pass.
     */
    @NonNull
    public static ZmPmiEditBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id first, so a break leaves id naming the missing view; searches
        // cover the root's descendants but not the root itself. With btnBack, btnSave and
        // optionConfNumber found but panelTitleBar missing, the block exits at the fourth lookup
        // and the message names panelTitleBar.
        missingId: {
            id = R.id.btnBack;
            // A view with this id but a different class fails with ClassCastException at the
            // assignment, not with the missing-view error.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.optionConfNumber;
            LinearLayout optionConfNumber = ViewBindings.findChildViewById(rootView, id);
            if (optionConfNumber == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txtConfNumber;
            TextView txtConfNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtConfNumber == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.zmPmiMeetingOptions;
            ZMPMIMeetingOptionLayout zmPmiMeetingOptions = ViewBindings.findChildViewById(rootView, id);
            if (zmPmiMeetingOptions == null) {
                break missingId;
            }

            id = R.id.zmSecurityPanel;
            FrameLayout zmSecurityPanel = ViewBindings.findChildViewById(rootView, id);
            if (zmSecurityPanel == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new ZmPmiEditBinding((LinearLayout) rootView, btnBack, btnSave, optionConfNumber,
                    panelTitleBar, scrollView, txtConfNumber, txtTitle, zmPmiMeetingOptions, zmSecurityPanel);
        }
        // The thrown message carries the resource name resolved from the id kept by the last
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
