package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

public class BaseMeetingRenderUnit2 extends BaseRenderUnitExtension
    implements MeetingActionsMenu {
    private static final String TAG = "ZmBaseMeetingRenderUnit";

    public BaseMeetingRenderUnit2(
        int renderUnitType, BaseRenderUnitExtension.ParamProvider paramProvider) {
        super(renderUnitType, paramProvider);
    }

    @Override
    protected boolean allowShowExtension() {
        ZMLog.d(TAG, "allowShowExtension() called");
        return !ConfInstMgr.getInstance().getInstanceCtrl().isExtensionHidden();
    }
}
