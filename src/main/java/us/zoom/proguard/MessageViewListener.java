package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

/**
 * Gathers the AbsMessageView callbacks that a message list hands its rows (message, avatar, status
 * image, add-on and context-menu clicks) into one listener type so a single object can handle them.
 */
public interface MessageViewListener extends AbsMessageView.OnClickMessageListener,
        AbsMessageView.OnClickAvatarListener,
        AbsMessageView.OnClickStatusImageListener,
        AbsMessageView.OnClickAddonListener,
        AbsMessageView.OnShowContextMenuListener {

    void onSelectText(String url);

    /** A message holds emoji this device can't show; text is the sender's JID. */
    default void onUnSupportEmojiReceived(String text) {
    }

    void onMessageAction(MMMessageItem msg);

    void onResendMessage(MMMessageItem msg);

    void onDeleteMessage(MMMessageItem msg);

    void onEditMessage(MMMessageItem msg);
    
    void onSetEditMode(boolean b);

    void onOpenUrl(String url);

    void onDismissMessage();
    
    void onRefresh();
    
    void onClearSelection();

    void a(View view, int index, boolean state);

    @Override
    boolean onShowContextMenu(View view, MMMessageItem item);

    void b(View view, MMMessageItem item);

    /**
     * Template-button clicks do nothing by default, so implementers may leave them out.
     */
    @Override
    default void a(View view, MMMessageItem item, MessageTemplateButton btnData) {

    }

    @Override
    boolean a(View view, MMMessageItem item, MessageTemplateItem bodyItem);

    @Override
    void a(View view, MMMessageItem item, MessageTemplateItem bodyItem, boolean confirmed);
}
