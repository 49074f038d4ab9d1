/*
 * Binds the system notification item layout to typed fields: an avatar, accept and decline image
 * views, a bottom bar, a linear panel and eight text views under a RelativeLayout root. inflate
 * creates the layout unattached, optionally adds it to the parent, and hands it to bind, which
 * looks up all thirteen children by id in a fixed order. Either every field is set or bind throws,
 * so callers never receive a partly filled binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class SystemNotificationItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AvatarView avatarView;
    public final ImageView btnAccept;
    public final ImageView btnDecline;
    public final FrameLayout systemNotificationBottomBar;
    public final LinearLayout systemNotificationLinear;
    public final ZMCommonTextView txtAccept;
    public final ZMCommonTextView txtChat;
    public final ZMCommonTextView txtDeclined;
    public final ZMCommonTextView txtDescription;
    public final ZMCommonTextView txtEmail;
    public final ZMCommonTextView txtExternalUser;
    public final ZMCommonTextView txtScreenName;
    /**
     * Filled from the child with id R.id.txtpending, whose lowercase spelling differs from this
     * field's name.
     */
    public final ZMCommonTextView txtPending;

    /**
     * Eight of the arguments are ZMCommonTextView, so a misplaced argument still compiles but
     * binds the wrong view to a field; keep the order identical to the call in bind.
     */
    private SystemNotificationItemBinding(RelativeLayout rootView, AvatarView avatarView,
            ImageView btnAccept, ImageView btnDecline,
            FrameLayout systemNotificationBottomBar, LinearLayout systemNotificationLinear,
            ZMCommonTextView txtAccept, ZMCommonTextView txtChat,
            ZMCommonTextView txtDeclined, ZMCommonTextView txtDescription,
            ZMCommonTextView txtEmail, ZMCommonTextView txtExternalUser,
            ZMCommonTextView txtScreenName, ZMCommonTextView txtPending) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.systemNotificationBottomBar = systemNotificationBottomBar;
        this.systemNotificationLinear = systemNotificationLinear;
        this.txtAccept = txtAccept;
        this.txtChat = txtChat;
        this.txtDeclined = txtDeclined;
        this.txtDescription = txtDescription;
        this.txtEmail = txtEmail;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
        this.txtPending = txtPending;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * hierarchy itself.
     */
    public static SystemNotificationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SystemNotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so root is the item's own RelativeLayout; with attach set,
        // inflate would return the parent instead.
        View root = inflater.inflate(R.layout.zm_system_notification_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each step stores the id before the lookup, so when a lookup returns null the break leaves id
     * pointing at the missing child and all later lookups are skipped.
     */
    public static SystemNotificationItemBinding bind(View rootView) {
        int id;
        // Breaks out with the id of the first required child view that is missing.
        missingId:
        {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) break missingId;

            id = R.id.btnAccept;
            ImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) break missingId;

            id = R.id.btnDecline;
            ImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) break missingId;

            id = R.id.systemNotificationBottomBar;
            FrameLayout systemNotificationBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationBottomBar == null) break missingId;

            id = R.id.systemNotificationLinear;
            LinearLayout systemNotificationLinear = ViewBindings.findChildViewById(rootView, id);
            if (systemNotificationLinear == null) break missingId;

            id = R.id.txtAccept;
            ZMCommonTextView txtAccept = ViewBindings.findChildViewById(rootView, id);
            if (txtAccept == null) break missingId;

            id = R.id.txtChat;
            ZMCommonTextView txtChat = ViewBindings.findChildViewById(rootView, id);
            if (txtChat == null) break missingId;

            id = R.id.txtDeclined;
            ZMCommonTextView txtDeclined = ViewBindings.findChildViewById(rootView, id);
            if (txtDeclined == null) break missingId;

            id = R.id.txtDescription;
            ZMCommonTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) break missingId;

            id = R.id.txtEmail;
            ZMCommonTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) break missingId;

            id = R.id.txtExternalUser;
            ZMCommonTextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) break missingId;

            id = R.id.txtScreenName;
            ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) break missingId;

            id = R.id.txtpending;
            ZMCommonTextView txtpending = ViewBindings.findChildViewById(rootView, id);
            // Example: if only txtpending is absent, twelve lookups succeed, id still holds
            // R.id.txtpending, and the exception message ends with id/txtpending.
            if (txtpending == null) break missingId;

            // Casting assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new SystemNotificationItemBinding((RelativeLayout) rootView, avatarView, btnAccept, btnDecline,
                    systemNotificationBottomBar, systemNotificationLinear, txtAccept, txtChat, txtDeclined,
                    txtDescription, txtEmail, txtExternalUser, txtScreenName, txtpending);
        }
        // getResourceName turns the id into a package:type/entry string for the message; an id not
        // found in the resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
