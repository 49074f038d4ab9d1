/*
 * Sends show-video and stop-video events for the current producer to a view callback set through
 * setViewCallback. User-count and group video-status events decide when to refresh; a refresh
 * builds a ShareSourceInfo with the producer node ID from the default conference's production
 * studio object. Events are dropped while no callback is set.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import us.zoom.core.helper.ZMLog;

public class ProductionStudioViewerViewModel extends ZmSceneUIHandler {
    private static final String contentSubscriptionTag = "updateContentSubscription";
    private static final String unitsUpdateTag = "updateUnits";
    private RenderUnitCallback viewCallback;

    public ProductionStudioViewerViewModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    private void notifyShowVideo() {
        ZMLog.d(getLogTag(), "checkShowVideo");
        // Stays 0 when the conference has no production studio object.
        long producerNodeId = 0;
        ProductionStudioMgr psObj = ConfInstMgr.getInstance().getDefaultConfInst().getPSObj();
        if (psObj != null) {
            producerNodeId = psObj.getCurrentProducerNodeId();
        }
        ShareSourceInfo userStatusEvent = new ShareSourceInfo(1, producerNodeId);
        RenderUnitCallback callback = this.viewCallback;
        if (callback != null) {
            callback.onEvent(userStatusEvent);
        }
    }

    private void notifyStopVideo() {
        RenderUnitCallback callback = this.viewCallback;
        if (callback != null) {
            callback.onStopVideo();
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmProductionStudioViewerViewModel";
    }

    @Override
    public void onSceneChanged(ZmSceneUIInfo oldUIInfo, ZmSceneUIInfo newUIInfo) {
    }

    public void onUserCountChanged(int position, int total) {
        // The returned count is not used; only the total passed in decides what happens.
        ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(false);
        // A total of 0 stops the video, 1 or 2 refreshes the scene, and larger totals do nothing.
        // The position argument is not read.
        if (total != 0) {
            if (total == 1 || total == 2) {
                refreshScene();
            }
        } else {
            notifyStopVideo();
        }
    }

    public void onGroupUserVideoStatus(UserInstTypeInfos groupUserStatus) {
        ZMLog.i(getLogTag(), "onGroupUserVideoStatus: instTypeInfos=%s", groupUserStatus.toString());
        ProductionStudioMgr psObj = ConfInstMgr.getInstance().getDefaultConfInst().getPSObj();
        if (psObj != null) {
            long currentProducerNodeId = psObj.getCurrentProducerNodeId();
            for (Long userId : groupUserStatus.getUserIds()) {
                // Returns after the first match, so one event causes at most one refresh even if
                // several listed users match the producer.
                if (ConfHelper.isSameUser(groupUserStatus.getInstType(), userId.longValue(), 1, currentProducerNodeId)) {
                    refreshScene();
                    return;
                }
            }
        }
    }

    public void setViewCallback(RenderUnitCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    @Override
    public void refreshScene() {
        // Logs the call stack before each refresh, then sends the show event.
        AppUtils.logCallStack("getConfActivityImplClass");
        notifyShowVideo();
    }
}
