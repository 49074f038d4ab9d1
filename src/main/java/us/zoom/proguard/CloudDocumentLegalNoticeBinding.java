/*
 * Binds R.layout.zm_anno_cloud_view_old to a typed wrapper that holds its root and its single
 * required panel view. inflate creates the layout and hands it to bind, which throws when the
 * panel is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.dialog.ZmBaseLegalNoticeCloudDocumentPanel;

import us.zoom.videomeetings.R;

public final class CloudDocumentLegalNoticeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ZmBaseLegalNoticeCloudDocumentPanel panel;

    private CloudDocumentLegalNoticeBinding(ConstraintLayout rootView, ZmBaseLegalNoticeCloudDocumentPanel panel) {
        this.rootView = rootView;
        this.panel = panel;
    }

    public static CloudDocumentLegalNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater, and addView attaches the view
     * afterwards. addView needs a non-null parent when attachToParent is true.
     */
    public static CloudDocumentLegalNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_anno_cloud_view_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CloudDocumentLegalNoticeBinding bind(View rootView) {
        int id = R.id.panelCloudDocumentLegelNotice;
        ZmBaseLegalNoticeCloudDocumentPanel panel = ViewBindings.findChildViewById(rootView, id);
        // The exception message carries the full resource name from getResourceName, not the
        // numeric ID.
        if (panel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new CloudDocumentLegalNoticeBinding((ConstraintLayout) rootView, panel);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
