/*
 * Action sheet of caption-related items that keeps its list current by listening for conference UI
 * commands and inner messages. onViewCreated creates or retargets two handler objects and
 * registers them with ConfUiDispatcher for the static uiCommands and innerMsgTypes sets.
 * onDestroyView unregisters both before the base teardown runs. The handlers either call
 * refreshItems directly or go through sink methods. Each sink pushes a named EventAction onto the
 * event task manager, and the action's run method receives the target element to act on.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ScrollOldClosedCaptionActionSheet extends MoreActionsFragment {
    private static final String TAG = "ZmScrollOldClosedCaptionActionSheet";
    /**
     * Command types the UI handler registers for, filled in the static block below. The same set
     * instance is passed to both add and remove, so registration and removal cover identical
     * types.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();
    /**
     * Assigned in the static initializer below, after uiCommands has been filled.
     */
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes;

    /**
     * Looks the sheet up by the same fixed tag that show uses.
     */
    public static boolean isShowing(FragmentManager fm) {
        return TipDialogHelper.isTipShowing(fm, "ZmScrollOldClosedCaptionActionSheet");
    }

    public static void show(FragmentManager fm) {
        // shouldShow gates a second copy under the same tag. showNow commits immediately, so
        // isShowing can find the sheet as soon as this returns.
        if (ZMDialogFragment.shouldShow(fm, "ZmScrollOldClosedCaptionActionSheet", null)) {
            new ScrollOldClosedCaptionActionSheet().showNow(fm, "ZmScrollOldClosedCaptionActionSheet");
        }
    }
    /**
     * Both handlers outlive the view. A recreated view reuses them and only points them at this
     * instance.
     */
    private ScrollOldClosedCaptionActionSheet.InnerMessageHandler innerMsgHandler;
    private ScrollOldClosedCaptionActionSheet.UiCommandHandler uiCmdHandler;

    private void sinkLobbyChanged(boolean enabled) {
        this.getEventTaskManager().push("sinkLobbyChanged", new EventAction("sinkLobbyChanged") {
            @Override
            public void run(@NonNull IUIElement target) {
            }
        });
    }

    private void sinkCCEditorAssigned() {
        this.getEventTaskManager().push("sinkCCEditorAssigned", new EventAction("sinkCCEditorAssigned") {
            @Override
            public void run(@NonNull IUIElement target) {
                // The refresh runs on the target handed to the action rather than on this. Any
                // other target type is reported through ErrorReporter instead.
                if (target instanceof ScrollOldClosedCaptionActionSheet) {
                    ((ScrollOldClosedCaptionActionSheet)target).refreshItems();
                } else {
                    ErrorReporter.reportNullPointer("ZmScrollOldClosedCaptionActionSheet: sinkCCEditAssigned");
                }

            }
        });
    }

    private void sinkCaptionStatusUpdated() {
        this.getEventTaskManager().push("sinkCaptionStatusUpdated", new EventAction("sinkCaptionStatusUpdated") {
            @Override
            public void run(@NonNull IUIElement target) {
                if (target instanceof ScrollOldClosedCaptionActionSheet) {
                    // When captions are disabled, the long toast and the onCaptionsDisabled notice
                    // come before the refresh. The toast text is read from the outer instance, not
                    // from target.
                    if (ZmLTTMultiInstHelper.isCaptionsDisabled()) {
                        ZMToast.showToast(ScrollOldClosedCaptionActionSheet.this.getString(R.string.zm_legal_notice_tip_host_disabled_captions_439476), ZMToast.LENGTH_LONG);
                        ZmLTTMultiInstHelper.onCaptionsDisabled();
                    }

                    ((ScrollOldClosedCaptionActionSheet)target).refreshItems();
                } else {
                    ErrorReporter.reportNullPointer("ZmScrollOldClosedCaptionActionSheet: sinkCaptionStatusUpdate");
                }

            }
        });
    }

    private void sinkUpdateFeedback() {
        this.getEventTaskManager().push("sinkUpdateFeedback", new EventAction("sinkUpdateFeedback") {
            @Override
            public void run(@NonNull IUIElement target) {
            }
        });
    }

    private void sinkUpdateRaiseHandBtn() {
        this.getEventTaskManager().push("sinkUpdateRaiseHandBtn", new EventAction("sinkUpdateRaiseHandBtn") {
            @Override
            public void run(@NonNull IUIElement target) {
            }
        });
    }

    private void sinkUpdateMoreRecord() {
        this.getEventTaskManager().push("sinkUpdateMoreRecord", new EventAction("sinkUpdateMoreRecord") {
            @Override
            public void run(@NonNull IUIElement target) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters using the same handler objects and type sets used at registration. The null
        // checks cover a view destroyed before onViewCreated created the handlers.
        if (this.innerMsgHandler != null) {
            ConfUiDispatcher.removeConfInnerMsgTypes(this, ZmUISessionType.Dialog, this.innerMsgHandler, innerMsgTypes);
        }

        if (this.uiCmdHandler != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, this.uiCmdHandler, uiCommands);
        }

        // Base teardown runs only after both handlers have been removed.
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        this.getEventTaskManager().push("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
            @Override
            public void run(@NonNull IUIElement target) {
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Reuses an existing handler by resetting its target instead of allocating a new one, so
        // the object removed later is the one registered now.
        if (this.innerMsgHandler == null) {
            this.innerMsgHandler = new ScrollOldClosedCaptionActionSheet.InnerMessageHandler(this);
        } else {
            this.innerMsgHandler.setTarget(this);
        }

        if (this.uiCmdHandler == null) {
            this.uiCmdHandler = new ScrollOldClosedCaptionActionSheet.UiCommandHandler(this);
        } else {
            this.uiCmdHandler.setTarget(this);
        }

        // Registered on every view creation, paired with the removal in onDestroyView for each
        // view lifecycle.
        ConfUiDispatcher.addConfInnerMsgTypes(this, ZmUISessionType.Dialog, this.innerMsgHandler, innerMsgTypes);
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, this.uiCmdHandler, uiCommands);
    }

    static {
        // Five UI command types and one inner message type. The handlers below react to these, and
        // they must match the types handled there.
        uiCommands.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        uiCommands.add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
        uiCommands.add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
        uiCommands.add(ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED);
        innerMsgTypes = new HashSet<>();
        innerMsgTypes.add(ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED);
    }

    /**
     * Routes UI commands to the sheet via mRef from the UICallback base. When mRef is null or
     * get() returns null, every callback returns false and does nothing.
     */
    private static class UiCommandHandler extends UICallback<ScrollOldClosedCaptionActionSheet> {
        private static final String TAG = "MyWeakConfUIExternalHandler in MoreActionSheet";

        public UiCommandHandler(ScrollOldClosedCaptionActionSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> uiCmd) {
            ZMLog.d("MyWeakConfUIExternalHandler in MoreActionSheet", "handleUICommand cmd=%s", new Object[]{uiCmd.toString()});
            if (this.mRef == null) {
                return false;
            } else {
                ScrollOldClosedCaptionActionSheet sheet = this.mRef.get();
                if (sheet == null) {
                    return false;
                } else {
                    ZmConfUICmdType type = uiCmd.getCmdInfo().getType();
                    T tData = uiCmd.getData();
                    // Status-change commands return true whenever the sheet is present, even when
                    // the data is not a ConfStatusEvent or its cmd matches none of the listed
                    // values.
                    if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                        if (tData instanceof ConfStatusEvent) {
                            ConfStatusEvent data = (ConfStatusEvent)tData;
                            // Each cmd value selects one action. cmd 173 refreshes only when its
                            // value is 1, and cmd 59 passes (value == 1) as the enabled flag.
                            if (data.getCmd() == 117) {
                                sheet.sinkUpdateFeedback();
                            } else if (data.getCmd() == 173) {
                                if (data.getValue() == 1L) {
                                    sheet.refreshItems();
                                }
                            } else if (data.getCmd() == 92) {
                                sheet.sinkUpdateMoreRecord();
                            } else if (data.getCmd() == 59) {
                                sheet.sinkLobbyChanged(data.getValue() == 1L);
                            } else if (data.getCmd() == 35) {
                                sheet.sinkUpdateRaiseHandBtn();
                            }
                        }

                        return true;
                    } else {
                        // Deleted chat messages refresh the list directly instead of going through
                        // the event queue.
                        if (type == ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
                            sheet.refreshItems();
                            return true;
                        } else {
                            if (type == ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED) {
                                // Status 6 or 7 goes to the caption-status sink and returns true.
                                // Any other value, including non-Integer data, is treated as an
                                // editor assignment and then falls through to return false.
                                if (tData instanceof Integer && (Integer)tData == 6) {
                                    sheet.sinkCaptionStatusUpdated();
                                    return true;
                                }

                                if (tData instanceof Integer && (Integer)tData == 7) {
                                    sheet.sinkCaptionStatusUpdated();
                                    return true;
                                }

                                sheet.sinkCCEditorAssigned();
                            }

                            // Every other command type, including the registered
                            // USER_STATUS_CHANGED and CHAT_MESSAGES_RECEIVED, reaches this false
                            // without any action in this method.
                            return false;
                        }
                    }
                }
            }
        }

        @Override
        public boolean onChatMessagesReceived(int sessionType, boolean isLargeGroup, List<ChatMessage> msgList) {
            ZMLog.d("MyWeakConfUIExternalHandler in MoreActionSheet", "onChatMessagesReceived isLargeGroup=%B", new Object[]{isLargeGroup});
            if (this.mRef == null) {
                return false;
            } else {
                ScrollOldClosedCaptionActionSheet sheet = this.mRef.get();
                if (sheet == null) {
                    return false;
                } else {
                    // Any received batch refreshes the list; msgList itself is not inspected.
                    sheet.refreshItems();
                    return true;
                }
            }
        }

        @Override
        public boolean onUserStatusChanged(int successType, int failCode, long dismissType, int action) {
            if (this.mRef == null) {
                return false;
            } else {
                ScrollOldClosedCaptionActionSheet sheet = this.mRef.get();
                if (sheet == null) {
                    return false;
                } else if (failCode != 41 && failCode != 42 && failCode != 45) {
                    if (failCode != 27 && failCode != 1) {
                        return false;
                    } else {
                        sheet.refreshItems();
                        return true;
                    }
                } else {
                    sheet.sinkUpdateFeedback();
                    return true;
                }
            }
        }
    }

    /**
     * Routes inner messages to the sheet. Only ANNOTATE_STATUS_CHANGED, the single type in
     * innerMsgTypes, triggers a refresh.
     */
    private static class InnerMessageHandler extends WeakTargetHolder<ScrollOldClosedCaptionActionSheet> {
        private static final String TAG = "MyWeakConfInnerHandler in MoreActionSheet";

        public InnerMessageHandler(ScrollOldClosedCaptionActionSheet target) {
            super(target);
        }

        @Override
        public <T> boolean handleInnerMsg(ConfInnerMsg<T> innerMsg) {
            ZMLog.d("MyWeakConfInnerHandler in MoreActionSheet", "handleInnerMsg msg=%s mRef=" + this.mRef, new Object[]{innerMsg.toString()});
            if (this.mRef == null) {
                return false;
            } else {
                ScrollOldClosedCaptionActionSheet sheet = this.mRef.get();
                if (sheet == null) {
                    return false;
                } else if (innerMsg.getMsgType() == ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED) {
                    sheet.refreshItems();
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
