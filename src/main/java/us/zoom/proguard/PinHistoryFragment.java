/*
 * Shows one session's pinned-message history as a list and lets the user jump to, pin, unpin or
 * remove entries and open or play their attachments; openPinHistory shows it as a dialog on
 * tablets and in a hosting activity on phones. The list first fills from the messenger's cached
 * pin history, then pages from the server with ten entries requested per page:
 * queryPinMessageHistory stores a request id and uses pageCursor, and
 * Indicate_QueryPinMessageHistory matches that id, moves the cursor and feeds guids into
 * PinHistoryAdapter. Pin, unpin and remove calls return only a request id, and the list changes
 * when the matching Indicate_* callback arrives. Messenger, link-preview and EventBus listeners
 * are registered in onCreateView and removed in onDestroyView. Audio playback shares playingItem,
 * mediaPlayer, the volume fields and the proximity sensor, and stopPlayAudioMessage undoes all of
 * them.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.MMImageListActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.model.ScheduleMeetingBean;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.CrawlerLinkPreviewUI;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.emoji.EmojiParseHandler;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMContentFileViewerFragment;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.videomeetings.R;

/**
 * Implements MessageViewListener so each row view can report taps back here; many of those
 * callbacks are empty because the history offers only part of the chat actions. The
 * SensorEventListener side is registered by startMonitorProximity, which only playAudioMessage
 * calls.
 */
public class PinHistoryFragment extends ZMDialogFragment implements MessageViewListener, View.OnClickListener, SensorEventListener {
    protected static final String TAG = "PinHistoryFragment";
    public static final String SESSION_KEY = "session";
    public static final String CONTACT_KEY = "contact";
    public static final String IS_GROUP_KEY = "isGroup";
    public static final String GROUP_ID_KEY = "groupId";
    public static final String BUDDY_ID_KEY = "buddyId";
    /**
     * MENU_* values are the action ids of the row menu built in showMessageMoreOptions and
     * dispatched in onMenuItemSelected. ACTION_* values only choose the error text in
     * showPinErrorToast. Both sets start at 1, so a value from one set means something else in the
     * other.
     */
    private static final int MENU_JUMP_TO_MESSAGE = 1;
    private static final int MENU_PIN_OR_UNPIN = 2;
    private static final int MENU_REMOVE_FROM_HISTORY = 3;
    private static final int ACTION_PIN = 1;
    private static final int ACTION_UNPIN = 2;
    private static final int ACTION_REMOVE = 3;
    private static final int ACTION_VIEW_MORE = 4;
    /**
     * Page size sent with every server query. Whether a further page exists is decided by the
     * nextCursor in the reply, not by this number.
     */
    private static final int PIN_HISTORY_PAGE_SIZE = 10;
    private String sessionId;
    private String groupId;
    private String buddyId;
    private boolean isE2EEnabled;
    private boolean isGroup = false;
    private boolean hasOnlineE2EResource = false;
    private ListView listView;
    private PinHistoryAdapter adapter;
    private LinearLayout emptyView;
    private View viewHistoryButton;
    private TextView emptyDescription;
    private ProgressBar emptyProgressBar;
    private View loadMorePanel;
    private ProgressBar loadMoreProgress;
    private TextView loadMoreText;
    /**
     * Paging position for the next server query. Zero means the first page, and
     * queryPinMessageHistory shows the full-screen failure text only while it is still zero;
     * Indicate_QueryPinMessageHistory replaces it with each nonzero nextCursor.
     */
    private long pageCursor = 0;
    /**
     * Id of the single query in flight. While it is non-blank, queryPinMessageHistory refuses new
     * queries, and replies whose id does not match are ignored; the reply handler clears it.
     */
    private String pinHistoryRequestId;
    /**
     * Handler bound to the looper of the thread that creates the fragment. It runs the debounced
     * comment-count reload, the unsupported-emoji dialog and the voice-clip reset.
     */
    private Handler handler = new Handler();
    private IMeetingNoMenuItemHelper listener;
    /**
     * Current top pin of the session, reloaded by refreshTopPinMessage. Its message guid decides
     * whether the row menu offers Unpin or Pin and which remove prompt is shown.
     */
    private IMProtos.PinMessageInfo topPinMessage;
    /**
     * Volume bookkeeping for playback: previousVolume is the music-stream level before
     * playAudioMessage raised it, adjustedVolume the level it set, and -1 means unset.
     * restoreVolume puts the old level back only while the stream still sits at adjustedVolume.
     */
    private boolean isVolumeAdjusted = false;
    private int previousVolume = -1;
    private int adjustedVolume = -1;
    /** Playback switched the audio mode to in-call; it is put back when monitoring stops. */
    private boolean audioModeChanged = false;
    /**
     * Row whose audio is playing now, or null. Only one plays at a time, because playAudioMessage
     * stops any earlier row first.
     */
    private MMMessageItem playingItem;
    /**
     * Message whose audio download was started from onClickMessage. When that download is
     * confirmed the clip is played at once and this id is cleared.
     */
    private String pendingPlayMsgId;
    private MediaPlayer mediaPlayer;

