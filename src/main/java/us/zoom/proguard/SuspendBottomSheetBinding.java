/*
 * Holds typed references to the five required views of the zm_suspend_activity_bottom_sheet
 * layout, whose root is a NestedScrollView. inflate() builds the layout and hands it to bind().
 * bind() looks up each child in turn and creates the binding only when all are present; otherwise
 * it throws, naming the first missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SuspendBottomSheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Three buttons, a container and a description view. All are set once by the constructor and
     * are non-null after a successful bind().
     */
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSuspend;
    @NonNull
    public final Button btnSuspendAndReport;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView txtSuspendDescription;
    /**
     * Private, so only bind() can create a binding, and only after every lookup succeeds.
     */
    private SuspendBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
            @NonNull Button btnSuspend, @NonNull Button btnSuspendAndReport,
            @NonNull LinearLayout itemContainer, @NonNull TextView txtSuspendDescription) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSuspend = btnSuspend;
        this.btnSuspendAndReport = btnSuspendAndReport;
        this.itemContainer = itemContainer;
        this.txtSuspendDescription = txtSuspendDescription;
    }
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
    @NonNull
    public static SuspendBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SuspendBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root comes back. The manual addView needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_suspend_activity_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SuspendBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it on the id that failed. For
        // example, with no btnSuspendAndReport, the first two lookups pass and the error names
        // that id.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnSuspend;
            Button btnSuspend = ViewBindings.findChildViewById(rootView, id);
            if (btnSuspend == null) {
                break missingId;
            }
            id = R.id.btnSuspendAndReport;
            Button btnSuspendAndReport = ViewBindings.findChildViewById(rootView, id);
            if (btnSuspendAndReport == null) {
                break missingId;
            }
            id = R.id.itemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            id = R.id.txtSuspendDescription;
            TextView txtSuspendDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtSuspendDescription == null) {
                break missingId;
            }
            // A root that is not a NestedScrollView fails here with ClassCastException, after all
            // lookups have passed.
            return new SuspendBottomSheetBinding((NestedScrollView) rootView, btnCancel, btnSuspend,
                    btnSuspendAndReport, itemContainer, txtSuspendDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
