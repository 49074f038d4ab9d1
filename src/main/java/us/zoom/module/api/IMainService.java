/*
 * Calls that other modules make into the main app, grouped by what they open or check: chats,
 * message context, file viewers, contact details, phone calls, dialogs, session visibility, URL
 * joins and activity class checks. Every member that returns a value returns a boolean.
 */
package us.zoom.module.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;
import us.zoom.proguard.ChatMessageItem;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The main app module: the screens and checks that the chat views reach in the main app.
 */
public interface IMainService {
    /**
     * Three overloads: from a fragment or from an activity with a ZoomBuddy, or from both with the
     * buddy's JID and meta info instead.
     */
    void startOneToOneChat(Fragment fragment, Intent data, ZoomBuddy buddy, boolean returnFirst);
    void startOneToOneChat(FragmentActivity activity, ZoomBuddy buddy, Intent data, boolean returnFirst);
    void startOneToOneChat(Fragment fragment, FragmentActivity activity, String buddyJid, ZmBuddyMetaInfo buddy);
    /**
     * Only the fragment overload takes an Intent.
     */
    void startGroupChat(Fragment fragment, String groupId, Intent data, boolean returnFirst);
    void startGroupChat(FragmentActivity activity, String groupId, boolean returnFirst);
    void showMsgContextInActivity(Fragment fragment, MMContentMessageAnchorInfo anchorInfo);
    void MMThreadsFragment_showMsgContextInActivity(ZMActivity activity, MMContentMessageAnchorInfo anchorInfo);
    /**
     * The long overload locates the file by session, message ids and file index as well as file
     * id; the short one locates it by file id alone. Both take a request code.
     */
    void MMContentFileViewerFragment_showAsActivity(ZMActivity activity, String sessionId, String messageId, String messageXMPPGuid, long fileIndex, String fileId, int requestCode);
    void MMContentFileViewerFragment_showAsActivity(ZMActivity activity, String fileId, int requestCode);
    void addrBookItemDetailsActivity_show(View view, ZoomBuddy buddy);
    void CmmSIPCallManager_callPeer(String phoneNumber);
    boolean CommonEmojiHelper_isAllEmojis(CharSequence text);
    void showFileNotExistDialog(Activity activity, String message);
    boolean showNotifyResignInDialog(FragmentManager fragmentManager, int confStatus, boolean isWebinar, boolean isRoomSystem);
    void promptIMErrorMsg(String message, int type);
    void joinByURL(Context context, String url, boolean fromChat);
    void hideSession(String sessionId, boolean hide);
    void initPbxMessageItem(ChatMessageItem item);
    boolean checkFileSizeInMeetingChat(long fileSize);
    boolean enableMeetingVb();
    boolean isZoomWebService(String url);
    /**
     * Both checks take a class name string, not a Class object.
     */
    boolean isLauncherActivity(String className);
    boolean isLoginActivity(String className);
}
