/*
 * Gives typed access to the icon and message views of the zm_share_chat_tip layout, whose root is
 * a CardView. inflate creates the tree and delegates to bind, which requires both children and
 * throws a NullPointerException naming the first missing one.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

/**
 * A view binding holder using the view binding APIs.
 */
public final class ShareChatTipBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * Bound to R.id.zm_share_chat_icon; message is bound to R.id.zm_share_chat_msg, so neither
     * field name matches its layout ID.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ZMTextView message;

    private ShareChatTipBinding(@NonNull CardView rootView, @NonNull ImageView icon,
            @NonNull ZMTextView message) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareChatTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareChatTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses attach false; attaching is done separately, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_share_chat_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareChatTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.zm_share_chat_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.zm_share_chat_msg;
            ZMTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Both lookups have succeeded here; the cast throws a ClassCastException if the root
            // is not a CardView.
            return new ShareChatTipBinding((CardView) rootView, icon, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
