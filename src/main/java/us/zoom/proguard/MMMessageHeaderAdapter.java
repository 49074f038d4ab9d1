/*
 * Context-menu adapter for one chat message whose menu can carry a header. The header exists
 * whenever a message item was given to the constructor, while shouldShowHeader decides whether
 * emoji reactions may appear in it. That decision combines per-session checks, per-message flags,
 * a filter on message type and state codes, the global reaction setting and a chat permission
 * check. headerVisible is only stored and returned here.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.view.mm.MMMessageItem;

public class MMMessageHeaderAdapter<T extends ActionItem> extends MultiLabelContextMenuAdapter<T> {

    private MMMessageItem messageItem;
    private boolean headerVisible = false;

    public MMMessageHeaderAdapter(Context context) {
        super(context);
    }

    public MMMessageHeaderAdapter(Context context, MMMessageItem messageItem) {
        this(context);
        this.messageItem = messageItem;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    /**
     * Null, the type codes in the first test and the listed state codes fail; type 41 passes only
     * if isReactionSupported; any other type passes. For example, type 41 with isReactionSupported
     * false gives false.
     */
    public boolean isSupportedMessage(MMMessageItem messageItem) {
        if (messageItem == null) return false;
        if (messageItem.messageType == 48 || messageItem.messageType == 50 || messageItem.messageType == 64) return false;
        if (messageItem.messageState == 4 || messageItem.messageState == 1 || messageItem.messageState == 6) return false;
        switch (messageItem.messageType) {
            case 21 -> {
                return false;
            }
            case 22 -> {
                return false;
            }
            case 23 -> {
                return false;
            }
            case 40 -> {
                return false;
            }
            case 41 -> {
                return messageItem.isReactionSupported;
            }
            case 43 -> {
                return false;
            }
            case 44 -> {
                return false;
            }
        }
        return true;
    }

    public boolean shouldShowHeader() {

        // Any failing check returns false at once, and the permission check is reached only after
        // every other check passes.
        if (messageItem == null) return false;

        if (IMUtils.isZoomRoomBuddy(messageItem.sessionId)) return false;
        if (ChatHelper.isContactActive(messageItem.sessionId)) return false;
        if (messageItem.hideHeader) return false;
        if (messageItem.hideReaction) return false;

        boolean canShowEmojiReaction =
                isSupportedMessage(messageItem)
                        && IMUtils.isReactionEnabled()
                        && !IMUtils.isBroadcastGroup(messageItem.sessionId)
                        && messageItem.canShowReaction();

        if (!canShowEmojiReaction) return false;

        return ChatPermissionHelper.canReactToMessage(messageItem);
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    @Override
    public boolean hasHeader() {
        // True for any adapter built with a non-null item, regardless of shouldShowHeader or
        // headerVisible.
        return messageItem != null;
    }
}
