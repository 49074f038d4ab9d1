/*
 * Binds the views of the zm_calling_bottom_bar layout: inflate creates the view tree and passes it
 * to bind, which finds the accept and decline buttons by id and wraps them with the root
 * LinearLayout, which also serves as the container.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CallingBottomBarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnDecline;

    @NonNull
    public final LinearLayout container;

    private CallingBottomBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept, @NonNull Button btnDecline, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CallingBottomBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CallingBottomBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the root is never
        // attached twice; passing attachToParent true with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.zm_calling_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallingBottomBarBinding bind(@NonNull View view) {
        // viewId always holds the id being looked up, so the exception names the first button that
        // is missing, btnAccept before btnDecline.
        int viewId = R.id.btnAccept;
        Button btnAccept = (Button) ViewBindings.findChildViewById(view, viewId);
        if (btnAccept != null) {
            viewId = R.id.btnDecline;
            Button btnDecline = (Button) ViewBindings.findChildViewById(view, viewId);
            if (btnDecline != null) {
                // The root itself is cast to LinearLayout, so rootView and container are the same
                // object.
                LinearLayout container = (LinearLayout) view;
                return new CallingBottomBarBinding((LinearLayout) view, btnAccept, btnDecline, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
