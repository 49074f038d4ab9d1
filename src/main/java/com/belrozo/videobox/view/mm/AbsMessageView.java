/*
 * Base class for chat message rows. Subclasses supply the bound item, the avatar view, the
 * reaction labels and the message's on-screen rect through the abstract methods. The base class
 * stores one nullable listener of each kind, which the list sets through the setters.
 * setupReactionLabelAndAvatarView wires the subclass's avatar to the avatar listeners. The binding
 * overloads and context-menu hooks have do-nothing defaults: the overloads ignore their extra
 * flag, and the hooks report that no menu opened. A subclass overrides them when it needs more.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;

import us.zoom.proguard.MessageTemplateButton;
import us.zoom.proguard.MessageTemplateItem;

/**
 * A row of the chat's message list: one message item shown by a subclass's layout. The list hands
 * each row its item and the listeners that the row's clicks go to (star, more options, avatar,
 * context menu, reactions, ...); setupReactionLabelAndAvatarView joins the reaction labels and the
 * avatar of the subclass's layout to them.
 */
public abstract class AbsMessageView extends LinearLayout {

    /**
     * The boolean results report whether a menu was shown.
     */
    public interface OnShowContextMenuListener {
        boolean onShowContextMenu(View view, MMMessageItem item);

        /** The context menu of a link in the message; action names the link's kind. */
        boolean onShowLinkContextMenu(View view, MMMessageItem item, String action);
    }

    public interface OnClickStarListener {
        void onClickStar(MMMessageItem item);
    }

    public interface OnClickMoreOptionsListener {
        void onClickMoreOptions(MMMessageItem item);
    }

    public interface OnClickAvatarListener {
        void onClickAvatar(MMMessageItem item);
    }

    public interface OnLongClickAvatarListener {
        boolean onLongClickAvatar(MMMessageItem item);
    }

    public interface OnClickMessageListener {
        void onClickMessage(MMMessageItem item);

        /** A meeting card: its participants, and the chat of its meeting. */
        void onClickMeetingMembers(MMMessageItem item);

        void onViewMeetingChat(MMMessageItem item);
    }

    /** A meeting card's buttons: post the meeting's chat, and open the chat it was posted to. */
    public interface OnClickMeetToChatBtnListener {
        void onPostMeetToChat(MMMessageItem item);

        void onViewChat(MMContentMessageAnchorInfo anchorInfo);
    }

    public interface OnClickMeetingNOListener {
        void onClickMeetingNO(String meetingNo);
    }

    public interface OnClickDeepLinkListener {
        void onClickDeepLink(String deepLink);
    }

    /**
     * The reaction argument may be null; what a null reaction means is left to the listener.
     */
    public interface OnClickReactionLabelListener {
        void onClickReactionLabel(View view, MMMessageItem item, @Nullable Object reaction);
    }

    /** The status icon beside a message (failed, undecrypted, download failed). */
    public interface OnClickStatusImageListener {
        void onClickStatusImage(MMMessageItem item);
    }

    /** An app (add-on) message's template: a button of it, and a body item and its confirmation. */
    public interface OnClickAddonListener {
        void a(View view, MMMessageItem item, MessageTemplateButton button);

        boolean a(View view, MMMessageItem item, MessageTemplateItem bodyItem);

        void a(View view, MMMessageItem item, MessageTemplateItem bodyItem, boolean confirmed);
    }

    /**
     * Every listener starts null. The avatar handlers below check for null at click time, so an
     * unset listener makes a click do nothing.
     */
    @Nullable
    private OnShowContextMenuListener onShowContextMenuListener;
    @Nullable
    private OnClickStarListener onClickStarListener;
    @Nullable
    private OnClickMoreOptionsListener onClickMoreOptionsListener;
    @Nullable
    private OnClickAvatarListener onClickAvatarListener;
    @Nullable
    private OnLongClickAvatarListener onLongClickAvatarListener;
    @Nullable
    private OnClickMessageListener onClickMessageListener;
    @Nullable
    private OnClickMeetToChatBtnListener onClickMeetToChatBtnListener;
    @Nullable
    private OnClickMeetingNOListener onClickMeetingNOListener;
    @Nullable
    private OnClickDeepLinkListener onClickDeepLinkListener;
    @Nullable
    private OnClickReactionLabelListener onClickReactionLabelListener;
    @Nullable
    private OnClickStatusImageListener onClickStatusImageListener;
    @Nullable
    private OnClickAddonListener onClickAddonListener;

    public AbsMessageView(Context context) {
        super(context);
    }

    public AbsMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * May return null when a subclass's layout has no avatar. The setup method then skips the
     * avatar wiring.
     */
    @Nullable
    public abstract AvatarView getAvatarView();

    @Nullable
    public abstract MMMessageItem getMessageItem();

    /** Where the message itself is on screen, for a context menu or a reaction picker. */
    @Nullable
    public abstract Rect getMessageLocationOnScreen();

    @Nullable
    public abstract ReactionLabelsView getReactionLabelView();

    /**
     * The one binding method every subclass must implement. Both overloads below route here unless
     * overridden.
     */
    public abstract void setMessageItem(MMMessageItem item);

    /** Shows the item; a row sent to several sessions at once may leave out its own header. */
    public void setMessageItem(MMMessageItem item, boolean isMultiSending) {
        // The flag is not read here. A subclass that shows a different header for multi-sending
        // must override this overload.
        setMessageItem(item);
    }

    /** Shows the item; hideScreenName leaves out the sender's name where the row shows it. */
    public void bindMessage(MMMessageItem item, boolean hideScreenName) {
        // hideScreenName is ignored by this default. A subclass must override to honour it.
        setMessageItem(item);
    }

