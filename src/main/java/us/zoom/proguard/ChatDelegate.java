/*
 * Decides whether the conference should move to the driving-mode scene, and performs the switch.
 * checkStartDrivingMode runs guard checks in order: a conference already in progress, no default
 * conference context, a view-only meeting, no view model, and driver mode disabled in the title
 * model's params. It returns false at the first check that fails; otherwise it hands the
 * app-context "drivingMode" value to handleDrivingMode. That value selects restoreDriverModeScene,
 * which reloads saved values, or switchToDriverModeScene, which first asks the scene manager and
 * resets the mic value. Both build scene info from 1 and null and read the inherited viewModel2.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfPipViewModel;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import us.zoom.core.helper.ZMLog;

public class ChatDelegate extends SceneConfModel {
    public ChatDelegate(ZmBaseConfViewModel confViewModel) {
        super(confViewModel);
    }

    /**
     * 检查是否应该启动驾驶模块，并根据当前状态进行相应的处理
     *
     * @return 如果成功启动驾驶模块，则返回true；否则，返回false
     */
    public boolean checkStartDrivingMode() {
        // 获取默认的会议实例和会议状态管理器实例
        ConfInstMgr.getInstance().getDefaultConfInst();
        ConfStatusMgr confStatusMgr = ConfStatusMgr.getInstance();

        // 如果当前有会议正在进行，则无法启动驾驶模块
        if (confStatusMgr.isConfInProgress()) {
            // Returns false before the context or view model is consulted, so no scene change
            // happens while a conference is in progress.
            return false;
        }

        // 获取默认的会议上下文实例
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }

        // 如果当前是观众会议(view-only meeting)，则无法启动驾驶模块
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        }

        // 在ZMLog中记录相关日志，方便调试和追踪
        ZMLog.i(getLogTag(),"checkStartDrivingModeOnConfReady");
        // Without viewModel2 neither model can be fetched, so the method gives up. With it, the
        // int read below defaults to -1 when the key is absent, and handleDrivingMode then lets
        // the drive-mode setting decide.
        if (this.viewModel2 != null) {
            // 获取会议的标题信息，并判断驾驶模块是否可用
            ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel)this.viewModel2.getModel(ConfTopTitleModel.class.getName());
            // A missing title model skips the disabled check rather than blocking; only a present
            // model that reports driver mode disabled vetoes the switch.
            if (confTopTitleModel != null) {
                if (confTopTitleModel.getConfParams().isDriverModeDisabled()) {
                    return false;
                }
            }

            // 获取会议上下文中的驾驶模块模式，并处理相关事务
            return this.handleDrivingMode(defaultConfContext.getAppContextParams().getInt("drivingMode", -1));
        } else {
            // 如果ZmBaseConfViewModel为空，则无法启动驾驶模块
            return false;
        }
    }

    /**
     * 恢复驾驶模式的场景。
     *
     * 此方法在故障切换成功时调用，以恢复驾驶模式的场景。
     * 它通过 ZmBaseConfViewModel 获取 DriveModeViewModel 执行恢复操作，然后切换到驾驶模式场景。
     *
     * @return 始终返回 false。
     */
    public boolean restoreDriverModeScene() {
        DriveModeViewModel driveModeViewModel;
        // The assignment inside the condition runs only when viewModel2 is non-null. A missing
        // view model or DriveModeViewModel is reported, but the scene switch below still happens.
        if (this.viewModel2 != null && (driveModeViewModel = (DriveModeViewModel)this.viewModel2.getModel(DriveModeViewModel.class.getName())) != null) {
            driveModeViewModel.loadPreSwitchModeValues();
        } else {
            ErrorReporter.reportNullPointer("restoreDriverModeSceneOnFailoverSuccess");
        }

        this.switchScene(new ZmSceneUIInfo(1, null), false);
        return false;
    }


    /**
     * 将场景切换到驾驶模式场景。
     *
     * 实现步骤：
     * 1. 创建驾驶模式场景信息。
     * 2. 检查是否可以进行场景切换。
     * 3. 如果可以，请请求 DriveModeViewModel 重置麦克风值。
     * 4. 切换到驾驶模式场景。
     */
    public void switchToDriverModeScene() {
        ZmSceneUIInfo sceneInfo = new ZmSceneUIInfo(1, null);
        // The pip flag comes from whether viewModel2 is a ZmConfPipViewModel. When the scene
        // manager refuses, only a debug line is logged and the mic reset is skipped too.
        if (!getSceneManager().shouldShowScene(sceneInfo, this.viewModel2 instanceof ZmConfPipViewModel)) {
            ZMLog.d(this.getLogTag(), "can not switchToScence to %s", new Object[]{sceneInfo.toString()});
        } else {
            DriveModeViewModel driveModeViewModel;
            if (this.viewModel2 != null && (driveModeViewModel = (DriveModeViewModel)this.viewModel2.getModel(DriveModeViewModel.class.getName())) != null) {
                driveModeViewModel.requestMicValueReset();
            } else {
                ErrorReporter.reportNullPointer("switchToDriverModeSceneAsDefaultScene");
            }

            this.switchScene(sceneInfo, false);
        }
    }

    /**
     * 处理驾驶模式的切换操作。
     *
     * 此方法用于根据传入的驾驶模式值处理驾驶模式的切换逻辑。
     * @param drivingMode 驾驶模式值。1 表示恢复驾驶模式场景；-1 表示在满足条件时切换为驾驶模式场景。
     * @return 如果处理了切换操作，则返回 true；否则返回 false。
     */
    public boolean handleDrivingMode(int drivingMode) {
        // Example: 1 restores and returns true; -1 with the drive-mode setting on switches and
        // returns true; -1 with the setting off, or any other value such as 0, returns false.
        if (drivingMode == 1) {
            // The returned value is ignored, so a value of 1 counts as handled whatever the
            // restore did, including when the view model was missing.
            this.restoreDriverModeScene();
            return true;
        } else {
            if (drivingMode == -1) {
                boolean notSupported = MeetingUtils.isDriveModeSettingOn();
                if (notSupported) {
                    this.switchToDriverModeScene();
                    return true;
                }
            }
            return false;
        }
    }
}
