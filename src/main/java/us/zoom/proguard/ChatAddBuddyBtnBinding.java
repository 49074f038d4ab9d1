/*
 * View binding for the chat add-buddy button layout: inflate creates the layout with its
 * RelativeLayout root, and bind looks up its image button and two text views, failing if any is
 * absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ChatAddBuddyBtnBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageButton imageButton;
    public final TextView roleText;
    public final TextView screenNameText;

    private ChatAddBuddyBtnBinding(RelativeLayout rootView, ImageButton imageButton, TextView roleText, TextView screenNameText) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.roleText = roleText;
        this.screenNameText = screenNameText;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and the view is not
     * attached.
     */
    public static ChatAddBuddyBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ChatAddBuddyBtnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the view is added afterwards,
        // which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_add_buddy_btn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Children are looked up in order and i tracks the id being searched, so the exception names
     * the first missing view. The root must be a RelativeLayout or the cast fails.
     */
    public static ChatAddBuddyBtnBinding bind(View view) {
        int i = R.id.imageButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.txtRole;
            TextView roleText = (TextView) ViewBindings.findChildViewById(view, i);
            if (roleText != null) {
                i = R.id.txtScreenName;
                TextView screenNameText = (TextView) ViewBindings.findChildViewById(view, i);
                if (screenNameText != null) {
                    return new ChatAddBuddyBtnBinding((RelativeLayout) view, imageButton, roleText, screenNameText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
