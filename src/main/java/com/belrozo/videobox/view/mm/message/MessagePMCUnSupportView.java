/*
 * Shows a chat message whose content is not displayed here, as an avatar, a sender name, an
 * account-status label, reactions and a notice. The constructors inflate the layout through the
 * overridable inflateLayout and then look up child views by id, any of which may be absent.
 * setMessageItem binds sender details, fetching the sender's buddy info from the messenger when
 * the item lacks it, and makes the notice clickable only when ChatPermissionHelper allows opening
 * team chat for the item. getMessageLocationOnScreen reports the bounds without the reaction area.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.proguard.BusinessModuleManager;
import us.zoom.proguard.ChatPermissionHelper;
import us.zoom.proguard.ZmChatUIHelper;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.videomeetings.R;

/**
 * A base class to show a message that is not supported in the meeting chat.
 *
 */
public class MessagePMCUnSupportView extends AbsMessageView {

    protected AvatarView avatarView;

    protected ProgressBar progressBar;

    protected TextView screenNameView;

    protected TextView externalUserView;
    protected TextView unsupportedTextView;

    protected View messagePanel;

    /**
     * The item last passed to setMessageItem; it stays null until the first bind.
     */
    protected MMMessageItem messageItem;
    protected ReactionLabelsView reactionLabelsView;

    public MessagePMCUnSupportView(Context context) {
        super(context);
        initViews();
    }

    public MessagePMCUnSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The view argument is unused; a tap always goes straight to team chat for the bound item.
     */
    private static void handleUnsupportedClick(MMMessageItem messageItem, View v){
        ChatPermissionHelper.jumpToPmcTeamChat(messageItem);

    }
    private void initViews() {
        // Runs from the constructors, so an override of inflateLayout is called before the
        // subclass constructor body, and it must not rely on fields that body sets.
        inflateLayout();
        unsupportedTextView = (TextView) findViewById(R.id.unsupportViewInTeamchat);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        screenNameView = (TextView) findViewById(R.id.txtScreenName);
        externalUserView = (TextView) findViewById(R.id.txtExternalUser);
        messagePanel = findViewById(R.id.panel_textMessage);
        reactionLabelsView = findViewById(R.id.reaction_labels_view);

        // The spinner starts hidden and nothing in this class shows it again.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMessageItem(MMMessageItem msgItem, boolean isMultiSending) {
        // Runs the full bind first, then hides the avatar, reactions and a visible name for
        // multi-sending, so those settings win over the ones the bind made.
        setMessageItem(msgItem);
        if (isMultiSending) {
            if (avatarView != null) {
                avatarView.setVisibility(View.INVISIBLE);
            }
            if (reactionLabelsView != null) {
                reactionLabelsView.setVisibility(GONE);
            }
            if (screenNameView != null && screenNameView.getVisibility() == View.VISIBLE) {
                screenNameView.setVisibility(View.INVISIBLE);
            }
        }
        // Runs the reaction and avatar setup a second time, after the multi-sending visibility
        // changes above.
        setupReactionLabelAndAvatarView(msgItem);
    }

    /**
     * Sets the avatar to 24dp with a left margin when {@code autoResize} is true, else to 40dp.
     */
    public void setAvatarLarge(boolean autoResize) {
        // The 40dp branch does not touch leftMargin, so a 16dp margin set by an earlier autoResize
        // call remains.
        if (avatarView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
            if (autoResize) {
                layoutParams.width = ZmUiUtils.dpToPx(getContext(), 24);
                layoutParams.height = ZmUiUtils.dpToPx(getContext(), 24);
                layoutParams.leftMargin = ZmUiUtils.dpToPx(getContext(), 16);
            } else {
                layoutParams.width = ZmUiUtils.dpToPx(getContext(), 40);
                layoutParams.height = ZmUiUtils.dpToPx(getContext(), 40);
            }
            avatarView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The notice is shown and tappable only when allowed. Otherwise it is hidden and its listener
     * removed, so a reused view does not keep a stale target.
     */
    public void setUnsupportedClickable(boolean isClickAble, MMMessageItem messageItem){
        if(unsupportedTextView == null){
            return;
        }
        if(isClickAble){
            unsupportedTextView.setVisibility(View.VISIBLE);
            // The lambda captures the given item, so a tap opens team chat for the item bound at
            // the time of this call.
            unsupportedTextView.setOnClickListener(v -> handleUnsupportedClick(messageItem, v));
        }else{
            unsupportedTextView.setVisibility(View.GONE);
            unsupportedTextView.setOnClickListener(null);
        }
    }
    /**
     * Subclasses may override this to inflate a different layout, but the lookups in initViews
     * expect the same view ids.
     */
    protected void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_pmc_meeting_chat_unsupport, this);
    }

    @Override
    public AvatarView getAvatarView() {
        return avatarView;
    }

    @Override
    public MMMessageItem getMessageItem() {
        return messageItem;
    }

