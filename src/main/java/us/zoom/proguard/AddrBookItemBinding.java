/*
 * Holds direct references to the child views of the address-book item layout, so callers can reach
 * them without repeated lookups. inflate builds the zm_addrbook_item layout and hands its root to
 * bind. bind looks up ten required children by id and passes them, together with the root cast to
 * LinearLayout, to the private constructor. bind stops with a NullPointerException that names the
 * first id it cannot find, so an instance exists only when every child was found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class AddrBookItemBinding implements ViewBinding {
    /**
     * Root of the bound layout and the value of getRoot. bind casts whatever view it receives to
     * LinearLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and every public field below are non-null, because bind builds an instance only after
     * all ten child lookups have succeeded.
     */
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView email;

    @NonNull
    public final ImageView imageCall;

    @NonNull
    public final ImageView imgBell;

    @NonNull
    public final ImageView imgChecked;

    @NonNull
    public final PresenceStateView presenceStateView;

    @NonNull
    public final TextView txtCustomMessage;

    @NonNull
    public final TextView txtExternalUser;

    /**
     * txtScreenName and waitApproval are looked up as ZMSimpleEmojiTextView, while the other text
     * children are plain TextView.
     */
    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    @NonNull
    public final ZMSimpleEmojiTextView waitApproval;

    /**
     * Only bind calls this, after every lookup has succeeded, and each reference is stored as
     * given.
     */
    private AddrBookItemBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView,
            @NonNull TextView email,
            @NonNull ImageView imageCall,
            @NonNull ImageView imgBell,
            @NonNull ImageView imgChecked,
            @NonNull PresenceStateView presenceStateView,
            @NonNull TextView txtCustomMessage,
            @NonNull TextView txtExternalUser,
            @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull ZMSimpleEmojiTextView waitApproval) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.email = email;
        this.imageCall = imageCall;
        this.imgBell = imgBell;
        this.imgChecked = imgChecked;
        this.presenceStateView = presenceStateView;
        this.txtCustomMessage = txtCustomMessage;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
        this.waitApproval = waitApproval;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddrBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddrBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching keeps inflate returning the layout's own root rather
        // than the parent, while parent still supplies layout params. attachToParent true
        // therefore needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.zm_addrbook_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static AddrBookItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // The labelled block lets every failed lookup break to one error path. At that point id
        // still holds the id that was tried last.
        missingId: {
            id = R.id.avatarView;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null when nothing matches.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.imageCall;
            ImageView imageCall = ViewBindings.findChildViewById(rootView, id);
            if (imageCall == null) {
                break missingId;
            }

            id = R.id.imgBell;
            ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
            if (imgBell == null) {
                break missingId;
            }

            id = R.id.imgChecked;
            ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
            if (imgChecked == null) {
                break missingId;
            }

            id = R.id.presenceStateView;
            PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
            if (presenceStateView == null) {
                break missingId;
            }

            id = R.id.txtCustomMessage;
            TextView txtCustomMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomMessage == null) {
                break missingId;
            }

            id = R.id.txtExternalUser;
            TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.waitApproval;
            ZMSimpleEmojiTextView waitApproval = ViewBindings.findChildViewById(rootView, id);
            if (waitApproval == null) {
                break missingId;
            }

            // Reached only when all ten lookups found their view.
            return new AddrBookItemBinding((LinearLayout) rootView, avatarView, email, imageCall,
                    imgBell, imgChecked, presenceStateView, txtCustomMessage, txtExternalUser,
                    txtScreenName, waitApproval);
        }
        // Example: if imgBell is absent, the break leaves id at R.id.imgBell, and the exception
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
