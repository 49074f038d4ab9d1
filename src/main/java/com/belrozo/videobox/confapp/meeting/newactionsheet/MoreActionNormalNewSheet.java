/*
 * A "more actions" bottom sheet fragment that listens for conference events while its view exists
 * and refreshes parts of itself when they arrive. Two static nested handlers hold the sheet only
 * through a weak reference. They are created or re-pointed in onViewCreated, registered with
 * ConfUiDispatcher for the fixed type sets, and removed again in onDestroyView. The handlers turn
 * events into sink methods, which push named EventActions onto the sheet's event task manager;
 * each action's run receives the UI element and casts it back to this sheet. The remaining
 * overrides open dialogs or sheets for actions picked in the base sheet.
 */
package com.belrozo.videobox.confapp.meeting.newactionsheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.meeting.reaction.ZmFullEmojiSheet;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ChatMessage;
import us.zoom.proguard.ConfInnerMsg;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ConfStatusEvent;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ConfUiDispatcher;
import us.zoom.proguard.ConfUserActionDialog;
import us.zoom.proguard.CloudDocUtil;
import us.zoom.proguard.EndAllBORoomsDialog;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.ZmGRMoveConfirmDialog;
import us.zoom.proguard.WeakTargetHolder;
import us.zoom.proguard.UICallback;
import us.zoom.proguard.ZmBaseActionSheet;
import us.zoom.proguard.ZmBaseNewMoreActionSheet;
import us.zoom.uicommon.activity.ZMActivity;

public class MoreActionNormalNewSheet extends ZmBaseNewMoreActionSheet {

  /**
   * One tag is used by shouldShow, showNow and dismiss, so all three look up the same fragment
   * entry; the nested handlers declare their own TAG that shadows this one.
   */
  private static final String TAG = "MoreActionSheet";

  /**
   * Both handlers are kept in fields so the instances registered in onViewCreated are the ones
   * removed in onDestroyView, and so they can be reused if the view is created again.
   */
  private MyWeakConfInnerHandler mWeakConfInnerHandler;
  private MyWeakConfUIExternalHandler mWeakConfUIExternalHandler;

  /**
   * These same set instances are passed to both register and unregister, so the two calls cover
   * matching types.
   */
  private static final HashSet<ZmConfUICmdType> mMonitorConfUICmdTypes =
      new HashSet<ZmConfUICmdType>() {{
        add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        add(ZmConfUICmdType.USER_STATUS_CHANGED);
        add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
        add(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED);
      }};

  /**
   * Only one inner message type is monitored, and handleInnerMsg acts on that type alone.
   */
  private static final HashSet<ZmConfInnerMsgType> mMonitorConfInnerMsgTypes =
      new HashSet<ZmConfInnerMsgType>() {{
        add(ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED);
      }};

  /**
   * 更多面板的回调
   */
  private static class MyWeakConfInnerHandler extends WeakTargetHolder<MoreActionNormalNewSheet> {
    private static final String TAG = "MyWeakConfInnerHandler in MoreActionSheet";

    public MyWeakConfInnerHandler(MoreActionNormalNewSheet target) {
      super(target);
    }

    /**
     * Returns true only when it refreshed the sheet; it returns false if the weak reference is
     * missing, if the sheet has been collected, or if the type is not ANNOTATE_STATUS_CHANGED.
     */
    @Override
    public <T> boolean handleInnerMsg(ConfInnerMsg<T> msg) {
      ZMLog.d(TAG, "handleInnerMsg msg=%s mRef=" + mRef, msg.toString());
      // mRef is read once into a local, so the null check and get() use the same reference.
      WeakReference<MoreActionNormalNewSheet> ref = mRef;
      if (ref == null) {
        return false;
      }
      MoreActionNormalNewSheet sheet = ref.get();
      if (sheet == null) {
        return false;
      }
      if (msg.getMsgType() == ZmConfInnerMsgType.ANNOTATE_STATUS_CHANGED) {
        sheet.sinkUpdateActionSheet();
        return true;
      }
      return false;
    }
  }

  /**
   * 更多面板的回调
   */
  private static class MyWeakConfUIExternalHandler extends UICallback<MoreActionNormalNewSheet> {
    private static final String TAG = "MyWeakConfUIExternalHandler in MoreActionSheet";

    public MyWeakConfUIExternalHandler(MoreActionNormalNewSheet target) {
      super(target);
    }

