/*
 * Renders one chat row for a request to join a channel through a deep link, and lets the viewer
 * approve or decline it. The layout is inflated and the two buttons are wired once at
 * construction. setDeepLinkRequestType must be called before setMessageItem or bindMessage,
 * because binding switches on the stored type to choose the message text and whether the button
 * panel shows. A button press sends the decision through the messenger's deep-link manager, which
 * returns a request id. It then registers a one-shot listener on the shared DeepLinkV2ManagerUI
 * that waits for the callback carrying that id and shows an error toast if the result is non-zero.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.lang.ref.WeakReference;

import us.zoom.proguard.BusinessModuleManager;
import us.zoom.proguard.RoundedStateDrawable;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZMToast;
import us.zoom.proguard.ZmChatUIHelper;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public class MessageDeepLinkJoinRequestView extends AbsMessageView {

    private TextView messageText;
    private TextView screenNameText;

    /**
     * 每一条ListItem
     */
    private MMMessageItem messageItem;

    private LinearLayout panelMessage;
    private LinearLayout panelButton;

    private LinearLayout messageBody;
    private PListNameRoleLayout titleLayout;

    /**
     * Stays null until setDeepLinkRequestType is called. A switch on a null enum throws
     * NullPointerException, so it must be set before the item is bound.
     */
    private DeepLinkRequestType requestType;

    private AvatarView avatarView;

    public MessageDeepLinkJoinRequestView(Context context) {
        super(context);
        initViews();
    }

    public MessageDeepLinkJoinRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MessageDeepLinkJoinRequestView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Sends an approval for the join request identified by the bound item's session id, sender JID
     * and send time. Nothing happens unless the messenger, its deep-link manager, the item, its
     * sender JID and the context are all present. A bad connection stops with an error toast
     * before any request is sent.
     */
    private void approveRequest(View v) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        Context context = getContext();
        if (deepLinkManager != null && messageItem != null && messageItem.fromJid != null && context != null) {

            if (!zoomMessenger.isConnectionGood()) {
                ZMToast.showToast(context.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), ZMToast.LENGTH_LONG);
                return;
            }

            // The returned id is the only link between this call and its later asynchronous
            // result; the listener below compares each callback against it.
            String requestId = deepLinkManager.approveJoinRequest(messageItem.sessionId, messageItem.fromJid, messageItem.sendTime);
            // The listener is held by a singleton, so it keeps the context only weakly and does
            // not keep it reachable after the screen is gone.
            WeakReference<Context> contextRef = new WeakReference<>(context);
            DeepLinkV2ManagerUI.getInstance().addListener(new DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                @Override
                public void onJoinRequestCallback(String _requestId, int result) {
                    // Callbacks for other request ids are ignored, so this listener reacts only to
                    // the request sent by this click.
                    if (!StringUtils.isSameString(_requestId, requestId)) {
                        return;
                    }
                    // Removing itself once matched makes the listener one-shot; without this, a
                    // new listener would build up on the singleton with every click.
                    DeepLinkV2ManagerUI.getInstance().removeListener(this);

                    Context innerContext = contextRef.get();
                    // A result of 0 counts as success and stays silent. Any other value shows the
                    // same error text used for the offline case, but only if the context has not
                    // been collected.
                    if (result != 0 && innerContext != null) {
                        ZMToast.showToast(innerContext.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), ZMToast.LENGTH_LONG);
                    }
                }
            });

        }

    }

    /**
     * Works like approveRequest but calls denyJoinRequest instead; the guards, the connection
     * check, the id matching and the one-shot listener behave the same way.
     */
    private void declineRequest(View v) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        Context context = getContext();
        if (deepLinkManager != null && messageItem != null && messageItem.fromJid != null && context != null) {

            if (!zoomMessenger.isConnectionGood()) {
                ZMToast.showToast(context.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), ZMToast.LENGTH_LONG);
                return;
            }

            String requestId = deepLinkManager.denyJoinRequest(messageItem.sessionId, messageItem.fromJid, messageItem.sendTime);
            WeakReference<Context> contextRef = new WeakReference<>(context);
            DeepLinkV2ManagerUI.getInstance().addListener(new DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                @Override
                public void onJoinRequestCallback(String _requestId, int result) {
                    if (!StringUtils.isSameString(_requestId, requestId)) {
                        return;
                    }
                    DeepLinkV2ManagerUI.getInstance().removeListener(this);

                    Context innerContext = contextRef.get();
                    if (result != 0 && innerContext != null) {
                        ZMToast.showToast(innerContext.getString(R.string.zm_deeplink_private_channel_approve_or_decline_error_380105), ZMToast.LENGTH_LONG);
                    }

                }
            });

        }
    }

    /**
     * Called from every constructor to inflate the row layout into this view and cache its
     * children. The approve and decline buttons get listeners that read messageItem when clicked,
     * so they act on the item bound last.
     */
    private void initViews() {
        inflate(getContext(), R.layout.zm_message_deeplink_join_request, this);
        titleLayout = findViewById(R.id.zm_message_list_item_title_linear);
        messageBody = findViewById(R.id.message_body);
        avatarView = findViewById(R.id.avatarView);

        panelMessage = findViewById(R.id.panelMessage);
        panelButton = findViewById(R.id.panelButton);

        messageText = findViewById(R.id.txtMessage);
        screenNameText = findViewById(R.id.txtScreenName);

        Button approve = findViewById(R.id.btnApprove);
        Button decline = findViewById(R.id.btnDecline);

        approve.setOnClickListener(getListenerJoinApprove());
        decline.setOnClickListener(getListenerJoinDecline());

    }

    /**
     * REQUEST shows the approve and decline buttons; APPROVED and DECLINED show their outcome
     * text; ADDED shows the added message, naming the sender when a name is known.
     */
    public enum DeepLinkRequestType {
        REQUEST,
        APPROVED,
        DECLINED,
        ADDED,
    }

    public void setDeepLinkRequestType(DeepLinkRequestType requestType) {
        this.requestType = requestType;
    }

    /**
     * Sets a fresh rounded background on each bind. Below API 16 (Jelly Bean) setBackground is
     * unavailable, so the older setBackgroundDrawable is used there.
     */
    private void updateMessageBackground() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            panelMessage.setBackgroundDrawable(getMessageBackgroundDrawable());
        } else {
            panelMessage.setBackground(getMessageBackgroundDrawable());
        }
    }

    private OnClickListener getListenerJoinApprove() {
        return v -> approveRequest(v);
    }

    private OnClickListener getListenerJoinDecline() {
        return v -> declineRequest(v);
    }

    /**
     * A new drawable is built on every call, so each bind gets its own instance instead of sharing
     * drawable state between rows.
     */
    private Drawable getMessageBackgroundDrawable() {
        return new RoundedStateDrawable(getContext(), 6, true, true, true, true);
    }

    /**
     * Applied to both the body text and the link text, so links keep the same primary color as the
     * message.
     */
    protected int getTextColor() {
        return getResources().getColor(R.color.zm_v2_txt_primary);
    }

    @Override
    public void bindMessage(MMMessageItem messageItem, boolean isGroup) {
        setMessageItem(messageItem);
    }

    @Override
    public void setMessageItem(MMMessageItem messageItem) {
        this.messageItem = messageItem;

        updateMessageBackground();

        ZmBuddyMetaInfo zmBuddyMetaInfo = messageItem.buddyMetaInfo;
        if (zmBuddyMetaInfo != null) {
            avatarView.setAvatar(ZmChatUIHelper.createAvatarModel(zmBuddyMetaInfo));
        }

        // While BusinessModuleManager reports its mode on, the alternate screen name replaces the
        // sender's screen name.
        if (BusinessModuleManager.getInstance().isModeOn()) {
            screenNameText.setText(messageItem.getAlternateScreenName());
        } else {
            screenNameText.setText(messageItem.getSenderScreenName());
        }

        // The clickable movement method lets links inside the message text receive taps.
        messageText.setMovementMethod(ZMTextView.ClickableMovementMethod.getInstance());
        messageText.setTextColor(getTextColor());
        messageText.setLinkTextColor(getTextColor());

        // Every branch makes the title and body visible. Only REQUEST shows the button panel, so
        // approve and decline are offered only while the request is pending.
        switch (requestType) {
            case REQUEST:
                messageText.setText(R.string.zm_deeplink_private_channel_request_message_380105);
                panelButton.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                messageBody.setVisibility(View.VISIBLE);
                break;
            case APPROVED:
                messageText.setText(R.string.zm_deeplink_private_channel_approve_message_380105);
                panelButton.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                messageBody.setVisibility(View.VISIBLE);

                break;
            case DECLINED:
                messageText.setText(R.string.zm_deeplink_private_channel_decline_message_380105);
                panelButton.setVisibility(View.GONE);
                titleLayout.setVisibility(View.VISIBLE);
                messageBody.setVisibility(View.VISIBLE);

                break;
            case ADDED:
                titleLayout.setVisibility(View.VISIBLE);
                messageBody.setVisibility(View.VISIBLE);

                // With no sender name, a variant string without a placeholder is used. Otherwise
                // the sender's screen name fills the format string's placeholder through
                // String.format.
                if (StringUtils.isEmptyOrNull(messageItem.getSenderScreenName())) {
                    messageText.setText(R.string.zm_deeplink_private_channel_added_message_empty_name_380105);
                } else {
                    messageText.setText(String.format(getContext().getString(R.string.zm_deeplink_private_channel_added_message_380105), messageItem.getSenderScreenName()));
                }

                panelButton.setVisibility(View.GONE);
                break;
        }

        setupReactionLabelAndAvatarView(messageItem);
    }

    @Override
    public MMMessageItem getMessageItem() {
        return messageItem;
    }

    @Override
    public AvatarView getAvatarView() {
        return avatarView;
    }

    /**
     * This row reports no screen location and, in the next method, no reaction label view; callers
     * get null from both.
     */
    @Override
    public Rect getMessageLocationOnScreen() {
        return null;
    }

    @Override
    public ReactionLabelsView getReactionLabelView() {
        return null;
    }
}
