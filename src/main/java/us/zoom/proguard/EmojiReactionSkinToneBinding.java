/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: back
 * and close buttons, a ZMIOSStyleTitlebarLayout, a ScrollView, six panel/image pairs named
 * default, light, medium light, medium, medium dark and dark, and a few more views. The inflate
 * methods build the layout and hand its root to bind. bind looks up all 21 child views by ID and
 * returns a filled binding, or throws on the first one it can't find. Instances come only from
 * bind, so every public field of a returned binding is non-null.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class EmojiReactionSkinToneBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the
     * root view to that type.
     */
    private final LinearLayout rootView;

    public final ImageButton btnBack;

    public final Button btnClose;

    /**
     * The six img fields pair by suffix with the six panel fields below. bind looks up both halves
     * of each pair from the same root, and each of the twelve is required.
     */
    public final ImageView imgDark;

    public final ImageView imgDefault;

    public final ImageView imgLight;

    public final ImageView imgMedium;

    public final ImageView imgMediumDark;

    public final ImageView imgMediumLight;

    public final FrameLayout leftButton;

    public final ZMSettingsCategory panelAutoConnectAudio;

    public final LinearLayout panelDark;

    public final LinearLayout panelDefault;

    public final LinearLayout panelLight;

    public final LinearLayout panelMedium;

    public final LinearLayout panelMediumDark;

    public final LinearLayout panelMediumLight;

    /**
     * A ScrollView, so anything under it may be off screen even though bind found it.
     */
    public final ScrollView panelOptions;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final TextView txtCallMe;

    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Declared as a plain View, so any view class with this ID passes bind with no cast failure.
     */
    public final View viewRight;

    /**
     * Private, and its parameters follow the order in which bind collects the views. It only
     * assigns and does no checks, because bind has already rejected any null view.
     */
    private EmojiReactionSkinToneBinding(LinearLayout rootView, ImageButton btnBack, Button btnClose, ImageView imgDark, ImageView imgDefault, ImageView imgLight, ImageView imgMedium, ImageView imgMediumDark, ImageView imgMediumLight, FrameLayout leftButton, ZMSettingsCategory panelAutoConnectAudio, LinearLayout panelDark, LinearLayout panelDefault, LinearLayout panelLight, LinearLayout panelMedium, LinearLayout panelMediumDark, LinearLayout panelMediumLight, ScrollView panelOptions, ZMIOSStyleTitlebarLayout panelTitleBar, TextView txtCallMe, ZMDynTextSizeTextView txtTitle, View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.imgDark = imgDark;
        this.imgDefault = imgDefault;
        this.imgLight = imgLight;
        this.imgMedium = imgMedium;
        this.imgMediumDark = imgMediumDark;
        this.imgMediumLight = imgMediumLight;
        this.leftButton = leftButton;
        this.panelAutoConnectAudio = panelAutoConnectAudio;
        this.panelDark = panelDark;
        this.panelDefault = panelDefault;
        this.panelLight = panelLight;
        this.panelMedium = panelMedium;
        this.panelMediumDark = panelMediumDark;
        this.panelMediumLight = panelMediumLight;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.txtCallMe = txtCallMe;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    /**
     * Passes no parent. LayoutInflater then builds no LayoutParams from the root's layout_
     * attributes, so a caller that adds the root to a container later must supply them.
     */
    public static EmojiReactionSkinToneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmojiReactionSkinToneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed as false here. With true, inflate returns the parent
        // rather than the new root, and bind would then search the wrong view. The parent is still
        // passed so the root gets matching LayoutParams.
        View root = inflater.inflate(R.layout.zm_fragment_emoji_reaction_skin_tone, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each search it stores the ID in id, so that when a lookup fails, id still names the
     * view that was absent.
     */
    public static EmojiReactionSkinToneBinding bind(View rootView) {
        int id;
        // A labeled block: any break jumps past the return to the error path at the end, so the
        // constructor runs only when all 21 lookups succeed.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById returns the found view typed to the assignment. A view with this
            // ID but a different class fails with a ClassCastException rather than a break.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.img_dark;
            ImageView imgDark = ViewBindings.findChildViewById(rootView, id);
            if (imgDark == null) {
                break missingId;
            }

            id = R.id.img_default;
            ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
            if (imgDefault == null) {
                break missingId;
            }

            id = R.id.img_light;
            ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
            if (imgLight == null) {
                break missingId;
            }

            id = R.id.img_medium;
            ImageView imgMedium = ViewBindings.findChildViewById(rootView, id);
            if (imgMedium == null) {
                break missingId;
            }

            id = R.id.img_medium_dark;
            ImageView imgMediumDark = ViewBindings.findChildViewById(rootView, id);
            if (imgMediumDark == null) {
                break missingId;
            }

            id = R.id.img_medium_light;
            ImageView imgMediumLight = ViewBindings.findChildViewById(rootView, id);
            if (imgMediumLight == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.panel_auto_connect_audio;
            ZMSettingsCategory panelAutoConnectAudio = ViewBindings.findChildViewById(rootView, id);
            if (panelAutoConnectAudio == null) {
                break missingId;
            }

            id = R.id.panel_dark;
            LinearLayout panelDark = ViewBindings.findChildViewById(rootView, id);
            if (panelDark == null) {
                break missingId;
            }

            id = R.id.panel_default;
            LinearLayout panelDefault = ViewBindings.findChildViewById(rootView, id);
            if (panelDefault == null) {
                break missingId;
            }

            id = R.id.panel_light;
            LinearLayout panelLight = ViewBindings.findChildViewById(rootView, id);
            if (panelLight == null) {
                break missingId;
            }

            id = R.id.panel_medium;
            LinearLayout panelMedium = ViewBindings.findChildViewById(rootView, id);
            if (panelMedium == null) {
                break missingId;
            }

            id = R.id.panel_medium_dark;
            LinearLayout panelMediumDark = ViewBindings.findChildViewById(rootView, id);
            if (panelMediumDark == null) {
                break missingId;
            }

            id = R.id.panel_medium_light;
            LinearLayout panelMediumLight = ViewBindings.findChildViewById(rootView, id);
            if (panelMediumLight == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txt_call_me;
            TextView txtCallMe = ViewBindings.findChildViewById(rootView, id);
            if (txtCallMe == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Casts the root itself. A layout whose top element is not a LinearLayout fails here
            // with a ClassCastException, even though every child was found.
            return new EmojiReactionSkinToneBinding((LinearLayout) rootView, btnBack, btnClose,
                    imgDark, imgDefault, imgLight, imgMedium, imgMediumDark, imgMediumLight,
                    leftButton, panelAutoConnectAudio, panelDark, panelDefault, panelLight,
                    panelMedium, panelMediumDark, panelMediumLight, panelOptions, panelTitleBar,
                    txtCallMe, txtTitle, viewRight);
        }
        // Turns the numeric ID into its package:type/entry name for the message. getResourceName
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so a caller guarding against a layout that doesn't
        // match must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        // Same view that was passed to bind. After inflate, that is the newly inflated root, not
        // the parent.
        return rootView;
    }
}