    /**
     * A CONF_CMD_STATUS_CHANGED command always returns true, even when the data is not a
     * ConfStatusEvent or its code matches no branch; CHAT_MESSAGE_DELETED refreshes the whole
     * sheet; any other type returns false.
     */
    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
      ZMLog.d(TAG, "handleUICommand cmd=%s", cmd.toString());
      WeakReference<MoreActionNormalNewSheet> ref = mRef;
      if (ref == null) {
        return false;
      }
      MoreActionNormalNewSheet sheet = ref.get();
      if (sheet == null) {
        return false;
      }
      ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
      T data = cmd.getData();
      if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
        if (data instanceof ConfStatusEvent) {
          ConfStatusEvent event = (ConfStatusEvent) data;
          // The sink method is picked by the event's numeric code; codes not listed here are
          // consumed with no update.
          if (event.getCmd() == 117) {
            sheet.sinkUpdateFeedBack();
          } else if (event.getCmd() == 173) {
            // For this code, only a value of 1 refreshes the sheet; with a value of 0 the event is
            // still reported as handled.
            if (event.getValue() == 1) {
              sheet.sinkUpdateActionSheet();
            }
          } else if (event.getCmd() == 92) {
            sheet.sinkUpdateRecord();
          } else if (event.getCmd() == 59) {
            // A value of 1 becomes true and any other value becomes false, and the flag is passed
            // on to the lobby update.
            sheet.sinkUpdateZommEventsLobby(event.getValue() == 1);
          } else if (event.getCmd() == 35) {
            sheet.sinkUpdateRaiseHandBtn();
          } else if (event.getCmd() == 252) {
            sheet.sinkUpdateActionSheet();
          }
        }
        return true;
      } else if (cmdType == ZmConfUICmdType.CHAT_MESSAGE_DELETED) {
        sheet.sinkUpdateActionSheet();
        return true;
      }
      return false;
    }

    /**
     * Any received batch refreshes the whole sheet; sessionType and the message list are not
     * inspected.
     */
    @Override
    public boolean onChatMessagesReceived(int sessionType, boolean beAtedMessage, List<ChatMessage> messages) {
      ZMLog.d(TAG, "onChatMessagesReceived isLargeGroup=%B", beAtedMessage);
      WeakReference<MoreActionNormalNewSheet> ref = mRef;
      if (ref == null) {
        return false;
      }
      MoreActionNormalNewSheet sheet = ref.get();
      if (sheet == null) {
        return false;
      }
      sheet.sinkUpdateActionSheet();
      return true;
    }

    @Override
    public boolean onUserStatusChanged(int eventType, int confStatus, long userId, int data) {
      WeakReference<MoreActionNormalNewSheet> ref = mRef;
      if (ref == null) {
        return false;
      }
      MoreActionNormalNewSheet sheet = ref.get();
      if (sheet == null) {
        return false;
      }
      // For example, confStatus 42 refreshes feedback and returns true, 27 refreshes the sheet and
      // returns true, and 3 returns false; eventType, userId and data are ignored.
      if (confStatus == 41 || confStatus == 42 || confStatus == 45) {
        sheet.sinkUpdateFeedBack();
        return true;
      }
      if (confStatus == 27 || confStatus == 1) {
        sheet.sinkUpdateActionSheet();
        return true;
      }
      return false;
    }

  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);

    // A handler kept from an earlier view is pointed at this instance again instead of being
    // replaced, so there is one registered object per field.
    if (mWeakConfInnerHandler == null) {
      mWeakConfInnerHandler = new MyWeakConfInnerHandler(this);
    } else {
      mWeakConfInnerHandler.setTarget(this);
    }

    if (mWeakConfUIExternalHandler == null) {
      mWeakConfUIExternalHandler = new MyWeakConfUIExternalHandler(this);
    } else {
      mWeakConfUIExternalHandler.setTarget(this);
    }

    // Both subscriptions use the Dialog session type; onDestroyView must remove them with the same
    // type and sets.
    ConfUiDispatcher.addConfInnerMsgTypes(this, ZmUISessionType.Dialog, mWeakConfInnerHandler, mMonitorConfInnerMsgTypes);
    ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
  }

  @Override
  public void onDestroyView() {
    // The null checks cover a view that was torn down before onViewCreated created the handlers;
    // the handlers are removed before super runs.
    if (mWeakConfInnerHandler != null) {
      ConfUiDispatcher.removeConfInnerMsgTypes(this, ZmUISessionType.Dialog, mWeakConfInnerHandler, mMonitorConfInnerMsgTypes);
    }
    if (mWeakConfUIExternalHandler != null) {
      ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
    }
    super.onDestroyView();
  }

  public static void show(FragmentManager fragmentManager) {
    // shouldShow decides, for this tag, whether a new sheet is created; showNow then adds it at
    // once rather than through a later transaction.
    if (ZmBaseActionSheet.shouldShow(fragmentManager, TAG, null)) {
      MoreActionNormalNewSheet fragment = new MoreActionNormalNewSheet();
      fragment.showNow(fragmentManager, TAG);
    }
  }

  public static boolean dismiss(FragmentManager fragmentManager) {
    // Returns whatever the base dismiss reports for this tag.
    return ZmBaseActionSheet.dismiss(fragmentManager, TAG);
  }

  private void sinkUpdateFeedBack() {
    // The action is pushed under a fixed name; when it runs against an element that is not this
    // sheet, a null pointer report is filed.
    getNonNullEventTaskManagerOrThrowException().push("sinkUpdateFeedback", new EventAction("sinkUpdateFeedback") {
      @Override
      public void run(IUIElement iuiElement) {
        if (!(iuiElement instanceof MoreActionNormalNewSheet)) {
          ErrorReporter.reportNullPointer("MoreActionSheet: sinkUpdateFeedBack");
        }
      }
    });
  }

  private void sinkUpdateRaiseHandBtn() {
    getNonNullEventTaskManagerOrThrowException().push("sinkUpdateRaiseHandBtn", new EventAction("sinkUpdateRaiseHandBtn") {
      @Override
      public void run(IUIElement iuiElement) {
        if (!(iuiElement instanceof MoreActionNormalNewSheet)) {
          ErrorReporter.reportNullPointer("MoreActionSheet: sinkUpdateRaiseHandBtn");
        }
      }
    });
  }


  private void sinkUpdateRecord() {
    // When run with this sheet it calls updateRecord; with any other element it files a report and
    // does nothing else.
    getNonNullEventTaskManagerOrThrowException().push("sinkUpdateMoreRecord", new EventAction("sinkUpdateMoreRecord") {
      @Override
      public void run(IUIElement iuiElement) {
        if (iuiElement instanceof MoreActionNormalNewSheet) {
          ((MoreActionNormalNewSheet) iuiElement).updateRecord();
        } else {
          ErrorReporter.reportNullPointer("MoreActionSheet: sinkUpdateRecord");
          return;
        }
      }
    });
  }

  private void sinkUpdateZommEventsLobby(boolean inLobby) {
    // inLobby is captured by the action, so the value seen when the event arrived is the one
    // applied.
    getNonNullEventTaskManagerOrThrowException().push("sinkLobbyChanged", new EventAction("sinkLobbyChanged") {

      @Override
      public void run(IUIElement iuiElement) {
        if (iuiElement instanceof MoreActionNormalNewSheet) {
          ((MoreActionNormalNewSheet) iuiElement).updateZommEventsLobby(inLobby);
        } else {
          ErrorReporter.reportNullPointer("MoreActionSheet: sinkLobbyChanged");
          return;
        }
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The permission result is not handled inline. It is pushed with the request code and arrays
    // captured, then handed to handleRequestPermissionResult when the action runs with this sheet.
    getNonNullEventTaskManagerOrThrowException().push("sinkMoreBottomSheetPermissionResult", new EventAction("sinkMoreBottomSheetPermissionResult") {
      @Override
      public void run(IUIElement iuiElement) {
        if (iuiElement instanceof MoreActionNormalNewSheet) {
          ((MoreActionNormalNewSheet) iuiElement).handleRequestPermissionResult(
              requestCode,
              permissions,
              grantResults
          );
        } else {
          ErrorReporter.reportNullPointer("MoreActionSheet: onRequestPermissionsResult");
          return;
        }
      }
    });
  }

  @Override
  protected void endAllBO() {
    // Uses the parent fragment manager, so the dialog belongs to the host rather than to this
    // sheet.
    EndAllBORoomsDialog.show(getParentFragmentManager());
  }

  @Override
  public void onMoreEmojiClick() {
    ZmFullEmojiSheet.show(getFragmentManager());
  }

  @Override
  protected boolean isDisconnectAudioDisabled() {
    // With no attached activity, audio disconnect counts as not disabled.
    if (getActivity() == null) {
      return false;
    }
    // Outside a ConfActivity the cast failure is handed to ErrorReporter; if that returns, false
    // is used.
    if (!(getActivity() instanceof ConfActivity)) {
      ErrorReporter.rethrowAsRuntime(new ClassCastException("MoreActionSheet-> isDisconnectAudioDisabled: " + getActivity()));
      return false;
    }
    ConfActivity activity = (ConfActivity) getActivity();
    // getActivity() is called again here, so the result is null-checked before the conference
    // params are read.
    return activity != null && activity.getConfParams().isDisconnectAudioDisabled();
  }

  @Override
  protected void showGRMoveDialog(ZMActivity activity) {
    // The dialog goes on the given activity's support fragment manager.
    ZmGRMoveConfirmDialog.show(activity.getSupportFragmentManager());
  }

  @Override
  protected void showCloudDocumentDashboard(Activity activity) {
    // The dashboard opens with false as its flag.
    CloudDocUtil.showDashboard(activity, false);
  }

  @Override
  protected void onClaimHostRoleClicked(ZMActivity hostActivity) {
    IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
    // With no conference status, or no host in the meeting, a ConfActivity is asked to take a host
    // key, and any other activity type is left alone. Otherwise setData receives the activity.
    if (status == null || !status.hasHostinMeeting()) {
      if (hostActivity instanceof ConfActivity) {
        ((ConfActivity) hostActivity).enterHostKeyToClaimHost();
      }
      return;
    } else {
      setData(hostActivity);
    }
  }

  @Override
  protected void showConnectAudioDialog(ZMActivity hostActivity, long flag) {
    // The flag is passed through to the dialog unchanged.
    ConfUserActionDialog.show(hostActivity, flag);
  }
}
