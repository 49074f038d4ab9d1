/*
 * View binding for the starting-record panel, whose LinearLayout root also fills the container
 * field, with one required text child. inflate builds the layout and can attach it to a parent,
 * then bind checks for the child and wraps the views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PanelStartingRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ZMCommonTextView txtStartingRecord;

    private PanelStartingRecordBinding(LinearLayout rootView, LinearLayout container, ZMCommonTextView txtStartingRecord) {
        this.rootView = rootView;
        this.container = container;
        this.txtStartingRecord = txtStartingRecord;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PanelStartingRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PanelStartingRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching and then added by hand when attachToParent is true, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_panel_startingrecord, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PanelStartingRecordBinding bind(View view) {
        // The root itself serves as the container, so rootView and container always refer to the
        // same view.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.txtStartingRecord;
        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (zMCommonTextView != null) {
            return new PanelStartingRecordBinding(linearLayout, linearLayout, zMCommonTextView);
        }
        // Thrown only when the text child is missing, naming that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
