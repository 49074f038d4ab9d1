/*
 * View binding for the zm_mm_chat_meet_header layout, whose root is a LinearLayout holding one
 * required ChatMeetToolbar. inflate builds the views and bind looks the toolbar up, failing if it
 * is absent.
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

import com.belrozo.videobox.view.ChatMeetToolbar;

import us.zoom.videomeetings.R;

public final class ChatMeetHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChatMeetToolbar chatMeetToolbar;

    private ChatMeetHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ChatMeetToolbar chatMeetToolbar) {
        this.rootView = rootView;
        this.chatMeetToolbar = chatMeetToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMeetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMeetHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind runs on the layout's own root. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.zm_mm_chat_meet_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMeetHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id still holding the resource that
        // was not found.
        missingId: {
            id = R.id.chatMeetToolbar;
            ChatMeetToolbar chatMeetToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chatMeetToolbar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException.
            return new ChatMeetHeaderBinding((LinearLayout) rootView, chatMeetToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
