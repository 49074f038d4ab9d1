/*
 * Maps the zm_fragment_phone_pbx_tab layout, whose root is a FrameLayout, to typed references for
 * 33 of its descendant views. These include buttons, text and alert views, four RelativeLayout
 * panels, a ZMViewPager, a title bar and two ViewStubs. Both inflate overloads funnel into bind,
 * which looks the views up one at a time in a fixed order and builds the binding only if every one
 * of them exists. A single absent view aborts binding with a NullPointerException naming its id,
 * so callers never see a binding with null fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.ConnectAlertView;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class PhonePbxTabBinding implements ViewBinding {
    /**
     * Every public field below is non-null once bind succeeds, because bind throws instead of
     * returning when the layout lacks any of them.
     */
    public final Button btnBackToCall;
    /**
     * Typed as plain View, so any view class under id callHistoryIndicator is accepted. The same
     * holds for shareLineIndicator, smsIndicator and voicemailIndicator.
     */
    public final View callHistoryIndicator;
    public final LinearLayout contentContainer;
    /**
     * Holds the ViewStub itself. Inflating a ViewStub removes it from the hierarchy, so afterwards
     * this reference does not point at the inflated content.
     */
    public final ViewStub coverViewStub;
    public final TextView dismiss;
    /**
     * Bound from id e911_servic, whose spelling differs from this field's name.
     */
    public final TextView e911Service;
    public final ImageView imageSmsUnread;
    public final TextView learnMore;
    public final ConstraintLayout optionCallForwardTurnOnState;
    public final CardView panel911;
    public final RelativeLayout panelCallHistory;
    public final ConnectAlertView panelConnectionAlert;
    public final RelativeLayout panelTabSharedLine;
    public final RelativeLayout panelTabSms;
    public final RelativeLayout panelTabVoicemail;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout panelTitleCenter;
    public final ZMViewPager pbxViewPager;
    private final FrameLayout rootView;
    public final View shareLineIndicator;
    public final View smsIndicator;
    public final TextView txtCallForwardTurnOff;
    public final TextView txtCallForwardTurnOnInfo;
    public final TextView txtCallHistory;
    public final TextView txtCallHistoryBubble;
    public final TextView txtSharedLine;
    /**
     * Typed ZMAlertView, so the layout must use that class or a subclass under id
     * txtSharedVoicemail; txtSipUnavailable follows the same rule.
     */
    public final ZMAlertView txtSharedVoicemail;
    public final ZMAlertView txtSipUnavailable;
    public final TextView txtSms;
    /**
     * The only ZMDynTextSizeTextView among the bound views. The other bubbles are plain TextView.
     */
    public final ZMDynTextSizeTextView txtSmsBubble;
    public final TextView txtVoicemail;
    /**
     * Bound from id txtvoicemailBubble, spelled with a lower-case v.
     */
    public final TextView txtVoicemailBubble;
    /**
     * Second ViewStub. Like coverViewStub, once it has been inflated, bind no longer finds the
     * stub itself under its id.
     */
    public final ViewStub voicemailCoverViewStub;
    public final View voicemailIndicator;

    /**
     * Private so that instances come only from bind, after every argument has been checked
     * non-null. Each argument is assigned to the same-named field.
     */
    private PhonePbxTabBinding(FrameLayout rootView, Button btnBackToCall, View callHistoryIndicator, LinearLayout contentContainer, ViewStub coverViewStub, TextView dismiss, TextView e911Service, ImageView imageSmsUnread, TextView learnMore, ConstraintLayout optionCallForwardTurnOnState, CardView panel911, RelativeLayout panelCallHistory, ConnectAlertView panelConnectionAlert, RelativeLayout panelTabSharedLine, RelativeLayout panelTabSms, RelativeLayout panelTabVoicemail, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout panelTitleCenter, ZMViewPager pbxViewPager, View shareLineIndicator, View smsIndicator, TextView txtCallForwardTurnOff, TextView txtCallForwardTurnOnInfo, TextView txtCallHistory, TextView txtCallHistoryBubble, TextView txtSharedLine, ZMAlertView txtSharedVoicemail, ZMAlertView txtSipUnavailable, TextView txtSms, ZMDynTextSizeTextView txtSmsBubble, TextView txtVoicemail, TextView txtVoicemailBubble, ViewStub voicemailCoverViewStub, View voicemailIndicator) {
        this.rootView = rootView;
        this.btnBackToCall = btnBackToCall;
        this.callHistoryIndicator = callHistoryIndicator;
        this.contentContainer = contentContainer;
        this.coverViewStub = coverViewStub;
        this.dismiss = dismiss;
        this.e911Service = e911Service;
        this.imageSmsUnread = imageSmsUnread;
        this.learnMore = learnMore;
        this.optionCallForwardTurnOnState = optionCallForwardTurnOnState;
        this.panel911 = panel911;
        this.panelCallHistory = panelCallHistory;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelTabSharedLine = panelTabSharedLine;
        this.panelTabSms = panelTabSms;
        this.panelTabVoicemail = panelTabVoicemail;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleCenter = panelTitleCenter;
        this.pbxViewPager = pbxViewPager;
        this.shareLineIndicator = shareLineIndicator;
        this.smsIndicator = smsIndicator;
        this.txtCallForwardTurnOff = txtCallForwardTurnOff;
        this.txtCallForwardTurnOnInfo = txtCallForwardTurnOnInfo;
        this.txtCallHistory = txtCallHistory;
        this.txtCallHistoryBubble = txtCallHistoryBubble;
        this.txtSharedLine = txtSharedLine;
        this.txtSharedVoicemail = txtSharedVoicemail;
        this.txtSipUnavailable = txtSipUnavailable;
        this.txtSms = txtSms;
        this.txtSmsBubble = txtSmsBubble;
        this.txtVoicemail = txtVoicemail;
        this.txtVoicemailBubble = txtVoicemailBubble;
        this.voicemailCoverViewStub = voicemailCoverViewStub;
        this.voicemailIndicator = voicemailIndicator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        // The same FrameLayout that bind received, narrowed from View by the cast in bind.
        return this.rootView;
    }

    public static PhonePbxTabBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so
        // layout_* attributes on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    public static PhonePbxTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root instead of parent, which bind
        // needs. addView then attaches it, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_fragment_phone_pbx_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs 33 lookups in the fields' alphabetical order, which is also the constructor's
     * parameter order, nesting each lookup inside the previous non-null check. id is updated
     * before each lookup, so the throw at the end reports exactly the first missing view in this
     * order. E.g. if dismiss and panel911 are both absent, only dismiss is named.
     */
    public static PhonePbxTabBinding bind(View rootView) {
        int id = R.id.btn_back_to_call;
        // findChildViewById searches below rootView, not rootView itself. A view found under this
        // id but of another class makes the Button cast throw ClassCastException rather than the
        // missing-view exception.
        Button btnBackToCall = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnBackToCall != null) {
            id = R.id.callHistoryIndicator;
            // No cast here, so the indicator keeps whatever View class the layout declares.
            View callHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
            if (callHistoryIndicator != null) {
                id = R.id.contentContainer;
                // The container can sit at any depth below rootView; the lookup is not limited to
                // direct children.
                LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentContainer != null) {
                    id = R.id.coverviewStub;
                    // A stub inflated before bind has left the hierarchy, so binding fails at this
                    // id.
                    ViewStub coverViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                    if (coverViewStub != null) {
                        id = R.id.dismiss;
                        // If the tree holds more than one view with id dismiss, the first one
                        // found while searching the children in order is taken.
                        TextView dismiss = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (dismiss != null) {
                            // The lookup uses id e911_servic, so the layout's id must keep that
                            // exact spelling.
                            id = R.id.e911_servic;
                            TextView e911Service = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (e911Service != null) {
                                id = R.id.imageSmsUnread;
                                // imageSmsUnread is the only ImageView among the bound views.
                                ImageView imageSmsUnread = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageSmsUnread != null) {
                                    id = R.id.learn_more;
                                    TextView learnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (learnMore != null) {
                                        id = R.id.optionCallForwardTurnOnState;
                                        // The ConstraintLayout cast ties this field to the
                                        // layout's container class. Changing that element's type
                                        // in the layout requires changing this field's type.
                                        ConstraintLayout optionCallForwardTurnOnState = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (optionCallForwardTurnOnState != null) {
                                            id = R.id.panel911;
                                            // panel911 must be a CardView, from androidx.cardview,
                                            // or a subclass.
                                            CardView panel911 = (CardView) ViewBindings.findChildViewById(rootView, id);
                                            if (panel911 != null) {
                                                id = R.id.panelCallHistory;
                                                // The first of four views cast to RelativeLayout,
                                                // with panelTabSharedLine, panelTabSms and
                                                // panelTabVoicemail. Another container class under
                                                // any of these ids breaks binding.
                                                RelativeLayout panelCallHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (panelCallHistory != null) {
                                                    id = R.id.panelConnectionAlert;
                                                    // The element under this id must be a
                                                    // ConnectAlertView or a subclass, or the cast
                                                    // throws.
                                                    ConnectAlertView panelConnectionAlert = (ConnectAlertView) ViewBindings.findChildViewById(rootView, id);
                                                    if (panelConnectionAlert != null) {
                                                        id = R.id.panelTabSharedLine;
                                                        RelativeLayout panelTabSharedLine = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (panelTabSharedLine != null) {
                                                            id = R.id.panelTabSms;
                                                            RelativeLayout panelTabSms = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (panelTabSms != null) {
                                                                id = R.id.panelTabVoicemail;
                                                                RelativeLayout panelTabVoicemail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (panelTabVoicemail != null) {
                                                                    id = R.id.panelTitleBar;
                                                                    // panelTitleCenter, looked up next, is searched for
                                                                    // under rootView, not under this title bar.
                                                                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (panelTitleBar != null) {
                                                                        id = R.id.panelTitleCenter;
                                                                        LinearLayout panelTitleCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (panelTitleCenter != null) {
                                                                            id = R.id.pbxViewPager;
                                                                            // bind only locates the pager; it sets no adapter or
                                                                            // listener on it.
                                                                            ZMViewPager pbxViewPager = (ZMViewPager) ViewBindings.findChildViewById(rootView, id);
                                                                            if (pbxViewPager != null) {
                                                                                id = R.id.shareLineIndicator;
                                                                                View shareLineIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                if (shareLineIndicator != null) {
                                                                                    id = R.id.smsIndicator;
                                                                                    View smsIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (smsIndicator != null) {
                                                                                        id = R.id.txtCallForwardTurnOff;
                                                                                        TextView txtCallForwardTurnOff = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtCallForwardTurnOff != null) {
                                                                                            id = R.id.txtCallForwardTurnOnInfo;
                                                                                            TextView txtCallForwardTurnOnInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (txtCallForwardTurnOnInfo != null) {
                                                                                                id = R.id.txtCallHistory;
                                                                                                TextView txtCallHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (txtCallHistory != null) {
                                                                                                    id = R.id.txtCallHistoryBubble;
                                                                                                    TextView txtCallHistoryBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (txtCallHistoryBubble != null) {
                                                                                                        id = R.id.txtSharedLine;
                                                                                                        TextView txtSharedLine = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (txtSharedLine != null) {
                                                                                                            id = R.id.txtSharedVoicemail;
                                                                                                            // Because txtSharedVoicemail and txtSipUnavailable
                                                                                                            // are cast to ZMAlertView, a plain TextView under
                                                                                                            // either id fails binding with ClassCastException.
                                                                                                            ZMAlertView txtSharedVoicemail = (ZMAlertView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (txtSharedVoicemail != null) {
                                                                                                                id = R.id.txtSipUnavailable;
                                                                                                                ZMAlertView txtSipUnavailable = (ZMAlertView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (txtSipUnavailable != null) {
                                                                                                                    id = R.id.txtSms;
                                                                                                                    TextView txtSms = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (txtSms != null) {
                                                                                                                        id = R.id.txtSmsBubble;
                                                                                                                        // Cast to ZMDynTextSizeTextView, unlike
                                                                                                                        // txtCallHistoryBubble and txtVoicemailBubble.
                                                                                                                        ZMDynTextSizeTextView txtSmsBubble = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (txtSmsBubble != null) {
                                                                                                                            id = R.id.txtVoicemail;
                                                                                                                            TextView txtVoicemail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (txtVoicemail != null) {
                                                                                                                                id = R.id.txtvoicemailBubble;
                                                                                                                                // Uses id txtvoicemailBubble with a lower-case v,
                                                                                                                                // while the field is txtVoicemailBubble.
                                                                                                                                TextView txtVoicemailBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (txtVoicemailBubble != null) {
                                                                                                                                    id = R.id.voicemailCoverViewStub;
                                                                                                                                    // Same rule as coverViewStub: an already inflated
                                                                                                                                    // stub is no longer found here.
                                                                                                                                    ViewStub voicemailCoverViewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (voicemailCoverViewStub != null) {
                                                                                                                                        id = R.id.voicemailIndicator;
                                                                                                                                        // Last lookup; only its success leads to the
                                                                                                                                        // constructor call.
                                                                                                                                        View voicemailIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (voicemailIndicator != null) {
                                                                                                                                            // Reached only when all 33 lookups returned
                                                                                                                                            // non-null. rootView must also be a FrameLayout, or
                                                                                                                                            // this cast throws ClassCastException.
                                                                                                                                            return new PhonePbxTabBinding((FrameLayout) rootView, btnBackToCall, callHistoryIndicator, contentContainer, coverViewStub, dismiss, e911Service, imageSmsUnread, learnMore, optionCallForwardTurnOnState, panel911, panelCallHistory, panelConnectionAlert, panelTabSharedLine, panelTabSms, panelTabVoicemail, panelTitleBar, panelTitleCenter, pbxViewPager, shareLineIndicator, smsIndicator, txtCallForwardTurnOff, txtCallForwardTurnOnInfo, txtCallHistory, txtCallHistoryBubble, txtSharedLine, txtSharedVoicemail, txtSipUnavailable, txtSms, txtSmsBubble, txtVoicemail, txtVoicemailBubble, voicemailCoverViewStub, voicemailIndicator);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null, and id still holds that lookup's id.
        // getResourceName turns it into the package:type/entry form, e.g. a name ending in
        // id/txtvoicemailBubble when that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
