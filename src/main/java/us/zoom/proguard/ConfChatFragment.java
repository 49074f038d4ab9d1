/*
 * Shows the meeting chat. onCreateView builds the list and takes the first send target from the
 * arguments. onResume refreshes role flags, title and send state, subscribes to chat and user
 * events and reloads every message, and onPause unsubscribes. Each chat event rebuilds the list
 * from the engine's message ids, and tapping a row asks the subclass for a reply target. Sending
 * goes through the abstract sendMessage, which can use sendChatMessage, while refreshUsers drops a
 * private target who is no longer in the meeting. chatAttendeeItem is the state that all of these
 * steps read and write.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfChatMessage;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.ChatMessageInfo;
import com.belrozo.videobox.view.ConfChatAttendeeItem;
import com.belrozo.videobox.view.ConfChatListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.bean.ZoomMeetingBridgeChatStatus;
import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import us.zoom.videomeetings.R;

/**
 * The meeting chat screen (zm_webinar_chat: the message list, the "send to" target and the input
 * box). Its subclass decides, for its kind of meeting, who may chat with whom and with which
 * message type a text is sent.
 */
public abstract class ConfChatFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * The current send target; null means none is chosen, and getInputHint then returns an empty
     * hint.
     */
    @Nullable
    protected ConfChatAttendeeItem chatAttendeeItem;
    // A locked target is kept when the target is refreshed; updateSendButton(true) unlocks it.
    protected boolean sendTargetLocked = false;
    protected TextView titleView;
    protected View warningView;
    protected TextView warningText;
    protected View inputContainer;
    protected View sendButton;
    protected TextView sendToView;
    protected EditText inputEditText;
    protected View sendStatusView;
    protected ConfChatListView chatListView;
    /**
     * The adapter is built over this same list instance, so loadMessages edits it in place and
     * only needs notifyDataSetChanged to redraw.
     */
    private final List<ChatMessageInfo> messages = new ArrayList<>();
    private ArrayAdapter<ChatMessageInfo> messageAdapter;
    /** The engine's chat event: a message sent or received reloads the list. */
    private final SDKConfUIEventHandler.ISDKConfUIListener chatListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onChatMessageReceived(String msgId, long senderId, String senderGUID, long receiverID, String receiverGUID, String content, long timestamp) {
            loadMessages();
            return true;
        }
    };
    /**
     * Only USER_EVENTS commands are routed to userEventHandler; the same set is used both to add
     * and to remove the registration.
     */
    private static final HashSet<ZmConfUICmdType> USER_EVENT_CMDS = new HashSet<>(Collections.singleton(ZmConfUICmdType.USER_EVENTS));
    /** The engine's user events: users who joined (event 0) go to onUsersJoin. */
    private final UICallback<ConfChatFragment> userEventHandler = new UICallback<ConfChatFragment>(this) {
        @Override
        public boolean onUserEvents(int confInstType, boolean largeGroup, int eventType, List<UserEventInfo> users) {
            // Other event types return false, so the dispatcher sees them as not handled.
            if (eventType != 0) {
                return false;
            }
            onUsersJoin(users);
            return true;
        }
    };

    protected abstract boolean canSendMessage();

    protected abstract void sendMessage();

    protected abstract void refreshRoleFlags();

    protected abstract boolean isWebinarAttendee();

    @Nullable
    protected abstract ConfChatAttendeeItem buildChatItem(ChatMessageInfo info);

    protected abstract boolean isWebinarPanelist();

    protected abstract void updateChatInputState();

    protected abstract void updateChatState();

    protected abstract void onUsersJoin(List<UserEventInfo> users);

    protected abstract void updateTitleText();

    protected abstract void updateSendButton(boolean unlock);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.zm_webinar_chat, container, false);
        titleView = view.findViewById(R.id.txtTitle);
        warningView = view.findViewById(R.id.llDisabledAlert);
        warningText = view.findViewById(R.id.txtDisabledAlert);
        inputContainer = view.findViewById(R.id.inputLayout);
        sendButton = view.findViewById(R.id.btnSend);
        sendToView = view.findViewById(R.id.txtCurrentItem);
        inputEditText = view.findViewById(R.id.edtMessage);
        sendStatusView = view.findViewById(R.id.chatBuddyPanel);
        chatListView = view.findViewById(R.id.chatListView);
        // ArrayAdapter fills text1 with toString by default; getView overrides both lines, with
        // the sender label in text1 and the message text in text2.
        messageAdapter = new ArrayAdapter<ChatMessageInfo>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, messages) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ChatMessageInfo info = messages.get(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(MeetingUiHelper.getMessageLabel(getContext(), info, info.isSelfSend));
                ((TextView) row.findViewById(android.R.id.text2)).setText(info.content);
                return row;
            }
        };
        chatListView.setAdapter(messageAdapter);
        // A message tapped becomes the target of the reply.
        chatListView.setOnItemClickListener((parent, row, position, id) -> {
            // buildChatItem may return null for a message that cannot be replied to, and then the
            // current target stays as it was.
            ConfChatAttendeeItem item = buildChatItem(messages.get(position));
            if (item != null) {
                chatAttendeeItem = item;
                updateSendButton(false);
            }
        });
        sendButton.setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        Bundle args = getArguments();
        // The argument target is used only while no target is set, so a target picked before the
        // view was recreated is not overwritten.
        if (args != null && chatAttendeeItem == null) {
            chatAttendeeItem = (ConfChatAttendeeItem) args.getSerializable(ZmChatUIHelper.EXTRA_CHAT_ITEM);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRoleFlags();
        updateTitleText();
        updateChatState();
        updateSendButton(false);
        // Listeners are added before loadMessages, so a message that arrives during the reload
        // still triggers another reload and is not lost.
        SDKConfUIEventHandler.getInstance().addListener(chatListener);
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, userEventHandler, USER_EVENT_CMDS);
        loadMessages();
    }

    @Override
    public void onPause() {
        // Removed with the same instances and command set used in onResume, so no events arrive
        // while the screen is paused.
        SDKConfUIEventHandler.getInstance().removeListener(chatListener);
        ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, userEventHandler, USER_EVENT_CMDS, true);
        super.onPause();
    }

    /** The meeting's chat messages as the engine keeps them, oldest first. */
    protected void loadMessages() {
        // Every call rebuilds the whole list from the engine, so the order of the engine's id list
        // is the display order.
        messages.clear();
        List<String> ids = ZoomMeetingSDKChatHelper.getInstance().getAllChatMessageID();
        CmmUser myself = getCurrentUser();
        // A null id list leaves the message list empty instead of throwing.
        for (int i = 0; ids != null && i < ids.size(); i++) {
            ConfChatMessage message = ZoomMeetingSDKChatHelper.getInstance().getChatMessage(ids.get(i), false);
            if (message == null) {
                // An id whose message can no longer be fetched is skipped.
                continue;
            }
            ChatMessageInfo info = new ChatMessageInfo();
            info.content = message.getContent();
            info.msgType = message.getMsgType();
            info.senderId = message.getSenderID();
            info.senderName = message.getSenderDisplayName();
            info.receiverId = message.getReceiverID();
            info.receiverName = message.getReceiverDisplayName();
            // With no current user, every message counts as received.
            info.isSelfSend = myself != null && myself.getNodeId() == info.senderId;
            messages.add(info);
        }
        // The adapter is null until onCreateView runs, so an early chat event only refills the
        // list.
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            sendMessage();
        } else if (v.getId() == R.id.btnBack) {
            // The back button clears focus and hides the keyboard before the fragment is closed.
            clearInputFocus();
            finishFragment(true);
        }
    }

    /**
     * Sends the text to a node (0 for everyone) with the message type the caller chose; true when
     * the engine took it.
     */
    protected boolean sendChatMessage(long nodeId, String text, int type) {
        ZoomMeetingBridgeChatStatus chatStatus = new ZoomMeetingBridgeChatStatus();
        // The chat status is read first and handed to the send call; if it cannot be read, nothing
        // is sent and false is returned.
        if (!BridgeErrorCodeHelper.isSuccess(ZoomMeetingSDKChatHelper.getInstance().getChatStatus(chatStatus))) {
            return false;
        }
        return BridgeErrorCodeHelper.isSuccess(ZoomMeetingSDKChatHelper.getInstance().sendChatMsgTo(nodeId, chatStatus, text, type));
    }

    protected void clearInputFocus() {
        inputEditText.clearFocus();
        // Clearing focus alone leaves the soft keyboard up, so it is hidden explicitly.
        onSendDisabledState();
    }

    // Hides the soft keyboard of the input box.
    protected void onSendDisabledState() {
        Context context = getContext();
        // Does nothing before the view exists or after the fragment has lost its context.
        if (context == null || inputEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    protected void showPermissionDenied() {
        // With no target, the message is formatted with an empty name.
        String name = chatAttendeeItem != null ? chatAttendeeItem.name : "";
        ZMToast.showToast(getString(R.string.zm_webinar_msg_no_permisson_11380, name), ZMToast.LENGTH_LONG, Gravity.CENTER);
    }

    @Nullable
    protected CmmUser getCurrentUser() {
        return ZmChatMultiInstHelper.getInstance().getMyself();
    }

    /**
     * The target of a user who may only chat with the hosts: the hosts group (node 1).
     */
    protected void setDefaultTarget() {
        chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_hosts_and_panelists_245295), null, 1L, null, -1);
    }

    /**
     * True when more than one panelist (QA role 1) could be picked as a private target.
     */
    protected boolean hasSelectableTargets() {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        int panelists = 0;
        // A null QA component means there are no buddies, so the result is false.
        for (int i = 0; qaComponent != null && i < qaComponent.getBuddyCount(); i++) {
            ZoomQABuddy buddy = qaComponent.getBuddyAt(i);
            // The count rises only for role-1 buddies, and the loop stops at the second one: with
            // roles 0, 1, 1 it returns true at index 2, while a single panelist gives false.
            if (buddy != null && buddy.getRole() == 1 && ++panelists > 1) {
                return true;
            }
        }
        return false;
    }

    protected CharSequence getInputHint() {
        // The name is appended straight after the send-to string, with no separator added here.
        return chatAttendeeItem == null ? "" : getString(R.string.zm_webinar_txt_send_to) + chatAttendeeItem.name;
    }

    protected void resetSendTargetView() {
        // Clears only the label; chatAttendeeItem keeps its value.
        sendToView.setText("");
    }

    public void handleUsersJoin(List<UserEventInfo> users) {
        // The joined users are not inspected; instead the current target is checked against the
        // meeting.
        refreshUsers();
    }

    /**
     * A private target who has left is replaced by the default target; the group targets (node 0
     * everyone, 1 hosts, 2 waiting room, 3 green room, -1 self) always stay.
     */
    public void refreshUsers() {
        ConfChatAttendeeItem item = chatAttendeeItem;
        // Here the target is set to null, for example node 5 after that user has left; nodes 0 to
        // 3 and -1 never reach the lookup, and a locked target is always kept.
        if (item != null && !sendTargetLocked && item.nodeID > 3 && ZmChatMultiInstHelper.getInstance().getUserById(item.nodeID) == null) {
            chatAttendeeItem = null;
        }
        // The send button is refreshed even when the target did not change.
        updateSendButton(false);
    }
}
