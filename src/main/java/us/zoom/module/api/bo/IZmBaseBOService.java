/*
 * Members that both breakout room services share: module name and creation per mainboard type,
 * generic message delivery, membership and controller checks, ending or leaving rooms, and
 * observers bound to an activity.
 */
package us.zoom.module.api.bo;

import androidx.fragment.app.FragmentActivity;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.ExternalMsgEvent;

/**
 * What the breakout room services (classic and new) have in common.
 */
public interface IZmBaseBOService {
    <T> void onMessageReceived(ExternalMsgEvent<T> message);
    String getModuleName();
    IModule createModule(ZmMainboardType type);
    boolean isBackToMainSessionEnabled();
    boolean isInBOMeeting();
    boolean isBOController();
    boolean endAllBO();
    void leaveBO();
    String getMyBOMeetingName(int boIndex);
    void observe(FragmentActivity activity);
    void removeObserve(FragmentActivity activity);
    void onClickJoinBO();
    boolean showEndAllBOPanel();
}
