/*
 * View binding for the handoff room-info layout: it inflates that layout or wraps an already
 * inflated view and exposes its buttons, labels, panels and progress bar as fields. bind looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find. Both
 * inflate overloads end in bind, and getRoot returns the ConstraintLayout that bind was given.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Instances are created only through bind, so every public field refers to a child found under the
 * same root.
 */
public final class PbxHandoffRoomInfoBinding implements ViewBinding {

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDetect;

    @NonNull
    public final TextView lblHandOffComplete;

    @NonNull
    public final TextView lblHandingOff;

    @NonNull
    public final ConstraintLayout panelHandOffCompleted;

    @NonNull
    public final ConstraintLayout panelHandingOff;

    @NonNull
    public final ConstraintLayout panelRoomInfo;

    @NonNull
    public final ProgressBar processBar;

    @NonNull
    public final TextView txtRoomName;

    /**
     * Private and exposed only through getRoot; this is the view bind was called with, not one of
     * its children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private PbxHandoffRoomInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ProgressBar progressBar, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.btnCancel = button;
        this.btnDetect = button2;
        this.lblHandOffComplete = textView;
        this.lblHandingOff = textView2;
        this.panelHandOffCompleted = constraintLayout2;
        this.panelHandingOff = constraintLayout3;
        this.panelRoomInfo = constraintLayout4;
        this.processBar = progressBar;
        this.txtRoomName = textView3;
    }

    @NonNull
    public static PbxHandoffRoomInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and does not attach, so layout params from a parent are not
        // applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PbxHandoffRoomInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself afterwards. With
        // attachToParent true, viewGroup must be non-null or addView fails.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_handoff_room_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PbxHandoffRoomInfoBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // missing view. For example, if btnCancel is found but btnDetect is not, i is
        // R.id.btnDetect when the chain falls through.
        int i = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, i);
        if (btnCancel != null) {
            i = R.id.btnDetect;
            Button btnDetect = (Button) ViewBindings.findChildViewById(view, i);
            if (btnDetect != null) {
                i = R.id.lblHandOffComplete;
                TextView lblHandOffComplete = (TextView) ViewBindings.findChildViewById(view, i);
                if (lblHandOffComplete != null) {
                    i = R.id.lblHandingOff;
                    TextView lblHandingOff = (TextView) ViewBindings.findChildViewById(view, i);
                    if (lblHandingOff != null) {
                        i = R.id.panelHandOffCompleted;
                        ConstraintLayout panelHandOffCompleted = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (panelHandOffCompleted != null) {
                            i = R.id.panelHandingOff;
                            ConstraintLayout panelHandingOff = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (panelHandingOff != null) {
                                i = R.id.panelRoomInfo;
                                ConstraintLayout panelRoomInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (panelRoomInfo != null) {
                                    i = R.id.processBar;
                                    ProgressBar processBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                    if (processBar != null) {
                                        i = R.id.txtRoomName;
                                        TextView txtRoomName = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (txtRoomName != null) {
                                            // The root view is cast to ConstraintLayout, so
                                            // passing any other view type fails with a
                                            // ClassCastException even when every child id is
                                            // present.
                                            return new PbxHandoffRoomInfoBinding((ConstraintLayout) view, btnCancel, btnDetect, lblHandOffComplete, lblHandingOff, panelHandOffCompleted, panelHandingOff, panelRoomInfo, processBar, txtRoomName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
