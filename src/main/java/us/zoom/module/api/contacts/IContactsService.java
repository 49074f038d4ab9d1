/*
 * Calls other modules make into the contacts module: own email and phone, connection checks and
 * retries, chat starts, jumps to messages, and the search, share, contact detail and contact or
 * session pickers, each opened from a fragment or an activity. Menu helper creation returns a bare
 * Object.
 */
package us.zoom.module.api.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;
import com.belrozo.videobox.view.mm.MMMessageItem;
import us.zoom.business.model.SelectContactsParamter;
import us.zoom.proguard.Dismissible;
import us.zoom.proguard.SelectSessionBuilder;

/**
 * The contacts module: contact pickers, contact details and the connection state.
 */
public interface IContactsService {
    /**
     * Callers cast the result to the helper type the implementation creates.
     */
    Object createMeetingNoMenuItemHelper(boolean isPhoneMode);
    String getMyEmail();
    String getMyPhoneNumber();
    void checkConnectStatus(View panel, Dismissible panelListener);
    void retryConnect(Dismissible listener, FragmentActivity activity);
    void startChat(FragmentActivity activity, String buddyJid);
    void jumpToMessage(Fragment fragment, MMMessageItem messageItem, MMContentMessageAnchorInfo anchorInfo, boolean fromChat, int requestCode);
    void onClickOptionShareFiles(Fragment fragment, int action, String groupJid, boolean isOpen);
    void selectSendMessage(Fragment fragment, String text, boolean isForwardMsg);
    void showAddrBookItemDetails(Fragment fragment, String msg, Object obj, boolean z, int flag);
    void showSearch(Fragment fragment, int searchType, String packageName);
    void showSelectContacts(Fragment fragment, SelectContactsParamter parameter, Bundle extras, String sessionId, int optype);
    void showSelectRecentSessionAndBuddy(Fragment fragment, String tag, SelectSessionBuilder builder, int requestCode, boolean showAsActivity);
    /**
     * Takes five booleans and two ints by position; swapping two of the same type still compiles,
     * so keep the declared order.
     */
    void showSelectSessionAndBuddy(Fragment fragment, String filterGroup, Bundle extras, boolean showSearch, boolean selectBuddy, boolean selectGroup, int optype, boolean allowSelectAll, int maxCount, boolean forward, boolean postMessage);
    void startWhiteboardPreviewWithSafeWebview(Context context, String url, String title);
}
