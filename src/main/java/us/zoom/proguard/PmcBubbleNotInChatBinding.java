/*
 * Maps the zm_pmc_bubble_not_in_chat_tab_view layout, a LinearLayout root with two buttons, onto
 * typed fields. inflate creates the tree without attaching it, adds it to the parent on request,
 * and delegates to bind. bind returns a binding only when both buttons exist.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PmcBubbleNotInChatBinding implements ViewBinding {
    public final Button btnGoToChat;
    public final Button btnGot;
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only caller, and it passes the buttons in the order btnGoToChat,
     * btnGot.
     */
    private PmcBubbleNotInChatBinding(LinearLayout linearLayout, Button button, Button button2) {
        this.rootView = linearLayout;
        this.btnGoToChat = button;
        this.btnGot = button2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PmcBubbleNotInChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PmcBubbleNotInChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout parameters only. attachToParent true needs a non-null
        // viewGroup, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.zm_pmc_bubble_not_in_chat_tab_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PmcBubbleNotInChatBinding bind(View view) {
        // If btnGoToChat is missing, i still holds its id and btnGot is never looked up.
        int i = R.id.btnGoToChat;
        Button btnGoToChat = (Button) ViewBindings.findChildViewById(view, i);
        if (btnGoToChat != null) {
            i = R.id.btnGot;
            Button btnGot = (Button) ViewBindings.findChildViewById(view, i);
            if (btnGot != null) {
                // The LinearLayout cast on the root runs only after both buttons are found.
                return new PmcBubbleNotInChatBinding((LinearLayout) view, btnGoToChat, btnGot);
            }
        }
        // The message names whichever id was being checked when the lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
