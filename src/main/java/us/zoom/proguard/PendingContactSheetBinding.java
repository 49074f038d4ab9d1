/*
 * Gives typed access to the views of the zm_mm_pending_contact_sheet layout. inflate builds the
 * layout without attaching it, adds it to the parent when asked, and then passes the new root to
 * bind. bind looks up the three required children by ID in order and throws on the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PendingContactSheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView subTitleTxt;

    @NonNull
    public final Button viewRequestBtn;

    /**
     * Private, so instances come only from bind, after all three child views have been found.
     */
    private PendingContactSheetBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn, @NonNull TextView subTitleTxt, @NonNull Button viewRequestBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.subTitleTxt = subTitleTxt;
        this.viewRequestBtn = viewRequestBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PendingContactSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PendingContactSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new layout root instead of
        // the parent, which is what bind expects; attaching is then done by hand.
        View root = inflater.inflate(R.layout.zm_mm_pending_contact_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PendingContactSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before searching, so a break out of this labeled block leaves
        // id holding the ID that was not found.
        missingId: {
            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.subTitleTxt;
            TextView subTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTxt == null) {
                break missingId;
            }

            id = R.id.viewRequestBtn;
            Button viewRequestBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewRequestBtn == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other view type fails here with a
            // ClassCastException.
            return new PendingContactSheetBinding((LinearLayout) rootView, cancelBtn, subTitleTxt, viewRequestBtn);
        }
        // Turns the numeric ID into its resource name so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
