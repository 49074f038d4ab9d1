/*
 * Binds three child views of a ConstraintLayout-rooted top bar, two buttons and a loading image,
 * to typed fields. inflate inflates the layout detached, adds it to a parent only on request, and
 * calls bind, which looks the children up in order and throws with the first missing id's resource
 * name; the root is cast only after all three are found.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, so every public field is non-null.
 */
public final class EncryptDataShareTopBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnApprove;
    public final Button btnCancel;
    public final ImageView reviewLoading;

    private EncryptDataShareTopBarBinding(ConstraintLayout rootView, Button btnApprove, Button btnCancel, ImageView reviewLoading) {
        this.rootView = rootView;
        this.btnApprove = btnApprove;
        this.btnCancel = btnCancel;
        this.reviewLoading = reviewLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EncryptDataShareTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EncryptDataShareTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_encrypt_data_share_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EncryptDataShareTopBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnApprove;
            Button btnApprove = ViewBindings.findChildViewById(rootView, id);
            if (btnApprove == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // The field reviewLoading is bound to the id ivReviewLoading, so a missing-view
            // message names ivReviewLoading.
            id = R.id.ivReviewLoading;
            ImageView reviewLoading = ViewBindings.findChildViewById(rootView, id);
            if (reviewLoading == null) {
                break missingId;
            }

            return new EncryptDataShareTopBarBinding((ConstraintLayout) rootView, btnApprove,
                    btnCancel, reviewLoading);
        }
        // id still holds the id of the lookup that failed, because each lookup sets it first;
        // getResourceName turns it into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
