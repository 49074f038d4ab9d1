/*
 * View binding for a meeting thread title bar whose root is a ZMIOSStyleTitlebarLayout. bind looks
 * up seven required descendants in a fixed order, takes the root itself as the title bar, and
 * throws NullPointerException naming the first ID it cannot find. inflate creates the layout and
 * optionally attaches it before binding.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ThreadTitlebarMeetingBinding implements ViewBinding {
    /**
     * bind passes the root for both this and titleBar, so the two fields always refer to the same
     * object.
     */
    private final ZMIOSStyleTitlebarLayout rootTitlebar;
    public final Button backButton;
    public final ImageButton jumpToTeamChatButton;
    public final ImageButton chatMuteButton;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final LinearLayout titleRightPanel;
    public final ConstraintLayout titleLayout;
    public final ZMCommonTextView moderationText;
    public final ZMDynTextSizeTextView titleText;

    /**
     * Arguments are positional; jumpToTeamChatButton and chatMuteButton are both ImageButton, so
     * swapping them still compiles and binds each field to the other button.
     */
    private ThreadTitlebarMeetingBinding(ZMIOSStyleTitlebarLayout rootTitlebar, Button backButton, ImageButton jumpToTeamChatButton, ImageButton chatMuteButton, ZMIOSStyleTitlebarLayout titleBar, LinearLayout titleRightPanel, ConstraintLayout titleLayout, ZMCommonTextView moderationText, ZMDynTextSizeTextView titleText) {
        this.rootTitlebar = rootTitlebar;
        this.backButton = backButton;
        this.jumpToTeamChatButton = jumpToTeamChatButton;
        this.chatMuteButton = chatMuteButton;
        this.titleBar = titleBar;
        this.titleRightPanel = titleRightPanel;
        this.titleLayout = titleLayout;
        this.moderationText = moderationText;
        this.titleText = titleText;
    }

    public static ThreadTitlebarMeetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is false so inflate returns the title bar itself; the parent only supplies
     * layout params until addView attaches it. A true flag with a null parent throws
     * NullPointerException at addView.
     */
    public static ThreadTitlebarMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachToParent) {
        View view = inflater.inflate(R.layout.zm_mm_thread_titlebar_meeting, parent, false);
        if (isAttachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ThreadTitlebarMeetingBinding bind(View rootView) {
        // id is reassigned before each lookup and left on the failing one. Example: if btnChatMute
        // is missing, btnBack and btnChatJumpToTeamChat were found, id holds R.id.btnChatMute, and
        // the four later lookups are skipped.
        int id = R.id.btnBack;
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.btnChatJumpToTeamChat;
            ImageButton jumpToTeamChatButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (jumpToTeamChatButton != null) {
                id = R.id.btnChatMute;
                ImageButton chatMuteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (chatMuteButton != null) {
                    // Not looked up: findChildViewById searches only below the root, so the root
                    // is cast directly. id is not updated here, so a root of the wrong type throws
                    // ClassCastException instead of the missing-view message, and only after the
                    // three button lookups have succeeded.
                    ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) rootView;
                    id = R.id.panelTitleRight;
                    LinearLayout titleRightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleRightPanel != null) {
                        id = R.id.title;
                        ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (titleLayout != null) {
                            id = R.id.txtModeration;
                            ZMCommonTextView moderationText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (moderationText != null) {
                                id = R.id.txtTitle;
                                ZMDynTextSizeTextView titleText = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    // titleBar is passed twice, once as the root and once as the
                                    // public field.
                                    return new ThreadTitlebarMeetingBinding(titleBar, backButton, jumpToTeamChatButton, chatMuteButton, titleBar, titleRightPanel, titleLayout, moderationText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups returns null; getResourceName turns id into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ZMIOSStyleTitlebarLayout getRoot() {
        return rootTitlebar;
    }
}
