/*
 * Provides a full-screen chat panel for the waiting room, opened through SimpleActivity by start.
 * onCreateView works out whether the user counts as an attendee and picks the chat target from
 * saved state, then the conference status manager, then a role-based default. It also registers a
 * UI handler for four conference command types. The handler holds the fragment weakly: it adds
 * received messages, removes deleted ones, closes the fragment on one status change and, on user
 * event type 0, queues a new resolve of the chat target in a webinar. onDestroyView undoes the
 * registration, and onSaveInstanceState keeps the target across recreation.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.ConfChatAttendeeItem;
import com.belrozo.videobox.view.ConfChatListViewForWaitingRoom;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class WaitingRoomChatFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final String EXTRA_CHAT_ITEM_KEY = "EXTRA_CHAT_ITEM";
    public static final int INVALID_ID = -1;
    /**
     * Shared by all instances and filled once in the static block; the same set is passed both
     * when registering and when unregistering.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();
    private ConfChatListViewForWaitingRoom chatListView;
    private ConfChatAttendeeItem chatItem;
    private boolean isAttendee;
    private boolean isWebinar;
    private WaitingRoomChatUiHandler uiHandler;

    static {
        uiCommands.add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
        uiCommands.add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
        uiCommands.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.USER_EVENTS);
    }

    /**
     * Runs only in a webinar. Node ids 0 and 1 belong to the everyone and all-panelists targets
     * built in setDefaultChatItem, and 3 is skipped as well. For any other id with no QA buddy by
     * node id, the item is rebuilt from the buddy found by jid, and left as it is if none is
     * found.
     */
    private void resolveChatItemBuddy() {
        if (this.isWebinar) {
            ConfChatAttendeeItem confChatAttendeeItem = this.chatItem;
            long nodeId = confChatAttendeeItem.nodeID;
            if (nodeId != 0 && nodeId != 3 && nodeId != 1 && ConfHelper.getQABuddyByNodeId(nodeId) == null) {
                ZoomQABuddy qaBuddyById = ConfHelper.getQABuddyByID(this.chatItem.jid);
                if (qaBuddyById != null) {
                    this.chatItem = new ConfChatAttendeeItem(qaBuddyById);
                    setDefaultChatItem();
                }
            }
        }
    }

    /**
     * Fills chatItem only when it is null. A webinar gets the all-panelists target (node 1), an
     * attendee whose chat privilege is 3 gets the host user, and everyone else gets the everyone
     * target (node 0). In the host case chatItem stays null when there is no user list or no host.
     */
    private void setDefaultChatItem() {
        CmmUser hostUser;
        if (this.chatItem == null) {
            ConfChatAttendeeItem confChatAttendeeItem = null;
            if (this.isWebinar) {
                confChatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_all_panelists_289161), (String) null, 1, (String) null, -1);
            } else if (this.isAttendee) {
                if (ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge() == 3) {
                    CmmUserList userList = ZmChatMultiInstHelper.getInstance().getUserList();
                    if (!(userList == null || (hostUser = userList.getHostUser()) == null)) {
                        confChatAttendeeItem = new ConfChatAttendeeItem(hostUser.getScreenName(), (String) null, hostUser.getNodeId(), hostUser.getUserGUID(), -1);
                    }
                } else {
                    confChatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), (String) null, 0, (String) null, -1);
                }
            } else {
                confChatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), (String) null, 0, (String) null, -1);
            }
            this.chatItem = confChatAttendeeItem;
        }
    }

    /**
     * Ignores events with an empty message id, and does nothing before the list view exists.
     */
    private void removeChatMessage(ChatMessageDeletedEvent chatMessageDeletedEvent) {
        if (!StringUtils.isEmpty(chatMessageDeletedEvent.getMessageId())) {
            ConfChatListViewForWaitingRoom confChatListViewForWaitingRoom = this.chatListView;
            if (confChatListViewForWaitingRoom != null) {
                confChatListViewForWaitingRoom.removeMessage(chatMessageDeletedEvent.getMessageId());
            }
        }
    }

    public static void start(ZMActivity zMActivity) {
        if (zMActivity != null) {
            // Opens this fragment by class name in the normal conference session with no
            // arguments.
            SimpleActivity.show(zMActivity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), WaitingRoomChatFragment.class.getName(), (Bundle) null, 0, 3, false, 0);
        }
    }

    /**
     * Uses chatListView without a null check, so it relies on onCreateView having run; it returns
     * the list view's result.
     */
    private boolean handleChatMessages(List<ChatMessage> list) {
        return this.chatListView.addMessages(list);
    }

    private void handleUserEvent(final int eventType) {
        if (eventType == 0) {
            // Event type 0 is the only one acted on. The work is pushed to the event task manager
            // as an action that calls resolveChatItemBuddy only when the element it receives is
            // this fragment type.
            getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
                @Override
                public void run(IUIElement iUIElement) {
                    if (iUIElement instanceof WaitingRoomChatFragment) {
                        ((WaitingRoomChatFragment) iUIElement).resolveChatItemBuddy();
                    }
                }
            });
        }
    }

    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onClick(View view) {
        if (view != null && view.getId() == R.id.btnBack) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Local flag shadowing the field; it stays false unless a role check below sets it.
        boolean isAttendee = false;
        View inflate = layoutInflater.inflate(R.layout.zm_message_for_waiting_room, viewGroup, false);
        this.chatListView = (ConfChatListViewForWaitingRoom) inflate.findViewById(R.id.chatListView);
        this.isWebinar = ZmChatMultiInstHelper.getInstance().isWebinar();
        if (this.isWebinar) {
            ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
            // A missing QA component is treated the same as being a webinar attendee.
            if (qaComponent == null || qaComponent.isWebinarAttendee()) {
                isAttendee = true;
            }
            this.isAttendee = isAttendee;
        } else {
            CmmUser myself = ZmChatMultiInstHelper.getInstance().getMyself();
            // When myself is null, the field keeps its previous value, which is false for a new
            // fragment.
            if (myself != null) {
                if (!myself.isHost() && !myself.isCoHost()) {
                    isAttendee = true;
                }
                this.isAttendee = isAttendee;
            }
        }
        // The chat target comes first from saved state, then from ConfStatusMgr, then from
        // setDefaultChatItem.
        if (bundle != null) {
            this.chatItem = (ConfChatAttendeeItem) bundle.getSerializable(EXTRA_CHAT_ITEM_KEY);
        }
        WaitingRoomChatUiHandler waitingRoomChatUiHandler = this.uiHandler;
        // An existing handler is pointed at this fragment instead of being replaced, so a
        // recreated view keeps the same handler object.
        if (waitingRoomChatUiHandler == null) {
            this.uiHandler = new WaitingRoomChatUiHandler(this);
        } else {
            waitingRoomChatUiHandler.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, this.uiHandler, uiCommands);
        if (this.chatItem == null) {
            this.chatItem = ConfStatusMgr.getInstance().getChatAttendeeItem();
        }
        setDefaultChatItem();
        inflate.findViewById(R.id.btnBack).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        WaitingRoomChatUiHandler waitingRoomChatUiHandler = this.uiHandler;
        if (waitingRoomChatUiHandler != null) {
            // Unregisters with the same session type, handler and command set used in
            // onCreateView.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, waitingRoomChatUiHandler, uiCommands, true);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The list view is paused before the fragment's own pause and resumed after its resume.
        this.chatListView.onParentPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.chatListView.onParentResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores chatItem, possibly null, under the key that onCreateView reads back.
        bundle.putSerializable(EXTRA_CHAT_ITEM_KEY, this.chatItem);
    }

    /**
     * Extends UICallback, whose mRef refers to the fragment weakly. Each callback returns false
     * when the reference or the fragment is gone, so the handler does not keep a destroyed
     * fragment reachable.
     */
    private static class WaitingRoomChatUiHandler extends UICallback<WaitingRoomChatFragment> {
        public WaitingRoomChatUiHandler(WaitingRoomChatFragment waitingRoomChatFragment) {
            super(waitingRoomChatFragment);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> confUICmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", confUICmd.toString());
            WeakReference<WaitingRoomChatFragment> mRef = this.mRef;
            if (mRef == null) {
                return false;
            }
            WaitingRoomChatFragment waitingRoomChatFragment = mRef.get();
            if (waitingRoomChatFragment == null) {
                return false;
            }
            ZmConfUICmdType type = confUICmd.getTypeInfo().getType();
            T data = confUICmd.getData();
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    ConfStatusEvent confStatusEvent = (ConfStatusEvent) data;
                    // Only status command 46 is handled: any value other than 1 closes the
                    // fragment, and the event counts as handled either way. Other status commands
                    // return false.
                    if (confStatusEvent.getCmd() == 46) {
                        if (confStatusEvent.getValue() != 1) {
                            waitingRoomChatFragment.dismiss();
                        }
                        return true;
                    }
                }
                return false;
            } else if (type != ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
                return false;
            } else {
                if (data instanceof ChatMessageDeletedEvent) {
                    waitingRoomChatFragment.removeChatMessage((ChatMessageDeletedEvent) data);
                }
                // A deletion command is reported as handled even when its data is not a
                // ChatMessageDeletedEvent.
                return true;
            }
        }

        @Override
        public boolean onChatMessagesReceived(int instType, boolean isLargeGroup, List<ChatMessage> list) {
            ZMLog.d(getClass().getName(), "onChatMessagesReceived isLargeGroup=%b", Boolean.valueOf(isLargeGroup));
            WeakReference<WaitingRoomChatFragment> mRef = this.mRef;
            if (mRef == null) {
                return false;
            }
            WaitingRoomChatFragment waitingRoomChatFragment = mRef.get();
            if (waitingRoomChatFragment == null) {
                return false;
            }
            return waitingRoomChatFragment.handleChatMessages(list);
        }

        @Override
        public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> list) {
            WeakReference<WaitingRoomChatFragment> mRef = this.mRef;
            if (mRef == null) {
                return false;
            }
            WaitingRoomChatFragment waitingRoomChatFragment = mRef.get();
            if (waitingRoomChatFragment == null) {
                return false;
            }
            // Reports the event as handled for every event type, although handleUserEvent acts
            // only on type 0.
            waitingRoomChatFragment.handleUserEvent(eventType);
            return true;
        }
    }
}