    /** A long press asks for the message's context menu; true when one opened. */
    public boolean onContextMenuRequested() {
        // The default opens nothing and returns false, so a long press on a plain row is not
        // treated as handled.
        return false;
    }

    /** A long press on a link asks for its context menu; true when one opened. */
    public boolean onContextMenuItem(String action) {
        // Same default as above: no menu, and false.
        return false;
    }

    /** Lines the row up with rows that show an avatar. */
    public void adjustLeftMargin() {
    }

    /**
     * The reaction labels show the item's reactions (or go when it hides them), and the avatar's
     * click and long click go to the avatar listeners with the item.
     */
    protected void setupReactionLabelAndAvatarView(@Nullable final MMMessageItem item) {
        // The labels are touched only when both the labels view and the item exist. With a null
        // item they keep whatever they showed before.
        ReactionLabelsView labels = getReactionLabelView();
        if (labels != null && item != null) {
            if (item.hideReaction) {
                labels.setVisibility(GONE);
            } else {
                // Passes the current reaction listener. A listener set after this call is not
                // picked up until setup runs again.
                labels.setLabels(item, getOnClickReactionLabelListener());
            }
        }
        // The avatar is wired even for a null item. The listeners then receive null.
        AvatarView avatar = getAvatarView();
        if (avatar != null) {
            // The listener is looked up when the click happens, not when the handler is set, so a
            // later setOnClickAvatarListener still takes effect.
            avatar.setOnClickListener(v -> {
                OnClickAvatarListener listener = getOnClickAvatarListener();
                if (listener != null) {
                    // The item is the one captured at setup time. A recycled row must call setup
                    // again after rebinding, or clicks report the old message.
                    listener.onClickAvatar(item);
                }
            });
            avatar.setOnLongClickListener(v -> {
                OnLongClickAvatarListener listener = getOnLongClickAvatarListener();
                // With no listener this returns false, so the platform treats the long press as
                // not consumed.
                return listener != null && listener.onLongClickAvatar(item);
            });
        }
    }

    /**
     * The getters and setters below just hold the listeners. Rows read them when a click arrives,
     * so swapping a listener affects later clicks only.
     */
    @Nullable
    public OnShowContextMenuListener getOnShowContextMenuListener() {
        return onShowContextMenuListener;
    }

    public void setOnShowContextMenuListener(@Nullable OnShowContextMenuListener listener) {
        this.onShowContextMenuListener = listener;
    }

    @Nullable
    public OnClickStarListener getOnClickStarListener() {
        return onClickStarListener;
    }

    public void setOnClickStarListener(@Nullable OnClickStarListener listener) {
        this.onClickStarListener = listener;
    }

    @Nullable
    public OnClickMoreOptionsListener getOnClickMoreOptionsListener() {
        return onClickMoreOptionsListener;
    }

    public void setOnClickMoreOptionsListener(@Nullable OnClickMoreOptionsListener listener) {
        this.onClickMoreOptionsListener = listener;
    }

    @Nullable
    public OnClickAvatarListener getOnClickAvatarListener() {
        return onClickAvatarListener;
    }

    public void setOnClickAvatarListener(@Nullable OnClickAvatarListener listener) {
        this.onClickAvatarListener = listener;
    }

    @Nullable
    public OnLongClickAvatarListener getOnLongClickAvatarListener() {
        return onLongClickAvatarListener;
    }

    public void setOnLongClickAvatarListener(@Nullable OnLongClickAvatarListener listener) {
        this.onLongClickAvatarListener = listener;
    }

    @Nullable
    public OnClickMessageListener getOnClickMessageListener() {
        return onClickMessageListener;
    }

    public void setOnClickMessageListener(@Nullable OnClickMessageListener listener) {
        this.onClickMessageListener = listener;
    }

    @Nullable
    public OnClickMeetToChatBtnListener getOnClickMeetToChatBtnListener() {
        return onClickMeetToChatBtnListener;
    }

    public void setOnClickMeetToChatBtnListener(@Nullable OnClickMeetToChatBtnListener listener) {
        this.onClickMeetToChatBtnListener = listener;
    }

    @Nullable
    public OnClickMeetingNOListener getOnClickMeetingNOListener() {
        return onClickMeetingNOListener;
    }

    public void setOnClickMeetingNOListener(@Nullable OnClickMeetingNOListener listener) {
        this.onClickMeetingNOListener = listener;
    }

    @Nullable
    public OnClickDeepLinkListener getOnClickDeepLinkListener() {
        return onClickDeepLinkListener;
    }

    public void setOnClickDeepLinkListener(@Nullable OnClickDeepLinkListener listener) {
        this.onClickDeepLinkListener = listener;
    }

    @Nullable
    public OnClickReactionLabelListener getOnClickReactionLabelListener() {
        return onClickReactionLabelListener;
    }

    public void setOnClickReactionLabelListener(@Nullable OnClickReactionLabelListener listener) {
        this.onClickReactionLabelListener = listener;
    }

    @Nullable
    public OnClickStatusImageListener getOnClickStatusImageListener() {
        return onClickStatusImageListener;
    }

    public void setOnClickStatusImageListener(@Nullable OnClickStatusImageListener listener) {
        this.onClickStatusImageListener = listener;
    }

    @Nullable
    public OnClickAddonListener getOnClickAddonListener() {
        return onClickAddonListener;
    }

    public void setOnClickAddonListener(@Nullable OnClickAddonListener listener) {
        this.onClickAddonListener = listener;
    }
}
