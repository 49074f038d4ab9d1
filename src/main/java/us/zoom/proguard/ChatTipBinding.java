/*
 * Inflates the zm_chat_tip_new layout and exposes its avatar, two text views and two linear
 * layouts as typed fields, with the ScrollView root exposed twice. Either inflate overload ends in
 * bind, which checks five child ids in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find, so a layout edit that drops or renames one of them fails at binding
 * time.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ChatTipBinding implements androidx.viewbinding.ViewBinding {
    public final AvatarView avatarView;
    public final LinearLayout content;
    public final LinearLayout linearLayout1;
    /**
     * rootView and scrollView always hold the same object, because bind uses the cast root for
     * both.
     */
    private final ScrollView rootView;
    public final ScrollView scrollView;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtScreenName;

    private ChatTipBinding(ScrollView rootView, AvatarView avatarView, LinearLayout content, LinearLayout linearLayout1, ScrollView scrollView, ZMCommonTextView txtMessage, ZMCommonTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.content = content;
        this.linearLayout1 = linearLayout1;
        this.scrollView = scrollView;
        this.txtMessage = txtMessage;
        this.txtScreenName = txtScreenName;
    }

    public static ChatTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating unattached and adding afterwards keeps the parent's layout params while still
     * returning this binding. attachToParent true with a null parent throws at addView.
     */
    public static ChatTipBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_chat_tip_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChatTipBinding bind(View view) {
        // id is reassigned before each lookup so the exception names the lookup that failed. For
        // example, if avatarView is found but content is not, id still holds R.id.content when the
        // throw is reached.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.linearLayout1;
                LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout1 != null) {
                    // The root is cast rather than looked up, because
                    // ViewBindings.findChildViewById searches only the children of view. A root
                    // that is not a ScrollView throws ClassCastException here.
                    ScrollView scrollView = (ScrollView) view;
                    id = R.id.txtMessage;
                    ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (txtMessage != null) {
                        id = R.id.txtScreenName;
                        ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtScreenName != null) {
                            return new ChatTipBinding(scrollView, avatarView, content, linearLayout1, scrollView, txtMessage, txtScreenName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
