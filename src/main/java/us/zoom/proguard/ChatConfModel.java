/*
 * Turns conference chat events into live-data updates for the UI. On received messages it always
 * flags a toolbar refresh; in silent mode it flags an unread change and stops. It also stops when
 * the scene manager is busy or this is a direct-share client. Otherwise, unless status sync is on
 * or chat is off, it posts a batch of the latest incoming messages to a primary live data, falling
 * back to a second one when the primary has no active observers. A deleted-message UI command
 * refreshes the same indicators, and a separate query reports whether the user is a webinar
 * attendee.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.util.zmurl.StatusSync;

import java.util.LinkedList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class ChatConfModel extends BaseConfUiController {

    public ChatConfModel(@NonNull ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmChatConfModel";
    }

    @Override
    public boolean onChatMessagesReceived(int reqId, boolean isLargeGroup, List<ChatMessage> list) {
        super.onChatMessagesReceived(reqId, isLargeGroup, list);
        ZMLog.d(getLogTag(), "onChatMessagesReceived isLargeGroup=%b", isLargeGroup);
        ZmMutableLiveData<Object> refreshLiveData = getConfLiveData(ZmConfLiveDataType.REFRESH_TOOLBAR);
        if (refreshLiveData != null) {
            refreshLiveData.setValue(true);
        }

        // If the unread live data is missing, silent mode falls through to the normal path instead
        // of returning.
        if (ConfHelper.isInSilentModeNow()) {
            ZmMutableLiveData<Object> unreadMsgChangeLiveData = getConfLiveData(ZmConfLiveDataType.WAIT_ROOM_UN_READ_MSG_CHANGED);
            if (unreadMsgChangeLiveData != null) {
                unreadMsgChangeLiveData.setValue(true);
                return true;
            }
        }
        // With no second view model the scene check is skipped; a missing scene model there is
        // reported and returns false.
        if (viewModel2 != null) {
            SceneConfModel sceneController2 = (SceneConfModel) viewModel2.getModel(SceneConfModel.class.getName());
            if (sceneController2 == null) {
                ErrorReporter.reportNullPointer("onChatMessagesReceived");
                return false;
            }
            if (!sceneController2.getSceneManager().isIdle()) {
                return true;
            }
        }

        if (ZmCommonShareUtils.isDirectShareClient()) {
            return true;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        boolean isChatOff = false;
        if (defaultConfContext != null) {
            isChatOff = defaultConfContext.isChatOff();
        }
        if (!StatusSync.getInstance().isEnabled() && !isChatOff) {
            LinkedList<ChatMessage> messageList = new LinkedList<>();
            int size = list.size();
            // Walks from the newest end and uses addFirst, so the batch keeps the original order;
            // e.g. 15 incoming messages yield the last 10, oldest first. Null and own messages are
            // skipped and not counted.
            for (int i = size -1; i >= 0; i--) {
                ChatMessage message = list.get(i);
                if (message != null && !message.isOwnMessage()) {
                    if (messageList.size() >= 10) {
                        break;
                    }
                    messageList.addFirst(message);
                }
            }
            // A list of only own messages produces no batch but still counts as handled.
            if (messageList.isEmpty()) {
                return true;
            }
            MessageBatch messageBatch = new MessageBatch(reqId, isLargeGroup, messageList);
            ZmMutableLiveData<Object> messageBatchLiveData = getConfLiveData(ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED);
            // Falls back to the second live data when the primary is missing or nobody observes
            // it; if the fallback is also missing, nothing is posted.
            if (messageBatchLiveData == null || !messageBatchLiveData.hasActiveObservers()) {
                messageBatchLiveData = getConfLiveData(ZmConfLiveDataType.CHAT_MESSAGES_RECEIVED_AX);
                if (messageBatchLiveData == null) {
                    return true;
                }
            }
            messageBatchLiveData.setValue(messageBatch);
        }
        return true;
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd, @Nullable T data) {
        // The base controller gets the command first; if it handles it, none of the chat updates
        // below run.
        if (super.handleUICommand(cmd, data)) {
            return true;
        }
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmd.toString());
        ZmConfUICmdType typeInfo = cmd.getTypeInfo().getType();
        if (typeInfo == ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
            ZmMutableLiveData<Object> messageLiveData = getUICmdLiveData(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
            if (messageLiveData != null) {
                messageLiveData.setValue(true);
            }

            ZmMutableLiveData<Object> refreshLiveData = getConfLiveData(ZmConfLiveDataType.REFRESH_TOOLBAR);
            if (refreshLiveData != null) {
                refreshLiveData.setValue(true);
            }

            ZmMutableLiveData<Object> unreadMutableLiveData = getConfLiveData(ZmConfLiveDataType.WAIT_ROOM_UN_READ_MSG_CHANGED);
            if (unreadMutableLiveData != null) {
                unreadMutableLiveData.setValue(true);
            }
            return true;
        }
        return false;
    }


    public boolean isWebinarAttendee() {
        // False unless connected to a webinar and a QA component is available; only then is the
        // component asked.
        if (!ConfConnectionHelper.isConnected() || !ConfHelper.isWebinar()) {
            return false;
        }
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return false;
        }
        return qaComponent.isWebinarAttendee();
    }

}
