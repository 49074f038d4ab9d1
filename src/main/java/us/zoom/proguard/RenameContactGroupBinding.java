/*
 * Typed holder for a form layout with a title bar and title, a name field and cancel and next
 * buttons under a LinearLayout root. inflate creates the layout and passes its root to bind, which
 * resolves the five children by id in a fixed order and throws on the first one missing, so a
 * constructed holder never holds a null view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class RenameContactGroupBinding implements ViewBinding {
    /**
     * getRoot returns this root, which bind casts from the view it is given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    private RenameContactGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
                                      @NonNull Button btnNext, @NonNull EditText edtName,
                                      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
                                      @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.edtName = edtName;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenameContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameContactGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.zm_mm_rename_contact_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameContactGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id at the first missing view for the
        // error below.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            // The title must be a ZMDynTextSizeTextView, not merely a TextView, or the assignment
            // throws ClassCastException.
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new RenameContactGroupBinding((LinearLayout) rootView, btnCancel, btnNext,
                    edtName, panelTitleBar, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
