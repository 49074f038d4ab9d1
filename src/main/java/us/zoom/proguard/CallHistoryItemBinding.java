/*
 * Binds a call-history row layout to nine typed view fields under a LinearLayout root. inflate
 * builds the view tree from the layout resource and passes its root to bind, and bind may also be
 * called on a row inflated elsewhere. Every child is required: bind checks each in turn and either
 * returns a fully populated instance or throws a NullPointerException naming the first view it
 * could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class CallHistoryItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot, typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final AvatarView avatarView;
    public final CheckBox checkSelectItem;
    public final ImageView imgOutCall;
    public final RelativeLayout layoutAvatar;
    public final PresenceStateView presenceStateView;
    public final ImageView showDialog;
    public final ZMSimpleEmojiTextView txtBuddyName;
    public final TextView txtCallNo;
    public final TextView txtCallTime;

    /**
     * Only bind calls this, after each view has passed its null check, so none of these fields is
     * ever null.
     */
    private CallHistoryItemBinding(LinearLayout rootView, AvatarView avatarView, CheckBox checkSelectItem,
            ImageView imgOutCall, RelativeLayout layoutAvatar, PresenceStateView presenceStateView,
            ImageView showDialog, ZMSimpleEmojiTextView txtBuddyName, TextView txtCallNo, TextView txtCallTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.checkSelectItem = checkSelectItem;
        this.imgOutCall = imgOutCall;
        this.layoutAvatar = layoutAvatar;
        this.presenceStateView = presenceStateView;
        this.showDialog = showDialog;
        this.txtBuddyName = txtBuddyName;
        this.txtCallNo = txtCallNo;
        this.txtCallTime = txtCallTime;
    }

    @NonNull
    public static CallHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // while still returning the row itself; with true it would return parent, and bind would
        // then search the wrong root.
        View root = inflater.inflate(R.layout.zm_call_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallHistoryItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id naming the missing view.
        int id;
        // The labeled block has no normal exit: it either returns a binding or is left by break,
        // which lands on the exception below.
        missingId: {
            id = R.id.avatarView;
            // Lookups run top to bottom and stop at the first null; a row missing only imgOutCall
            // finds avatarView and checkSelectItem, then breaks with id set to R.id.imgOutCall,
            // and the remaining six lookups are skipped.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.checkSelectItem;
            CheckBox checkSelectItem = ViewBindings.findChildViewById(rootView, id);
            if (checkSelectItem == null) {
                break missingId;
            }

            id = R.id.imgOutCall;
            ImageView imgOutCall = ViewBindings.findChildViewById(rootView, id);
            if (imgOutCall == null) {
                break missingId;
            }

            id = R.id.layoutAvatar;
            RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.presenceStateView;
            PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
            if (presenceStateView == null) {
                break missingId;
            }

            id = R.id.showDialog;
            ImageView showDialog = ViewBindings.findChildViewById(rootView, id);
            if (showDialog == null) {
                break missingId;
            }

            id = R.id.txtBuddyName;
            ZMSimpleEmojiTextView txtBuddyName = ViewBindings.findChildViewById(rootView, id);
            if (txtBuddyName == null) {
                break missingId;
            }

            id = R.id.txtCallNo;
            TextView txtCallNo = ViewBindings.findChildViewById(rootView, id);
            if (txtCallNo == null) {
                break missingId;
            }

            id = R.id.txtCallTime;
            TextView txtCallTime = ViewBindings.findChildViewById(rootView, id);
            if (txtCallTime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even when all nine
            // children were found.
            return new CallHistoryItemBinding((LinearLayout) rootView, avatarView, checkSelectItem,
                    imgOutCall, layoutAvatar, presenceStateView, showDialog, txtBuddyName,
                    txtCallNo, txtCallTime);
        }
        // id is unchanged since the failed lookup, so the message names exactly that view by its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
