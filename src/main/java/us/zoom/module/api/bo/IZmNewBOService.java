/*
 * New breakout room service: beyond the shared interface it reports attendee counts, countdown
 * seconds and join or switch state, and maps user and node ids to users. It also takes feature
 * lifecycle and switch callbacks whose payloads arrive as raw byte arrays.
 */
package us.zoom.module.api.bo;

/**
 * The new breakout room service.
 */
public interface IZmNewBOService extends IZmBaseBOService {
    void clearBOUIProxyState();
    int getAttendeeCountInNewBo();
    Object getJoinOrLeaveState();
    long getMainUserId(long userId);
    int getSecondsForConfigsCountdown();
    String getSwitchToGRRoomName();
    long getUserByUniqueJoinIndexNodeId(long nodeId);
    boolean isCanOpenSelectRoomPanelInNewBO();
    boolean isSwitchingFromNewBOToGR();
    boolean needShowNewBOJoinBtn();
    void onBeginSwitchFeature(byte[] firstData, byte[] secondData, byte[] thirdData);
    void onFeatureCreated(boolean created, int featureType);
    void onFeatureDestroying(int featureType);
    void onPrepareFeatureMaterial(int featureType);
    void onSwitchFeature(byte[] firstData, byte[] secondData);
}
