/*
 * Speaks accessibility announcements in a meeting. attach subscribes two observers to the
 * conference view model's live data for user and conference commands. Each observer forwards to
 * processUserCmd or processConfCmd. These return early unless an activity exists and accessibility
 * is active, and they use the window's decor view as the anchor for speech. Recording
 * announcements are deduplicated against the text kept in AccessibilityConfModel, so only a change
 * of recording label is spoken.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ConfAccessibilityUIProxy extends BaseActivityPresenter {

    /**
     * A null event is reported and ignored. Otherwise the command and the user id go to
     * processUserCmd.
     */
    private Observer<ZmUserStatusParams>
        userCmdObserver =
      new Observer<ZmUserStatusParams>() {
        @Override
        public void onChanged(ZmUserStatusParams cmd) {
          if (cmd == null) {
            ErrorReporter.reportNullPointer("mUserCmdObserver");
            return;
          }

          processUserCmd(cmd.getCmd(), cmd.getUserId());
        }
      };
    /**
     * Same null handling as the user observer. Otherwise the command and its value go to
     * processConfCmd.
     */
    private Observer<ConfStatusEvent>
        confCmdObserver =
      new Observer<ConfStatusEvent>() {
        @Override
        public void onChanged(ConfStatusEvent cmd) {
          if (cmd == null) {
            ErrorReporter.reportNullPointer("mConfCmdObserver");
            return;
          }

          processConfCmd(cmd.getCmd(), cmd.getValue());
        }
      };

    /**
     * Any missing dependency ends the method silently: record manager, conference status,
     * activity, or accessibility view model.
     */
    private void announceRecordingStatus(View view) {
      RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
      if (recordMgr == null) {
          return;
      }
      IDefaultConfStatus defaultConf = ConfInstMgr.getInstance().getDefaultConfStatus();
      if (defaultConf == null) {
          return;
      }
      String recordingStatusLabel;
      ZMActivity activity = getActivity();
      if (activity == null) {
          return;
      }
      boolean isPre = recordMgr.theMeetingisBeingRecording();
      // An active recording is labeled preparing while connecting, then paused, then recording.
      // Without one, theMeetingisBeingRecording picks the started label, and otherwise the stopped
      // label is used.
      if (recordMgr.isRecordingInProgress()) {
          boolean isCMRInConnecting = defaultConf.isCMRInConnecting();
          if (isCMRInConnecting) {
              recordingStatusLabel = activity.getString(R.string.zm_record_status_preparing);
          } else if (recordMgr.isCMRPaused()) {
              recordingStatusLabel = activity.getString(R.string.zm_record_status_paused);
          } else {
              recordingStatusLabel = activity.getString(R.string.zm_record_status_recording);
          }
      } else if (isPre) {
          recordingStatusLabel =
              activity.getString(R.string.zm_accessibility_record_started_23040);
      } else {
          recordingStatusLabel =
              activity.getString(R.string.zm_accessibility_record_stoped_23040);
      }
      IDefaultConfContext defaultConfContext;
      AccessibilityConfModel accessibilityVM =
          (AccessibilityConfModel) ConfViewModelMgr.getInstance()
              .getViewModel(activity, AccessibilityConfModel.class.getName());
      if (accessibilityVM == null) {
          return;
      }
      if (StringUtils.isEmptyOrNull(accessibilityVM.getText())) {
          // just for the case there is no record state change.
          accessibilityVM.setText(
              activity.getString(R.string.zm_accessibility_record_stoped_23040));
      }
      // The label is spoken only when it differs from the stored text. For example, an empty store
      // is seeded with the stopped label, so a first stopped status stays silent.
      if (!StringUtils.isSameString(
          accessibilityVM.getText(), recordingStatusLabel)) {
          accessibilityVM.setText(recordingStatusLabel);
          defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
          // Speech is skipped when the conference context plays its own record voice notification,
          // but the stored text is still updated.
          if (defaultConfContext != null
                  && !defaultConfContext.isPlayRecordVoiceNoti()) {
              AccessibilityUtils.announceTextInternal(view, recordingStatusLabel, false);
          }
        }
    }
    /**
     * Looks up the user by node id. It announces raised when born is true and lowered when born is
     * false, and stays silent if the user or their screen name is missing.
     */
    private void announceRaiseHand(View view, long nodeId, boolean born) {
          CmmUser user =
              ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(nodeId);
          if (user != null) {
            String userName = user.getScreenName();
            if (!StringUtils.isEmptyOrNull(userName)) {
              Activity activity = getActivity();
              if (activity == null) {
                  return;
              }
              String announceContent;
              if (born) {
                  announceContent =
                      activity.getString(
                          R.string.zm_accessibility_someone_raised_hand_23051,
                              userName);
              } else {
                  announceContent = activity.getString(R.string.zm_description_msg_xxx_lower_hand, userName);
              }
              AccessibilityUtils.announceTextInternal(view, announceContent, false);
            }
          }
        }

    /**
     * Both early returns apply to every command. The recording announcement and the log line run
     * only for command 92.
     */
    protected void processConfCmd(int cmd, long ret) {
        Activity activity = getActivity();
        if (activity == null) {
          return;
        }
        boolean isNeedAnnounce = AccessibilityUtils.isAccessibilityActive(activity);
        if (!isNeedAnnounce) {
            return;
        }
        // 92: recording status changed
        if (cmd == 92) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            View view;
            view = window.getDecorView();
            announceRecordingStatus(view);
            ZMLog.i(
                    getScreenName(),
                    "processSpokenAccessibilityForConfCmd, cmd=%d, ret=%d",
                    new Object[] {
                            Integer.valueOf(cmd),
                            Long.valueOf(ret)
                    });
        }
    }

    /**
     * If the conference view model is missing, neither observer is registered. Each registration
     * is recorded in taskTracker with its live data. A missing live data is reported, but the
     * other one is still registered.
     */
    @Override
    public void attach(ZMActivity activity) {
        super.attach(activity);

        ZmBaseConfViewModel confVM = ConfViewModelMgr.getInstance()
                .getViewModel(activity);
        if (confVM == null) {
            return;
        }

        ZmMutableLiveData
            liveDataForUserCmd =
          confVM.getLiveDataHolder()
              .getConfLiveData(ZmConfLiveDataType.PROCESS_SPOKEN_ACCESSIBILITY_FOR_USER_CMD);

        if (liveDataForUserCmd != null) {
          taskTracker.addBinding(liveDataForUserCmd, liveDataForUserCmd.observeForeverWrapped(userCmdObserver));
        } else {
          ErrorReporter.reportNullPointer("attach");
        }

        ZmMutableLiveData
            liveDataForConfCmd =
          confVM.getLiveDataHolder()
              .getConfLiveData(ZmConfLiveDataType.PROCESS_SPOKEN_ACCESSIBILITY_FOR_CONF_CMD);

        if (liveDataForConfCmd != null) {
          taskTracker.addBinding(liveDataForConfCmd, liveDataForConfCmd.observeForeverWrapped(confCmdObserver));
        } else {
          ErrorReporter.reportNullPointer("attach");
        }
    }

  /**
   * Commands 41 and 42 differ only in the born flag passed on, and every other command is ignored.
   */
  protected void processUserCmd(int cmd, long nodeId) {
        Activity activity = getActivity();
        if (activity == null) {
          return;
        }
        boolean isNeedAnnounce = AccessibilityUtils.isAccessibilityActive(activity);
        if (!isNeedAnnounce) {
            return;
        }

        Window window;
        View view;
        boolean born;
        // 41: hand raised, 42: hand lowered
        if (cmd == 41) {
            window = activity.getWindow();
            if (window == null) {
                return;
            }
            view = window.getDecorView();
            born = true;
        } else if (cmd == 42) {
            window = activity.getWindow();
            if (window == null) {
                return;
            }
            view = window.getDecorView();
            born = false;
        } else {
            return;
        }
        announceRaiseHand(view, nodeId, born);
    }

    /**
     * The log tag that processConfCmd uses.
     */
    @Override
    protected String getScreenName() {
        return "ZmConfAccessibilityUIProxy";
    }
}
