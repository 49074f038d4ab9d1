/*
 * View binding for the zm_message_remove_history layout, holding its RelativeLayout root, the
 * timeChatPop image and the txtMessage text. Both inflate overloads inflate without attaching, add
 * the view to the parent only when asked, and pass the result to bind. bind looks up each child in
 * turn and throws if any is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessageRemoveHistoryBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    /** TextView id: txtMessage. */
    public final TextView messageText;

    /** ImageView id: timeChatPop. */
    public final ImageView timeChatPop;

    private MessageRemoveHistoryBinding(RelativeLayout rootView, ImageView timeChatPop, TextView messageText) {
        this.rootView = rootView;
        this.timeChatPop = timeChatPop;
        this.messageText = messageText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MessageRemoveHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it.
     */
    public static MessageRemoveHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_message_remove_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The view must be a RelativeLayout, or the cast on construction fails.
     */
    public static MessageRemoveHistoryBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.timeChatPop;
        ImageView timeChatPop = (ImageView) ViewBindings.findChildViewById(view, id);
        if (timeChatPop != null) {
            id = R.id.txtMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageText != null) {
                return new MessageRemoveHistoryBinding((RelativeLayout) view, timeChatPop, messageText);
            }
        }
        // id still holds the lookup that failed: if timeChatPop is found but txtMessage is not,
        // the message names txtMessage.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
