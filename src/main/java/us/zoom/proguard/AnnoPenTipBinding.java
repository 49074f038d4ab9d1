/*
 * Holds typed references to the highlight and pen ToolbarButtons of the zm_anno_pen_tip layout,
 * whose root must be a ConstraintLayout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.videomeetings.R;

public final class AnnoPenTipBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ToolbarButton btnHighlight;
    public final ToolbarButton btnPen;

    private AnnoPenTipBinding(ConstraintLayout root, ToolbarButton btnHighlight, ToolbarButton btnPen) {
        this.rootView = root;
        this.btnHighlight = btnHighlight;
        this.btnPen = btnPen;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AnnoPenTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnnoPenTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind works on the layout's own root. It is
        // added to parent afterwards only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_anno_pen_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnnoPenTipBinding bind(View rootView) {
        // id always holds the id currently being looked up, so the error names the highlight
        // button when it is missing and otherwise the pen button.
        int id = R.id.btnHighlight;
        ToolbarButton btnHighlight = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
        if (btnHighlight != null) {
            id = R.id.btnPen;
            ToolbarButton btnPen = (ToolbarButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPen != null) {
                return new AnnoPenTipBinding((ConstraintLayout) rootView, btnHighlight, btnPen);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
