/*
 * An emoji action sheet that listens for conference UI commands and inner messages while its view
 * exists, and turns them into queued event tasks that refresh or update the sheet. Two handlers
 * hold the sheet weakly, are created once per instance, and call back into it only while it is
 * still alive. Status events are routed by numeric command and status codes. show adds the sheet
 * only when BaseReactionSheet.shouldShow allows it for this tag. onMoreEmojiClick hands over to
 * ZmFullEmojiSheet.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.reaction.ZmFullEmojiSheet;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;

public class  MoreActionSheet extends BaseEmojiActionSheet {

    /**
     * The same tag serves as the fragment tag in show and canShow and as the log tag for error
     * reports.
     */
    private static final String TAG = "MoreActionSheet";

    @Nullable
    private ConfInnerHandler innerHandler;

    @Nullable
    private ConfUiHandler uiHandler;

    /**
     * The result is whatever dismissExisting returns for this tag.
     */
    public static boolean canShow(FragmentManager fragmentManager) {
        return BaseReactionSheet.dismissExisting(fragmentManager, TAG);
    }

    public static void show(FragmentManager fragmentManager) {
        if (BaseReactionSheet.shouldShow(fragmentManager, TAG, null)) {
            // showNow attaches the sheet synchronously rather than through a queued transaction.
            new MoreActionSheet().showNow(fragmentManager, TAG);
        }
    }

    /**
     * UI command types this sheet registers for while its view exists.
     */
    private static final HashSet<ZmConfUICmdType> uiCmdTypes = new HashSet<>();

    static {
        // This set is filled once at class load and shared by all instances. The same set is
        // passed to both register and unregister, so a type added here covers both.
        uiCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
        uiCmdTypes.add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
    }

    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();

    static {
        // Annotation status is the only inner message type this sheet listens for. It matches the
        // single check in ConfInnerHandler.
        innerMsgTypes.add(ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED);
    }

    /**
     * Always false, so this sheet never matches another object.
     */
    @Override
    public boolean matches(Object o) {
        return false;
    }

    @Override
    protected void onAttachContext(@NonNull final Context context) {

    }

    /**
     * Handlers are created once and then retargeted, so a recreated view reuses them. The
     * registrations here are undone in onDestroyView.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.innerHandler == null) {
            this.innerHandler = new ConfInnerHandler(this);
        } else {
            this.innerHandler.setTarget(this);
        }

        if (this.uiHandler == null) {
            this.uiHandler = new ConfUiHandler(this);
        } else {
            this.uiHandler.setTarget(this);
        }
        // The two handlers are registered only after both exist, and each with its own type set.
        ConfUiDispatcher.register(this, ZmUISessionType.Dialog, this.innerHandler, innerMsgTypes);
        ConfUiDispatcher.register(this, ZmUISessionType.Dialog, this.uiHandler, uiCmdTypes);
    }

    /**
     * Unregisters before super.onDestroyView so no handler remains registered once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        // The handlers are null only when onViewCreated never ran, and then there is nothing to
        // unregister.
        if (this.innerHandler != null) {
            ConfUiDispatcher.unregister(this, ZmUISessionType.Dialog,
                    this.innerHandler, innerMsgTypes);
        }
        if (uiHandler != null) {
            ConfUiDispatcher.unregister(this, ZmUISessionType.Dialog,
                    uiHandler, uiCmdTypes);
        }
        super.onDestroyView();
    }

    @Override
    public void onMoreEmojiClick() {
        // The sheet is dismissed before the full emoji sheet is opened.
        dismiss();

        // When the sheet is no longer attached to an activity, the full emoji sheet is not opened.
        if (getActivity() != null) {
            ZmFullEmojiSheet.show(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        requireTaskManager().push("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
            @Override
            public void run(@NonNull IUIElement element) {

            }
        });
    }

    private void subscribeUpdateMoreRecord() {
        requireTaskManager().push("sinkUpdateMoreRecord", new EventAction("sinkUpdateMoreRecord") {
            @Override
            public void run(@NonNull IUIElement element) {

            }
        });
    }

    /**
     * Queued as an event task; if the element that runs it is not this sheet type, a report is
     * sent instead.
     */
    private void subscribeUpdateRaiseHandBtn() {
        requireTaskManager().push("sinkUpdateRaiseHandBtn", new EventAction("sinkUpdateRaiseHandBtn") {
            @Override
            public void run(@NonNull IUIElement element) {
                if (element instanceof MoreActionSheet) {
                    MoreActionSheet moreActionSheet = (MoreActionSheet) element;
                    moreActionSheet.refresh();
                } else {
                    ErrorReporter.reportNullPointer(TAG + ": sinkUpdateRaiseHandBtn");
                }
            }
        });
    }

    private void subscribeUpdateFeedback() {
        requireTaskManager().push("sinkUpdateFeedback", new EventAction("sinkUpdateFeedback") {
            @Override
            public void run(@NonNull IUIElement element) {
                if (element instanceof MoreActionSheet) {
                    MoreActionSheet moreActionSheet = (MoreActionSheet) element;
                    moreActionSheet.refresh();
                } else {
                    ErrorReporter.reportNullPointer(TAG + ": sinkUpdateFeedBack");
                }
            }
        });
    }

    private void subscribeLobbyChanged(boolean isLobbyIsWorking) {
        requireTaskManager().push("sinkLobbyChanged", new EventAction("sinkLobbyChanged") {
            @Override
            public void run(@NonNull IUIElement element) {

            }
        });
    }


    /**
     * Holds the sheet weakly, so each callback returns false once the sheet has been collected.
     */
    private static class ConfUiHandler extends UICallback<MoreActionSheet> {

        /**
         * This is the log tag for this handler only, separate from the sheet's TAG.
         */
        private  static final String TAG = "MyWeakConfUIExternalHandler in MoreActionSheet";

        public ConfUiHandler(MoreActionSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@Nullable ConfUICmd<T> uiCommand) {
            // uiCommand is dereferenced here before any null check, even though it is marked
            // nullable.
            ZMLog.d(TAG, "handleUICommand cmd=%s", uiCommand.toString());
            // A missing reference and a collected sheet both return false without reading the
            // command type.
            if (this.mRef == null) {
                return false;
            }
            MoreActionSheet page = this.mRef.get();
            if (page == null) {
                return false;
            }

            ZmConfUICmdType type = uiCommand.getTypeInfo().getType();
            T data = uiCommand.getData();
            // For example, a status event with command 173 and value 0 takes the 173 branch but
            // does nothing, and still returns true. Command 59 with value 1 calls
            // subscribeLobbyChanged(true).
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    ConfStatusEvent statusEvent = (ConfStatusEvent) data;
                    // Commands are checked in order, and the first branch that matches wins.
                    if ((statusEvent.getCmd() == 117)) {
                        page.subscribeUpdateFeedback();
                    } else if ((statusEvent.getCmd() == 173)) {
                        if (statusEvent.getValue() == 1) {
                            page.sinkUpdateActionSheet();
                        }
                    } else if ((statusEvent.getCmd() == 92)) {
                        page.subscribeUpdateMoreRecord();
                    } else if ((statusEvent.getCmd() == 59)) {
                        page.subscribeLobbyChanged(statusEvent.getValue() == 1);
                    } else if (statusEvent.getCmd() == 35) {
                        page.subscribeUpdateRaiseHandBtn();
                    }
                }

                // Every status-change command is reported as handled, even when no branch matched.
                return true;
            }

            // Deleted chat messages trigger an update of the sheet.
            if (type == ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
                page.sinkUpdateActionSheet();
                return true;
            }
            // Any other registered type, including USER_STATUS_CHANGED and CHAT_MESSAGES_RECEIVED,
            // returns false here. Those types arrive through the dedicated callbacks below.
            return false;
        }

        @Override
        public boolean onChatMessagesReceived(int sessionType, boolean isLargeGroup, List<ChatMessage> msgs) {
            ZMLog.d(TAG, "onChatMessagesReceived isLargeGroup=%B", isLargeGroup);
            if (mRef == null) {
                return false;
            }
            MoreActionSheet page = this.mRef.get();
            if (page == null) {
                return false;
            }
            // The sheet is updated on every received batch, whatever the session type, group size
            // or message content.
            page.sinkUpdateActionSheet();
            return true;
        }

        @Override
        public boolean onUserStatusChanged(int type, int status, final long userId, int result) {
            if (mRef == null) {
                return false;
            }
            MoreActionSheet page = this.mRef.get();
            if (page == null) {
                return false;
            }
            // Only these status codes cause an update; any other status returns false.
            if (status == 41 || status == 42 || status == 45) {
                // For example, status 45 queues a feedback refresh and returns true. Status 27
                // takes the next branch and updates the sheet. Status 2 returns false.
                page.subscribeUpdateFeedback();
                return true;
            } else if (status == 27 || status == 1) {
                page.sinkUpdateActionSheet();
                return true;
            }
            return false;
        }
    }

    /**
     * Holds the sheet weakly and refreshes its items when the annotation status changes.
     */
    private static class ConfInnerHandler extends WeakTargetHolder<MoreActionSheet> {

        public ConfInnerHandler(MoreActionSheet target) {
            super(target);
        }

        private static final String TAG = "MyWeakConfInnerHandler in MoreActionSheet";

        @Override
        public <T> boolean handleInnerMsg(@Nullable ConfInnerMsg<T> msg) {
            ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + this.mRef, msg.toString());
            if (this.mRef == null) {
                return false;
            }
            MoreActionSheet page = this.mRef.get();
            if (page == null) {
                return false;
            }
            // Annotation status is the only type handled. Any other message returns false even
            // when the sheet is alive.
            if (msg.getMsgType() == ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED) {
                page.sinkUpdateActionSheet();
                return true;
            }
            return false;
        }
    }
}
