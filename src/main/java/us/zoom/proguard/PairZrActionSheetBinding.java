/*
 * View binding for the zm_pair_zr_action_sheet layout. inflate builds the layout and bind finds
 * the cancel button, menu list and title, failing on the first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class PairZrActionSheetBinding implements ViewBinding {
    public final Button cancelButton;
    public final ZMRecyclerView menuList;
    public final ConstraintLayout rootLayout;
    private final ConstraintLayout rootView;
    public final TextView pairTitle;

    /**
     * bind passes the root view twice, so rootLayout and the private rootView are the same
     * ConstraintLayout.
     */
    private PairZrActionSheetBinding(ConstraintLayout rootView2, ConstraintLayout rootLayout2, Button button, ZMRecyclerView zMRecyclerView, TextView textView) {
        this.rootView = rootView2;
        this.rootLayout = rootLayout2;
        this.cancelButton = button;
        this.menuList = zMRecyclerView;
        this.pairTitle = textView;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PairZrActionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PairZrActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_pair_zr_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PairZrActionSheetBinding bind(View rootView2) {
        // The root must itself be a ConstraintLayout, or this cast throws before any child is
        // looked up.
        ConstraintLayout rootLayout2 = (ConstraintLayout) rootView2;
        // i always holds the ID being searched for, so the exception below names the first child
        // that was not found.
        int i = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(rootView2, i);
        if (button != null) {
            i = R.id.menu_list;
            ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(rootView2, i);
            if (zMRecyclerView != null) {
                i = R.id.pairTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (textView != null) {
                    return new PairZrActionSheetBinding(rootLayout2, rootLayout2, button, zMRecyclerView, textView);
                }
            }
        }
        // Reached only when a lookup returns null; the message carries the resource name of that
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
