package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Binds the host-controls settings panel. bind() guarantees that all thirteen views are non-null.
 */
public final class InMeetingHostControlsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCheckedTextView chkEnableWebinarReactions;
    @NonNull
    public final ZMCheckedTextView chkMuteOnEntry;
    @NonNull
    public final ZMCheckedTextView chkPlayEnterExitChime;
    /**
     * This is the same object as rootView, because the layout root is passed in twice.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ZMSettingsCategory optionEnableWebinarReactions;
    @NonNull
    public final ZMSettingsCategory optionMuteOnEntry;
    @NonNull
    public final LinearLayout optionPlayEnterExitChime;
    @NonNull
    public final ZMSettingsCategory panelMeetingSpeakingLanguageHostOnly;
    @NonNull
    public final ZMSettingsCategory panelMeetingTopic;
    @NonNull
    public final ZMCommonTextView txtHostControls;
    @NonNull
    public final ZMCommonTextView txtMeetingSpeakingLanguageHostOnly;
    @NonNull
    public final ZMCommonTextView txtMeetingTopic;
    @NonNull
    public final ZMCommonTextView txtMeetingTopicTitle;

    private InMeetingHostControlsBinding(@NonNull LinearLayout linearLayout,
            @NonNull ZMCheckedTextView zMCheckedTextView, @NonNull ZMCheckedTextView zMCheckedTextView2,
            @NonNull ZMCheckedTextView zMCheckedTextView3, @NonNull LinearLayout linearLayout2,
            @NonNull ZMSettingsCategory zMSettingsCategory, @NonNull ZMSettingsCategory zMSettingsCategory2,
            @NonNull LinearLayout linearLayout3, @NonNull ZMSettingsCategory zMSettingsCategory3,
            @NonNull ZMSettingsCategory zMSettingsCategory4, @NonNull ZMCommonTextView zMCommonTextView,
            @NonNull ZMCommonTextView zMCommonTextView2, @NonNull ZMCommonTextView zMCommonTextView3,
            @NonNull ZMCommonTextView zMCommonTextView4) {
        this.rootView = linearLayout;
        this.chkEnableWebinarReactions = zMCheckedTextView;
        this.chkMuteOnEntry = zMCheckedTextView2;
        this.chkPlayEnterExitChime = zMCheckedTextView3;
        this.rootLayout = linearLayout2;
        this.optionEnableWebinarReactions = zMSettingsCategory;
        this.optionMuteOnEntry = zMSettingsCategory2;
        this.optionPlayEnterExitChime = linearLayout3;
        this.panelMeetingSpeakingLanguageHostOnly = zMSettingsCategory3;
        this.panelMeetingTopic = zMSettingsCategory4;
        this.txtHostControls = zMCommonTextView;
        this.txtMeetingSpeakingLanguageHostOnly = zMCommonTextView2;
        this.txtMeetingTopic = zMCommonTextView3;
        this.txtMeetingTopicTitle = zMCommonTextView4;
    }

    @NonNull
    public static InMeetingHostControlsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InMeetingHostControlsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so that the root can be bound directly. The parent is
        // only used for layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_in_meeting_settings_host_controls, viewGroup, false);
        // z true requires a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static InMeetingHostControlsBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception message names the first child that is
        // missing.
        int i = R.id.chkEnableWebinarReactions;
        ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
        if (zMCheckedTextView != null) {
            i = R.id.chkMuteOnEntry;
            ZMCheckedTextView zMCheckedTextView2 = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
            if (zMCheckedTextView2 != null) {
                i = R.id.chkPlayEnterExitChime;
                ZMCheckedTextView zMCheckedTextView3 = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                if (zMCheckedTextView3 != null) {
                    // The cast runs before the remaining lookups. A root that is not a
                    // LinearLayout throws ClassCastException even when children are missing.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.optionEnableWebinarReactions;
                    ZMSettingsCategory zMSettingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                    if (zMSettingsCategory != null) {
                        i = R.id.optionMuteOnEntry;
                        ZMSettingsCategory zMSettingsCategory2 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                        if (zMSettingsCategory2 != null) {
                            i = R.id.optionPlayEnterExitChime;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.panelMeetingSpeakingLanguageHostOnly;
                                ZMSettingsCategory zMSettingsCategory3 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                if (zMSettingsCategory3 != null) {
                                    i = R.id.panelMeetingTopic;
                                    ZMSettingsCategory zMSettingsCategory4 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                    if (zMSettingsCategory4 != null) {
                                        i = R.id.txtHostControls;
                                        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                        if (zMCommonTextView != null) {
                                            i = R.id.txtMeetingSpeakingLanguageHostOnly;
                                            ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                            if (zMCommonTextView2 != null) {
                                                i = R.id.txtMeetingTopic;
                                                ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                if (zMCommonTextView3 != null) {
                                                    i = R.id.txtMeetingTopicTitle;
                                                    ZMCommonTextView zMCommonTextView4 = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                                                    if (zMCommonTextView4 != null) {
                                                        // linearLayout is passed for both rootView and
                                                        // rootLayout.
                                                        return new InMeetingHostControlsBinding(linearLayout,
                                                                zMCheckedTextView, zMCheckedTextView2, zMCheckedTextView3, linearLayout,
                                                                zMSettingsCategory, zMSettingsCategory2, linearLayout2,
                                                                zMSettingsCategory3, zMSettingsCategory4, zMCommonTextView,
                                                                zMCommonTextView2, zMCommonTextView3, zMCommonTextView4);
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
        // Thrown as soon as one required child is missing. The children after it are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
