/*
 * View binding for the invite-only message layout. It holds typed references to the root
 * LinearLayout, back and copy buttons, a title bar and three text views. Both inflate overloads
 * build the layout and pass it to bind. bind looks up each required child by id and either returns
 * a fully populated binding or throws.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class InviteOnlyMessageBinding implements ViewBinding {
    public final Button btnBack;
    private final LinearLayout rootView;
    public final Button btnCopy;
    public final RelativeLayout panelTitleBar;
    public final ZMCommonTextView txtInviteIndication;
    public final ZMCommonTextView txtMeetingNumber;
    public final ZMCommonTextView txtTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes every view
     * non-null.
     */
    private InviteOnlyMessageBinding(LinearLayout rootView, Button btnBack, Button btnCopy, RelativeLayout panelTitleBar, ZMCommonTextView txtInviteIndication, ZMCommonTextView txtMeetingNumber, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCopy = btnCopy;
        this.panelTitleBar = panelTitleBar;
        this.txtInviteIndication = txtInviteIndication;
        this.txtMeetingNumber = txtMeetingNumber;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static InviteOnlyMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static InviteOnlyMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent by hand when asked. This way
        // bind always receives the layout's own root, not the parent.
        View root = layoutInflater.inflate(R.layout.zm_invite_only_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InviteOnlyMessageBinding bind(View view) {
        // Each lookup stores its id before searching, so the exception names the first missing
        // child. For example, if btnCopy is absent, id still holds R.id.btnCopy when the chain
        // falls through to the throw.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnCopy;
            Button btnCopy = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCopy != null) {
                id = R.id.panelTitleBar;
                RelativeLayout panelTitleBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (panelTitleBar != null) {
                    id = R.id.txtInviteIndication;
                    ZMCommonTextView txtInviteIndication = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (txtInviteIndication != null) {
                        id = R.id.txtMeetingNumber;
                        ZMCommonTextView txtMeetingNumber = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtMeetingNumber != null) {
                            id = R.id.txtTitle;
                            ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (txtTitle != null) {
                                // The outer view is cast to LinearLayout, so bind expects the
                                // top-level view of zm_invite_only_message, not just any view that
                                // contains these children.
                                return new InviteOnlyMessageBinding((LinearLayout) view, btnBack, btnCopy, panelTitleBar, txtInviteIndication, txtMeetingNumber, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
