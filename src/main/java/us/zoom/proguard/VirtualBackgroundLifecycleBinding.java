/*
 * Turns the layout R.layout.zm_fragment_virtual_background_lifecycle into an object holding
 * fourteen typed child views plus its LinearLayout root. inflate builds the tree, optionally adds
 * it to a parent, and hands it to bind; bind may also be called on a tree created elsewhere. bind
 * checks each ID in a fixed sequence and constructs the object only once every view is present, so
 * no field of a returned instance is null. The object holds no other state, and the views stay in
 * whatever hierarchy contains them.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class VirtualBackgroundLifecycleBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final Button btnClose;
    public final ImageView imgAllMeetings;
    public final ImageView imgCurrentMeeting;
    public final FrameLayout leftButton;
    public final LinearLayout panelAllMeetings;
    public final ZMSettingsCategory panelAutoConnectAudio;
    public final LinearLayout panelCurrentMeeting;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMCommonTextView txtOptionDescription;
    public final ZMCommonTextView txtSubTitle;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Typed as plain View, so bind stores it without a cast and a view of any class with this ID
     * is accepted.
     */
    public final View viewRight;

    /**
     * Argument order must match the call in bind exactly; the two ImageView and the two
     * ZMCommonTextView parameters share types, so swapping them still compiles but binds the wrong
     * view to each field.
     */
    private VirtualBackgroundLifecycleBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, ImageView imageView, ImageView imageView2, FrameLayout frameLayout, LinearLayout linearLayout2, ZMSettingsCategory settingsCategory, LinearLayout linearLayout3, ScrollView scrollView, ZMIOSStyleTitlebarLayout titlebarLayout, ZMCommonTextView commonTextView, ZMCommonTextView commonTextView2, ZMDynTextSizeTextView dynTextSizeTextView, View view) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.btnClose = button;
        this.imgAllMeetings = imageView;
        this.imgCurrentMeeting = imageView2;
        this.leftButton = frameLayout;
        this.panelAllMeetings = linearLayout2;
        this.panelAutoConnectAudio = settingsCategory;
        this.panelCurrentMeeting = linearLayout3;
        this.panelOptions = scrollView;
        this.panelTitleBar = titlebarLayout;
        this.txtOptionDescription = commonTextView;
        this.txtSubTitle = commonTextView2;
        this.txtTitle = dynTextSizeTextView;
        this.viewRight = view;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; the caller gets a
     * detached tree from getRoot.
     */
    public static VirtualBackgroundLifecycleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VirtualBackgroundLifecycleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // false makes the inflater return the layout's own root, which is what bind needs; a
        // non-null root only lends layout parameters.
        View inflate = inflater.inflate(R.layout.zm_fragment_virtual_background_lifecycle, root, false);
        // With attachToRoot true, root must be non-null or addView throws NullPointerException.
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    public static VirtualBackgroundLifecycleBinding bind(View rootView) {
        // i is reassigned before each lookup, so when any check fails it still holds the failing
        // ID for the exception. For example, if panel_current_meeting is missing, seven lookups
        // succeed, the eighth returns null, and the message names panel_current_meeting.
        int i = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (btnBack != null) {
            i = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, i);
            if (btnClose != null) {
                i = R.id.img_all_meetings;
                ImageView imgAllMeetings = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imgAllMeetings != null) {
                    i = R.id.img_current_meeting;
                    ImageView imgCurrentMeeting = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imgCurrentMeeting != null) {
                        i = R.id.leftButton;
                        FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (leftButton != null) {
                            i = R.id.panel_all_meetings;
                            LinearLayout panelAllMeetings = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (panelAllMeetings != null) {
                                i = R.id.panel_auto_connect_audio;
                                ZMSettingsCategory panelAutoConnectAudio = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, i);
                                if (panelAutoConnectAudio != null) {
                                    i = R.id.panel_current_meeting;
                                    LinearLayout panelCurrentMeeting = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (panelCurrentMeeting != null) {
                                        i = R.id.panelOptions;
                                        ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                                        if (panelOptions != null) {
                                            i = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (panelTitleBar != null) {
                                                i = R.id.txt_option_description;
                                                ZMCommonTextView txtOptionDescription = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (txtOptionDescription != null) {
                                                    i = R.id.txt_sub_title;
                                                    ZMCommonTextView txtSubTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (txtSubTitle != null) {
                                                        i = R.id.txtTitle;
                                                        ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (txtTitle != null) {
                                                            i = R.id.viewRight;
                                                            // No cast here, matching the View-typed field; this
                                                            // is the last of the fourteen checks.
                                                            View viewRight = ViewBindings.findChildViewById(rootView, i);
                                                            if (viewRight != null) {
                                                                // Every lookup succeeded; the root cast throws
                                                                // ClassCastException if the bound tree's root is not
                                                                // a LinearLayout, and so does each child cast if a
                                                                // view has the wrong class.
                                                                return new VirtualBackgroundLifecycleBinding((LinearLayout) rootView, btnBack, btnClose, imgAllMeetings, imgCurrentMeeting, leftButton, panelAllMeetings, panelAutoConnectAudio, panelCurrentMeeting, panelOptions, panelTitleBar, txtOptionDescription, txtSubTitle, txtTitle, viewRight);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All fourteen failure paths meet here with i still set to the missing view's ID, so
        // exactly one missing view is reported even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the same LinearLayout passed to bind, narrowed from ViewBinding's View return type.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
