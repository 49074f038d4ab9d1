/*
 * Binds the preparing/connecting panel layout to typed fields, with both inflate overloads ending
 * in bind. bind looks up seven required children in a fixed order: cancel button, group,
 * placeholder, progress bar, tip layer, top bar and connecting text. It builds the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first child
 * that was not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ConfPreparingPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button cancelLeaveButton;
    /**
     * Holds the same object as rootView, because bind passes rootLayout for both.
     */
    public final ConstraintLayout preparingLayout;
    public final Group leaveCancelGroup;
    public final View placeholder;
    public final ProgressBar progressBar;
    public final ZMTipLayer tipLayer;
    public final ConstraintLayout topBar;
    public final TextView connectingText;

    private ConfPreparingPanelBinding(ConstraintLayout rootView, Button cancelLeaveButton, ConstraintLayout preparingLayout, Group leaveCancelGroup, View placeholder, ProgressBar progressBar, ZMTipLayer tipLayer, ConstraintLayout topBar, TextView connectingText) {
        this.rootView = rootView;
        this.cancelLeaveButton = cancelLeaveButton;
        this.preparingLayout = preparingLayout;
        this.leaveCancelGroup = leaveCancelGroup;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.tipLayer = tipLayer;
        this.topBar = topBar;
        this.connectingText = connectingText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConfPreparingPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfPreparingPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is handled manually after inflating unattached, so bind gets the panel
        // root. A true flag with a null parent throws.
        View root = inflater.inflate(R.layout.zm_conf_state_preparing_panel, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ConfPreparingPanelBinding bind(View rootView) {
        ProgressBar progressBar2;

        // id is reassigned just before each lookup and never after one fails, so at the throw
        // below it holds the first missing child's ID. For example, if the button, group and
        // placeholder are found but the progress bar is not, id is R.id.progressBar when the
        // exception is built.
        int id = R.id.btnCancelLeaveMeeting;
        Button cancelLeaveButton = (Button)ViewBindings.findChildViewById(rootView, id);
        if (cancelLeaveButton != null) {
            // The root cast runs only after the cancel button is found. A root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view
            // exception.
            ConstraintLayout rootLayout = (ConstraintLayout)rootView;
            id = R.id.leaveCancelGroup;
            Group leaveCancelGroup = (Group)ViewBindings.findChildViewById(rootView, id);
            if (leaveCancelGroup != null) {
                id = R.id.placehoder;
                // Bound as a plain View, so any view type carrying this ID satisfies the check.
                View placehoder = ViewBindings.findChildViewById(rootView, id);
                if (placehoder != null) {
                    id = R.id.progressBar;
                    progressBar2 = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                    if (progressBar2 != null) {
                        id = R.id.tipLayerForPreparing;
                        ZMTipLayer tipLayer = (ZMTipLayer)ViewBindings.findChildViewById(rootView, id);
                        if (tipLayer != null) {
                            id = R.id.topbar;
                            ConstraintLayout topbar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                            if (topbar != null) {
                                id = R.id.txtConnecting;
                                TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    // rootLayout is passed twice, as both the root and
                                    // preparingLayout.
                                    return new ConfPreparingPanelBinding(rootLayout, cancelLeaveButton, rootLayout, leaveCancelGroup, placehoder, progressBar2, tipLayer, topbar, textView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
