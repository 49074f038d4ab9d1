/*
 * Wraps the chat messenger behind a buddy and session service, and most methods fetch the
 * messenger from ZoomMessengerProvider.getZoomMessenger2() on each call, treating null as
 * unavailable. Synchronous queries return a fixed default when input is empty or the messenger is
 * missing. Asynchronous requests follow one pattern: register a listener on a UI singleton, start
 * the messenger request, then on the matching event remove the listener and report through a
 * callback held by a weak or soft reference. Early failures on several paths are posted to the
 * main looper. The class keeps no state of its own between calls.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.deeplink.DeepLinkSessionAccessStatus;
import com.belrozo.videobox.listener.CallbackResult;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.ThreadDataUI;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.ZoomPublicRoomSearchUI;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPublicRoomSearchData;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

/**
 * Has no instance fields, so a sign-out between two calls only makes the next call take its
 * null-messenger branch.
 */
public class ChatInfoRepositoryImpl implements ZmBuddyService {
    public static final String TAG = "ChatInfoRepositoryImpl";
    /**
     * Reports true only while a messenger exists and reports a good connection; a missing
     * messenger counts as signed out.
     */
    @Override
    public Boolean isSignedIn() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if(zoomMessenger == null){
            return false;
        }
        return zoomMessenger.isConnectionGood();
    }

    /**
     * Answers with the messenger's isRealSameOrg check for the id; an empty id or a missing
     * messenger yields false rather than an error.
     */
    @Override
    public Boolean isBuddyOnline(String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)){
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if(zoomMessenger == null){
            return false;
        }
        return zoomMessenger.isRealSameOrg(sessionId);
    }

    /**
     * The answer arrives only through the callback, and a null callback ends the call at once. The
     * callback is held weakly, so if the caller keeps no other reference it can be collected and
     * the result is dropped silently.
     */
    @Override
    public void requestSessionAccess(String sessionId, String threadId, Long timeForThreadId, ResultCallback<Boolean> callback) {
        if(callback == null) return;
        WeakReference<ResultCallback<Boolean>> callbackWeakReference = new WeakReference<>(callback);
        // A null or zero time is rejected like an empty id. The error is posted to the main
        // looper, so on this early path the callback runs on the main thread after this method
        // returns.
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(threadId)
                || timeForThreadId == null
                || timeForThreadId == 0) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> notifyBooleanError(callbackWeakReference));
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ThreadDataProvider threadDataProvider = messenger != null ? messenger.getThreadDataProvider() : null;
        // The arguments 1 are passed as they stand. The returned object only serves as a null
        // check here; the real answer comes later through OnGetThreadData.
        IMProtos.ThreadDataResult threadDataResult = threadDataProvider != null ? threadDataProvider.getThreadData(sessionId, 1, threadId, timeForThreadId, 1) : null;
        if(threadDataResult == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> notifyFalseError(callbackWeakReference));
        }
        // Events for another channel or start thread are ignored and leave the listener
        // registered. The first matching event reports true with SUCCESS if the provider now holds
        // the thread's message, otherwise false with ERROR.
        ThreadDataUI.SimpleThreadDataUIListener listener = new ThreadDataUI.SimpleThreadDataUIListener() {
            @Override
            public void OnGetThreadData(IMProtos.ThreadDataResult result) {
                super.OnGetThreadData(result);
                ResultCallback<Boolean> callbackStrong = callbackWeakReference.get();
                if(callbackStrong == null) return;
                if(result == null || !(StringUtils.isSameString(result.getChannelId(), sessionId) && StringUtils.isSameString(result.getStartThread(), threadId))) return;
                // Removing itself on the first match makes the report one-shot for this request.
                ThreadDataUI.getInstance().removeListener(this);
                ZoomMessage zoomMessage = threadDataProvider == null ? null : threadDataProvider.getMessagePtr(sessionId, threadId);
                boolean isSuccess = zoomMessage != null;
                if(isSuccess) {
                    callbackStrong.onResult(isSuccess, CallbackResult.SUCCESS);
                }else{
                    callbackStrong.onResult(isSuccess, CallbackResult.ERROR);
                }
            }
        };
        // Registered after the request is issued; it stays on the ThreadDataUI singleton until a
        // matching event arrives.
        ThreadDataUI.getInstance().addListener(listener);
    }

    /**
     * Reports false with ERROR if the callback is still reachable; used when the thread data
     * request returns null.
     */
    private static void notifyFalseError(WeakReference<ResultCallback<Boolean>> callbackWeakReference) {
        ResultCallback<Boolean> callbackStrong = callbackWeakReference.get();
        if(callbackStrong!=null) {
            callbackStrong.onResult(false, CallbackResult.ERROR);
        }
    }

    /**
     * Gives the same report as notifyFalseError and serves the invalid-input path of
     * requestSessionAccess.
     */
    private static void notifyBooleanError(WeakReference<ResultCallback<Boolean>> callbackWeakReference) {
        ResultCallback<Boolean> callbackStrong = callbackWeakReference.get();
        if(callbackStrong != null) {
            callbackStrong.onResult(false, CallbackResult.ERROR);
        }
    }

    /**
     * Echoes the session id back with ERROR so the caller can tell which join attempt failed.
     */
    private static void notifyStringError(WeakReference<ResultCallback<String>> callbackWeakReference, String sessionId) {
        ResultCallback<String> callbackStrong = callbackWeakReference.get();
        if(callbackStrong != null) {
            callbackStrong.onResult(sessionId, CallbackResult.ERROR);
        }
    }

    /**
     * Invalid input, a null callback or a missing thread data provider returns without ever
     * calling the callback, so callers get no answer in those cases. The callback is held through
     * a soft reference here, unlike the weak references the other asynchronous methods use.
     */
    @Override
    public void requestSessionAccessDetail(String sessionId, String threadId, Long timeForThreadId, ResultCallback<DeepLinkMessageModel> callback) {
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(threadId)
                || timeForThreadId == null
                || timeForThreadId == 0
                || callback == null) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ThreadDataProvider threadDataProvider = messenger != null ? messenger.getThreadDataProvider() : null;
        if (threadDataProvider == null) {
            return;
        }
        SoftReference<ResultCallback<DeepLinkMessageModel>> callbackSoftReference = new SoftReference<>(callback);
        // 先尝试从缓存中获取信息，缓存命中直接返回。
        ZoomMessage zoomMessage = threadDataProvider.getMessagePtr(sessionId, threadId);

        // A cached message answers at once, but through a posted runnable, so on this path the
        // callback runs on the main thread after the method returns.
        if(zoomMessage != null) {
            // 主线程返回
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> notifyMessageSuccess(callbackSoftReference, zoomMessage));
            return;
        }
        // On a cache miss the request's XMS request id is kept so the listener can tell its own
        // response from others for the same thread.
        IMProtos.ThreadDataResult threadDataResult = threadDataProvider.getThreadData(sessionId, 1, threadId, timeForThreadId, 1);
        ThreadDataUI.getInstance().addListener(new ThreadDataUI.SimpleThreadDataUIListener() {

            @Override
            public void OnGetThreadData(IMProtos.ThreadDataResult result) {
                super.OnGetThreadData(result);
                ResultCallback<DeepLinkMessageModel> callbackStrong = callbackSoftReference.get();
                if(result == null || callbackStrong == null || threadDataResult == null) return;
                // All three fields must match: request id, start thread and channel. On a match
                // the listener removes itself and builds the model from the message now in the
                // provider; if it is still absent, null is reported with ERROR.
                if(StringUtils.isSameString(result.getXmsReqId(), threadDataResult.getXmsReqId())
                        && StringUtils.isSameString(result.getStartThread(), threadId)
                        && StringUtils.isSameString(result.getChannelId(), sessionId)) {
                    ThreadDataUI.getInstance().removeListener(this);
                    ZoomMessage messagePtr = threadDataProvider.getMessagePtr(sessionId, threadId);
                    DeepLinkMessageModel returnValue = null;
                    CallbackResult status = CallbackResult.ERROR;
                    if(messagePtr != null) {
                        returnValue = new DeepLinkMessageModel(messagePtr.getThreadID(), messagePtr.getMessageID(),
                                messagePtr.getThreadTime(), messagePtr.getServerSideTime());
                        status = CallbackResult.SUCCESS;
                    }
                    callbackStrong.onResult(returnValue, status);
                }
            }
        });
    }

    /**
     * Builds the model from thread id, message id, thread time and server-side time, the same
     * fields the listener path uses, so both paths give the same model for one message.
     */
    private static void notifyMessageSuccess(SoftReference<ResultCallback<DeepLinkMessageModel>> callbackSoftReference, ZoomMessage zoomMessage) {
        ResultCallback<DeepLinkMessageModel> callbackStrong = callbackSoftReference.get();
        if(callbackStrong != null) {
            callbackStrong.onResult(new DeepLinkMessageModel(zoomMessage.getThreadID(), zoomMessage.getMessageID(),
                    zoomMessage.getThreadTime(), zoomMessage.getServerSideTime()), CallbackResult.SUCCESS);
        }
    }

    /**
     * Runs synchronously on the caller's thread and calls the callback without a null check, so
     * the callback must be non-null. A missing own buddy or an empty id gives CheckError with
     * ERROR; every other case reports SUCCESS.
     */
    @Override
    public void checkSessionAccess(String sessionId, ResultCallback<DeepLinkSessionAccessStatus> callback) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomBuddy buddy = messenger != null ? messenger.getMyself() : null;
        DeepLinkSessionAccessStatus returnValue;
        CallbackResult status;
        if (buddy == null || StringUtils.isEmptyOrNull(sessionId)) {
            returnValue = DeepLinkSessionAccessStatus.CheckError;
            status = CallbackResult.ERROR;
        } else {
            // Own id, a friend or a same-org contact counts as a personal channel before any
            // session lookup.
            if (StringUtils.isSameString(sessionId, buddy.getJid())
                    || messenger.isMyFriend(sessionId)
                    || messenger.isRealSameOrg(sessionId)) {
                returnValue = DeepLinkSessionAccessStatus.PersonalChannel;
            } else {
                // A known session whose group is a room gives HaveAccess, one whose group is not a
                // room gives PersonalChannel, and a session without a group or no session at all
                // gives NotInSession.
                if (messenger.findSessionById(sessionId) != null) {
                    ZoomGroup zoomGroup = messenger.getGroupById(sessionId);
                    returnValue = zoomGroup != null ? (zoomGroup.isRoom() ? DeepLinkSessionAccessStatus.HaveAccess : DeepLinkSessionAccessStatus.PersonalChannel) : DeepLinkSessionAccessStatus.NotInSession;
                } else {
                    returnValue = DeepLinkSessionAccessStatus.NotInSession;
                }
            }
            status = CallbackResult.SUCCESS;
        }

        callback.onResult(returnValue, status);
    }

    /**
     * Returns true once a system message is inserted. The fifth argument to insertSystemMessage is
     * true here, where sendFileMessage passes false.
     */
    @Override
    public boolean sendMessage(int type, String sessionId, String messageId, String message, long sendTime, long timeForThreadId, long messageId1, String extra) {
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(messageId)) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        ZoomChatSession zoomChatSession = zoomMessenger != null ? zoomMessenger.getSessionById(sessionId) : null;
        if (threadDataProvider == null || zoomChatSession == null) {
            return false;
        }
        ZoomMessage zoomMessage = threadDataProvider.getMessagePtr(sessionId, messageId);
        // An existing message of the same type makes the call a no-op returning false; one of a
        // different type is deleted first, so the insert replaces it under the same id.
        if (zoomMessage != null) {
            if(zoomMessage.getMessageType() == type) return false;
            zoomChatSession.deleteMessage(messageId);
        }
        zoomMessenger.insertSystemMessage(sessionId, message, extra, sendTime, true, type, messageId,timeForThreadId, messageId1,true);
        return true;
    }

    /**
     * Inserts a system message carrying the joined-channel string as its extra text, with the
     * current messenger time as both send time and thread time.
     */
    @Override
    public void requestBuddy(String sessionId) {
        ZoomMessenger messenger = null;
        Context context = ZmBaseApplication.getAppContext();

        String notificationText = context != null ? context.getString(R.string.zm_mm_group_action_joined_channel_138982) : null;

        // The local messenger is null, so a missing context or string ends the method before any
        // insert.
        ZoomMessenger zoomMessenger = notificationText!=null ? ZoomMessengerProvider.getZoomMessenger2() : messenger;
        if (zoomMessenger == null) {
            return;
        }
        final long currentTimestamp = CmmTime.getMMNow();
        // The message text and id are empty and the type 21 is passed as it stands.
        zoomMessenger.insertSystemMessage(sessionId, "", notificationText, currentTimestamp, false, 21, "", currentTimestamp, 0L, true);
    }

    /**
     * Tries a direct join first; if that does not start, it searches for the id and retries the
     * join when a search response arrives. The caller receives the session id with SUCCESS or
     * ERROR. Empty id, null callback or missing search data returns without calling back.
     */
    @Override
    public void fetchBuddyName(String sessionId, ResultCallback<String> callback) {
        if(StringUtils.isEmptyOrNull(sessionId) || callback == null) return;
        WeakReference<ResultCallback<String>> callbackWeakReference = new WeakReference<>(callback);
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomPublicRoomSearchData zoomPublicRoomSearchData = messenger != null ? messenger.getPublicRoomSearchData() : null;
        if(zoomPublicRoomSearchData == null) return;
        ZoomPublicRoomSearchUI.SimpleZoomPublicRoomSearchUIListener listener = new ZoomPublicRoomSearchUI.SimpleZoomPublicRoomSearchUIListener() {
            @Override
            public void onSearchResponse(int searchResponse, int searchType, int limit) {
                if (!zoomPublicRoomSearchData.joinRoom(sessionId)) {
                    ZoomPublicRoomSearchUI.getInstance().removeListener(this);
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> notifyStringError(callbackWeakReference, sessionId));
                }
            }

            @Override
            public void onForbidJoinRoom(String jid, int statusCode) {
                super.onForbidJoinRoom(jid, statusCode);
                ZoomPublicRoomSearchUI.getInstance().removeListener(this);
                ResultCallback<String> callbackStrong = callbackWeakReference.get();
                if(callbackStrong != null) {
                    callbackStrong.onResult(sessionId, CallbackResult.ERROR);
                }
            }

            @Override
            public void onJoinRoom(String jid, int statusCode) {
                super.onJoinRoom(jid, statusCode);
                ZoomPublicRoomSearchUI.getInstance().removeListener(this);
                ResultCallback<String> callbackStrong = callbackWeakReference.get();
                if(callbackStrong != null) {
                    callbackStrong.onResult(sessionId, CallbackResult.SUCCESS);
                }
            }
        };
        // Registered before joinRoom so the listener is in place for whichever join or search
        // event follows.
        ZoomPublicRoomSearchUI.getInstance().addListener(listener);
        // If the direct join starts, no search is made. If both the join and the search fail to
        // start, the listener is removed and the error posted to the main looper.
        if (!zoomPublicRoomSearchData.joinRoom(sessionId)) {
            if (!zoomPublicRoomSearchData.search("", 255, "", sessionId)) {
                ZoomPublicRoomSearchUI.getInstance().removeListener(listener);
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> notifyStringError(callbackWeakReference, sessionId));
            }
        }
    }

    /**
     * Only a one-to-one session yields a buddy; a group session, an unknown or empty id and a
     * missing messenger all give null.
     */
    @Override
    public ZoomBuddy getBuddyByJid(String jid) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomChatSession session = messenger != null && !StringUtils.isEmptyOrNull(jid) ? messenger.getSessionById(jid) : null;
        return session != null && !session.isGroup() ? session.getSessionBuddy() : null;
    }

    /**
     * True only when the id has no session and is neither a friend nor a same-org contact; an
     * empty id or missing messenger gives false.
     */
    @Override
    public Boolean isBlocked(String jid) {
        if (StringUtils.isEmptyOrNull(jid)){
            return false;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if(messenger == null){
            return false;
        }
        return messenger.getSessionById(jid) == null
                && !messenger.isMyFriend(jid)
                && !messenger.isRealSameOrg(jid);
    }

    /**
     * The defaults run the other way here: an empty id or missing messenger gives true, otherwise
     * the messenger's isTerminatedMember answer is returned.
     */
    @Override
    public Boolean isFavorite(String jid) {
        if (StringUtils.isEmptyOrNull(jid)){
            return true;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if(zoomMessenger == null){
            return true;
        }
        return zoomMessenger.isTerminatedMember(jid);
    }

    /**
     * Returns whether the session found for the id is a group; no session, an empty id or a
     * missing messenger gives false.
     */
    @Override
    public Boolean isMuted(String jid) {
        if (StringUtils.isEmptyOrNull(jid)){
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomChatSession session = zoomMessenger == null ? null : zoomMessenger.getSessionById(jid);
        if(session == null){
            return false;
        }
        return session.isGroup();
    }

    /**
     * Delegates entirely to IMUtils.isBroadcastGroup without touching the messenger.
     */
    @Override
    public Boolean isStarred(String jid) {
        return IMUtils.isBroadcastGroup(jid);
    }

    /**
     * Clears all messages of the session found by findSessionById; only clearAllMessages is called
     * on it. Only null is rejected up front, so an empty id still reaches the lookup.
     */
    @Override
    public void removeBuddy(String jid) {
        if (jid == null) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.findSessionById(jid);
        if (zoomChatSession == null) {
            return;
        }
        zoomChatSession.clearAllMessages();
    }

    /**
     * Starts a preview group info fetch and waits for the reply whose request id matches. An empty
     * request id means nothing was started and the callback is never called.
     */
    @Override
    public void fetchBuddyList(String sessionId, ResultCallback<DeepLinkChannelModel> callback) {
        if (StringUtils.isEmptyOrNull(sessionId) || callback == null) return;
        WeakReference<ResultCallback<DeepLinkChannelModel>> callbackWeakReference = new WeakReference<>(callback);
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        String requestId = messenger != null ? messenger.fetchPreviewGroupInfo(sessionId) : null;
        if(StringUtils.isEmptyOrNull(requestId)) return;
        ZoomMessengerUIListenerMgr.getInstance().addListener(new SimpleZoomMessengerUIListener() {
            @Override
            public void notify_PreviewGroupInfoAndRoomFlagReceivedImpl(IMProtos.PrevewGroupInfo info, int flag) {
                if(info == null) return;
                if (StringUtils.isSameString(requestId, info.getReqID())) {
                    ZoomMessengerUIListenerMgr.getInstance().removeListener(this);
                    ResultCallback<DeepLinkChannelModel> callbackStrong = callbackWeakReference.get();
                    if(callbackStrong == null) return;
                    ZoomMessengerProvider.getZoomMessenger2();
                    // group type is encoded as bits of the room flag
                    boolean isPublic = (flag & 0x10) == 0;
                    boolean isRoom = (flag & 8) != 0 && (flag & 2) == 0;
                    boolean isBroadcastGroup = (flag & 2) != 0;
                    boolean isWebinar = (flag & 4) != 0;
                    // A non-zero result still reports the decoded flags, but with a null group
                    // name and ERROR.
                    if (info.getResult() != 0) {
                        callbackStrong.onResult(new DeepLinkChannelModel(null, isPublic, isRoom, isBroadcastGroup, isWebinar), CallbackResult.ERROR);
                    }else {
                        callbackStrong.onResult(new DeepLinkChannelModel(info.getGroupName(), isPublic, isRoom, isBroadcastGroup, isWebinar), CallbackResult.SUCCESS);
                    }
                }
            }
        });
    }

    /**
     * Inserts only when no message with this id exists yet; any existing message, whatever its
     * type, makes it return false and change nothing.
     */
    @Override
    public boolean sendFileMessage(int type, String sessionId, String messageId, String message, long sendTime, long timeForThreadId, long messageId1, String extra) {
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(messageId)) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        ZoomChatSession zoomChatSession = zoomMessenger != null ? zoomMessenger.getSessionById(sessionId) : null;
        if (threadDataProvider == null || zoomChatSession == null) {
            return false;
        }
        ZoomMessage zoomMessage = threadDataProvider.getMessagePtr(sessionId, messageId);
        if (zoomMessage != null) {
            return false;
        }
        zoomMessenger.insertSystemMessage(sessionId, message, extra, sendTime, false, type, messageId,timeForThreadId, messageId1, true);
        return true;
    }
}
