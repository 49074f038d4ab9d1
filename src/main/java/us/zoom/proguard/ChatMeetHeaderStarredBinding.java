/*
 * View binding for a layout whose root is a ConstraintLayout holding a note-bubble TextView and an
 * AvatarView. inflate builds the layout, adds it to a parent if asked, and passes the root to
 * bind. bind looks up each required child by its ID and throws a NullPointerException naming the
 * first one that is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ChatMeetHeaderStarredBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView noteBubble;

    @NonNull
    public final AvatarView starredAvatar;

    private ChatMeetHeaderStarredBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView noteBubble,
            @NonNull AvatarView starredAvatar) {
        this.rootView = rootView;
        this.noteBubble = noteBubble;
        this.starredAvatar = starredAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMeetHeaderStarredBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMeetHeaderStarredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated with attachToRoot false so that the root itself is returned. It is
        // then added to the parent by hand, so bind still searches the root and not the parent.
        View root = inflater.inflate(R.layout.zm_mm_chat_meet_header_starred, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMeetHeaderStarredBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id holding the missing view's ID, so
        // the code after the block can name that view.
        missingId: {
            id = R.id.txtNoteBubble;
            TextView noteBubble = ViewBindings.findChildViewById(rootView, id);
            if (noteBubble == null) {
                break missingId;
            }

            id = R.id.zm_starred_avatarView;
            AvatarView starredAvatar = ViewBindings.findChildViewById(rootView, id);
            if (starredAvatar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new ChatMeetHeaderStarredBinding((ConstraintLayout) rootView, noteBubble, starredAvatar);
        }
        // This is reached only after a failed lookup; getResourceName turns the numeric ID into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
