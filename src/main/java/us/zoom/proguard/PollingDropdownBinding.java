/*
 * Gives typed access to a dropdown control laid out in a ConstraintLayout: a dropdown button, a
 * hint text, a check image and a Barrier. Both inflate overloads create the layout and pass it to
 * bind. bind looks up the four children in order and builds the binding only when all of them are
 * present. PollingRankOrderItemBinding reuses the same bind on its included view, so any change to
 * these ids or types affects that binding too.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PollingDropdownBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageButton btnDropdown;
    public final ZMCommonTextView dropDownHint;
    public final ImageView imgCorrect;
    /**
     * A Barrier is a ConstraintLayout helper that positions views and draws nothing. It is still a
     * required child here, so removing it from the layout makes bind throw.
     */
    public final Barrier rightBarrier;

    private PollingDropdownBinding(ConstraintLayout rootLayout, ImageButton btnDropdown,
                                   ZMCommonTextView dropDownHint, ImageView imgCorrect,
                                   Barrier rightBarrier) {
        this.rootLayout = rootLayout;
        this.btnDropdown = btnDropdown;
        this.dropDownHint = dropDownHint;
        this.imgCorrect = imgCorrect;
        this.rightBarrier = rightBarrier;
    }

    public static PollingDropdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PollingDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Attach is kept false so that bind receives the dropdown root and not the parent.
        View view = inflater.inflate(R.layout.zm_polling_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PollingDropdownBinding bind(View rootView) {
        int id = R.id.btnDropdown;
        ImageButton btnDropdown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnDropdown != null) {
            id = R.id.dropDownHint;
            ZMCommonTextView dropDownHint = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (dropDownHint != null) {
                id = R.id.imgCorrect;
                ImageView imgCorrect = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgCorrect != null) {
                    id = R.id.rightBarrier;
                    // Found like any other child, since Barrier is a View subclass.
                    Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                    if (rightBarrier != null) {
                        // The root is cast only after all lookups succeed, so a missing child is
                        // reported before a wrong root type.
                        return new PollingDropdownBinding((ConstraintLayout) rootView, btnDropdown,
                                dropDownHint, imgCorrect, rightBarrier);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
