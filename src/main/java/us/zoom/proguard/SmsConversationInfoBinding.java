/*
 * Holds typed references to the child views of the zm_pbx_sms_conversation_info layout, whose root
 * is a FrameLayout. inflate creates the layout without attaching it and passes it to bind. bind
 * looks each required view up by ID in a fixed order and builds the binding only when every one is
 * found. Many field names differ from their layout IDs, so each field's comment notes the ID it is
 * bound to. If any lookup returns null, bind throws a NullPointerException naming the first
 * missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class SmsConversationInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to FrameLayout, so binding any
     * other root type throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Bound to R.id.block_caller_tv, the first ID bind checks, so a layout that lacks it fails
     * before anything else is looked up.
     */
    @NonNull
    public final TextView blockCallerText;
    /**
     * Bound to R.id.block_layout; the view there must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout blockLayout;
    /**
     * Bound to R.id.btnBack; the view there must be a Button.
     */
    @NonNull
    public final Button backButton;
    /**
     * Bound to R.id.chkReceiveNotification; the view there must be a ZMCheckedTextView.
     */
    @NonNull
    public final ZMCheckedTextView receiveNotificationCheck;
    /**
     * Bound to R.id.members_count_layout; the view there must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout membersCountLayout;
    /**
     * Bound to R.id.members_count_tv, a TextView.
     */
    @NonNull
    public final TextView membersCountText;
    /**
     * Bound to R.id.notificationErrorImageView; the view there must be an ImageView.
     */
    @NonNull
    public final ImageView notificationErrorImage;
    /**
     * Bound to the view with the same ID, R.id.notificationTitleText, a TextView.
     */
    @NonNull
    public final TextView notificationTitleText;
    /**
     * Bound to R.id.one_chat_info_panel, one of three ZMSettingsCategory views this binding holds.
     */
    @NonNull
    public final ZMSettingsCategory oneChatInfoPanel;
    /**
     * Bound to R.id.optionSearchIn, a LinearLayout.
     */
    @NonNull
    public final LinearLayout searchInOption;
    /**
     * Bound to R.id.optionShareFiles, a LinearLayout.
     */
    @NonNull
    public final LinearLayout shareFilesOption;
    /**
     * Bound to R.id.optionShareImages, a LinearLayout.
     */
    @NonNull
    public final LinearLayout shareImagesOption;
    /**
     * Bound to R.id.panelMembers, which must be a ZMSettingsCategory.
     */
    @NonNull
    public final ZMSettingsCategory panelMembers;
    /**
     * Bound to R.id.panelShareImages, which must be a ZMSettingsCategory.
     */
    @NonNull
    public final ZMSettingsCategory panelShareImages;
    /**
     * Bound to R.id.panelTitleBar; the view there must be a ZMIOSStyleTitlebarLayout.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * Bound to R.id.peerAvatarView, an AvatarView; selfAvatar has the same type, so the two can
     * only be told apart by ID.
     */
    @NonNull
    public final AvatarView peerAvatar;
    /**
     * Bound to R.id.peer_info_layout, a LinearLayout.
     */
    @NonNull
    public final LinearLayout peerInfoLayout;
    /**
     * Bound to R.id.peerPresenceStateView; the view there must be a PresenceStateView.
     */
    @NonNull
    public final PresenceStateView peerPresenceState;
    /**
     * Bound to R.id.receiveNotificationLayout, a LinearLayout.
     */
    @NonNull
    public final LinearLayout receiveNotificationLayout;
    /**
     * Bound to R.id.selfAvatarView, an AvatarView.
     */
    @NonNull
    public final AvatarView selfAvatar;
    /**
     * Bound to R.id.self_info_layout, a LinearLayout.
     */
    @NonNull
    public final LinearLayout selfInfoLayout;
    /**
     * Bound to R.id.tipLayer; the view there must be a ZMTipLayer.
     */
    @NonNull
    public final ZMTipLayer tipLayer;
    /**
     * Bound to R.id.txtPeerNumber, a TextView.
     */
    @NonNull
    public final TextView peerNumberText;
    /**
     * Bound to R.id.txtPeerScreenName; the view there must be a ZMSimpleEmojiTextView.
     */
    @NonNull
    public final ZMSimpleEmojiTextView peerScreenNameText;
    /**
     * Bound to R.id.txtSearchIn, a TextView.
     */
    @NonNull
    public final TextView searchInText;
    /**
     * Bound to R.id.txtSelfNumber, a TextView.
     */
    @NonNull
    public final TextView selfNumberText;
    /**
     * Bound to R.id.txtSelfScreenName; the view there must be a ZMSimpleEmojiTextView.
     */
    @NonNull
    public final ZMSimpleEmojiTextView selfScreenNameText;
    /**
     * Bound to R.id.txtShareFiles, a TextView.
     */
    @NonNull
    public final TextView shareFilesText;
    /**
     * Bound to R.id.txtShareImages, a TextView.
     */
    @NonNull
    public final TextView shareImagesText;
    /**
     * Bound to R.id.txtTitle, the last ID bind checks; the view there must be a
     * ZMDynTextSizeTextView.
     */
    @NonNull
    public final ZMDynTextSizeTextView titleText;

    /**
     * Private and called only from bind, after every lookup has succeeded, so no field is ever
     * null.
     */
    private SmsConversationInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView blockCallerText, @NonNull LinearLayout blockLayout, @NonNull Button backButton, @NonNull ZMCheckedTextView receiveNotificationCheck, @NonNull LinearLayout membersCountLayout, @NonNull TextView membersCountText, @NonNull ImageView notificationErrorImage, @NonNull TextView notificationTitleText, @NonNull ZMSettingsCategory oneChatInfoPanel, @NonNull LinearLayout searchInOption, @NonNull LinearLayout shareFilesOption, @NonNull LinearLayout shareImagesOption, @NonNull ZMSettingsCategory panelMembers, @NonNull ZMSettingsCategory panelShareImages, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull AvatarView peerAvatar, @NonNull LinearLayout peerInfoLayout, @NonNull PresenceStateView peerPresenceState, @NonNull LinearLayout receiveNotificationLayout, @NonNull AvatarView selfAvatar, @NonNull LinearLayout selfInfoLayout, @NonNull ZMTipLayer tipLayer, @NonNull TextView peerNumberText, @NonNull ZMSimpleEmojiTextView peerScreenNameText, @NonNull TextView searchInText, @NonNull TextView selfNumberText, @NonNull ZMSimpleEmojiTextView selfScreenNameText, @NonNull TextView shareFilesText, @NonNull TextView shareImagesText, @NonNull ZMDynTextSizeTextView titleText) {
        this.rootView = rootView;
        this.blockCallerText = blockCallerText;
        this.blockLayout = blockLayout;
        this.backButton = backButton;
        this.receiveNotificationCheck = receiveNotificationCheck;
        this.membersCountLayout = membersCountLayout;
        this.membersCountText = membersCountText;
        this.notificationErrorImage = notificationErrorImage;
        this.notificationTitleText = notificationTitleText;
        this.oneChatInfoPanel = oneChatInfoPanel;
        this.searchInOption = searchInOption;
        this.shareFilesOption = shareFilesOption;
        this.shareImagesOption = shareImagesOption;
        this.panelMembers = panelMembers;
        this.panelShareImages = panelShareImages;
        this.panelTitleBar = panelTitleBar;
        this.peerAvatar = peerAvatar;
        this.peerInfoLayout = peerInfoLayout;
        this.peerPresenceState = peerPresenceState;
        this.receiveNotificationLayout = receiveNotificationLayout;
        this.selfAvatar = selfAvatar;
        this.selfInfoLayout = selfInfoLayout;
        this.tipLayer = tipLayer;
        this.peerNumberText = peerNumberText;
        this.peerScreenNameText = peerScreenNameText;
        this.searchInText = searchInText;
        this.selfNumberText = selfNumberText;
        this.selfScreenNameText = selfScreenNameText;
        this.shareFilesText = shareFilesText;
        this.shareImagesText = shareImagesText;
        this.titleText = titleText;
    }

    /**
     * Returns the FrameLayout that bind was given, not any parent it was later added to.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SmsConversationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout_ attributes on the XML root are
        // not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmsConversationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the view is added by hand and
        // bind receives the inflated root, not parent. parent must be non-null when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.zm_pbx_sms_conversation_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SmsConversationInfoBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID being looked up, so when the chain stops, id
        // names the view that was null. Example: if only txtTitle is absent, every earlier check
        // passes and the message names txtTitle.
        int id = R.id.block_caller_tv;
        TextView blockCallerTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.block_caller_tv);
        if (blockCallerTv != null) {
            id = R.id.block_layout;
            LinearLayout blockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.block_layout);
            if (blockLayout != null) {
                id = R.id.btnBack;
                Button btnBack = (Button) ViewBindings.findChildViewById(rootView, R.id.btnBack);
                if (btnBack != null) {
                    id = R.id.chkReceiveNotification;
                    // A view that exists under this ID but has another class makes the cast throw
                    // ClassCastException, not the NullPointerException used for missing views; the
                    // same holds for every cast below.
                    ZMCheckedTextView chkReceiveNotification = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.chkReceiveNotification);
                    if (chkReceiveNotification != null) {
                        id = R.id.members_count_layout;
                        LinearLayout membersCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.members_count_layout);
                        if (membersCountLayout != null) {
                            id = R.id.members_count_tv;
                            TextView membersCountTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.members_count_tv);
                            if (membersCountTv != null) {
                                id = R.id.notificationErrorImageView;
                                ImageView notificationErrorImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.notificationErrorImageView);
                                if (notificationErrorImageView != null) {
                                    id = R.id.notificationTitleText;
                                    TextView notificationTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.notificationTitleText);
                                    if (notificationTitleText != null) {
                                        id = R.id.one_chat_info_panel;
                                        // Three lookups, for one_chat_info_panel, panelMembers and
                                        // panelShareImages, expect ZMSettingsCategory; each must
                                        // carry its own ID for the fields to differ.
                                        ZMSettingsCategory oneChatInfoPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, R.id.one_chat_info_panel);
                                        if (oneChatInfoPanel != null) {
                                            id = R.id.optionSearchIn;
                                            LinearLayout optionSearchIn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionSearchIn);
                                            if (optionSearchIn != null) {
                                                id = R.id.optionShareFiles;
                                                LinearLayout optionShareFiles = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionShareFiles);
                                                if (optionShareFiles != null) {
                                                    id = R.id.optionShareImages;
                                                    LinearLayout optionShareImages = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.optionShareImages);
                                                    if (optionShareImages != null) {
                                                        id = R.id.panelMembers;
                                                        ZMSettingsCategory panelMembers = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, R.id.panelMembers);
                                                        if (panelMembers != null) {
                                                            id = R.id.panelShareImages;
                                                            ZMSettingsCategory panelShareImages = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, R.id.panelShareImages);
                                                            if (panelShareImages != null) {
                                                                id = R.id.panelTitleBar;
                                                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, R.id.panelTitleBar);
                                                                if (panelTitleBar != null) {
                                                                    id = R.id.peerAvatarView;
                                                                    // peerAvatarView and selfAvatarView are both looked
                                                                    // up as AvatarView, so only their IDs keep the two
                                                                    // fields apart.
                                                                    AvatarView peerAvatarView = (AvatarView) ViewBindings.findChildViewById(rootView, R.id.peerAvatarView);
                                                                    if (peerAvatarView != null) {
                                                                        id = R.id.peer_info_layout;
                                                                        LinearLayout peerInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.peer_info_layout);
                                                                        if (peerInfoLayout != null) {
                                                                            id = R.id.peerPresenceStateView;
                                                                            PresenceStateView peerPresenceStateView = (PresenceStateView) ViewBindings.findChildViewById(rootView, R.id.peerPresenceStateView);
                                                                            if (peerPresenceStateView != null) {
                                                                                id = R.id.receiveNotificationLayout;
                                                                                LinearLayout receiveNotificationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.receiveNotificationLayout);
                                                                                if (receiveNotificationLayout != null) {
                                                                                    id = R.id.selfAvatarView;
                                                                                    AvatarView selfAvatarView = (AvatarView) ViewBindings.findChildViewById(rootView, R.id.selfAvatarView);
                                                                                    if (selfAvatarView != null) {
                                                                                        id = R.id.self_info_layout;
                                                                                        LinearLayout selfInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.self_info_layout);
                                                                                        if (selfInfoLayout != null) {
                                                                                            id = R.id.tipLayer;
                                                                                            ZMTipLayer tipLayer = (ZMTipLayer) ViewBindings.findChildViewById(rootView, R.id.tipLayer);
                                                                                            if (tipLayer != null) {
                                                                                                id = R.id.txtPeerNumber;
                                                                                                // From here on the lookups are mostly text views; a
                                                                                                // layout that renames any of them fails at that step
                                                                                                // and stops all later lookups.
                                                                                                TextView txtPeerNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtPeerNumber);
                                                                                                if (txtPeerNumber != null) {
                                                                                                    id = R.id.txtPeerScreenName;
                                                                                                    ZMSimpleEmojiTextView txtPeerScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, R.id.txtPeerScreenName);
                                                                                                    if (txtPeerScreenName != null) {
                                                                                                        id = R.id.txtSearchIn;
                                                                                                        TextView txtSearchIn = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSearchIn);
                                                                                                        if (txtSearchIn != null) {
                                                                                                            id = R.id.txtSelfNumber;
                                                                                                            TextView txtSelfNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSelfNumber);
                                                                                                            if (txtSelfNumber != null) {
                                                                                                                id = R.id.txtSelfScreenName;
                                                                                                                ZMSimpleEmojiTextView txtSelfScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, R.id.txtSelfScreenName);
                                                                                                                if (txtSelfScreenName != null) {
                                                                                                                    id = R.id.txtShareFiles;
                                                                                                                    TextView txtShareFiles = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtShareFiles);
                                                                                                                    if (txtShareFiles != null) {
                                                                                                                        id = R.id.txtShareImages;
                                                                                                                        TextView txtShareImages = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtShareImages);
                                                                                                                        if (txtShareImages != null) {
                                                                                                                            id = R.id.txtTitle;
                                                                                                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                                                                                                                            if (txtTitle != null) {
                                                                                                                                // Arguments are positional, and many share a type
                                                                                                                                // such as TextView or LinearLayout. Their order must
                                                                                                                                // match the constructor's parameter order exactly,
                                                                                                                                // since a swap would still compile but put views
                                                                                                                                // into the wrong fields.
                                                                                                                                return new SmsConversationInfoBinding((FrameLayout) rootView, blockCallerTv,
                                                                            blockLayout, btnBack, chkReceiveNotification, membersCountLayout,
                                                                            membersCountTv, notificationErrorImageView, notificationTitleText,
                                                                            oneChatInfoPanel, optionSearchIn, optionShareFiles, optionShareImages,
                                                                            panelMembers, panelShareImages, panelTitleBar, peerAvatarView,
                                                                            peerInfoLayout, peerPresenceStateView, receiveNotificationLayout,
                                                                            selfAvatarView, selfInfoLayout, tipLayer, txtPeerNumber,
                                                                            txtPeerScreenName, txtSearchIn, txtSelfNumber, txtSelfScreenName,
                                                                            txtShareFiles, txtShareImages, txtTitle);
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
        // Turns the numeric ID into its full resource name, in the form package:id/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
