/*
 * Binds the in-meeting general settings layout to typed fields, so callers can reach each check
 * box, settings row and label without repeated ID lookups. A caller either uses one of the inflate
 * methods, which both end in bind, or hands bind a root that was already inflated. bind looks up
 * the required children in a fixed order and builds the object only when all of them are present.
 * The first absent child ends the search with an exception naming its ID. Once built, the object
 * does not change: every field is final and is set once by the private constructor.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Each instance holds the views found under one inflated root, so each inflation of the layout
 * needs its own binding.
 */
public final class InMeetingSettingsGeneralBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to LinearLayout, so a layout whose top
     * element is another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * bind requires all seven check boxes, so removing any one of them from the layout makes bind
     * throw.
     */
    public final ZMCheckedTextView chkMeetingControls;
    public final ZMCheckedTextView chkPlayMessageRaiseHandChime;
    public final ZMCheckedTextView chkShowJoinLeaveTip;
    public final ZMCheckedTextView chkShowMyVideo;
    public final ZMCheckedTextView chkShowNoVideo;
    public final ZMCheckedTextView chkShowOriginalTranslated;
    public final ZMCheckedTextView chkStopIncomingVideo;
    /**
     * Not looked up on its own: bind passes the root view for this parameter too, so
     * containerLayout and getRoot refer to the same LinearLayout.
     */
    public final LinearLayout containerLayout;
    /**
     * Typed as ZMSettingsCategory, so the view with each of these IDs must be that class or a
     * subclass, or the cast in bind fails.
     */
    public final ZMSettingsCategory optionMeetingControls;
    public final ZMSettingsCategory optionNonEditMeetingTopic;
    public final ZMSettingsCategory optionPlayMessageRaiseHandChime;
    public final ZMSettingsCategory optionShowJoinLeaveTip;
    public final ZMSettingsCategory optionShowMyVideo;
    public final ZMSettingsCategory optionShowNoVideo;
    public final ZMSettingsCategory optionShowOriginalTranslated;
    public final ZMSettingsCategory optionStopIncomingVideo;
    public final ZMSettingsCategory panelMeetingSpeakingLanguage;
    public final ZMSettingsCategory panelMeetingTranslateLanguage;
    /**
     * Typed as a plain LinearLayout rather than a settings row, so any LinearLayout carrying this
     * ID passes the cast in bind.
     */
    public final LinearLayout panelShowJoinLeaveTip;
    public final ZMCommonTextView txtGeneral;
    /**
     * Declared as plain TextView, unlike the neighbouring ZMCommonTextView fields, so any TextView
     * subclass with these IDs satisfies the cast in bind.
     */
    public final TextView txtMeetingSpeakingLanguage;
    public final TextView txtMeetingTranslateLanguage;
    public final ZMCommonTextView txtNonEditMeetingTopic;
    public final ZMCommonTextView txtShowJoinLeaveTip;
    public final ZMCommonTextView txtShowNoVideo;
    public final ZMCommonTextView txtSpeakingLanguage;
    public final ZMCommonTextView txtTranslateLanguage;

    /**
     * Only bind calls this. The argument order there must match this parameter list exactly,
     * because many neighbouring parameters share a type; a swap would still compile but would bind
     * views to the wrong fields.
     */
    private InMeetingSettingsGeneralBinding(LinearLayout rootView, ZMCheckedTextView chkMeetingControls, ZMCheckedTextView chkPlayMessageRaiseHandChime, ZMCheckedTextView chkShowJoinLeaveTip, ZMCheckedTextView chkShowMyVideo, ZMCheckedTextView chkShowNoVideo, ZMCheckedTextView chkShowOriginalTranslated, ZMCheckedTextView chkStopIncomingVideo, LinearLayout containerLayout, ZMSettingsCategory optionMeetingControls, ZMSettingsCategory optionNonEditMeetingTopic, ZMSettingsCategory optionPlayMessageRaiseHandChime, ZMSettingsCategory optionShowJoinLeaveTip, ZMSettingsCategory optionShowMyVideo, ZMSettingsCategory optionShowNoVideo, ZMSettingsCategory optionShowOriginalTranslated, ZMSettingsCategory optionStopIncomingVideo, ZMSettingsCategory panelMeetingSpeakingLanguage, ZMSettingsCategory panelMeetingTranslateLanguage, LinearLayout panelShowJoinLeaveTip, ZMCommonTextView txtGeneral, TextView txtMeetingSpeakingLanguage, TextView txtMeetingTranslateLanguage, ZMCommonTextView txtNonEditMeetingTopic, ZMCommonTextView txtShowJoinLeaveTip, ZMCommonTextView txtShowNoVideo, ZMCommonTextView txtSpeakingLanguage, ZMCommonTextView txtTranslateLanguage) {
        this.rootView = rootView;
        this.chkMeetingControls = chkMeetingControls;
        this.chkPlayMessageRaiseHandChime = chkPlayMessageRaiseHandChime;
        this.chkShowJoinLeaveTip = chkShowJoinLeaveTip;
        this.chkShowMyVideo = chkShowMyVideo;
        this.chkShowNoVideo = chkShowNoVideo;
        this.chkShowOriginalTranslated = chkShowOriginalTranslated;
        this.chkStopIncomingVideo = chkStopIncomingVideo;
        this.containerLayout = containerLayout;
        this.optionMeetingControls = optionMeetingControls;
        this.optionNonEditMeetingTopic = optionNonEditMeetingTopic;
        this.optionPlayMessageRaiseHandChime = optionPlayMessageRaiseHandChime;
        this.optionShowJoinLeaveTip = optionShowJoinLeaveTip;
        this.optionShowMyVideo = optionShowMyVideo;
        this.optionShowNoVideo = optionShowNoVideo;
        this.optionShowOriginalTranslated = optionShowOriginalTranslated;
        this.optionStopIncomingVideo = optionStopIncomingVideo;
        this.panelMeetingSpeakingLanguage = panelMeetingSpeakingLanguage;
        this.panelMeetingTranslateLanguage = panelMeetingTranslateLanguage;
        this.panelShowJoinLeaveTip = panelShowJoinLeaveTip;
        this.txtGeneral = txtGeneral;
        this.txtMeetingSpeakingLanguage = txtMeetingSpeakingLanguage;
        this.txtMeetingTranslateLanguage = txtMeetingTranslateLanguage;
        this.txtNonEditMeetingTopic = txtNonEditMeetingTopic;
        this.txtShowJoinLeaveTip = txtShowJoinLeaveTip;
        this.txtShowNoVideo = txtShowNoVideo;
        this.txtSpeakingLanguage = txtSpeakingLanguage;
        this.txtTranslateLanguage = txtTranslateLanguage;
    }

    /**
     * Returns the LinearLayout that bind received, which is also containerLayout.
     */
    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a view
     * hierarchy. With a null parent, the inflater does not build layout params from the root's
     * layout attributes.
     */
    public static InMeetingSettingsGeneralBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. With true and a null parent,
     * addView is called on null and throws NullPointerException.
     */
    public static InMeetingSettingsGeneralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself rather
        // than the parent. The parent is still passed so that the root gets layout params suited
        // to that parent type. Attaching is done by hand below, so bind always receives the layout
        // root.
        View root = layoutInflater.inflate(R.layout.zm_in_meeting_settings_general, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If bind throws after addView has run, the root stays attached to viewGroup even though
        // no binding is returned.
        return bind(root);
    }

    /**
     * Accepts a root inflated by the inflate methods here or anywhere else. Each lookup is nested
     * inside the previous null check, so the method returns only from the innermost block, where
     * all 26 looked-up views exist. Falling out of any level reaches the throw at the end.
     */
    public static InMeetingSettingsGeneralBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so when a check fails the exception
        // can report exactly which view was missing. That is why it is reassigned before each
        // lookup rather than declared anew at each level.
        int id = R.id.chkMeetingControls;
        // ViewBindings.findChildViewById searches under the given root for the ID and returns null
        // when nothing matches. The cast throws ClassCastException if a view with that ID has an
        // incompatible class.
        ZMCheckedTextView chkMeetingControls = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (chkMeetingControls != null) {
            id = R.id.chkPlayMessageRaiseHandChime;
            ZMCheckedTextView chkPlayMessageRaiseHandChime = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkPlayMessageRaiseHandChime != null) {
                id = R.id.chkShowJoinLeaveTip;
                ZMCheckedTextView chkShowJoinLeaveTip = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (chkShowJoinLeaveTip != null) {
                    id = R.id.chkShowMyVideo;
                    ZMCheckedTextView chkShowMyVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                    if (chkShowMyVideo != null) {
                        id = R.id.chkShowNoVideo;
                        ZMCheckedTextView chkShowNoVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                        if (chkShowNoVideo != null) {
                            id = R.id.chkShowOriginalTranslated;
                            ZMCheckedTextView chkShowOriginalTranslated = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                            if (chkShowOriginalTranslated != null) {
                                id = R.id.chkStopIncomingVideo;
                                ZMCheckedTextView chkStopIncomingVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                if (chkStopIncomingVideo != null) {
                                    // The root is cast only after the seven check boxes have been
                                    // found. A missing check box is therefore reported first, and
                                    // a wrong root type is reported as ClassCastException only
                                    // when those lookups succeed.
                                    LinearLayout rootView = (LinearLayout) view;
                                    id = R.id.optionMeetingControls;
                                    ZMSettingsCategory optionMeetingControls = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                    if (optionMeetingControls != null) {
                                        id = R.id.optionNonEditMeetingTopic;
                                        ZMSettingsCategory optionNonEditMeetingTopic = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                        if (optionNonEditMeetingTopic != null) {
                                            id = R.id.optionPlayMessageRaiseHandChime;
                                            ZMSettingsCategory optionPlayMessageRaiseHandChime = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                            if (optionPlayMessageRaiseHandChime != null) {
                                                id = R.id.optionShowJoinLeaveTip;
                                                ZMSettingsCategory optionShowJoinLeaveTip = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (optionShowJoinLeaveTip != null) {
                                                    id = R.id.optionShowMyVideo;
                                                    ZMSettingsCategory optionShowMyVideo = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                    if (optionShowMyVideo != null) {
                                                        id = R.id.optionShowNoVideo;
                                                        ZMSettingsCategory optionShowNoVideo = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                        if (optionShowNoVideo != null) {
                                                            id = R.id.optionShowOriginalTranslated;
                                                            ZMSettingsCategory optionShowOriginalTranslated = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                            if (optionShowOriginalTranslated != null) {
                                                                id = R.id.optionStopIncomingVideo;
                                                                ZMSettingsCategory optionStopIncomingVideo = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                if (optionStopIncomingVideo != null) {
                                                                    id = R.id.panelMeetingSpeakingLanguage;
                                                                    ZMSettingsCategory panelMeetingSpeakingLanguage = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                    if (panelMeetingSpeakingLanguage != null) {
                                                                        id = R.id.panelMeetingTranslateLanguage;
                                                                        ZMSettingsCategory panelMeetingTranslateLanguage = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                        if (panelMeetingTranslateLanguage != null) {
                                                                            id = R.id.panelShowJoinLeaveTip;
                                                                            LinearLayout panelShowJoinLeaveTip = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (panelShowJoinLeaveTip != null) {
                                                                                id = R.id.txtGeneral;
                                                                                ZMCommonTextView txtGeneral = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtGeneral != null) {
                                                                                    id = R.id.txtMeetingSpeakingLanguage;
                                                                                    TextView txtMeetingSpeakingLanguage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtMeetingSpeakingLanguage != null) {
                                                                                        id = R.id.txtMeetingTranslateLanguage;
                                                                                        TextView txtMeetingTranslateLanguage = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtMeetingTranslateLanguage != null) {
                                                                                            id = R.id.txtNonEditMeetingTopic;
                                                                                            ZMCommonTextView txtNonEditMeetingTopic = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtNonEditMeetingTopic != null) {
                                                                                                id = R.id.txtShowJoinLeaveTip;
                                                                                                ZMCommonTextView txtShowJoinLeaveTip = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtShowJoinLeaveTip != null) {
                                                                                                    id = R.id.txtShowNoVideo;
                                                                                                    ZMCommonTextView txtShowNoVideo = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtShowNoVideo != null) {
                                                                                                        id = R.id.txtSpeakingLanguage;
                                                                                                        ZMCommonTextView txtSpeakingLanguage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtSpeakingLanguage != null) {
                                                                                                            id = R.id.txtTranslateLanguage;
                                                                                                            ZMCommonTextView txtTranslateLanguage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (txtTranslateLanguage != null) {
                                                                                                                // Passes rootView twice, once as the root and once
                                                                                                                // as containerLayout. This is the only return path:
                                                                                                                // it is reached only with a LinearLayout root and
                                                                                                                // all 26 lookups non-null.
                                                                                                                return new InMeetingSettingsGeneralBinding(rootView, chkMeetingControls, chkPlayMessageRaiseHandChime, chkShowJoinLeaveTip, chkShowMyVideo, chkShowNoVideo, chkShowOriginalTranslated, chkStopIncomingVideo, rootView, optionMeetingControls, optionNonEditMeetingTopic, optionPlayMessageRaiseHandChime, optionShowJoinLeaveTip, optionShowMyVideo, optionShowNoVideo, optionShowOriginalTranslated, optionStopIncomingVideo, panelMeetingSpeakingLanguage, panelMeetingTranslateLanguage, panelShowJoinLeaveTip, txtGeneral, txtMeetingSpeakingLanguage, txtMeetingTranslateLanguage, txtNonEditMeetingTopic, txtShowJoinLeaveTip, txtShowNoVideo, txtSpeakingLanguage, txtTranslateLanguage);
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
        // Reached from any failed lookup, with id naming the first missing view. For example, if
        // optionShowMyVideo is absent, id was last set to R.id.optionShowMyVideo and the message
        // carries that resource's full name from getResourceName. Later views are never checked,
        // so restoring one missing ID may expose the next.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
