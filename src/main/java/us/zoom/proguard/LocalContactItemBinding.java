/*
 * Typed view references for the zm_local_contact_item row layout: an avatar, an invite button, an
 * "added" label and a screen name, under a LinearLayout root. Both inflate overloads end in bind,
 * which resolves each child by ID and throws if any is absent. After that, every public field is a
 * non-null view.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class LocalContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final Button btnInvite;

    @NonNull
    public final TextView txtAdded;

    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    /**
     * Private. The parameter order must match the call in bind: root, avatar, invite button, added
     * text, screen name.
     */
    private LocalContactItemBinding(@NonNull LinearLayout linearLayout, @NonNull AvatarView avatarView, @NonNull Button button, @NonNull TextView textView, @NonNull ZMSimpleEmojiTextView screenNameView) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.btnInvite = button;
        this.txtAdded = textView;
        this.txtScreenName = screenNameView;
    }

    @NonNull
    public static LocalContactItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes from the XML are dropped. The
        // three-argument form keeps them when a parent is supplied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LocalContactItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The item is inflated detached. If attachToParent is true, viewGroup must be non-null, and the view is
        // added manually.
        View inflate = layoutInflater.inflate(R.layout.zm_local_contact_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LocalContactItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the thrown message names the first missing
        // child. For example, if the avatar and button exist but txtAdded does not, the message
        // names txtAdded.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        Button btnInvite;
        TextView txtAdded;
        ZMSimpleEmojiTextView txtScreenName;
        // Lookups run in field order, and the short-circuiting || stops at the first null.
        if (avatarView == null || (btnInvite = (Button) ViewBindings.findChildViewById(view, (id = R.id.btnInvite))) == null || (txtAdded = (TextView) ViewBindings.findChildViewById(view, (id = R.id.txtAdded))) == null || (txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, (id = R.id.txtScreenName))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the view passed to bind to be a LinearLayout itself, or it throws
        // ClassCastException.
        return new LocalContactItemBinding((LinearLayout) view, avatarView, btnInvite, txtAdded, txtScreenName);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
