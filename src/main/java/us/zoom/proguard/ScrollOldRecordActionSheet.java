/*
 * Action sheet whose items refresh as conference events arrive. onViewCreated creates or retargets
 * two weakly held handlers and registers them for one inner message type and four UI command
 * types. onDestroyView removes both registrations before the view goes away. Each incoming event
 * is matched by type or numeric command. It then either calls refreshItems directly or calls a
 * private update method that queues work on the event task manager.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;

public class ScrollOldRecordActionSheet extends AbstractMoreActionSheet {

    /**
     * These static subscription sets are shared by every instance. The same sets are passed when
     * registering and when unregistering, so the two must stay in step.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands;
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes;

    private static final String TAG = "ZmScrollOldRecordActionSheet";

    static {
        uiCommands = new HashSet<>();
        uiCommands.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
        uiCommands.add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);

        innerMsgTypes = new HashSet<>();
        innerMsgTypes.add(ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED);
    }

    /**
     * The handlers outlive a single view: onViewCreated reuses them and only swaps their target.
     */
    private MoreActionSheetInnerHandler innerMsgHandler;
    private MoreActionSheetUIHandler uiHandler;

    /**
     * Whether a sheet with this tag is currently added to the fragment manager.
     */
    public static boolean isShowing(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(TAG) != null;
    }

    /**
     * canShow with this tag keeps a second sheet from being added while one is present. showNow
     * commits synchronously, so isShowing returns true right after.
     */
    public static void showIfNeeded(FragmentManager fragmentManager) {
        if (BaseNewActionSheet.canShow(fragmentManager, TAG, null)) {
            new ScrollOldRecordActionSheet().showNow(fragmentManager, TAG);
        }
    }

    private void updateLobby(boolean enable) {
        getEventTaskManager().push("sinkLobbyChanged", new EventAction("sinkLobbyChanged") {
            @Override
            public void run(IUIElement iUIElement) {
            }
        });
    }

    private void updateFeedback() {
        getEventTaskManager().push("sinkUpdateFeedback", new EventAction("sinkUpdateFeedback") {
            @Override
            public void run(IUIElement iUIElement) {
                boolean isActionSheet = iUIElement instanceof ScrollOldRecordActionSheet;
            }
        });
    }

    private void updateRaiseHandBtn() {
        getEventTaskManager().push("sinkUpdateRaiseHandBtn", new EventAction("sinkUpdateRaiseHandBtn") {
            @Override
            public void run(IUIElement iUIElement) {
            }
        });
    }

    private void updateMoreRecord() {
        // The refresh is queued rather than run at once. When the action runs, a target that is
        // not this sheet type is reported instead of refreshed.
        getEventTaskManager().push("sinkUpdateMoreRecord", new EventAction("sinkUpdateMoreRecord") {
            @Override
            public void run(IUIElement iUIElement) {
                if (iUIElement instanceof ScrollOldRecordActionSheet) {
                    ((ScrollOldRecordActionSheet)iUIElement).refreshActions();
                } else {
                    ErrorReporter.reportNullPointer("MoreActionSheet: sinkUpdateRecord");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Each registration is removed only if its handler was created. Both removals happen
        // before super, so no event reaches a sheet whose view is gone.
        if (innerMsgHandler != null) {
            ConfUiDispatcher.removeConfInnerMsgTypes(this, ZmUISessionType.Dialog, this.innerMsgHandler, innerMsgTypes);
        }
        if (uiHandler != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, this.uiHandler, uiCommands);
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        getEventTaskManager().push("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
            @Override
            public void run(IUIElement iUIElement) {
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull
    final View view, @Nullable
    final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.innerMsgHandler == null) {
            this.innerMsgHandler = new MoreActionSheetInnerHandler(this);
        } else {
            innerMsgHandler.setTarget(this);
        }
        if (this.uiHandler == null) {
            this.uiHandler = new MoreActionSheetUIHandler(this);
        } else {
            uiHandler.setTarget(this);
        }
        // Registration uses the Dialog session type, and the matching removals in onDestroyView
        // use the same session type and sets.
        ConfUiDispatcher.addConfInnerMsgTypes(this, ZmUISessionType.Dialog, this.innerMsgHandler, innerMsgTypes);
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, this.uiHandler, uiCommands);
    }

    private static class MoreActionSheetInnerHandler extends WeakTargetHolder<ScrollOldRecordActionSheet> {
        private static final String TAG = "MyWeakConfInnerHandler in MoreActionSheet";

        public MoreActionSheetInnerHandler(ScrollOldRecordActionSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleInnerMsg(ConfInnerMsg<T> msg) {
            // Like the UI handler, this handler holds the sheet weakly, so a missing or collected
            // sheet makes every message return false.
            ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + mRef, new Object[]{msg.toString()});
            WeakReference<ScrollOldRecordActionSheet> ref = this.mRef;
            if (ref == null) {
                return false;
            }
            ScrollOldRecordActionSheet moreActionSheet = ref.get();
            if (moreActionSheet == null) {
                return false;
            }
            // Only the annotate status change is consumed, and it rebuilds the items directly.
            if (msg.getMsgType() == ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED) {
                moreActionSheet.refreshItems();
                return true;
            }
            return false;
        }
    }

    private static class MoreActionSheetUIHandler extends UICallback<ScrollOldRecordActionSheet> {

        private static final String TAG = "MyWeakConfUIExternalHandler in MoreActionSheet";

        public MoreActionSheetUIHandler(ScrollOldRecordActionSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            ZMLog.d(TAG, "handleUICommand cmd=%s", new Object[]{cmd.toString()});
            WeakReference<ScrollOldRecordActionSheet> ref = this.mRef;
            if (ref == null) {
                return false;
            }
            ScrollOldRecordActionSheet dialog = ref.get();
            if (dialog == null) {
                return false;
            }
            ZmConfUICmdType type = cmd.getTypeInfo().getType();
            T data = cmd.getData();
            // Every status-changed command returns true, even when the payload is not a
            // ConfStatusEvent or its command number matches no branch. 117 calls updateFeedback,
            // 173 refreshes only when the value is 1, 92 calls updateMoreRecord, 59 passes value
            // == 1 to updateLobby, and 35 calls updateRaiseHandBtn.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    ConfStatusEvent event = (ConfStatusEvent) data;
                    if (event.getCmd() == 117) {
                        dialog.updateFeedback();
                    } else if (event.getCmd() == 173) {
                        if (event.getValue() == 1) {
                            dialog.refreshItems();
                        }
                    } else if (event.getCmd() == 92) {
                        dialog.updateMoreRecord();
                    } else if (event.getCmd() == 59) {
                        dialog.updateLobby(event.getValue() == 1);
                    } else if (event.getCmd() == 35) {
                        dialog.updateRaiseHandBtn();
                    }
                }
                return true;
            }

            // The other two registered types, user status and received chat messages, are not
            // matched here and fall through to false. The overrides below react to those kinds of
            // event.
            if (type == ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
                dialog.refreshItems();
                return true;
            }

            return false;
        }

        /**
         * Only largeChat is logged, and the count and message list are ignored. Any delivery
         * refreshes the items as long as the sheet is still referenced.
         */
        @Override
        public boolean onChatMessagesReceived(int number, boolean largeChat, List<ChatMessage> messages) {
            ZMLog.d(TAG, "onChatMessagesReceived isLargeGroup=%B", new Object[]{largeChat});
            WeakReference<ScrollOldRecordActionSheet> ref = this.mRef;
            if (ref == null) {
                return false;
            }
            ScrollOldRecordActionSheet dialog = ref.get();
            if (dialog == null) {
                return false;
            }
            dialog.refreshItems();
            return true;
        }

        /**
         * Only cmd is inspected, so instType, userId and extra are ignored. 41, 42 or 45 call
         * updateFeedback, 27 or 1 refresh the items, and any other value returns false.
         */
        @Override
        public boolean onUserStatusChanged(int instType, int cmd, long userId, int extra) {
            WeakReference<ScrollOldRecordActionSheet> ref = this.mRef;
            if (ref == null) {
                return false;
            }
            ScrollOldRecordActionSheet dialog = ref.get();
            if (dialog == null) {
                return false;
            }
            if (cmd == 41 || cmd == 42 || cmd == 45) {
                dialog.updateFeedback();
                return true;
            } else if (cmd == 27 || cmd == 1) {
                dialog.refreshItems();
                return true;
            }
            return false;
        }
    }
}