    @Override
    public Rect getMessageLocationOnScreen() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The reaction strip is left out of the bounds. Example: a 60px label with 4dp = 12px
        // removes 12 * 2 + 60 = 84px from the bottom.
        int deltaHeight = 0;
        if (null != reactionLabelsView && reactionLabelsView.getVisibility() != GONE) {
            int lblHeight = reactionLabelsView.getHeight();
            deltaHeight = ZmUiUtils.dpToPx(getContext(), 4) * 2 + lblHeight;
        }
        return new Rect(
            location[0], location[1],
            location[0] + getWidth(), location[1] + getHeight() - deltaHeight);
    }

    @Override
    public ReactionLabelsView getReactionLabelView() {
        return reactionLabelsView;
    }

    /**
     * Not used by the binding shown here; subclasses can override it.
     */
    protected int getTextColor() {
        return getResources().getColor(R.color.zm_v2_txt_primary);
    }

    @Override
    public void setMessageItem(MMMessageItem msgItem) {
        // The item is stored before anything else so that getMessageItem returns it during the
        // rest of the bind.
        this.messageItem = msgItem;
        setReactionLabels(msgItem);
        // Cast without a null check: the inflated layout must contain panelMsgLayout.
        LinearLayout msgLayout = (LinearLayout) findViewById(R.id.panelMsgLayout);

        if (msgItem.hideAvatar) {
            if (avatarView != null) {
                avatarView.setVisibility(View.INVISIBLE);
            }
            if (screenNameView != null) {
                screenNameView.setVisibility(View.GONE);
            }
            if (externalUserView != null) {
                externalUserView.setVisibility(View.GONE);
                avatarView.setIsExternalUser(false);
            }

            // With the avatar hidden, the top padding drops to 0; otherwise the bottom padding
            // value is reused for the top.
            msgLayout.setPadding(msgLayout.getPaddingLeft(), 0, msgLayout.getPaddingRight(),
                    msgLayout.getPaddingBottom());
        } else {
            msgLayout.setPadding(msgLayout.getPaddingLeft(), msgLayout.getPaddingBottom(),
                    msgLayout.getPaddingRight(), msgLayout.getPaddingBottom());

            if (avatarView != null) {
                avatarView.setVisibility(View.VISIBLE);
            }

            if (screenNameView != null) {
                if (msgItem.isIncomingMessage()) {
                    // When the business module mode is on, the alternate name is shown in place of
                    // the sender's name, or of "you" for outgoing messages.
                    if (BusinessModuleManager.getInstance().isModeOn()) {
                        setScreenName(msgItem.getAlternateScreenName());
                    }else{
                        setScreenName(msgItem.getSenderScreenName());
                    }
                    if (screenNameView != null) {
                        screenNameView.setVisibility(View.VISIBLE);
                    }
                    if (externalUserView != null) {
                        // Status 1 and status 2 show their own account-status labels and take
                        // precedence over the external-user label. Otherwise the label shows only
                        // for external users.
                        int status = msgItem.accountStatus;
                        if (status == 1) {
                            externalUserView.setText(R.string.zm_lbl_icon_deactivated_147326);
                            externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deactivated_acc_147326));
                            externalUserView.setVisibility(View.VISIBLE);
                        } else if (status == 2) {
                            externalUserView.setText(R.string.zm_lbl_icon_deleted_147326);
                            externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deleted_acc_147326));
                            externalUserView.setVisibility(View.VISIBLE);
                        } else if (!msgItem.isExternalUser) {
                            externalUserView.setVisibility(View.GONE);
                        } else {
                            externalUserView.setText(R.string.zm_lbl_external_128508);
                            externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_external_acc_128508));
                            externalUserView.setVisibility(View.VISIBLE);
                        }
                        avatarView.setIsExternalUser(msgItem.isExternalUser);
                    }
                } else if (msgItem.isOutgoingMessage()) {
                    if (BusinessModuleManager.getInstance().isModeOn()) {
                        setScreenName(msgItem.getAlternateScreenName());
                    }else {
                        setScreenName(getContext().getString(R.string.zm_lbl_content_you));
                    }
                    screenNameView.setVisibility(View.VISIBLE);
                } else {
                    if (screenNameView != null) {
                        screenNameView.setVisibility(View.GONE);
                    }
                    if (externalUserView != null) {
                        externalUserView.setVisibility(View.GONE);
                        avatarView.setIsExternalUser(false);
                    }
                }
            }

            // Skipped in the layout editor, where the messenger is not available.
            if (!isInEditMode()) {
                String buddyJid = msgItem.senderJid;
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger != null) {
                    ZoomBuddy buddy = zoomMessenger.getMyself();
                    // Uses the current user when the sender id matches it, and otherwise looks the
                    // buddy up by id. With a null id, the lookup runs with null.
                    if (buddy == null || buddyJid == null || !buddyJid.equals(buddy.getJid())) {
                        buddy = zoomMessenger.getBuddyWithJID(buddyJid);
                    }

                    // Sender info is cached on the item only if it is absent, so later binds reuse
                    // it without another lookup.
                    if (msgItem.senderInfo == null && buddy != null) {
                        msgItem.senderInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                    }

                    if (msgItem.senderInfo != null && avatarView != null) {
                        avatarView.setAvatar(ZmChatUIHelper.createAvatarModel(msgItem.senderInfo));
                    }
                }
            }
        }
        // Re-evaluated on every bind, so the notice follows the current permission state.
        boolean isCanSend = ChatPermissionHelper.canOpenTeamChatFromItem(msgItem);
        setUnsupportedClickable(isCanSend, msgItem);
        // reactions
        setupReactionLabelAndAvatarView(msgItem);
    }

    public void setReactionLabels(MMMessageItem messageItem) {
        if (messageItem == null) {
            return;
        }
        if (reactionLabelsView != null) {
            // hideReaction hides the strip; otherwise the labels are filled in with the base
            // class's click listener. Visibility is not set back to visible here.
            if (messageItem.hideReaction) {
                reactionLabelsView.setVisibility(View.GONE);
            } else {
                reactionLabelsView.setLabels(messageItem, getOnClickReactionLabelListener());
            }
        }
    }

    /**
     * Null names are ignored, leaving the previous text in place.
     */
    public void setScreenName(SpannableString name) {
        if (name != null && screenNameView != null) {
            screenNameView.setText(name);
        }
    }

    public void setScreenName(String name) {
        if (name != null && screenNameView != null) {
            screenNameView.setText(name);
        }
    }
}
