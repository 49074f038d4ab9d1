/*
 * Binds the four child views of the zm_layout_video_unit_name_tag layout, under a ConstraintLayout
 * root, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks the views up in the order indicator, txtJobTitle, txtName, txtPronouns, and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class UnitNameTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View indicator;
    @NonNull
    public final ZMCommonTextView txtJobTitle;
    @NonNull
    public final ZMCommonTextView txtName;
    @NonNull
    public final ZMCommonTextView txtPronouns;

    private UnitNameTagBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
                               @NonNull ZMCommonTextView txtJobTitle, @NonNull ZMCommonTextView txtName,
                               @NonNull ZMCommonTextView txtPronouns) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.txtJobTitle = txtJobTitle;
        this.txtName = txtName;
        this.txtPronouns = txtPronouns;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnitNameTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnitNameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach false returns the layout root itself while still using the parent
        // for layout params. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.zm_layout_video_unit_name_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnitNameTagBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // After a break, id still holds the id of the failed lookup, e.g. R.id.txtName when
        // indicator and txtJobTitle were found but txtName was not.
        missingId: {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.txtJobTitle;
            ZMCommonTextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtJobTitle == null) {
                break missingId;
            }

            id = R.id.txtName;
            ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPronouns;
            ZMCommonTextView txtPronouns = ViewBindings.findChildViewById(rootView, id);
            if (txtPronouns == null) {
                break missingId;
            }

            return new UnitNameTagBinding((ConstraintLayout) rootView, indicator, txtJobTitle, txtName,
                    txtPronouns);
        }
        // The resource name makes the error message point at the missing view instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
