/*
 * Presenter that, when attached to an activity, registers two share live-data observers through
 * taskTracker, keyed by ZmShareLiveDataType. An active-share-user event calls onShareActiveUser on
 * the share pip view model, and a pure-computer-audio-UI event calls its returnToFrontActivity. A
 * null value or a missing view model is reported to ErrorReporter and otherwise ignored.
 */
package us.zoom.proguard;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

import java.util.HashMap;

import us.zoom.uicommon.activity.ZMActivity;

public class SharePipUiProxy extends BaseActivityPresenter {
    @Override
    public String getScreenName() {
        return "ZmConfSharePipUIProxy";
    }

    @Override
    public void attach(ZMActivity activity) {
        super.attach(activity);
        // Observers are registered after the base attach, and each one looks up the view model
        // through getActivity() when an event arrives rather than holding it.
        observeShareLiveData(activity);
    }

    private void observeShareLiveData(ZMActivity activity) {
        HashMap<ZmShareLiveDataType, Observer> liveDataMap = new HashMap<>();

        liveDataMap.put(ZmShareLiveDataType.ON_SHARE_ACTIVE_USER, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("ON_SHARE_ACTIVE_USER");
                    return;
                }
                // The model is fetched under ZmShareConfModel's class name and cast to
                // ShareConfPipModel, so a registered model of another type would throw
                // ClassCastException here.
                ShareConfPipModel confPipViewModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                        ZmShareConfModel.class.getName());
                if (confPipViewModel != null) {
                    confPipViewModel.onShareActiveUser();
                } else {
                    ErrorReporter.reportNullPointer("ON_SHARE_ACTIVE_USER");
                }
            }
        });

        liveDataMap.put(ZmShareLiveDataType.START_VIEW_PURE_COMPUTER_AUDIO_UI, new Observer<Long>() {
            @Override
            public void onChanged(Long mBeginTime) {
                if (mBeginTime == null) {
                    ErrorReporter.reportNullPointer("START_VIEW_PURE_COMPUTER_AUDIO_UI");
                    return;
                }
                // The begin time is only null-checked and is not passed on.
                ShareConfPipModel confPipViewModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                        ZmShareConfModel.class.getName());
                if (confPipViewModel != null) {
                    confPipViewModel.returnToFrontActivity();
                } else {
                    ErrorReporter.reportNullPointer("START_VIEW_PURE_COMPUTER_AUDIO_UI");
                }

            }
        });

        taskTracker.addShareLiveDatas(activity, activity, liveDataMap);
    }
}
