/*
 * Drives the new-webinar card tip from live conference events. initViews registers observers
 * through a LiveDataBinder: command ids 29 and 39 report practice-session status, and user command
 * ids 1, 50 and 51 trigger updateHostControlVisibility. releaseViews releases everything the
 * binder holds. A practice-session change either readies the start button or dismisses the tip and
 * its practice dialog.
 */
package us.zoom.proguard;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.view.tips.TipType;

import us.zoom.uicommon.activity.ZMActivity;

public class WebinarCardViewTip extends BaseWebinarPracticeTip {

  private static final String TAG = "ZmNewWebinarCardViewTip";

  private LiveDataBinder liveDataHelper = new LiveDataBinder();

  /**
   * Both command ids share one handler, and each null value is reported and ignored.
   */
  private void observePracticeSession(@NonNull FragmentActivity activity) {
    SparseArray<Observer> observers = new SparseArray<>();

    observers.put(29, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean param) {
        if (param == null) {
          ErrorReporter.reportNullPointer("CMD_SHOW_PARCTICESESSION_STATUS_CHANGED");
          return;
        }

        handlePracticeSessionStatusChanged(param);
      }
    });

    observers.put(39, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean param) {
        if (param == null) {
          ErrorReporter.reportNullPointer("CMD_CONF_PARCTICE_SESSION_CHANGED_FOR_ATTENDEE");
          return;
        }
        handlePracticeSessionStatusChanged(param);
      }
    });
    liveDataHelper.addConfCmdLiveDatas(activity, activity, observers);
  }

  /**
   * Needs a ZMActivity host and its ConfTopTitleModel. Without either, the event is reported and
   * dropped.
   */
  private void handlePracticeSessionStatusChanged(boolean status) {
    if (getActivity() == null) {
      return;
    }
    if (!(getActivity() instanceof ZMActivity)) {
      ErrorReporter.reportRuntimeException(
          new ClassCastException("ZmNewWebinarCardViewTip-> handlerConfPracticeSessionStatusChanged: " + getActivity()));
      return;
    }
    ZMActivity realActivity = (ZMActivity) getActivity();

    ConfTopTitleModel vm = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
        .getViewModel(realActivity, ConfTopTitleModel.class.getName());
    if (vm == null) {
      ErrorReporter.reportNullPointer("handlerConfPracticeSessionStatusChanged");
      return;
    }

    // A true status with self shown as host readies the start button only if the button and
    // progress bar exist and the tip is showing. Any other combination falls to the dismiss
    // branch. For example, status true from a non-host with the tip showing dismisses it.
    if (status && ConfHelper.isMySelfDisplayAsHost2()) {
      if (startButton != null && progressBar != null) {
        if (TipDialogHelper.isTipShowing(realActivity.getSupportFragmentManager(),
            TipType.TIP_NEW_WEBINAR_CARD.name())) {
          vm.showToolbar(true);
          startButton.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.GONE);
          progressVisible = false;
        }
      }
    } else if (TipDialogHelper.isTipShowing(realActivity.getSupportFragmentManager(),
        TipType.TIP_NEW_WEBINAR_CARD.name())) {
      // Shows the toolbar, then schedules it to hide after 5000 ms. After the dialogs close, it
      // switches back to the scene currently showing.
      vm.showToolbar(true);
      vm.hideToolbarDelayed(5000L);
      if (practiceDialog != null) {
        practiceDialog.dismiss();
      }
      dismiss();
      SceneConfModel confSceneVM = (SceneConfModel) ConfViewModelMgr.getInstance()
          .getViewModel(realActivity, SceneConfModel.class.getName());
      if (confSceneVM != null) {
        MeetingUiHelper.switchScene(realActivity, confSceneVM.getSceneManager().getCurrentShowScene(),
            false);
      } else {
        ErrorReporter.reportNullPointer("handlerConfPracticeSessionStatusChanged");
      }
    }
  }

  /**
   * The three user command ids each need a non-null ShareSourceInfo before the host controls are
   * refreshed.
   */
  private void observeHostChanges(@NonNull FragmentActivity activity) {
    SparseArray<Observer> observers = new SparseArray<>();

    observers.put(1, new Observer<ShareSourceInfo>() {
      @Override
      public void onChanged(@Nullable ShareSourceInfo param) {
        if (param == null) {
          ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
          return;
        }

        WebinarCardViewTip.this.updateHostControlVisibility();
      }
    });

    observers.put(51, new Observer<ShareSourceInfo>() {
      @Override
      public void onChanged(@Nullable ShareSourceInfo param) {
        if (param == null) {
          ErrorReporter.reportNullPointer("CMD_USER_REVOKECOHOST");
          return;
        }

        WebinarCardViewTip.this.updateHostControlVisibility();
      }
    });

    observers.put(50, new Observer<ShareSourceInfo>() {
      @Override
      public void onChanged(@Nullable ShareSourceInfo param) {
        if (param == null) {
          ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
          return;
        }

        WebinarCardViewTip.this.updateHostControlVisibility();
      }
    });

    liveDataHelper.addUserCmdLiveDatas(activity, activity, observers);
  }

  @Override
  protected String getLogTag() {
    return TAG;
  }

  @Override
  protected void initViews() {
    // Without an activity, no observers are registered.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      observePracticeSession(activity);
      observeHostChanges(activity);
      observePracticeSession(activity);
      observeHostChanges(activity);
    }
  }

  @Override
  protected void releaseViews() {
    liveDataHelper.release();
  }
}
