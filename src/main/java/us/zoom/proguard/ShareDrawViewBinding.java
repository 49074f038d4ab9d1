/*
 * Binds the share drawing layout to its annotation content and input views. inflate loads the
 * layout and hands its root to bind, which requires both children by id and keeps them with the
 * root in final fields. The root must be a ConstraintLayout because bind casts it. If either child
 * is missing, bind stops at the first missing one and throws a NullPointerException naming its
 * resource id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;

import us.zoom.videomeetings.R;

public final class ShareDrawViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AnnoContentView annoContentView;
    public final AnnoInputView annoInputView;

    private ShareDrawViewBinding(ConstraintLayout rootView,
                                 AnnoContentView annoContentView,
                                 AnnoInputView annoInputView) {
        this.rootView = rootView;
        this.annoContentView = annoContentView;
        this.annoInputView = annoInputView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShareDrawViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareDrawViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached and adds the root only when attachToParent is set, so bind gets the
        // inflated root; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.zm_sdk_share_draw_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareDrawViewBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        // Each lookup sets id first, so breaking out on a null view leaves id naming exactly that
        // view for the error below.
        missingId: {
            id = R.id.annoContentView;
            AnnoContentView annoContentView = ViewBindings.findChildViewById(rootView, id);
            if (annoContentView == null) {
                break missingId;
            }

            id = R.id.annoInputView;
            AnnoInputView annoInputView = ViewBindings.findChildViewById(rootView, id);
            if (annoInputView == null) {
                break missingId;
            }

            // Reached only when both views exist; a root that is not a ConstraintLayout fails this
            // cast.
            return new ShareDrawViewBinding((ConstraintLayout) rootView, annoContentView, annoInputView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
