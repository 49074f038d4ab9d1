/*
 * Binds the call-forward sharing layout, rooted at a ConstraintLayout, to typed references for its
 * avatar, presence view, buttons, dividers, text views and share input. Both inflate methods
 * inflate the layout and pass the root to bind. bind resolves all seventeen children by id in a
 * fixed order and throws a NullPointerException naming the first missing one. Only a fully
 * resolved set reaches the private constructor, which stores the views in final fields that
 * callers read directly.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PbxShareCallForwardBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts the root to ConstraintLayout only after all
     * children are found, so a layout with a different root fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final AvatarView avatarView;
    public final Button btnCancel;
    public final Button btnShare;
    /**
     * The three dividers are typed as plain View, so a view of any class carrying those ids passes
     * the lookup.
     */
    public final View divider0;
    public final View divider1;
    public final View divider2;
    public final PresenceStateView imgPresence;
    public final ConstraintLayout infoContainer;
    public final RelativeLayout layoutAvatar;
    public final TextView message;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final TextView recordDetail;
    public final TextView selectedNum;
    /**
     * Typed as EditText, so a view of another class under this id throws a ClassCastException in
     * bind instead of being reported as missing.
     */
    public final EditText shareContent;
    public final LinearLayout shareWithClickView;
    public final ZMDynTextSizeTextView txtTitle;
    public final TextView userName;

    /**
     * Private, so instances come only from bind, which has already null-checked each argument.
     */
    private PbxShareCallForwardBinding(ConstraintLayout rootView,
                                       AvatarView avatarView, Button btnCancel,
                                       Button btnShare, View divider0,
                                       View divider1, View divider2,
                                       PresenceStateView imgPresence,
                                       ConstraintLayout infoContainer,
                                       RelativeLayout layoutAvatar,
                                       TextView message,
                                       ZMIOSStyleTitlebarLayout panelTitleBar,
                                       TextView recordDetail,
                                       TextView selectedNum,
                                       EditText shareContent,
                                       LinearLayout shareWithClickView,
                                       ZMDynTextSizeTextView txtTitle,
                                       TextView userName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imgPresence = imgPresence;
        this.infoContainer = infoContainer;
        this.layoutAvatar = layoutAvatar;
        this.message = message;
        this.panelTitleBar = panelTitleBar;
        this.recordDetail = recordDetail;
        this.selectedNum = selectedNum;
        this.shareContent = shareContent;
        this.shareWithClickView = shareWithClickView;
        this.txtTitle = txtTitle;
        this.userName = userName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment; the caller places getRoot into a hierarchy later.
     */
    public static PbxShareCallForwardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, and the root is added by hand when
     * attachToParent is true, so bind always receives the inflated root itself. A true flag with a
     * null parent fails at addView.
     */
    public static PbxShareCallForwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_pbx_share_call_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing child is only found once the root
        // already sits in parent.
        return bind(root);
    }

    public static PbxShareCallForwardBinding bind(View rootView) {
        // Every child view is required; the block is left with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.avatarView;
            // The generic lookup returns the declared type through a cast on assignment, not
            // through a runtime type check.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.divider0;
            View divider0 = ViewBindings.findChildViewById(rootView, id);
            if (divider0 == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.imgPresence;
            PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
            if (imgPresence == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.layoutAvatar;
            RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.recordDetail;
            TextView recordDetail = ViewBindings.findChildViewById(rootView, id);
            if (recordDetail == null) {
                break missingId;
            }

            id = R.id.selectedNum;
            TextView selectedNum = ViewBindings.findChildViewById(rootView, id);
            if (selectedNum == null) {
                break missingId;
            }

            id = R.id.shareContent;
            EditText shareContent = ViewBindings.findChildViewById(rootView, id);
            if (shareContent == null) {
                break missingId;
            }

            id = R.id.shareWithClickView;
            LinearLayout shareWithClickView = ViewBindings.findChildViewById(rootView, id);
            if (shareWithClickView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Runs only when all seventeen lookups found a view.
            return new PbxShareCallForwardBinding((ConstraintLayout) rootView, avatarView, btnCancel,
                    btnShare, divider0, divider1, divider2, imgPresence, infoContainer, layoutAvatar,
                    message, panelTitleBar, recordDetail, selectedNum, shareContent, shareWithClickView,
                    txtTitle, userName);
        }
        // getResourceName turns the integer id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with an unset
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