    /**
     * Ends playback for types 56 and 57, which are played through IMAudioSessionMgr and get no
     * completion callback here. playAudioMessage posts it after the row's voiceLength in seconds,
     * so a 7-second clip resets after 7000 ms. It repeats the MediaPlayer completion cleanup.
     */
    private Runnable resetPlaybackRunnable = new Runnable() {
        @Override
        public void run() {
            if (playingItem != null) {
                playingItem.isPlaying = false;
                playingItem = null;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            stopMonitorProximity();
            restoreVolume();
        }
    };

    /**
     * Reloads every listed row's comment count. The two file callbacks remove any pending copy
     * before posting it 2 s ahead, so a burst of events causes one reload two seconds after the
     * last one.
     */
    private Runnable updateCommentCountRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter != null) {
                adapter.updateCommentCounts();
            }
        }
    };

    /**
     * Posted 100 ms after onUnSupportEmojiReceived, replacing any earlier pending post, so several
     * rows with unsupported emoji open the dialog once.
     */
    private Runnable showNotSupportedRunnable = new Runnable() {
        @Override
        public void run() {
            UnsupportedEmojiDialog.show((ZMActivity) getActivity());
        }
    };

    /**
     * Link-preview callbacks. Favicon and image downloads both go to onDownloadFavicon, which maps
     * the URL back to the message recorded in prepareItem. A crawl result is resolved from session
     * to message by XMPP guid, and only a row already listed is rebuilt, because refreshItemById
     * never inserts.
     */
    private CrawlerLinkPreviewUI.ICrawlerLinkPreviewUIListener linkPreviewListener = new CrawlerLinkPreviewUI.SimpleCrawlerLinkPreviewUIListener() {
        @Override
        public void OnDownloadFavicon(int result, String url) {
            if (adapter != null) {
                adapter.onDownloadFavicon(result, url);
            }
        }

        @Override
        public void OnDownloadImage(int result, String url) {
            if (adapter != null) {
                adapter.onDownloadFavicon(result, url);
            }
        }

        @Override
        public void OnLinkCrawlResult(IMProtos.CrawlLinkResponse response) {
            if (response == null) {
                return;
            }

            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            ZoomChatSession session = zoomMessenger.getSessionById(response.getSessionId());
            if (session == null) {
                return;
            }

            ZoomMessage messageObj = session.getMessageByXMPPGuid(response.getMsgGuid());
            if (messageObj == null) {
                return;
            }

            if (adapter != null) {
                adapter.refreshItemById(messageObj.getMessageID());
            }
        }
    };

    /**
     * Messenger callbacks, mostly forwarded to fragment methods with matching names. Most targets
     * check that the event belongs to this sessionId before touching the adapter; the presence
     * callbacks check the buddy jid instead.
     */
    private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void E2E_MessageStateUpdate(String sessionid, String msgId, int e2eSessionState) {
            PinHistoryFragment.this.E2E_MessageStateUpdate(sessionid, msgId, e2eSessionState);
        }

        @Override
        public void Indicate_BuddyPresenceChanged(String buddyJid) {
            PinHistoryFragment.this.onBuddyPresenceChanged(buddyJid);
        }

        @Override
        public void Indicate_EditMessageResultIml(String message, String sessionID, String msgID, long mid, long serverTime, boolean asRetry) {
            PinHistoryFragment.this.Indicate_EditMessageResultIml(message, sessionID, msgID, mid, serverTime, asRetry);
        }

        @Override
        public void Indicate_FileActionStatus(int action, String algorithm, String parameters, String clientMessageID, String inputFile, String outputFile) {
            PinHistoryFragment.this.Indicate_FileActionStatus(action, algorithm, parameters, clientMessageID, inputFile, outputFile);
        }

        @Override
        public void Indicate_FileMessageDeleted(String sessionID, String msgID) {
            PinHistoryFragment.this.Indicate_FileMessageDeleted(sessionID, msgID);
        }

        @Override
        public void Indicate_GetContactsPresence(List<String> onlineBuddies, List<String> offlineBuddies) {
            PinHistoryFragment.this.Indicate_GetContactsPresence(onlineBuddies, offlineBuddies);
        }

        @Override
        public void Indicate_OnlineBuddies(List<String> onlineBuddies) {
            PinHistoryFragment.this.onOnlineBuddiesIndicated(onlineBuddies);
        }

        @Override
        public void Indicate_QueryPinMessageHistory(String requestId, int result, String pagingToken, List<IMProtos.PinMessageInfo> pinMessages, long nextCursor) {
            // Replies for another or an outdated request are dropped. The id is cleared before the
            // result is read, so a failed page can be asked for again.
            if (!StringUtils.isSameString(requestId, pinHistoryRequestId)) {
                return;
            }
            pinHistoryRequestId = null;

            // A failed or empty page shows the empty text and hides the retry button, on a later
            // page as well; the list shows that empty view only while it has no rows.
            if (result != 0 || pinMessages.size() <= 0) {
                emptyProgressBar.setVisibility(View.GONE);
                viewHistoryButton.setVisibility(View.GONE);
                emptyDescription.setVisibility(View.VISIBLE);
                emptyDescription.setText(getString(R.string.zm_mm_pin_history_empty_196619));
                return;
            }

            // Load more pin messages
            if (nextCursor != 0) {
                loadMorePanel.setVisibility(View.VISIBLE);
                loadMoreText.setVisibility(View.VISIBLE);
                loadMoreProgress.setVisibility(View.GONE);
                // A nonzero nextCursor means more pages remain and becomes pageCursor for the next
                // View more tap: a first reply with nextCursor 5000 makes the next query start at
                // 5000. A zero cursor hides the footer panel.
                pageCursor = nextCursor;
            } else {
                loadMorePanel.setVisibility(View.GONE);
            }

            // The page's guids go through addItemsById, which sorts new rows into the list by
            // server time and replaces rows already loaded from the cache.
            loadPinMessages(pinMessages);
        }

        @Override
        public void Indicate_RemovePinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) {
            PinHistoryFragment.this.Indicate_RemovePinMessage(info, requestId);
        };

        @Override
        public void Indicate_RevokeMessageResult(String requestId, String sessionID, String triggerUserJid, String messageID, long requestServerTime, long requestLocalTime, boolean bSuccess, List<String> indicateInfoList, Bundle params) {
            PinHistoryFragment.this.onRevokeMessage(requestId, sessionID, triggerUserJid, messageID, requestServerTime, requestLocalTime, bSuccess);
        };

        @Override
        public void Indicate_TopPinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) {
            PinHistoryFragment.this.Indicate_TopPinMessage(info, requestId);
        };

        @Override
        public void Indicate_UnTopPinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) {
            PinHistoryFragment.this.Indicate_UnTopPinMessage(info, requestId);
        };

        @Override
        public void indicate_BuddyBlockedByIB(List<String> buddyList) {
            if (!CollectionUtils.isEmpty(buddyList) && adapter != null) {
                adapter.onBuddyBlockedByIB(buddyList);
            }
        }

        @Override
        public void onConfirmFileDownloaded(String sessionId, String messageId, long fileSize, int result) {
            PinHistoryFragment.this.onConfirmFileDownloaded(sessionId, messageId, result);
        }

        @Override
        public void onConfirmPreviewPicFileDownloaded(String sessionId, String messageId, long fileSize, int result) {
            PinHistoryFragment.this.onConfirmPreviewPicFileDownloaded(sessionId, messageId, result);
        }

        @Override
        public void onIndicateInfoUpdatedWithJID(String jid) {
            PinHistoryFragment.this.onIndicateInfoUpdatedWithJID(jid);
        }

        @Override
        public boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
            return PinHistoryFragment.this.onIndicateMessageReceived(sessionId, senderId, messageId);
        }
    };

    /**
     * Rebuilds an E2E row of this session after the messenger reports a new decryption state;
     * state 7 also starts its automatic file and preview downloads in onMessageDownloaded. The top
     * pin is then read again.
     */
    private void E2E_MessageStateUpdate(String sessionID, String msgID, int e2eSessionState) {
        ZMLog.i(TAG, "E2E_MessageStateUpdate sessionID:%s e2eSessionState:%s  ", sessionID, e2eSessionState);
        if (TextUtils.equals(sessionID, sessionId) && adapter != null) {
            adapter.onMessageDownloaded(sessionID, msgID, e2eSessionState);
            refreshTopPinMessage();
        }
    };

    /**
     * Returns the guids of the messenger's local pin-history cache, skipping entries without a
     * message, and also starts a silent server query to bring them up to date. With no messenger
     * or an empty sessionId it returns an empty list and sends no query. The query writes to the
     * footer views, so this must run after they are inflated.
     */
    private List<String> getCachedPinMessageGuids() {
        List<String> pinMessageGuids = new ArrayList<>();

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null || TextUtils.isEmpty(sessionId)) {
            return pinMessageGuids;
        }

        List<IMProtos.PinMessageInfo> cachedMessages = zoomMessenger.getCachedPinMessageHistory(sessionId);
        if (cachedMessages != null && !cachedMessages.isEmpty()) {
            for (IMProtos.PinMessageInfo msg : cachedMessages) {
                if (msg.getMessage() != null) {
                    pinMessageGuids.add(msg.getMessage().getGuid());
                }
            }
        }

        // Load pin messages from server for refreshing data
        queryPinMessageHistory(false);

        return pinMessageGuids;
    };

    /**
     * An edited message is rebuilt only when it is already listed, since refreshItemById replaces
     * and never inserts.
     */
    private void Indicate_EditMessageResultIml(String message, String sessionID, String msgID, long mid, long serverTime, boolean asRetry) {
        if (StringUtils.isSameString(sessionID, sessionId) && adapter != null) {
            adapter.refreshItemById(msgID);
        }
    };

    /**
     * Only action 1 whose clientMessageID equals this sessionId schedules a comment-count reload;
     * removing the callback first keeps one pending reload at a time.
     */
    private void Indicate_FileActionStatus(int action, String algorithm, String parameters, String clientMessageID, String inputFile, String outputFile) {
        if (!StringUtils.isEmptyOrNull(sessionId) && sessionId.equals(clientMessageID)
                && adapter != null && action == 1) {
            handler.removeCallbacks(updateCommentCountRunnable);
            handler.postDelayed(updateCommentCountRunnable, 2000);
        }
    }

    /**
     * A deletion in this session with a non-empty msgID reloads comment counts after the same 2 s
     * debounce. No row is removed here.
     */
    private void Indicate_FileMessageDeleted(String sessionID, String msgID) {
        if (!StringUtils.isEmptyOrNull(sessionId) && sessionId.equals(sessionID)
                && adapter != null) {
            if (StringUtils.isEmptyOrNull(msgID)) {
                ZMLog.i(TAG, "Indicate_MessageDeleted sessionID:%s msgID:%s  ", sessionID, msgID);
                return;
            }

            handler.removeCallbacks(updateCommentCountRunnable);
            handler.postDelayed(updateCommentCountRunnable, 2000);
        }
    }

    /**
     * Handles a remove-from-history result. When the removed entry was the top pin, its row is
     * dropped by getRemovedTopMsgID, and the top pin is read again only if a row was really
     * removed. Otherwise a successful result removes the first returned message by guid, unless
     * that message has server time 0.
     */
    private void Indicate_RemovePinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) {
        if (info == null || !StringUtils.isSameStringStrict(sessionId, info.getSessionID())
                || adapter == null) {
            return;
        }

        if (info.getHasRemovedTop()) {
            if (adapter.removeItemById(info.getRemovedTopMsgID())) {
                // Refresh top pin message if the removed message is pinned
                refreshTopPinMessage();
            }
        } else if (info.getResult() == 0 && info.getPinMsgs().getPinMessageInfoCount() > 0) {
            if (info.getPinMsgs().getPinMessageInfo(0).getMessage().getSvrTime() == 0) {
                return;
            }
            adapter.removeItemById(info.getPinMsgs().getPinMessageInfo(0).getMessage().getGuid());
        }
    }

    /**
     * The top pin is read again first, whatever the result, so getView can flag the newly pinned
     * row. A successful result then inserts the returned message by guid; a message with server
     * time 0 is not added.
     */
    private void Indicate_TopPinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) {
        if (info == null || !StringUtils.isSameStringStrict(sessionId, info.getSessionID())
                || adapter == null) {
            return;
        }

        refreshTopPinMessage();

        if (info.getResult() == 0 && info.getPinMsgs().getPinMessageInfoCount() > 0) {
            if (info.getPinMsgs().getPinMessageInfo(0).getMessage().getSvrTime() == 0) {
                return;
            }

            adapter.addItemById(info.getPinMsgs().getPinMessageInfo(0).getMessage().getGuid());
        }
    }

    /**
     * Same flow as a pin result: the top pin is read again, and the returned message is added by
     * guid, which replaces the row if one with the same id is already listed.
     */
    private void Indicate_UnTopPinMessage(IMProtos.PinMessageCallBackInfo info, String requestId) {
        if (info == null || !StringUtils.isSameStringStrict(sessionId, info.getSessionID())
                || adapter == null) {
            return;
        }

        refreshTopPinMessage();

        if (info.getResult() == 0 && info.getPinMsgs().getPinMessageInfoCount() > 0) {
            if (info.getPinMsgs().getPinMessageInfo(0).getMessage().getSvrTime() == 0) {
                return;
            }

            adapter.addItemById(info.getPinMsgs().getPinMessageInfo(0).getMessage().getGuid());
        }
    }

    /**
     * Sets isE2EEnabled. It is true when the user's own option is 2; otherwise a group uses its
     * forced-E2E flag and a one-to-one chat needs the buddy's ability for that option to be 2. If
     * the group or buddy is not found the previous value stays, and without a messenger it becomes
     * false.
     */
    private void updateE2EState() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            isE2EEnabled = false;
        } else {
            int e2eMyOption = zoomMessenger.e2eGetMyOption();
            if (e2eMyOption == 2) {
                isE2EEnabled = true;
            } else {
                if (isGroup) {
                    ZoomGroup group = zoomMessenger.getGroupById(groupId);
                    if (group != null) {
                        isE2EEnabled = group.isForceE2EGroup();
                    }
                } else {
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyId);
                    if (buddy != null) {
                        isE2EEnabled = buddy.getE2EAbility(e2eMyOption) == 2;
                    }
                }
            }
        }
    }

    /**
     * False when there is no messenger or no group with groupId.
     */
    private boolean isGroupOperatorable() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomGroup group = zoomMessenger.getGroupById(groupId);
        if (group != null) {
            return group.isGroupOperatorable();
        }
        return false;
    }

    /**
     * These three helpers feed canPinOrRemoveItem. In a one-to-one chat isGroupE2EEnabled is false
     * and isGroupOrBuddyE2EVisible is true; in a group isBuddyE2EAble is true, so each helper only
     * tests the side it belongs to.
     */
    private boolean isGroupE2EEnabled() {
        if (!isGroup) {
            return false;
        }
        return IMUtils.isE2EEnabled(groupId);
    }

    private boolean isGroupOrBuddyE2EVisible() {
        if (!isGroup) {
            return true;
        }
        return IMUtils.isGroupE2EVisible(groupId);
    }

    private boolean isBuddyE2EAble() {
        if (isGroup) {
            return true;
        }
        return ZmChatUIHelper.canChatWith(buddyId);
    }

    /**
     * Shows a dialog titled with the number offering Join (0), Call (1), Send message (3, left out
     * when the number is a SIP contact number) and Copy (2). The numbers are action ids, not list
     * positions; the chosen item and the number go to the helper set in onAttach. Nothing is shown
     * unless the context is an Activity.
     */
    private void showMeetingNoMenu(final String meetingNo) {
        if (StringUtils.isEmptyOrNull(meetingNo)) {
            return;
        }

        final Context context = getContext();
        if (context == null) {
            return;
        }

        if (!(context instanceof Activity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("PinHistoryFragment-> onClickNO: " + context));
            return;
        }

        final Activity activity = (Activity) context;
        final ZMMenuAdapter<ContextMenuItem> adapter = new ZMMenuAdapter<>(activity, false);
        List<ContextMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new ContextMenuItem(activity.getString(R.string.zm_btn_join_meeting), 0));
        menuItems.add(new ContextMenuItem(activity.getString(R.string.zm_btn_call), 1));

        if (!PbxSessionManager.getInstance().isSipContactNumber(meetingNo)) {
            menuItems.add(new ContextMenuItem(context.getString(R.string.zm_sip_send_message_117773), 3));
        }

        menuItems.add(new ContextMenuItem(activity.getString(R.string.zm_btn_copy), 2));
        adapter.addAll(menuItems);

        TextView messageTextView = new TextView(activity);
        // setTextAppearance(int) exists only from API 23, so older versions use the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            messageTextView.setTextAppearance(activity, R.style.ZMTextView_Medium);
        } else {
            messageTextView.setTextAppearance(R.style.ZMTextView_Medium);
        }
        // 20 dp of padding converted to pixels for this screen, with half of it at the bottom.
        int padding = ZmUiUtils.dpToPx(activity, 20.0F);
        messageTextView.setPadding(padding, padding, padding, padding / 2);
        messageTextView.setText(activity.getString(R.string.zm_msg_meetingno_hook_title,
                meetingNo));

        Dialog dialog = new CustomAlertDialog.Builder(activity).setView(messageTextView).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContextMenuItem item = adapter.getItem(which);
                if (listener != null) {
                    listener.onMenuItemClick(PinHistoryFragment.this, item, meetingNo);
                }
            }
        }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * When the jid equals sessionId the E2E state is evaluated again. Any jid is then passed as a
     * one-element online list, which can start decoding of encrypted rows through
     * updateE2EOnlineState.
     */
    private void onBuddyPresenceChanged(String myJid) {
        if (TextUtils.equals(myJid, sessionId)) {
            updateE2EState();
        }
        updateE2EOnlineState(StringListUtil.singletonList(myJid));
    }

    /**
     * Clears topPinMessage and loads it from the session again. setPinInfo is called only when a
     * top pin exists.
     */
    private void refreshTopPinMessage() {
        topPinMessage = null;

        ZoomMessenger service = ZoomMessengerProvider.getZoomMessenger2();
        if (service == null) {
            return;
        }

        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        ZoomChatSession sessionById = service.findSessionById(sessionId);
        if (sessionById != null) {
            topPinMessage = sessionById.getTopPinMessage();

            if (topPinMessage == null) {
                return;
            }

            if (adapter != null) {
                adapter.setPinInfo(topPinMessage);
            }
        }
    }

    /**
     * Two-item menu, Open (0) and Copy (1), under the link text; the choice goes to
     * onLinkMenuItemSelected with the same text.
     */
    private void showLinkContextMenu(final String linkContent) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        if (!(context instanceof Activity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("PinHistoryFragment-> showLinkContextMenu: " + context));
            return;
        }

        final Activity activity = (Activity) context;
        final ZMMenuAdapter<ContextMenuItem> adapter = new ZMMenuAdapter<>(activity, false);
        List<ContextMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new ContextMenuItem(activity.getString(R.string.zm_mm_lbl_open_link_114679), 0));
        menuItems.add(new ContextMenuItem(activity.getString(R.string.zm_mm_copy_link_68764), 1));
        adapter.addAll(menuItems);

        TextView messageTextView = new TextView(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            messageTextView.setTextAppearance(activity, R.style.ZMTextView_Medium);
        } else {
            messageTextView.setTextAppearance(R.style.ZMTextView_Medium);
        }
        int padding = ZmUiUtils.dpToPx(activity, 20.0F);
        messageTextView.setPadding(padding, padding, padding, padding / 2);
        messageTextView.setText(linkContent);

        Dialog dialog = new CustomAlertDialog.Builder(activity).setView(messageTextView).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContextMenuItem item = adapter.getItem(which);
                onLinkMenuItemSelected(item, linkContent);
            }
        }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens the history for a session. A group id puts GROUP_ID_KEY and IS_GROUP_KEY in the
     * arguments; otherwise the id must resolve to a buddy, whose meta info and jid are stored, and
     * a session that is neither opens nothing. Tablets show PinHistoryDialog through the parent's
     * fragment manager; phones start SimpleActivity hosting this class with the bundle read back
     * in onActivityCreated.
     */
    public static void openPinHistory(Fragment parentFragment, final String sessionId, int requestCode) {
        Bundle args = BundleUtils.createSingleBundle(SESSION_KEY, sessionId);

        if (StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (null == zoomMessenger) {
            return;
        }

        ZmBuddyMetaInfo c = null;
        boolean bGroup = false;
        ZoomGroup group = zoomMessenger.getGroupById(sessionId);

        if (group != null) {
            bGroup = true;
        } else {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(sessionId);
            if (null == buddy) {
                return;
            }

            c = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
        }

        if (bGroup) {
            args.putString(GROUP_ID_KEY, sessionId);
            args.putBoolean(IS_GROUP_KEY, true);
        } else {
            args.putSerializable(CONTACT_KEY, c);
            args.putString(BUDDY_ID_KEY, sessionId);
        }

        if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
            PinHistoryDialog.show(parentFragment.getParentFragmentManager(), sessionId, bGroup, c, requestCode);
        } else {
            SimpleActivity.show(parentFragment, PinHistoryFragment.class.getName(), args, requestCode, true, 1);
        }
    }

    /**
     * Only rows of this session are searched. The first argument receives the revoke request id.
     */
    private void onRevokeMessage(String message, String sessionID, String triggerUserJid, String messageID, long requestServerTime, long requestLocalTime, boolean bSuccess) {
        if (StringUtils.isEmptyOrNull(sessionId) || !sessionId.equals(sessionID) || adapter == null) {
            return;
        }

        // The revoke is matched by comparing the request's server time against each item's server
        // time. If no item matches, nothing is refreshed.
        MMMessageItem item = adapter.findItemByServerTime(requestServerTime);
        if (item == null) {
            return;
        }

        adapter.refreshItemById(item.messageId);
    }

    /**
     * Dispatches a row-menu choice: jump opens the message in its chat, pin or unpin asks for
     * confirmation depending on whether the row is the current top pin by guid, and remove asks
     * through showRemoveConfirm. Nothing happens without a messenger or the signed-in user.
     */
    private void onMenuItemSelected(ActionItem item, MMMessageItem msgItem) {
        if (item == null || msgItem == null) {
            return;
        }

        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy == null) {
            return;
        }

        if (item.getAction() == MENU_JUMP_TO_MESSAGE) { // Jump to message
            ZmChatUIHelper.jumpToMessage(this, msgItem, true);
        } else if (item.getAction() == MENU_PIN_OR_UNPIN) { // Pin/Unpin
            if (topPinMessage != null && topPinMessage.getMessage() != null &&
                    StringUtils.isSameString(topPinMessage.getMessage().getGuid(), msgItem.messageId)) {
                // Message is pinned, unpin message
                showUnpinConfirm(msgItem);
            } else {
                // Pin message
                showReplacePinConfirm(msgItem);
            }
        } else if (item.getAction() == MENU_REMOVE_FROM_HISTORY) { // Remove
            showRemoveConfirm(msgItem);
        }
    }

    /**
     * Action 0 opens the link and 1 copies it with a toast, matching the ids built in
     * showLinkContextMenu.
     */
    private void onLinkMenuItemSelected(ContextMenuItem item, String linkContent) {
        if (item == null || StringUtils.isEmptyOrNull(linkContent)) {
            return;
        }

        switch (item.getAction()) {
            case 0:
                ZmIntentUtils.openLink(getContext(), linkContent);
                break;
            case 1:
                ZmMimeTypeUtils.copyText(getContext(), (CharSequence) linkContent);
                ZMToast.showToast(getResources().getString(R.string.zm_msg_link_copied_to_clipboard_91380), ZMToast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    /**
     * Variant started from an activity: it builds the same arguments as the fragment overload but
     * always opens through SimpleActivity.
     */
    public static void openPinHistory(ZMActivity zmActivity, final String sessionId, int requestCode) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }

        Bundle args = BundleUtils.createSingleBundle(SESSION_KEY, sessionId);
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZmBuddyMetaInfo c = null;
        boolean bGroup = false;
        ZoomGroup group = zoomMessenger.getGroupById(sessionId);

        if (group != null) {
            bGroup = true;
        } else {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(sessionId);
            if (null == buddy) {
                return;
            }

            c = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
        }

        if (bGroup) {
            args.putString(GROUP_ID_KEY, sessionId);
            args.putBoolean(IS_GROUP_KEY, true);
        } else {
            args.putSerializable(CONTACT_KEY, c);
            args.putString(BUDDY_ID_KEY, sessionId);
        }

        SimpleActivity.show(zmActivity, PinHistoryFragment.class.getName(), args, requestCode, true, 1);
    }

    /**
     * Runs from the task queued by onConfirmFileDownloaded. It acts only for the pending message
     * of this session and clears pendingPlayMsgId before anything else, so a second confirmation
     * for the same message is ignored.
     */
    private void onConfirmFileDownloadedInternal(String sessionId, String messageId, int result) {
        ZMLog.i(TAG, "onConfirmFileDownloaded, sessionId=%s, messageId=%s, result=%d, mSessionId=%s, mPendingPlayMsgId=%s", sessionId,
                messageId, result, this.sessionId, pendingPlayMsgId);

        if (getActivity() == null || adapter == null) {
            return;
        }

        if (!StringUtils.isSameString(this.sessionId, sessionId)) {
            // Not current session
            return;
        }

        if (!StringUtils.isSameString(pendingPlayMsgId, messageId)) {
            // Not pending play messages
            return;
        }

        pendingPlayMsgId = null;

        MMMessageItem item = adapter.findItemByMessageId(messageId);
        if (item == null) {
            ZMLog.e(TAG, "onConfirmFileDownloaded, cannot find pending play message item");
            return;
        }

        // Types 2, 3, 56 and 57 continue to playback below. Types 34, 35, 59 and 60 only have
        // their row rebuilt when result is 0; every other type stops here.
        int messageType = item.messageType;
        if ((messageType != 2 && messageType != 3)
                && messageType != 56 && messageType != 57) {
            if ((messageType == 34 || messageType == 35)
                    || messageType == 59 || messageType == 60) {

                if (result != 0) {
                    return;
                }

                if (adapter == null) {
                    return;
                }

                adapter.refreshItemById(messageId);
            }

            return;
        }

        // Plays only when the row says the file is downloaded and the file exists on disk; a
        // failed play shows the playback toast. A missing file with a nonzero result shows the
        // download toast, and with result 0 nothing is shown.
        if (item.isFileDownloaded && !StringUtils.isEmptyOrNull(item.localFilePath) && new File(item.localFilePath).exists()) {
            if (playAudioMessage(item)) {
                return;
            } else {
                // Show playback error
                ZMToast.showToast(R.string.zm_mm_msg_play_audio_failed, ZMToast.LENGTH_LONG);
            }
        } else if (result != 0) {
            ZMToast.showToast(R.string.zm_mm_msg_download_audio_failed, ZMToast.LENGTH_LONG);
        }
    }

    /**
     * A confirmation for this session goes out two ways: an EventBus event with operation 3, which
     * FT_FileOP turns into a row rebuild, and an EventAction pushed on the task manager whose run
     * calls onConfirmFileDownloadedInternal when handed a PinHistoryFragment.
     */
    private void onConfirmFileDownloaded(final String sessionId, final String messageId, final int result) {
        if (!StringUtils.isSameString(sessionId, this.sessionId)) {
            return;
        }

        EventBus.getDefault()
                .post(new FileOperationEvent(this.sessionId, messageId, 3));
        getNonNullEventTaskManagerOrThrowException().push(
                new EventAction("") {
                    @Override
                    public void run(IUIElement iuiElement) {
                        if (iuiElement instanceof PinHistoryFragment) {
                            ((PinHistoryFragment) iuiElement).onConfirmFileDownloadedInternal(sessionId,
                                    messageId, result);
                        }
                    }
                });
    }

    /**
     * On success the message is loaded again and its listed row replaced, since addMessage never
     * inserts. On failure the row is marked failed with the error code and redrawn only while
     * resumed; onResume redraws it otherwise.
     */
    private void onConfirmPreviewPicFileDownloaded(String sessionId, String messageId, int result) {
        if (StringUtils.isEmptyOrNull(this.sessionId) || !this.sessionId.equals(sessionId)
                || adapter == null) {
            return;
        }

        if (result == 0) { // success, refresh adapter
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            if (StringUtils.isEmptyOrNull(messageId)) {
                ZMLog.e(TAG, "onConfirmPreviewPicFileDownloaded, messageId is empty");
                return;
            }

            ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
            if (session == null) {
                return;
            }

            ZoomMessage msg = session.getMessageById(messageId);
            if (msg == null) {
                return;
            }

            adapter.addMessage(msg);
        } else {
            MMMessageItem item = adapter.findItemByMessageId(messageId);
            if (item != null) {
                item.isDownloadFailed = true;
                item.downloadErrorCode = result;

                if (isResumed()) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Collects each entry's guid; an exception while reading one entry skips that entry, not the
     * page.
     */
    private void loadPinMessages(List<IMProtos.PinMessageInfo> pinMessages) {
        if (pinMessages == null || pinMessages.isEmpty() || adapter == null) {
            return;
        }

        List<String> messageList = new ArrayList<>();
        for (IMProtos.PinMessageInfo info : pinMessages) {
            try {
                if (info.getMessage() != null) {
                    messageList.add(info.getMessage().getGuid());
                }
            } catch (Exception e) {
            }
        }

        adapter.addItemsById(messageList);
    }

    /**
     * When the chat partner is in the online list its info and rows are refreshed before the E2E
     * check.
     */
    private void onOnlineBuddiesIndicated(List<String> onlineBuddies) {
        if (onlineBuddies != null && adapter != null && buddyId != null && onlineBuddies.contains(buddyId)) {
            onIndicateInfoUpdatedWithJID(buddyId);
        }

        updateE2EOnlineState(onlineBuddies);
    }

    /**
     * Starts decoding of encrypted rows the first time an E2E-capable peer is seen online, then
     * sets hasOnlineE2EResource so later lists skip the work. In a group one listed member from
     * the group's E2E-online list is enough; in a one-to-one chat the buddy must be listed and
     * report an online E2E resource. Nothing happens while E2E is off or the list is empty.
     */
    private void updateE2EOnlineState(List<String> onlineBuddies) {
        if (!isE2EEnabled || hasOnlineE2EResource || CollectionUtils.isEmpty(onlineBuddies)
                || adapter == null) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        if (isGroup) {
            ZoomGroup group = zoomMessenger.getGroupById(groupId);
            if (group == null) {
                return;
            }

            List<String> e2eOnLineMembers = group.getE2EOnLineMembers();
            if (CollectionUtils.isEmpty(e2eOnLineMembers)) {
                return;
            }

            boolean hasOnlineResource = false;
            for (String memberJid : e2eOnLineMembers) {
                if (onlineBuddies.contains(memberJid)) {
                    hasOnlineResource = true;
                    break;
                }
            }

            if (!hasOnlineResource) {
                return;
            }
        } else {
            if (!onlineBuddies.contains(buddyId)) {
                return;
            }

            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyId);
            if (buddy == null || !buddy.hasOnlineE2EResource()) {
                return;
            }
        }

        hasOnlineE2EResource = true;

        adapter.tryDecodeE2EMessages();
    }

    /**
     * Pin, unpin and remove are allowed only when all of these hold: a one-to-one partner is not
     * blocked, has account status 0, is not a room and can be chatted with; a group-E2E session
     * needs operator rights, any other session needs E2E visibility; and the row is not still
     * undecrypted. In a group the partner checks keep their passing defaults, so an operatorable
     * E2E group with a decrypted row returns true.
     */
    private boolean canPinOrRemoveItem(MMMessageItem item) {
        if (item == null) {
            return false;
        }

        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return false;
        }

        boolean isBlocked = !isGroup && messenger.blockUserIsBlocked(buddyId);
        boolean isActive = true, isRoom = false;
        if (!isGroup) {
            ZoomBuddy buddy = messenger.getBuddyWithJID(buddyId);
            if (buddy != null) {
                isActive = buddy.getAccountStatus() == 0;
                isRoom = buddy.isZoomRoom();
            }
        }

        boolean isFileE2EMessage = item.isE2EUndecrypted();
        boolean g2eAccessEnable = (isGroupE2EEnabled() && isGroupOperatorable())
                || (!isGroupE2EEnabled() && isGroupOrBuddyE2EVisible());
        return isBuddyE2EAble() && g2eAccessEnable && !isBlocked && isActive && !isRoom &&
                !isFileE2EMessage;
    }

    /**
     * Compares server times, not ids: a row counts as top pinned when its serverSideTime equals
     * the top pin message's svrTime. pinMessageItem uses it to skip pinning the current top,
     * unpinMessageItem to skip unpinning anything else.
     */
    private boolean isTopPinnedItem(MMMessageItem item) {
        ZoomMessenger service = ZoomMessengerProvider.getZoomMessenger2();
        if (service == null) {
            return false;
        }

        ZoomChatSession sessionById = service.getSessionById(item.sessionId);
        if (sessionById == null) {
            return false;
        }

        IMProtos.PinMessageInfo tpi = sessionById.getTopPinMessage();
        return tpi != null && tpi.getMessage() != null && item.serverSideTime == tpi.getMessage().getSvrTime();
    }

    /**
     * In a one-to-one chat only the partner's jid is handled, and it also updates the E2E state;
     * in a group any jid updates the sender names and avatars of that jid's rows.
     */
    private void onIndicateInfoUpdatedWithJID(String jid) {
        if (!isGroup && !StringUtils.isSameString(jid, buddyId)) {
            return;
        }

        if (!isGroup) {
            updateE2EState();
        }

        if (adapter != null) {
            adapter.updateBuddyInfo(jid);
        }
    }

    /**
     * Only replies matter here: a comment rebuilds its thread parent's row if the parent is
     * listed. The method always returns false.
     */
    private boolean onIndicateMessageReceived(String sessionId, String senderId, String msgId) {
        if (StringUtils.isEmptyOrNull(this.sessionId) || !this.sessionId.equals(sessionId)
                || adapter == null) {
            return false;
        }

        if (StringUtils.isEmptyOrNull(msgId)) {
            ZMLog.e(TAG, "onIndicateMessageReceived, messageId is empty");
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomChatSession session = zoomMessenger.getSessionById(this.sessionId);
        if (session == null) {
            return false;
        }

        ZoomMessage msg = session.getMessageById(msgId);
        if (msg == null) {
            return false;
        }

        if (msg.isComment()) {
            // Message is reply
            String parentId = msg.getThreadID();

            if (adapter.indexOf(parentId) >= 0) {
                // Refresh parent message
                adapter.refreshItemById(parentId);
            }
        }

        return false;
    }

    /**
     * An action outside the four known ones shows a toast with empty text.
     */
    private void showPinErrorToast(int action) {
        if (getActivity() == null) {
            return;
        }

        String errorMessage = "";
        switch (action) {
            case ACTION_PIN:
                errorMessage = getString(R.string.zm_lbl_unable_to_pin_196619);
                break;
            case ACTION_UNPIN:
                errorMessage = getString(R.string.zm_lbl_unable_to_unpin_196619);
                break;
            case ACTION_REMOVE:
                errorMessage = getString(R.string.zm_lbl_unable_to_remove_196619);
                break;
            case ACTION_VIEW_MORE:
                errorMessage = getString(R.string.zm_lbl_unable_to_view_more_196619);
                break;
            default:
                break;
        }

        ZMToast.showToast(errorMessage, ZMToast.LENGTH_LONG);
    }

    /**
     * Pins at once when the session's top pin has server time 0, otherwise asks before replacing
     * it, with wording chosen by whether the group is a room. It stops when the session, a group
     * with this sessionId or the top pin info is missing, so nothing is pinned from here in those
     * cases.
     */
    private void showReplacePinConfirm(MMMessageItem messageItem) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        ZoomGroup myGroup = zoomMessenger.getGroupById(sessionId);
        if (myGroup == null) {
            return;
        }

        String msg = getString(myGroup.isRoom() ?
                R.string.zm_lbl_replace_current_pin_confirm_msg_196619 :
                R.string.zm_lbl_replace_current_pin_confirm_msg_muc_207418);
        IMProtos.PinMessageInfo tpi = session.getTopPinMessage();
        if (tpi == null) {
            return;
        }

        // Server time 0 is treated as no real top pin, so the new pin is sent without a prompt.
        if (tpi.getMessage().getSvrTime() == 0) {
            pinMessageItem(messageItem);
        } else {
            if (getActivity() == null) {
                return;
            }

            Dialog alertDialog =  new CustomAlertDialog.Builder(getActivity())
                    .setTitle(R.string.zm_lbl_pin_thread_196619)
                    .setMessage(msg)
                    .setPositiveButton(R.string.zm_btn_replace_196619, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pinMessageItem(messageItem);
                        }
                    })
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        }
    }

    /**
     * The prompt wording depends on whether the row is the current top pin by guid; confirming
     * calls removeHistoryItem.
     */
    private void showRemoveConfirm(final MMMessageItem msgItem) {
        if (getActivity() == null || msgItem == null) {
            return;
        }

        int msgResId = (topPinMessage != null && topPinMessage.getMessage() != null &&
                StringUtils.isSameString(topPinMessage.getMessage().getGuid(), msgItem.messageId))
                        ? R.string.zm_lbl_remove_history_confirm_msg_for_pinned_196619
                        : R.string.zm_lbl_remove_history_confirm_msg_for_unpinned_196619;
        Dialog alertDialog =  new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_lbl_remove_from_history_196619)
                .setMessage(msgResId)
                .setPositiveButton(R.string.zm_btn_remove, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeHistoryItem(msgItem);
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Checks canPinOrRemoveItem again because the star button in getView reaches this without the
     * row menu's check.
     */
    private void showUnpinConfirm(final MMMessageItem item) {
        if (!canPinOrRemoveItem(item)) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        Dialog alertDialog =  new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_lbl_unpin_thread_196619)
                .setMessage(R.string.zm_lbl_unpin_confirm_msg_196619)
                .setPositiveButton(R.string.zm_btn_unpin_196619, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unpinMessageItem(item);
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Sends the pin request by server time. A non-empty return is a request id and the list
     * updates later in Indicate_TopPinMessage; an empty one shows the pin error toast.
     */
    private void pinMessageItem(MMMessageItem item) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }

        ZoomChatSession session = messenger.getSessionById(item.sessionId);
        if (session == null) {
            return;
        }

        if (isTopPinnedItem(item)) {
            return;
        }

        String s = session.topPinMessage(item.serverSideTime);
        if (StringUtils.isEmptyOrNull(s)) {
            showPinErrorToast(ACTION_PIN);
        }
    }

    /**
     * Same request pattern for removal: the row goes away when Indicate_RemovePinMessage arrives,
     * not here.
     */
    private void removeHistoryItem(MMMessageItem item) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }

        ZoomChatSession session = messenger.getSessionById(item.sessionId);
        if (session == null) {
            return;
        }

        String s = session.removePinMessage(item.serverSideTime);
        if (StringUtils.isEmptyOrNull(s)) {
            showPinErrorToast(ACTION_REMOVE);
        }
    }

    /**
     * Marks the row played at once, then stores the flag on the message when the session and
     * message can be found.
     */
    private void markItemPlayed(MMMessageItem item) {
        item.isPlayed = true;

        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }

        ZoomChatSession session = messenger.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        ZoomMessage messageById = session.getMessageById(item.messageId);
        if (messageById == null) {
            return;
        }

        messageById.setAsPlayed(true);
    }

    /**
     * Builds the row menu: Jump is always offered, Pin or Unpin and Remove only if
     * canPinOrRemoveItem passes. The Pin or Unpin label comes from the guid comparison with
     * topPinMessage made here, and onMenuItemSelected repeats that comparison when the item is
     * chosen.
     */
    private void showMessageMoreOptions(final MMMessageItem msgItem) {
        final ZMMenuAdapter<ActionItem> adapter = new ZMMenuAdapter<>(getActivity(), false);
        List<ActionItem> menuItems = new ArrayList<>();

        menuItems.add(new ActionItem(MENU_JUMP_TO_MESSAGE,
                getString(R.string.zm_mm_jump_to_message_210513)));

        if (msgItem == null) {
            return;
        }

        boolean isPinned = topPinMessage != null && topPinMessage.getMessage() != null &&
                StringUtils.isSameString(topPinMessage.getMessage().getGuid(), msgItem.messageId);
        if (canPinOrRemoveItem(msgItem)) {
            menuItems.add(new ActionItem(MENU_PIN_OR_UNPIN, getString(isPinned
                    ? R.string.zm_lbl_unpin_thread_196619 : R.string.zm_lbl_pin_thread_196619)));
            menuItems.add(new ActionItem(MENU_REMOVE_FROM_HISTORY,
                    getString(R.string.zm_lbl_remove_from_history_196619)));
        }

        adapter.addAll(menuItems);

        if (getActivity() == null) {
            return;
        }

        Dialog dialog =  new CustomAlertDialog.Builder(getActivity())
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActionItem item = adapter.getItem(which);
                        onMenuItemSelected(item, msgItem);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Starts one server page request. User taps pass showLoading true and also get a toast when
     * the request cannot be sent; the silent cache refresh passes false. On the first page a
     * failed send replaces the spinner with the failure text and the retry button.
     */
    private void queryPinMessageHistory(boolean showLoading) {
        if (!StringUtils.isBlank(pinHistoryRequestId)) {
            return;
        }

        // The footer shows progress from here on; a successful reply decides what it shows next.
        loadMoreProgress.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(View.GONE);

        ZoomMessenger service = ZoomMessengerProvider.getZoomMessenger2();
        if (service == null) {
            return;
        }

        pinHistoryRequestId = service.queryPinMessageHistory(sessionId, pageCursor, PIN_HISTORY_PAGE_SIZE);
        if (StringUtils.isEmptyOrNull(pinHistoryRequestId)) {
            if (showLoading) {
                showPinErrorToast(ACTION_VIEW_MORE);
            }

            // Show error message
            if (pageCursor == 0) {
                viewHistoryButton.setVisibility(View.VISIBLE);

                emptyProgressBar.setVisibility(View.GONE);
                emptyDescription.setVisibility(View.VISIBLE);
                emptyDescription.setText(getString(R.string.zm_lbl_view_pin_history_fail_196619));
            }
        }
    }

    /**
     * Unpin is sent only for the current top pin, matched by server time; the result arrives
     * through Indicate_UnTopPinMessage.
     */
    private void unpinMessageItem(MMMessageItem item) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }

        ZoomChatSession session = messenger.getSessionById(item.sessionId);
        if (session == null) {
            return;
        }

        if (!isTopPinnedItem(item)) {
            return;
        }

        String s = session.unTopPinMessage(item.serverSideTime);
        if (StringUtils.isEmptyOrNull(s)) {
            showPinErrorToast(ACTION_UNPIN);
        }
    }

    /**
     * Moves playback between speaker and earpiece when the proximity reading changes; b is true
     * when something is near. Types 56 and 57 turn the audio session's loudspeaker off when near
     * and on when far. Other types need a playing MediaPlayer: it is paused, the audio mode is set
     * to in-call (recording the change) or normal, and playback resumes.
     */
    private void routeAudioToEarSpeaker(boolean b) {
        ZMLog.i(TAG, "routeAudioToEarSpeaker, b=%b", b);

        Context context = getContext();
        if (context == null) {
            return;
        }

        MMMessageItem item = playingItem;
        if (item == null) {
            return;
        }

        boolean isVoipMessage = (playingItem.messageType == 56
                || playingItem.messageType == 57);

        // Types 56 and 57 are never paused or resumed here; other clips resume only if pausing did
        // not throw.
        boolean shouldResume = true;
        if (!isVoipMessage) {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            // Pause audio
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, pause media player exception");
                shouldResume = false;
            }
        } else {
            shouldResume = false;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (playingItem.messageType == 56 || playingItem.messageType == 57) {
            IMAudioSessionMgr.getInstance().setLoudspeakerStatus(!b);
        } else {
            if (b) {
                if (audioManager != null && audioManager.getMode() != AudioManager.MODE_IN_CALL) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioModeChanged = true;
                }
            } else {
                if (audioManager != null && audioManager.getMode() != AudioManager.MODE_NORMAL) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                }
            }
        }

        // Resume audio
        if (playingItem.messageType != 56 && playingItem.messageType != 57 && shouldResume) {
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, resume media player exception");
            }
        }
    }

    /**
     * Called from prepareItem when a row holds emoji the installed set cannot draw. Nothing
     * happens when emoji are installed or the dialog is already showing; otherwise the dialog
     * opens after a 100 ms debounce.
     */
    @Override
    public void onUnSupportEmojiReceived(final String text) {
        if (StringUtils.isEmptyOrNull(text) ||
                CommonEmojiHelper.getInstance().getEmojiParseHandler().isEmojiInstalled()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("PinHistoryFragment-> onUnSupportEmojiReceived: " + getActivity()));
            return;
        }

        if (UnsupportedEmojiDialog.findShown((ZMActivity) getActivity()) != null) {
            return;
        }

        handler.removeCallbacks(showNotSupportedRunnable);
        handler.postDelayed(showNotSupportedRunnable, 100);
    }

    /**
     * EventBus subscriber on the main thread. Operations 2, 1 and 3 go to the preview, status and
     * downloaded handlers, which all rebuild a listed row from the stored message; other
     * operations and other sessions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FT_FileOP(FileOperationEvent event) {
        String sessionID = event.getSessionId();
        final String messageID = event.getMessageId();
        int fileOP = event.getOperation();
        if (!StringUtils.isSameString(sessionID, sessionId)) {
            return;
        }

        if (adapter != null) {
            if (fileOP == 2) {
                adapter.onPreviewDownloaded(sessionID, messageID);
            } else if (fileOP == 1) {
                adapter.onFileStatusChanged(sessionID, messageID);
            } else if (fileOP == 3) {
                adapter.onFileDownloaded(sessionID, messageID);
            }
        }
    }

    /**
     * A presence reply naming the partner, online or offline, refreshes its info; only the online
     * list goes to the E2E check.
     */
    public void Indicate_GetContactsPresence(List<String> onlineList, List<String> offlineList) {
        if (adapter != null && buddyId != null
                && ((onlineList != null && onlineList.contains(buddyId))
                || (offlineList != null && offlineList.contains(buddyId)))) {
            onIndicateInfoUpdatedWithJID(buddyId);
        }

        updateE2EOnlineState(onlineList);
    }

    @Override
    public void onDismissMessage() {

    }

    /**
     * Puts the music volume back only if this playback raised it and the stream has not moved
     * since: raised from 7 to 12, a stream still at 12 returns to 7, but one at 10 stays. The
     * finally block resets all three fields in every case, so a second call does nothing.
     */
    public void restoreVolume() {
        try {
            Context context = getActivity();

            if (context == null) {
                return;
            }

            if (isVolumeAdjusted && previousVolume >= 0) {
                AudioManager manager =
                        (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (manager != null && manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        == adjustedVolume) {
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "restoreVolume exception");
        } finally {
            isVolumeAdjusted = false;
            previousVolume = -1;
            adjustedVolume = -1;
        }
    }

    /**
     * Registers this fragment for proximity events at normal rate. Without a proximity sensor
     * nothing is registered and no earpiece switching happens.
     */
    public void startMonitorProximity() {
        try {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            SensorManager sensorManager =
                    (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            Sensor sensorProximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (sensorProximity == null) {
                return;
            }
            sensorManager.registerListener(this, sensorProximity, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "startMonitorProximity exception");
        }
    }

    /**
     * Unregisters the sensor and, if routeAudioToEarSpeaker switched to in-call mode, returns to
     * normal mode when the mode is still in-call.
     */
    public void stopMonitorProximity() {
        try {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            SensorManager sensorManager =
                    (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            if (audioModeChanged) {
                audioModeChanged = false;
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_CALL) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "stopMonitorProximity exception");
        }
    }

    /**
     * Stops whichever playback is active and undoes its side effects: for types 56 and 57 the
     * audio session stops and the pending reset is cancelled; otherwise the player is stopped,
     * released and dropped. Then the row is redrawn, the sensor stopped and the volume restored.
     * It always returns true.
     */
    public boolean stopPlayAudioMessage() {
        MMMessageItem item = playingItem;

        if (item == null) {
            return true;
        }

        ZMLog.i(TAG, "stopPlayAudioMessage message: %s", item.messageId);

        playingItem.isPlaying = false;

        boolean isVoipMessage = (playingItem.messageType == 56
                || playingItem.messageType == 57);

        if (isVoipMessage) {
            IMAudioSessionMgr.getInstance().stopPlaySoundFile();
            handler.removeCallbacks(resetPlaybackRunnable);
        } else {
            if (mediaPlayer == null) {
                return true;
            }
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "stopPlayAudioMessage exception");
            }
            mediaPlayer = null;
        }
        playingItem = null;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        stopMonitorProximity();
        restoreVolume();
        return true;
    }

    public void onHostResumed() {
    }

    /**
     * Runs from the task queued in onRequestPermissionsResult and hands the result to the helper
     * set in onAttach.
     */
    protected void onPermissionResult(int requestCode, String[] permissions,
                                      int[] grantResults) {
        if (listener != null) {
            listener.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * These MessageViewListener callbacks do nothing on the pin-history rows.
     */
    @Override
    public void a(final View itemView, final int state, final boolean reload) {

    }

    public void onTemplateButtonClicked(View chatListItemView, String dataJson, String displayName, List<MessageTemplateButton> buttons) {

    }

    public void onScheduleMeetingAction(ScheduleMeetingBean bean, int action) {

    }

    public void onScheduleMeetingUpdated(IMProtos.ScheduleMeetingInfo schedule) {

    }

    public void onMessageSelected(MMMessageItem item) {

    }

    public void onMessageViewClicked(MMMessageItem item, View view) {

    }

    /**
     * Opens the file, passing the currently visible rows along with the row and the file.
     */
    public void onFileItemAction(MMMessageItem item, MMZoomFile file) {
        ZmChatUIHelper.openMessageFile(this, item, file, adapter != null ? adapter.visibleMessageItems : null);
    }

    public void onLinkPreviewAction(MMMessageItem mmMessageItem, LinkPreviewInfo linkPreviewInfo) {

    }

    public void onLinkClicked(String meetingNo) {
        showMeetingNoMenu(meetingNo);
    }

    public void onScheduleMeetingChanged(String confNumber, IMProtos.ScheduleMeetingInfo event) {

    }

    public void onMessageAction(String action, String dataJson, String displayName, int width) {

    }

    public boolean onItemViewAction(View chatListItemView, MMMessageItem item) {
        return false;
    }

    /**
     * Classifies the tapped text after removing dashes and spaces, so "123-456 789" becomes
     * "123456789". A meeting id opens the meeting-number menu, a SIP contact number is called
     * through the helper, another phone number opens the same meeting-number menu, and anything
     * else gets the link menu with the unstripped text. Returns true for any non-empty text.
     */
    @Override
    public boolean onShowLinkContextMenu(View itemView, MMMessageItem item,
                                     String text) {
        if (StringUtils.isEmptyOrNull(text)) {
            return false;
        }

        String meetingNo = text.replace("-", "").replace(" ", "");
        if (IMUtils.isMeetingId(meetingNo)) {
            onLinkClicked(meetingNo);
        } else if (PbxSessionManager.getInstance().isSipContactNumber(meetingNo)) {
            if (listener != null) {
                listener.callPhoneNumber(this, meetingNo);
            }
        } else if (IMUtils.isPhoneNumber(meetingNo)) {
            showMeetingNoMenu(meetingNo);
        } else {
            // Show link context menu
            showLinkContextMenu(text);
        }

        return true;
    }

    public void onItemViewTouched(View chatListItemView, MMMessageItem item) {
    }

    /**
     * Acts only after web sign-on and, in a group, only while the user is a member. An E2E row
     * stops here on a bad connection; an undecrypted one is decoded, where 0 copies body and state
     * from the stored message and 37 sets state 3 with the decrypting text. Type 4 asks for
     * automatic download again and clears its failed flag; otherwise a missing preview attachment
     * is downloaded again.
     */
    @Override
    public void onClickStatusImage(final MMMessageItem item) {
        if (!ZoomMessengerProvider.isWebSignedOn3()) {
            ZMLog.i(TAG, "onClickStatusImage before web sign on, ignore");
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
        if (sessionById == null) {
            return;
        }
        if (sessionById.isGroup()) {
            ZoomGroup sessionGroup = sessionById.getSessionGroup();
            if (sessionGroup == null || !sessionGroup.amIInGroup()) {
                return;
            }
        }

        if (item.isE2E) {
            if (!zoomMessenger.isConnectionGood()) {
                return;
            }

            if (item.isE2EUndecrypted()) {
                int e2eRet = zoomMessenger.e2eTryDecodeMessage(sessionId,  item.messageId);
                if (e2eRet == 0) {
                    ZoomMessage messageObj = sessionById.getMessageById(item.messageId);
                    if (messageObj != null) {
                        item.content = messageObj.getBody();
                        item.messageState = messageObj.getMessageState();
                    }
                } else if (e2eRet == 37) {
                    item.messageState = 3;
                    item.content = getResources().getString(R.string.zm_msg_e2e_message_decrypting);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                return;
            }
        }
        if (item.messageType == 4) {
            sessionById.checkAutoDownloadForMessage(item.messageId);
            item.isDownloadFailed = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            return;
        }

        if (!item.hasPreviewAttachment) {
            return;
        }

        if (!FileUtils2.fileExists(item.previewAttachmentPath)) {
            sessionById.downloadPreviewAttachmentForMessage(item.messageId);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public void onScheduleMeetingDeleted(String confNumber, IMProtos.ScheduleMeetingInfo event) {

    }

    public void onDownloadStatusChanged(String sessionId, String messageId, int status) {

    }

    public boolean onFileItemLongAction(MMMessageItem item, MMZoomFile file) {
        return false;
    }

    public void onItemViewClicked(View chatListItemView, MMMessageItem item) {

    }

    public void onMessageStatusChanged(MMMessageItem item) {

    }

    @Override
    public void b(View view, MMMessageItem item) {

    }

    @Override
    public void onResendMessage(MMMessageItem item) {

    }

    public void onMentionSelected(String mention) {

    }

    @Override
    public boolean onShowContextMenu(View chatListItemView, MMMessageItem item) {
        return false;
    }

    public void onLongClickViewItem(View itemView, MMMessageItem item) {

    }

    /**
     * Opens a row by message type; types 4, 5, 27 and 28 are then logged by trackOpenFile unless a
     * branch returned early.
     */
    @Override
    public void onClickMessage(final MMMessageItem item) {
        if (item == null) {
            return;
        }

        final FragmentActivity activity = getActivity();
        switch (item.messageType) {
            case 2:
            case 3:
            case 56:
            case 57:
                if (item.isPlaying) { // Stop playing audio
                    stopPlayAudioMessage();
                    return;
                } else { // Play audio
                    // A recorded path that no longer exists is replaced with the stored message's
                    // current path before trying playback.
                    if (!StringUtils.isEmptyOrNull(item.localFilePath) && !new File(item.localFilePath).exists()) {
                        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();

                        if (zoomMessenger != null) {
                            ZoomChatSession zoomChatSession =
                                    zoomMessenger.findSessionById(item.sessionId);
                            if (zoomChatSession != null) {
                                ZoomMessage zoomMessage = zoomChatSession.getMessageById(item.messageId);
                                if (zoomMessage != null) {
                                    item.localFilePath = zoomMessage.getLocalFilePath(0L);
                                }
                            }
                        }
                    }

                    boolean needDownload = true;
                    // Play audio file locally
                    if (!StringUtils.isEmptyOrNull(item.localFilePath) && new File(item.localFilePath).exists()) {
                        if (playAudioMessage(item)) {
                            needDownload = false;
                        } else {
                            // A local file the player rejects is deleted so the download below
                            // fetches a new copy.
                            new File(item.localFilePath).delete();
                        }
                    }

                    if (needDownload) {
                        // Download audio file
                        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                        if (zoomMessenger == null) {
                            return;
                        }

                        // Types 3 and 56 are downloaded only in message states 2 or 3; in any
                        // other state the tap does nothing.
                        if ((item.messageType == 3 || item.messageType == 56)
                                && item.messageState != 2 && item.messageState != 3) {
                            return;
                        }

                        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(sessionId);
                        if (zoomChatSession == null) {
                            return;
                        }

                        // A started download records pendingPlayMsgId so
                        // onConfirmFileDownloadedInternal plays the clip when it finishes; a false
                        // return is only logged.
                        if (!zoomChatSession.downloadFileForMessage(item.messageId,
                                0L, IMUtils.isFileTransferFinished(sessionId, item.messageId, 0L), true)) {
                            ZMLog.e(TAG, "onClickMessage, downloadFileForMessage"
                                    + " returns false. Audio, msgId=%s", item.messageId);
                        } else {
                            item.isDownloading = true;
                            pendingPlayMsgId = item.messageId;

                            if (adapter != null) {
                                adapter.onDownloadStarted(item);
                            }
                        }
                    }
                }
                break;
            case 4:
            case 5:
            case 27:
            case 28:
                // Types 5 and 28 in state 4 or 1 do not open. The viewer gets a one-item list
                // holding only this row.
                if ((item.messageType == 5 || item.messageType == 28)
                            && (item.messageState == 4 || item.messageState == 1)) {
                    return;
                }

                if (activity == null) {
                    return;
                }

                ArrayList<MMMessageItem> items = new ArrayList<MMMessageItem>();
                items.add(item);
                MMImageListActivity.show(activity, item.sessionId, item.messageXMPPGuid, 0L, items);
                break;
            case 10:
            case 11:
                if (activity == null) {
                    return;
                }

                if (!(activity instanceof ZMActivity)) {
                    ErrorReporter.reportRuntimeException(new ClassCastException("PinHistoryFragment-> onClickMessage: " + activity));
                    return;
                }

                // Type 11 with no server time in state 4 or 6 goes through the sendable check;
                // every other file row goes through the access check. A failing check stops before
                // the viewer opens.
                if (item.messageType == 11 && item.serverSideTime == 0
                        && (item.messageState == 4 || item.messageState == 6)) {
                    if (!ChatFileUiHelper.checkFilesSendableByItem((ZMActivity) activity, item)) {
                        return;
                    }
                } else {
                    if (!ChatFileUiHelper.checkAllFilesAccessible((ZMActivity) activity, item)) {
                        return;
                    }
                }

                MMContentFileViewerFragment.showAsActivity((ZMActivity) activity, sessionId,
                        item.messageId, item.messageXMPPGuid, 0L, item.fileWebId, 0);
                break;
            case 45:
            case 46:
               if (item.messageType == 45) {
                   if (item.messageState == 4 || item.messageState == 1) {
                       return;
                   }
               }

               ZmChatUIHelper.handleMessageAction(getActivity(), item);
               break;
            case 76:
            case 77:
                if (activity == null) {
                    return;
                }

                // Tablets show the detail as a dialog, phones as a separate screen, and a host
                // that is not a ZMActivity gets nothing. The case falls through into default,
                // which only breaks.
                if (activity instanceof ZMActivity) {
                    if (DeviceUtils.isTablet(activity)) {
                        MessageDetailDialog.show(getFragmentManagerByType(1), item);
                    } else {
                        MeetingChatListFragment.show((ZMActivity) activity, item);
                    }
                }
            default:
                break;
        }

        trackOpenFile(item.messageType);
    }

    public void onClickMessage2(MMMessageItem mmMessageItem) {

    }

    public void onFileStatus(String sessionId, String messageId) {

    }

    public void onMessageRetry(MMMessageItem item) {

    }

    @Override
    public void onEditMessage(MMMessageItem item) {

    }

    @Override
    public void onSetEditMode(boolean editMode) {

    }

    @Override
    public void onClickMeetingMembers(MMMessageItem item) {
        if (item == null) {
            return;
        }

        FragmentActivity fragmentActivity = getActivity();
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }

        if (DeviceUtils.isTablet(fragmentActivity)) {
            MeetingChatCardParticipantsFragment.show(getFragmentManagerByType(1), item);
        } else {
            MeetingChatCardParticipantsFragment2.show((ZMActivity) fragmentActivity, item);
        }
    }

    public void onMessageInfoChanged(MMMessageItem item) {

    }

    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    public void onRefresh() {

    }

    // The pin history offers no text selection, message actions, deletion, avatar, meeting-chat or
    // template actions on its rows.
    @Override
    public void onSelectText(String url) {
    }

    @Override
    public void onMessageAction(MMMessageItem item) {
    }

    @Override
    public void onDeleteMessage(MMMessageItem item) {
    }

    @Override
    public void onClickAvatar(MMMessageItem item) {
    }

    @Override
    public void onViewMeetingChat(MMMessageItem item) {
    }

    @Override
    public boolean a(View view, MMMessageItem item, MessageTemplateItem bodyItem) {
        return false;
    }

    @Override
    public void a(View view, MMMessageItem item, MessageTemplateItem bodyItem, boolean confirmed) {
    }

    public boolean onItemActionHandled(MMMessageItem item) {
        return false;
    }

    /**
     * Logs an open-file event with the session's group flag for types 4, 5, 27 and 28 only.
     */
    public void trackOpenFile(int messageType) {
        if (messageType == 4
                || messageType == 5
                || messageType == 27
                || messageType == 28) {
            // Track open file event
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }
            ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
            if (session != null) {
                ZoomLogEventTracking.eventTrackOpenFile(session.isGroup());
            }
        }
    }

    public boolean onLinkLongClicked(String linkText) {
        return false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Wires the list once onCreateView has found the views. The footer is added before setAdapter,
     * which older platform versions require, and before getCachedPinMessageGuids, whose server
     * query writes to the footer's progress and text. Cached guids fill the list first and the
     * server page arrives later; the top pin and E2E state are read last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString(SESSION_KEY);
            groupId = args.getString(GROUP_ID_KEY);
            buddyId = args.getString(BUDDY_ID_KEY);
            isGroup = args.getBoolean(IS_GROUP_KEY);
        }

        final Context context = getContext();
        if (context == null) {
            return;
        }

        View footer = View.inflate(getContext(), R.layout.zm_list_load_more_footer, null);
        loadMorePanel = footer.findViewById(R.id.panelLoadMoreView);
        loadMoreProgress = (ProgressBar) footer.findViewById(R.id.progressBar);

        loadMoreText = (TextView) footer.findViewById(R.id.txtMsg);
        loadMoreText.setText(getString(R.string.zm_btn_view_more));
        // The footer starts idle with View more showing; queryPinMessageHistory switches it to the
        // spinner.
        loadMorePanel.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.GONE);

        listView.addFooterView(footer);

        adapter = new PinHistoryAdapter(context);
        adapter.setListener(PinHistoryFragment.this);

        // Load list of cached pin message guids
        List<String> cachedPinMessageGuids = getCachedPinMessageGuids();
        // The cache can be empty; the list then shows the empty view with its spinner until the
        // server reply.
        adapter.addItemsById(cachedPinMessageGuids);

        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);

        // Load more pin history
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPinMessageHistory(true);
            }
        });

        viewHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPinMessageHistory(true);
            }
        });

        // get top pin message
        if (!StringUtils.isBlank(sessionId)) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger != null) {
                ZoomChatSession session = zoomMessenger.findSessionById(sessionId);
                if (session != null) {
                    topPinMessage = session.getTopPinMessage();
                }
            }
        }

        updateE2EState();
        refreshTopPinMessage();
    }

    /**
     * The meeting-number helper is fetched here so menu choices and permission results have a
     * receiver; with none they are dropped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        listener = ZmChatUIHelper.getMeetingNoMenuItemHelper(false);
    }

    /**
     * Back on phones and Close on tablets both finish the fragment.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zm_pin_history_title_back_btn
                || v.getId() == R.id.btnClose) {
            finishFragment(true);
        }
    }

    /**
     * Inflates the layout with the empty view showing a spinner until the first query answers, and
     * registers the three listeners that onDestroyView removes, so their lifetimes match the
     * view's.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_fragment_pin_history, container, false);
        listView = (ListView) root.findViewById(R.id.zm_fragment_pin_history_listView);
        emptyView = (LinearLayout) root.findViewById(R.id.zm_fragment_pin_history_emptyView);
        viewHistoryButton = root.findViewById(R.id.btn_view_history);
        emptyDescription = (TextView) root.findViewById(R.id.empty_description);
        emptyProgressBar = (ProgressBar) root.findViewById(R.id.empty_progressBar);
        emptyProgressBar.setVisibility(View.VISIBLE);
        viewHistoryButton.setVisibility(View.GONE);
        emptyDescription.setVisibility(View.GONE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with E2E on, every undecrypted row gets another decode
                // attempt.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isE2EEnabled) {
                    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                    if (null == zoomMessenger) {
                        return;
                    }

                    if (adapter == null) {
                        return;
                    }

                    adapter.tryDecodeE2EMessages();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        EventBus.getDefault().register(this);
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerUIListener);
        CrawlerLinkPreviewUI.getInstance().addListener(linkPreviewListener);

        root.findViewById(R.id.zm_pin_history_title_back_btn).setOnClickListener(this);
        // On tablets the title bar turns white and Close replaces Back.
        if (DeviceUtils.isTablet(ZmBaseApplication.getInstance())) {
            root.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) root.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            root.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            root.findViewById(R.id.btnClose).setOnClickListener(this);

            root.findViewById(R.id.zm_pin_history_title_back_btn).setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerUIListener);
        CrawlerLinkPreviewUI.getInstance().removeListener(linkPreviewListener);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Polling events are handled only while the fragment is added and resumed, and only with a
     * non-empty page id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PollingEvent event) {
        if (!isAdded() || !isResumed()) {
            return;
        }
        String pageId = event.getPageId();
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        ZmChatUIHelper.handlePollingEvent(this, sessionId, pageId);
    }

    /**
     * While resumed, context text for a message is shown when the entry belongs to this session or
     * when no session is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEntry entry) {
        if (!isAdded() || !isResumed()) {
            return;
        }

        MMMessageItem item = entry.getMessage();
        if (item == null) {
            return;
        }

        if (StringUtils.isEmptyOrNull(sessionId)
                || StringUtils.isSameString(sessionId, item.sessionId)) {
            ChatUIHelperAnchor.showMsgContextInActivity(this, entry.getText());
        }
    }

    /**
     * The permission result is queued on the event task manager instead of handled directly; its
     * run forwards to onPermissionResult on the PinHistoryFragment it receives.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        getNonNullEventTaskManagerOrThrowException().push(
                "StarredMessageFragment", new EventAction("StarredMessageFragment") {
                    @Override
                    public void run(IUIElement target) {
                        if (target instanceof PinHistoryFragment) {
                            ((PinHistoryFragment) target).onPermissionResult(requestCode,
                                    permissions, grantResults);
                        }
                    }
                });
    }

    /**
     * Redrawing here shows row changes made while not resumed, such as failed previews and buddy
     * updates, which skip the redraw in that state.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides near or far from the first proximity value and ignores events while a Bluetooth or
     * wired headset is on. A sensor whose range truncates to more than 3 treats 3 or less as near
     * (range 5: 0 is near, 5 far); a smaller one treats anything below its maximum as near (range
     * 1.0: 0 near, 1.0 far).
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null
                || event.sensor.getType() != Sensor.TYPE_PROXIMITY
                || event.values == null
                || event.values.length <= 0) {
            return;
        }
        if (HeadsetUtil.getInstance().isBluetoothHeadsetOn() || HeadsetUtil.getInstance().isWiredHeadsetOn()) {
            return;
        }
        float maxRange = event.sensor.getMaximumRange();
        ZMLog.i(TAG, "onSensorChanged, TYPE_PROXIMITY, event.values[0]=%.2f, maxRange=%.2f",
                event.values[0], maxRange);
        boolean shouldRouteAudio2Ear = false;
        if ((int) maxRange > 3) {
            shouldRouteAudio2Ear = event.values[0] <= 3;
        } else {
            shouldRouteAudio2Ear = event.values[0] < event.sensor.getMaximumRange();
        }
        routeAudioToEarSpeaker(shouldRouteAudio2Ear);
    }

    /**
     * Leaving the screen stops playback so the player, sensor, audio mode and volume are put back.
     */
    @Override
    public void onStop() {
        stopPlayAudioMessage();
        super.onStop();
    }

    /**
     * Plays a downloaded clip and returns whether it started. Any earlier clip is stopped first.
     * Types 56 and 57 play through the audio session, on the loudspeaker unless a headset is on,
     * with a timed reset; others use a new MediaPlayer whose completion listener does the same
     * cleanup. On an exception playingItem is cleared, the sensor stopped and false returned.
     */
    public boolean playAudioMessage(MMMessageItem item) {
        ZMLog.i(TAG, "playAudioMessage message: %s", item.messageId);

        // Stop playing audio message first
        if (playingItem != null) {
            stopPlayAudioMessage();
        }

        final String audioFile = item.localFilePath;
        if (StringUtils.isEmptyOrNull(audioFile) || !FileUtils.fileExists(audioFile)) {
            return false;
        }

        playingItem = item;
        try {
            // Volume fields are reset before playback so an adjustment left from an earlier clip
            // is not restored later.
            isVolumeAdjusted = false;
            previousVolume = -1;
            adjustedVolume = -1;
            startMonitorProximity();

            boolean isVoipMessage = (playingItem.messageType == 56
                    || playingItem.messageType == 57);

            if (isVoipMessage) {
                if (!HeadsetUtil.getInstance().isBluetoothHeadsetOn() && !HeadsetUtil.getInstance().isWiredHeadsetOn()) {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(true);
                } else {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(false);
                }

                IMAudioSessionMgr.getInstance().playVoice(audioFile);
                handler.removeCallbacks(resetPlaybackRunnable);
                // The reset is rescheduled for each clip, so an older pending reset cannot end the
                // new clip early.
                handler.postDelayed(resetPlaybackRunnable, playingItem.voiceLength * 1000);
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            mp.stop();
                            mp.release();
                        } catch (Exception e) {
                            ZMLog.e(TAG, e, "OnCompletionListener.onCompletion exception");
                        }
                        mediaPlayer = null;

                        if (playingItem != null) {
                            playingItem.isPlaying = false;
                            playingItem = null;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        stopMonitorProximity();
                        restoreVolume();
                    }
                });

                // The player keeps its own copy of the descriptor, so the stream can be closed
                try (FileInputStream fis = new FileInputStream(audioFile)) {
                    mediaPlayer.setDataSource(fis.getFD());
                }

                // prepare() is synchronous, so start() can follow directly; it throws for data it
                // cannot read, which the catch turns into false.
                mediaPlayer.prepare();

                mediaPlayer.start();
            }

            // The playing flag and played mark are set only after playback started, so a failure
            // leaves the row unmarked.
            item.isPlaying = true;

            markItemPlayed(item);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            Context context = getActivity();
            if (context == null) {
                return false;
            }
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Raises a quiet music stream: at or below 60% of the maximum it goes to 80%. With
                // a maximum of 15, a level of 9 or less becomes 12 and is recorded for
                // restoreVolume; 10 or more is left alone.
                if (previousVolume <= 0.6 * maxVolume) {
                    adjustedVolume = (int) (0.8 * maxVolume);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, adjustedVolume, 0);
                    isVolumeAdjusted = true;
                }
            }

            return true;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "playAudioMessage exception, audioFile=%s", audioFile);

            playingItem = null;

            stopMonitorProximity();

            return false;
        }
    }

    @Override
    public void onClearSelection() {

    }

    /**
     * Holds the rows of the pin history. messageItems is the main list, kept newest first by
     * server time; visibleMessageItems is a copy rebuilt on every notifyDataSetChanged by the
     * observer registered in the constructor, and getCount, getItem and getView read only the
     * copy. Rows are looked up by messageId, which the pin callbacks and getView compare with
     * message guids.
     */
    class PinHistoryAdapter extends BaseAdapter {
        private Context context;
        private List<MMMessageItem> visibleMessageItems = new ArrayList<>();
        private List<MMMessageItem> messageItems = new ArrayList<>();
        /**
         * Maps a link-preview resource URL to the message that needs it; prepareItem adds entries
         * and onDownloadFavicon takes them out.
         */
        private HashMap<String, String> guidToMessageIdMap = new HashMap<>();
        private MessageViewListener listenerTarget;
        /**
         * Top pin passed in by setPinInfo; getView marks the row whose messageId equals its
         * message guid.
         */
        private IMProtos.PinMessageInfo pinHistoryInfo;

        public PinHistoryAdapter(Context context) {
            this.context = context;
            // Because the copy is rebuilt here, a change to messageItems is shown only after
            // notifyDataSetChanged.
            registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refreshVisibleItems();
                }
            });
        }

        /**
         * Linear search; the first row with exactly this server time is returned.
         */
        private MMMessageItem findItemByServerTime(long serverTime) {
            for (MMMessageItem item : messageItems) {
                if (serverTime == item.serverSideTime) {
                    return item;
                }
            }

            return null;
        }

        private int indexOf(String msgId) {
            if (msgId == null) {
                return -1;
            }

            for (int i = 0; i < messageItems.size(); ++i) {
                if (TextUtils.equals(msgId, messageItems.get(i).messageId)) {
                    return i;
                }
            }

            return -1;
        }

        private void refreshVisibleItems() {
            visibleMessageItems.clear();
            visibleMessageItems.addAll(messageItems);
        }

        /**
         * Side work done each time a row is built: starts link-preview downloads and records their
         * URLs, reports unsupported emoji in readable rows to the listener, asks the session to
         * auto-download the message's file and a missing preview attachment, and tries again to
         * decode an undecrypted E2E row. It runs even when insertItem did not keep the row.
         */
        private void prepareItem(MMMessageItem item) {
            if (item == null) {
                return;
            }

            if (!CollectionUtils.isEmpty(item.linkPreviews)) {
                // Download link resources
                List<String> links = LinkPreviewUtils.downloadLinkResources(item);
                if (!CollectionUtils.isEmpty(links)) {
                    for (String link : links) {
                        guidToMessageIdMap.put(link, item.messageId);
                    }
                }
            }

            EmojiParseHandler parseHandler =
                    CommonEmojiHelper.getInstance().getEmojiParseHandler();

            if (!parseHandler.isEmojiInstalled()) {
                boolean hasUnsupportedEmoji = false;
                // Undecrypted E2E content is not scanned for emoji; all other content is.
                if (!item.isE2E || !item.isE2EUndecrypted()) {
                    hasUnsupportedEmoji = parseHandler.hasUnsupportedEmoji(item.content);
                }

                if (hasUnsupportedEmoji && listenerTarget != null) {
                    listenerTarget.onUnSupportEmojiReceived(item.fromJid);
                }
            }

            final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            // Check file downloaded
            ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(item.sessionId);
            if (null != zoomChatSession) {
                ZoomMessage zoomMessage = zoomChatSession.getMessageByServerTime(item.serverSideTime, true);
                if (zoomMessage != null) {
                    zoomChatSession.checkAutoDownloadForMessage(zoomMessage.getMessageID());

                    //download the file link preview
                    if (item.hasPreviewAttachment && !FileUtils2.fileExists(item.previewAttachmentPath)) {
                        zoomChatSession.downloadPreviewAttachmentForMessage(item.messageId);
                    }
                }
            }

            if (item.isE2E && item.isE2EUndecrypted()) {
                zoomMessenger.e2eTryDecodeMessage(sessionId,  item.messageId);
            }
        }

        /**
         * Shared by the preview, status and download events: the row is rebuilt from the stored
         * message of the fragment's own session, replacing only a row that is already listed.
         */
        private void onFileStatusUpdated(String sessionId, String msgId, int status) {
            final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            ZoomChatSession sessionById = zoomMessenger.getSessionById(PinHistoryFragment.this.sessionId);
            if (sessionById == null) {
                return;
            }

            ZoomMessage messageById = sessionById.getMessageById(msgId);
            if (messageById == null) {
                return;
            }

            addMessage(messageById);
        }

        private MMMessageItem findItemByMessageId(String msgId) {
            for (MMMessageItem item : messageItems) {
                if (TextUtils.equals(msgId, item.messageId)) {
                    return item;
                }
            }

            return null;
        }

        /**
         * A row is kept out when its sender is IM-blocked by IB; a null row checks the session's
         * buddy instead.
         */
        private boolean isBlockedByIB(MMMessageItem messageItem) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return false;
            }

            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(messageItem != null
                    ? messageItem.fromJid : PinHistoryFragment.this.sessionId);

            if (buddy != null) {
                return buddy.isIMBlockedByIB();
            }

            return false;
        }

        private void updateCommentCounts() {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            ZoomChatSession sessionById = zoomMessenger.getSessionById(PinHistoryFragment.this.sessionId);
            if (sessionById == null) {
                return;
            }

            for (MMMessageItem item : messageItems) {
                ZoomMessage messageById = sessionById.getMessageById(item.messageId);

                if (messageById != null) {
                    item.commentCount = messageById.getTotalCommentsCount();
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Positions outside the visible list return null, so callers such as getItemViewType must
         * allow for it.
         */
        @Override
        public MMMessageItem getItem(int position) {
            if (position < 0 || position >= getCount()) {
                return null;
            }

            return visibleMessageItems.get(position);
        }

        public MMMessageItem addMessage(ZoomMessage msg) {
            return buildMessageItem(msg, true);
        }

        /**
         * Builds a display row for a stored message with pin-history settings (no thread view,
         * own-message flag from comparing the sender with the signed-in user's jid) and merges it
         * through insertItem. With onlyReplaceExistedItem true only a row with the same id is
         * swapped; with false a new row is sorted in. Returns the built row even if it was not
         * kept, and null when any messenger piece is missing.
         */
        public MMMessageItem buildMessageItem(ZoomMessage msg, boolean onlyReplaceExistedItem) {
            if (msg == null) {
                return null;
            }

            final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return null;
            }

            if (zoomMessenger.getThreadDataProvider() == null) {
                return null;
            }

            ZoomChatSession sessionById = zoomMessenger.getSessionById(PinHistoryFragment.this.sessionId);

            if (sessionById == null) {
                return null;
            }

            ZoomBuddy myself = zoomMessenger.getMyself();
            if (myself == null) {
                return null;
            }

            MMFileContentMgr zoomFileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
            if (zoomFileContentMgr == null) {
                return null;
            }

            boolean isSelfSend = StringUtils.isSameString(msg.getSenderID(), myself.getJid());

            MMMessageItem item = MMMessageItem.create(PinHistoryFragment.this.getActivity(), zoomMessenger, msg,
                    new MMMessageItem.Params()
                            .setSessionId(PinHistoryFragment.this.sessionId)
                            .setGroup(sessionById.isGroup())
                            .setIsMyMessage(isSelfSend)
                            .setBuddyMetaInfo(ZmBuddyMetaInfo.fromZoomBuddy(sessionById.getSessionBuddy()))
                            .setFileContentMgr(zoomFileContentMgr)
                            .setShowThread(false)
                            .setIsPinHistory(true));
            if (item == null) {
                return null;
            }
            insertItem(item, onlyReplaceExistedItem);

            prepareItem(item);

            notifyDataSetChanged();

            return item;
        }

        /**
         * Looks the id up in this session; an unknown id returns null and changes nothing.
         */
        public MMMessageItem buildMessageItemById(String msgId,
                                                  boolean onlyReplaceExistedItem) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return null;
            }

            ZoomChatSession session = zoomMessenger.findSessionById(PinHistoryFragment.this.sessionId);

            if (session == null) {
                return null;
            }

            ZoomMessage msg = session.getMessageById(msgId);

            if (msg == null) {
                return null;
            }

            return buildMessageItem(msg, onlyReplaceExistedItem);
        }

        public void clearItems() {
            messageItems.clear();

            notifyDataSetChanged();
        }

        /**
         * Each URL is taken out of the map on its first callback whether or not it succeeded; only
         * a success with a known message rebuilds that row.
         */
        public void onDownloadFavicon(int result, String link) {
            if (StringUtils.isEmptyOrNull(link)) {
                return;
            }

            String messageId = guidToMessageIdMap.remove(link);

            if (!StringUtils.isEmptyOrNull(messageId) && result == 0) { // Success
                refreshItemById(messageId);
            }
        }

        public void setPinInfo(IMProtos.PinMessageInfo pinInfo) {
            pinHistoryInfo = pinInfo;

            if (!CollectionUtils.isEmpty(messageItems)) {
                notifyDataSetChanged();
            }
        }

        public void addItem(MMMessageItem item) {
            if (item == null) {
                return;
            }

            messageItems.add(item);

            notifyDataSetChanged();
        }

        /**
         * Keeps messageItems newest first: a new row goes before the first row with a smaller
         * server time, or at the end. With times 300, 200, 100, a row at 250 lands at index 1 and
         * one at 50 at the end; a second 200 goes after the existing 200. A row with an existing
         * id replaces it in place, rows from IB-blocked senders are never added, and callers do
         * the notifying.
         */
        void insertItem(MMMessageItem item, boolean onlyReplace) {
            if (item == null) {
                return;
            }

            if (isBlockedByIB(item)) {
                return;
            }

            int index = indexOf(item.messageId);
            if (index >= 0) {
                messageItems.set(index, item);
            } else {
                if (onlyReplace) {
                    return;
                }

                int position = -1;
                for (int i = 0; i < messageItems.size(); ++i) {
                    if (messageItems.get(i).serverSideTime < item.serverSideTime) {
                        position = i;
                        break;
                    }
                }

                if (position >= 0) {
                    messageItems.add(position, item);
                } else {
                    messageItems.add(item);
                }
            }
        }

        /**
         * Inserts or replaces by id and notifies even when the id was not found.
         */
        public void addItemById(String msgId) {
            if (msgId == null) {
                return;
            }

            buildMessageItemById(msgId, false);
            notifyDataSetChanged();
        }

        public void onPreviewDownloaded(String sessionId, String msgId) {
            onFileStatusUpdated(sessionId, msgId, 0);
        }

        /**
         * A listed row is rebuilt only when it is E2E. Status 7 also asks for automatic download
         * and, for a listed row, a missing preview attachment.
         */
        public void onMessageDownloaded(String sessionId, String msgID, int status) {
            final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            ZoomChatSession sessionById = zoomMessenger.getSessionById(PinHistoryFragment.this.sessionId);
            if (sessionById == null) {
                return;
            }

            ZoomMessage messageById = sessionById.getMessageById(msgID);
            if (messageById == null) {
                return;
            }
            if (adapter == null) {
                return;
            }

            MMMessageItem item = adapter.findItemByMessageId(msgID);
            if (item != null && item.isE2E) {
                addMessage(messageById);
            }
            if (status == 7) {
                sessionById.checkAutoDownloadForMessage(msgID);
                //download the file link preview
                if (item != null && item.hasPreviewAttachment && !FileUtils2.fileExists(item.previewAttachmentPath)) {
                    sessionById.downloadPreviewAttachmentForMessage(msgID);
                }
            }
        }

        /**
         * Adds ids one by one, so each triggers its own rebuild and notify.
         */
        public void addItemsById(List<String> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            for (String message : messages) {
                addItemById(message);
            }
        }

        void setListener(MessageViewListener listener) {
            listenerTarget = listener;
        }

        public void onFileDownloaded(String sessionId, String msgID) {
            onFileStatusUpdated(sessionId, msgID, 0);
        }

        /**
         * Removes every row whose sender is in the list, using the iterator so rows can be removed
         * during the loop.
         */
        public void onBuddyBlockedByIB(List<String> buddies) {
            if (CollectionUtils.isEmpty(buddies)) {
                return;
            }

            boolean isChanged = false;
            Iterator<MMMessageItem> itIterator = messageItems.iterator();
            while (itIterator.hasNext()) {
                MMMessageItem item = itIterator.next();
                // Every matching item is removed.
                if ((item != null ? buddies.contains(item.fromJid) : buddies.contains(sessionId))) {
                    itIterator.remove();
                    isChanged = true;
                }
            }

            if (isChanged) {
                notifyDataSetChanged();
            }
        }

        /**
         * Walks the visible rows and asks the messenger to decode each undecrypted one.
         */
        public void tryDecodeE2EMessages() {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            for (int i = 0; i < getCount(); i++) {
                MMMessageItem item = getItem(i);
                if (item != null && item.isE2EUndecrypted()) {
                    zoomMessenger.e2eTryDecodeMessage(sessionId, item.messageId);
                }
            }
        }

        public void onFileStatusChanged(String sessionId, String msgID) {
            onFileStatusUpdated(sessionId, msgID, 0);
        }

        /**
         * Rebuilds the row, inserting it if absent, and flags the new instance as downloading,
         * since the rebuild replaces the object onClickMessage flagged.
         */
        public void onDownloadStarted(MMMessageItem item) {
            if (item == null) {
                return;
            }

            final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            ZoomChatSession sessionById = zoomMessenger.getSessionById(PinHistoryFragment.this.sessionId);
            if (sessionById == null) {
                return;
            }

            ZoomMessage messageById = sessionById.getMessageById(item.messageId);
            if (messageById == null) {
                return;
            }

            MMMessageItem newItem = buildMessageItem(messageById, false);

            if (newItem != null) {
                newItem.isDownloading = true;
            }

            notifyDataSetChanged();
        }

        /**
         * Updates sender name and avatar on every row from this jid. Group rows pass no contact to
         * the name helper; incoming one-to-one rows pass the synced buddy of their session. The
         * list is redrawn only while resumed.
         */
        public void updateBuddyInfo(String buddyJid) {
            if (StringUtils.isEmptyOrNull(buddyJid)) {
                return;
            }

            final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyJid);
            if (buddy == null) {
                return;
            }

            if (CollectionUtils.isEmpty(messageItems)) {
                return;
            }

            for (MMMessageItem item : messageItems) {
                if (item == null || !StringUtils.isSameString(item.fromJid, buddyJid)) {
                    continue;
                }
                ZMLog.i(TAG, "update screen name, jid=%s", buddyJid);
                item.senderName = (BuddyNameHelper.getDisplayNameWithContact
                        (buddy,
                                item.isGroupMessage ? null : item.isIncomingMessage() ?
                                        ZMBuddySyncInstance.getInsatance()
                                                .getBuddyByJid(item.sessionId, true)
                                        : null));
                if (item.senderInfo != null) {
                    item.senderInfo.setAvatarPath(buddy.getLocalPicturePath());
                }
            }

            if (isResumed()) {
                ZMLog.i(TAG, "update list, jid=%s", buddyJid);
                notifyDataSetChanged();
            }
        }

        /**
         * Removes the first row with this id and returns true; returns false when none matches.
         */
        public boolean removeItemById(String msgId) {
            if (msgId == null) {
                return false;
            }

            for (int i = 0; i < messageItems.size(); ++i) {
                MMMessageItem mItem = messageItems.get(i);
                if (mItem == null) {
                    continue;
                }

                if (msgId.equals(mItem.messageId) && messageItems.remove(mItem)) {
                    notifyDataSetChanged();
                    return true;
                }
            }

            return false;
        }

        /**
         * Rebuilds a listed row only; ids not in the list are ignored.
         */
        public MMMessageItem refreshItemById(String msgId) {
            return buildMessageItemById(msgId, true);
        }

        @Override
        public int getCount() {
            return visibleMessageItems.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The message type is used as the view type, so it must stay below getViewTypeCount.
         */
        @Override
        public int getItemViewType(int position) {
            MMMessageItem item = getItem(position);
            return item != null ? item.messageType : 0;
        }

        /**
         * Builds or reuses the row view for its type; a type with no view gives an empty View. The
         * row is flagged pinned when its id equals the top pin's guid, and then takes the pinner
         * from it. More options opens the row menu and the star asks to unpin; other taps go to
         * the listener set by setListener.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemViewType = getItemViewType(position);
            AbsMessageView messageItemView = MMMessageItem.createView(context,
                    itemViewType, convertView);

            if (messageItemView == null) {
                return new View(context);
            }

            final MMMessageItem messageItem = getItem(position);

            if (pinHistoryInfo != null && messageItem != null) {
                messageItem.isPinned = StringUtils.isSameStringStrict(messageItem.messageId,
                        pinHistoryInfo.getMessage().getGuid());

                if (messageItem.isPinned) {
                    messageItem.pinnerJid = pinHistoryInfo.getPinner();
                }
            }

            messageItemView.setMessageItem(messageItem);
            messageItemView.setOnClickMoreOptionsListener(new AbsMessageView.OnClickMoreOptionsListener() {
                @Override
                public void onClickMoreOptions(MMMessageItem item) {
                    showMessageMoreOptions(messageItem);
                }
            });
            messageItemView.setOnClickStarListener(new AbsMessageView.OnClickStarListener() {
                @Override
                public void onClickStar(MMMessageItem item) {
                    // Show unpin prompt on this scene
                    showUnpinConfirm(messageItem);
                }
            });
            messageItemView.setOnClickMessageListener(listenerTarget);
            messageItemView.setOnClickStatusImageListener(listenerTarget);
            messageItemView.setOnShowContextMenuListener(listenerTarget);
            return messageItemView;
        }

        /**
         * Upper bound for the message types getItemViewType returns, since ListView requires each
         * view type to be below this count.
         */
        @Override
        public int getViewTypeCount() {
            return 83;
        }
    }
}
