/*
 * Holds typed references to the host control rows of the in-meeting settings layout: three
 * checkboxes, their option containers, the meeting topic and speaking language panels, and their
 * texts. Both inflate overloads end in bind, which looks up twelve children one after another by
 * id and stops at the first one that is missing. Only when all twelve are found does it build the
 * binding, whose fields then stay fixed. A caller can also pass an already inflated view straight
 * to bind.
 */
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
     * Not a separate child: bind passes the root view for both this field and rootView, so the two
     * always refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ZMSettingsCategory optionEnableWebinarReactions;
    @NonNull
    public final ZMSettingsCategory optionMuteOnEntry;
    /**
     * Typed as a plain LinearLayout, unlike the other two option rows, which are
     * ZMSettingsCategory.
     */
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

    /**
     * Stores the views exactly as bind found them; it is private, so bind is the only way to
     * obtain an instance.
     */
    private InMeetingHostControlsBinding(@NonNull LinearLayout rootView,
            @NonNull ZMCheckedTextView chkEnableWebinarReactions, @NonNull ZMCheckedTextView chkMuteOnEntry,
            @NonNull ZMCheckedTextView chkPlayEnterExitChime, @NonNull LinearLayout rootLayout,
            @NonNull ZMSettingsCategory optionEnableWebinarReactions, @NonNull ZMSettingsCategory optionMuteOnEntry,
            @NonNull LinearLayout optionPlayEnterExitChime, @NonNull ZMSettingsCategory panelMeetingSpeakingLanguageHostOnly,
            @NonNull ZMSettingsCategory panelMeetingTopic, @NonNull ZMCommonTextView txtHostControls,
            @NonNull ZMCommonTextView txtMeetingSpeakingLanguageHostOnly, @NonNull ZMCommonTextView txtMeetingTopic,
            @NonNull ZMCommonTextView txtMeetingTopicTitle) {
        this.rootView = rootView;
        this.chkEnableWebinarReactions = chkEnableWebinarReactions;
        this.chkMuteOnEntry = chkMuteOnEntry;
        this.chkPlayEnterExitChime = chkPlayEnterExitChime;
        this.rootLayout = rootLayout;
        this.optionEnableWebinarReactions = optionEnableWebinarReactions;
        this.optionMuteOnEntry = optionMuteOnEntry;
        this.optionPlayEnterExitChime = optionPlayEnterExitChime;
        this.panelMeetingSpeakingLanguageHostOnly = panelMeetingSpeakingLanguageHostOnly;
        this.panelMeetingTopic = panelMeetingTopic;
        this.txtHostControls = txtHostControls;
        this.txtMeetingSpeakingLanguageHostOnly = txtMeetingSpeakingLanguageHostOnly;
        this.txtMeetingTopic = txtMeetingTopic;
        this.txtMeetingTopicTitle = txtMeetingTopicTitle;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static InMeetingHostControlsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InMeetingHostControlsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached; a non-null viewGroup is used here only to build the root's layout
        // params, and attaching happens below.
        View inflate = layoutInflater.inflate(R.layout.zm_in_meeting_settings_host_controls, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout missing a required child throws while the view
        // stays added to viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static InMeetingHostControlsBinding bind(@NonNull View view) {
        // id tracks the id being looked up, so the exception message names the first child that is
        // missing.
        int id = R.id.chkEnableWebinarReactions;
        // Each lookup is nested inside the previous null check, so later ids are never searched
        // once one is missing; this order decides which id the exception reports when several are
        // absent.
        ZMCheckedTextView chkEnableWebinarReactions = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (chkEnableWebinarReactions != null) {
            id = R.id.chkMuteOnEntry;
            ZMCheckedTextView chkMuteOnEntry = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkMuteOnEntry != null) {
                id = R.id.chkPlayEnterExitChime;
                ZMCheckedTextView chkPlayEnterExitChime = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (chkPlayEnterExitChime != null) {
                    // The root cast happens after the three checkboxes are found; if the root is
                    // not a LinearLayout, the ClassCastException surfaces at this point, before
                    // the remaining lookups.
                    LinearLayout rootView = (LinearLayout) view;
                    id = R.id.optionEnableWebinarReactions;
                    ZMSettingsCategory optionEnableWebinarReactions = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                    if (optionEnableWebinarReactions != null) {
                        id = R.id.optionMuteOnEntry;
                        ZMSettingsCategory optionMuteOnEntry = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                        if (optionMuteOnEntry != null) {
                            id = R.id.optionPlayEnterExitChime;
                            // A view at this id that is not a LinearLayout fails the cast with
                            // ClassCastException rather than the NullPointerException below.
                            LinearLayout optionPlayEnterExitChime = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (optionPlayEnterExitChime != null) {
                                id = R.id.panelMeetingSpeakingLanguageHostOnly;
                                ZMSettingsCategory panelMeetingSpeakingLanguageHostOnly = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                if (panelMeetingSpeakingLanguageHostOnly != null) {
                                    // The two panels are looked up before the four texts, so a
                                    // layout missing both a panel and a text reports the panel.
                                    id = R.id.panelMeetingTopic;
                                    ZMSettingsCategory panelMeetingTopic = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                    if (panelMeetingTopic != null) {
                                        id = R.id.txtHostControls;
                                        ZMCommonTextView txtHostControls = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtHostControls != null) {
                                            id = R.id.txtMeetingSpeakingLanguageHostOnly;
                                            ZMCommonTextView txtMeetingSpeakingLanguageHostOnly = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (txtMeetingSpeakingLanguageHostOnly != null) {
                                                id = R.id.txtMeetingTopic;
                                                ZMCommonTextView txtMeetingTopic = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtMeetingTopic != null) {
                                                    id = R.id.txtMeetingTopicTitle;
                                                    ZMCommonTextView txtMeetingTopicTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtMeetingTopicTitle != null) {
                                                        // rootView is passed twice, once as the binding root
                                                        // and once as rootLayout.
                                                        return new InMeetingHostControlsBinding(rootView,
                                                                chkEnableWebinarReactions, chkMuteOnEntry, chkPlayEnterExitChime, rootView,
                                                                optionEnableWebinarReactions, optionMuteOnEntry, optionPlayEnterExitChime,
                                                                panelMeetingSpeakingLanguageHostOnly, panelMeetingTopic, txtHostControls,
                                                                txtMeetingSpeakingLanguageHostOnly, txtMeetingTopic, txtMeetingTopicTitle);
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
        // Reached from any failed null check; id then holds the last id assigned, which is the one
        // whose lookup returned null. For example, if only panelMeetingTopic is absent, the first
        // seven lookups succeed and the message names panelMeetingTopic.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind, the same object as rootLayout.
     */
    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
