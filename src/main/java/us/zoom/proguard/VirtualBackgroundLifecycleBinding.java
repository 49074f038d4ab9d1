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

/**
 * Binds the virtual background lifecycle settings screen; all fourteen child views are required,
 * so every field is non-null after construction.
 */
public final class VirtualBackgroundLifecycleBinding implements ViewBinding {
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
    public final View viewRight;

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

    public static VirtualBackgroundLifecycleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root must be non-null when attachToRoot is true; inflating with false and calling addView
     * keeps the returned view the layout root that bind() expects.
     */
    public static VirtualBackgroundLifecycleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View inflate = inflater.inflate(R.layout.zm_fragment_virtual_background_lifecycle, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root must be a LinearLayout or the final cast throws ClassCastException.
     */
    public static VirtualBackgroundLifecycleBinding bind(View rootView2) {
        // i tracks the ID being looked up, so a failed lookup reports the first missing view by
        // name. Views are checked in a fixed order and only the first absence is reported.
        int i = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView2, i);
        if (imageButton != null) {
            i = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(rootView2, i);
            if (button != null) {
                i = R.id.img_all_meetings;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                if (imageView != null) {
                    i = R.id.img_current_meeting;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                    if (imageView2 != null) {
                        i = R.id.leftButton;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
                        if (frameLayout != null) {
                            i = R.id.panel_all_meetings;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (linearLayout != null) {
                                i = R.id.panel_auto_connect_audio;
                                ZMSettingsCategory settingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView2, i);
                                if (settingsCategory != null) {
                                    i = R.id.panel_current_meeting;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
                                    if (linearLayout2 != null) {
                                        i = R.id.panelOptions;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView2, i);
                                        if (scrollView != null) {
                                            i = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView2, i);
                                            if (titlebarLayout != null) {
                                                i = R.id.txt_option_description;
                                                ZMCommonTextView commonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, i);
                                                if (commonTextView != null) {
                                                    i = R.id.txt_sub_title;
                                                    ZMCommonTextView commonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, i);
                                                    if (commonTextView2 != null) {
                                                        i = R.id.txtTitle;
                                                        ZMDynTextSizeTextView dynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView2, i);
                                                        if (dynTextSizeTextView != null) {
                                                            // viewRight is kept as a plain View, so any view
                                                            // type with this ID is accepted.
                                                            i = R.id.viewRight;
                                                            View findChildViewById = ViewBindings.findChildViewById(rootView2, i);
                                                            if (findChildViewById != null) {
                                                                // Only reached when every lookup above succeeded.
                                                                return new VirtualBackgroundLifecycleBinding((LinearLayout) rootView2, imageButton, button, imageView, imageView2, frameLayout, linearLayout, settingsCategory, linearLayout2, scrollView, titlebarLayout, commonTextView, commonTextView2, dynTextSizeTextView, findChildViewById);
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
        // Names the missing view through its resource name, for example the name behind
        // R.id.panelOptions when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
