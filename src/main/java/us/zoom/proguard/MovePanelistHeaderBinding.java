/*
 * Binds the zm_move_panelist_header_view layout, a LinearLayout root holding one required text
 * view, and exposes that view as declarationText. Both inflate overloads end in bind, which looks
 * up the child and fails at once when it is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MovePanelistHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView declarationText;

    private MovePanelistHeaderBinding(LinearLayout rootView,
            ZMCommonTextView declarationText) {
        this.rootView = rootView;
        this.declarationText = declarationText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MovePanelistHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MovePanelistHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.zm_move_panelist_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MovePanelistHeaderBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the exception, with id
        // naming the missing view.
        missingId: {
            id = R.id.ZMMovePanelistDeclaration;
            ZMCommonTextView declarationText = ViewBindings.findChildViewById(rootView, id);
            if (declarationText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new MovePanelistHeaderBinding((LinearLayout) rootView, declarationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
