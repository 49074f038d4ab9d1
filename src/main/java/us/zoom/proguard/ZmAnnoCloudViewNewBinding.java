/*
 * Binds the cloud document legal notice layout. inflate creates R.layout.zm_anno_cloud_view_new
 * detached and hands it to bind, which looks up its single required panel.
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

/**
 * Holds the root and the cloud document legal notice panel.
 */
public final class ZmAnnoCloudViewNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The field keeps the layout id's spelling so it matches R.id.panelCloudDocumentLegelNotice.
     */
    public final ZmBaseLegalNoticeCloudDocumentPanel panelCloudDocumentLegelNotice;

    private ZmAnnoCloudViewNewBinding(ConstraintLayout rootView,
            ZmBaseLegalNoticeCloudDocumentPanel panelCloudDocumentLegelNotice) {
        this.rootView = rootView;
        this.panelCloudDocumentLegelNotice = panelCloudDocumentLegelNotice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ZmAnnoCloudViewNewBinding inflate(LayoutInflater inflater) {
        // No parent, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ZmAnnoCloudViewNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_anno_cloud_view_new, parent, false);
        // parent must be non-null when attachToParent is true, or the addView call throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * A missing panel throws naming its id; a root that is not a ConstraintLayout fails the cast.
     */
    public static ZmAnnoCloudViewNewBinding bind(View rootView) {
        int id = R.id.panelCloudDocumentLegelNotice;
        // The search covers the root's descendants only, so the panel must sit below the root.
        ZmBaseLegalNoticeCloudDocumentPanel panelCloudDocumentLegelNotice = ViewBindings.findChildViewById(rootView, id);
        if (panelCloudDocumentLegelNotice == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ZmAnnoCloudViewNewBinding((ConstraintLayout) rootView, panelCloudDocumentLegelNotice);
    }
}
