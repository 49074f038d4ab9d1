/*
 * A render unit extension whose visibility follows the conference instance. allowShowExtension
 * logs each check and returns true unless the instance controller reports the extension hidden.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

public class MeetingRenderUnitExtension extends BaseRenderUnitExtension
    implements MeetingActionsMenu {
    private static final String TAG = "ZmBaseMeetingRenderUnit";

    public MeetingRenderUnitExtension(
        int renderUnitType, BaseRenderUnitExtension.ParamProvider paramProvider) {
        super(renderUnitType, paramProvider);
    }

    @Override
    protected boolean allowShowExtension() {
        ZMLog.d(TAG, "allowShowExtension() called");
        return !ConfInstMgr.getInstance().getInstanceCtrl().isExtensionHidden();
    }
}
