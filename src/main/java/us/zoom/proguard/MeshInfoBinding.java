/*
 * View binding for the zm_in_meeting_info_mesh layout. inflate creates it and bind looks up its
 * four required children in a fixed order: back, txtDesc, txtTitle, then verifyCodeContainer. bind
 * throws a NullPointerException naming the first one absent. The root must be a LinearLayout and
 * is exposed through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeshInfoBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final TextView txtDesc;
    public final TextView txtTitle;
    public final LinearLayout verifyCodeContainer;

    /**
     * Private; bind is its only caller and passes only non-null views.
     */
    private MeshInfoBinding(LinearLayout rootView, TextView back, TextView txtDesc,
            TextView txtTitle, LinearLayout verifyCodeContainer) {
        this.rootView = rootView;
        this.back = back;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
        this.verifyCodeContainer = verifyCodeContainer;
    }

    @NonNull
    public static MeshInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MeshInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
                                          @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is done by hand after inflating with attachToRoot false, so a true
        // attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_in_meeting_info_mesh, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeshInfoBinding bind(@NonNull View view) {
        // id tracks the lookup in progress; if txtDesc is missing, for example, id is R.id.txtDesc
        // when control reaches the throw.
        int id = R.id.back;
        TextView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(view, id);
            if (txtDesc != null) {
                id = R.id.txtTitle;
                TextView txtTitle = ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                    id = R.id.verifyCodeContainer;
                    LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(view, id);
                    if (verifyCodeContainer != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // LinearLayout.
                        return new MeshInfoBinding((LinearLayout) view, back, txtDesc,
                                txtTitle, verifyCodeContainer);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Same object that was passed to bind.
        return this.rootView;
    }
}
