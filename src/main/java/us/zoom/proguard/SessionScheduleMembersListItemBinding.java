/*
 * Holds typed references to the avatar, presence-state view, screen-name text and custom-message
 * text of one zm_session_schedule_meeting_members_list_item row. inflate builds the row and passes
 * it to bind. bind requires all four children and a LinearLayout root, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * A view binding holder using the view binding APIs.
 */
public final class SessionScheduleMembersListItemBinding implements ViewBinding {
    /**
     * This is the row's root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final PresenceStateView presenceStateView;
    @NonNull
    public final ZMCommonTextView txtCustomMessage;
    @NonNull
    public final ZMCommonTextView txtScreenName;

    /**
     * Private, so a holder exists only once bind has found all four children.
     */
    private SessionScheduleMembersListItemBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView, @NonNull PresenceStateView presenceStateView,
            @NonNull ZMCommonTextView txtCustomMessage,
            @NonNull ZMCommonTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.presenceStateView = presenceStateView;
        this.txtCustomMessage = txtCustomMessage;
        this.txtScreenName = txtScreenName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionScheduleMembersListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionScheduleMembersListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses attach false so that parent only supplies layout params; attaching
        // happens below, and a null parent with attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_session_schedule_meeting_members_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionScheduleMembersListItemBinding bind(@NonNull View rootView) {
        // id tracks the ID requested last, so a failed lookup can be reported by resource name.
        int id;
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.presenceStateView;
            PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
            if (presenceStateView == null) {
                break missingId;
            }

            id = R.id.txtCustomMessage;
            ZMCommonTextView txtCustomMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomMessage == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            // Reaching this point means all four lookups succeeded; the cast throws a
            // ClassCastException if the root is not a LinearLayout.
            return new SessionScheduleMembersListItemBinding((LinearLayout) rootView, avatarView, presenceStateView,
                    txtCustomMessage, txtScreenName);
        }
        // Example: a row layout without R.id.txtCustomMessage stops at that lookup and throws with
        // its resource name, and txtScreenName is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
