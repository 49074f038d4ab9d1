/*
 * Binds the whiteboard share-settings dialog layout to typed fields under a RelativeLayout root: a
 * close button, three checked text views for inviting commentors, editors and viewers, three
 * user-list containers and a title bar. Both inflate overloads end in bind, which looks up each
 * child in a fixed order and throws on the first absent one, naming its resource. The inflate path
 * attaches the view itself, so getRoot returns the inflated layout rather than the parent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class WhiteboardShareSettingsBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts its argument to that type, so a root of any other
     * type fails with ClassCastException once all lookups succeed.
     */
    private final RelativeLayout rootView;
    public final ImageButton btnClose;
    public final ZMCheckedTextView chkInviteCommentor;
    public final ZMCheckedTextView chkInviteEditor;
    public final ZMCheckedTextView chkInviteViewer;
    public final LinearLayout llExternalUser;
    public final LinearLayout llInternalUser;
    public final LinearLayout llUsers;
    public final ConstraintLayout titleBar;

    private WhiteboardShareSettingsBinding(RelativeLayout rootView, ImageButton btnClose, ZMCheckedTextView chkInviteCommentor, ZMCheckedTextView chkInviteEditor, ZMCheckedTextView chkInviteViewer, LinearLayout llExternalUser, LinearLayout llInternalUser, LinearLayout llUsers, ConstraintLayout titleBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.chkInviteCommentor = chkInviteCommentor;
        this.chkInviteEditor = chkInviteEditor;
        this.chkInviteViewer = chkInviteViewer;
        this.llExternalUser = llExternalUser;
        this.llInternalUser = llInternalUser;
        this.llUsers = llUsers;
        this.titleBar = titleBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WhiteboardShareSettingsBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout parameters, and the caller must add
        // getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    public static WhiteboardShareSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout parameters while the root
        // itself is returned; attaching then happens by addView only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.zm_whiteboard_share_settings_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WhiteboardShareSettingsBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out at the first null leaves id naming
        // the missing view; if chkInviteEditor is absent, the views from llExternalUser onward are
        // never searched and the error names chkInviteEditor.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.chkInviteCommentor;
            ZMCheckedTextView chkInviteCommentor = ViewBindings.findChildViewById(rootView, id);
            if (chkInviteCommentor == null) {
                break missingId;
            }

            id = R.id.chkInviteEditor;
            ZMCheckedTextView chkInviteEditor = ViewBindings.findChildViewById(rootView, id);
            if (chkInviteEditor == null) {
                break missingId;
            }

            id = R.id.chkInviteViewer;
            ZMCheckedTextView chkInviteViewer = ViewBindings.findChildViewById(rootView, id);
            if (chkInviteViewer == null) {
                break missingId;
            }

            id = R.id.ll_external_user;
            LinearLayout llExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (llExternalUser == null) {
                break missingId;
            }

            id = R.id.ll_internal_user;
            LinearLayout llInternalUser = ViewBindings.findChildViewById(rootView, id);
            if (llInternalUser == null) {
                break missingId;
            }

            id = R.id.ll_users;
            LinearLayout llUsers = ViewBindings.findChildViewById(rootView, id);
            if (llUsers == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new WhiteboardShareSettingsBinding((RelativeLayout) rootView, btnClose,
                    chkInviteCommentor, chkInviteEditor, chkInviteViewer, llExternalUser,
                    llInternalUser, llUsers, titleBar);
        }
        // The id is turned into its full resource name, so the message identifies the layout entry
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
