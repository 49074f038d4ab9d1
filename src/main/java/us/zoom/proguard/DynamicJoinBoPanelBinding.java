/*
 * Binds the views of a ConstraintLayout-rooted panel to typed fields. The inflate overloads
 * inflate the layout detached, add it to a parent only when asked, and pass the root to bind. bind
 * casts the root first, then looks up eight children by id in order, throwing with the name of the
 * first absent id or else building the binding. The root is stored twice, as the private root and
 * as the public constraintLayout field.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class DynamicJoinBoPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView, giving public field access to the root.
     */
    public final ConstraintLayout constraintLayout;
    public final Flow flow;
    public final ImageView joiningImage;
    public final ImageView leavingImage;
    public final RelativeLayout loadingPanel;
    public final ZMCommonTextView prompt;
    public final ZMCommonTextView joiningPrompt;
    public final ZMCommonTextView leavingPrompt;
    public final ImageView waitingAnimation;

    private DynamicJoinBoPanelBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, Flow flow, ImageView joiningImage, ImageView leavingImage, RelativeLayout loadingPanel, ZMCommonTextView prompt, ZMCommonTextView joiningPrompt, ZMCommonTextView leavingPrompt, ImageView waitingAnimation) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.flow = flow;
        this.joiningImage = joiningImage;
        this.leavingImage = leavingImage;
        this.loadingPanel = loadingPanel;
        this.prompt = prompt;
        this.joiningPrompt = joiningPrompt;
        this.leavingPrompt = leavingPrompt;
        this.waitingAnimation = waitingAnimation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DynamicJoinBoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds to parent only when attachToParent is true, which needs a
     * non-null parent; the single-argument overload passes null and false.
     */
    public static DynamicJoinBoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_dynamic_join_bo_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DynamicJoinBoPanelBinding bind(View rootView) {
        int id;
        missingId: {
            // Unlike the lookups below, this cast runs first, so a root that is not a
            // ConstraintLayout fails with a ClassCastException before any child is searched.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // Several field names differ from their ids: flow uses flow3, loadingPanel uses
            // loading, and the two prompt fields use txtJoiningPrompt and txtLeavingPrompt, so
            // error messages show the id, not the field name.
            id = R.id.flow3;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.joiningImage;
            ImageView joiningImage = ViewBindings.findChildViewById(rootView, id);
            if (joiningImage == null) {
                break missingId;
            }

            id = R.id.leavingImage;
            ImageView leavingImage = ViewBindings.findChildViewById(rootView, id);
            if (leavingImage == null) {
                break missingId;
            }

            id = R.id.loading;
            RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
            if (loadingPanel == null) {
                break missingId;
            }

            id = R.id.prompt;
            ZMCommonTextView prompt = ViewBindings.findChildViewById(rootView, id);
            if (prompt == null) {
                break missingId;
            }

            id = R.id.txtJoiningPrompt;
            ZMCommonTextView joiningPrompt = ViewBindings.findChildViewById(rootView, id);
            if (joiningPrompt == null) {
                break missingId;
            }

            id = R.id.txtLeavingPrompt;
            ZMCommonTextView leavingPrompt = ViewBindings.findChildViewById(rootView, id);
            if (leavingPrompt == null) {
                break missingId;
            }

            id = R.id.waitingAnimation;
            ImageView waitingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (waitingAnimation == null) {
                break missingId;
            }

            // The cast root is passed twice, filling both rootView and constraintLayout.
            return new DynamicJoinBoPanelBinding(constraintLayout, constraintLayout, flow,
                    joiningImage, leavingImage, loadingPanel, prompt, joiningPrompt, leavingPrompt,
                    waitingAnimation);
        }
        // Converts the id left by the failed lookup into its resource name; only the first missing
        // one of the eight is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
