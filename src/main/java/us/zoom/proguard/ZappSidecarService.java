/*
 * Tracks one in-meeting sidecar app and the call-to-action tip that points at it. The app id, URL
 * and auto-refresh flag are cached in a DisplayInfo by loadSidecarInfo, and the active
 * call-to-action item is cached by updateCtaItemInfo. Both caches must be filled before the tip or
 * URL logic does anything. Every launcher callback routes to updateSidecarTip, which shows,
 * rebinds or dismisses the tip depending on screen size. Opening the sidecar and refreshing its
 * URL are posted as external message events on MainThreadFacade rather than shown directly.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.ZmModules;
import us.zoom.module.api.zapp.internal.IZmZappInternalService;
import us.zoom.module.data.types.ZmZappMsgType;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public final class ZappSidecarService implements DialogLauncher {
    private static final String TAG = "ZappSidecarService";

    /**
     * Fields are reused: the title holds the app id, the subtitle the target URL, visible the
     * auto-refresh flag and the summary the active call-to-action route.
     */
    private final DisplayInfo sidecarInfo = new DisplayInfo();
    /**
     * Null whenever the meeting has no active item with both an id and a name; see
     * updateCtaItemInfo.
     */
    private ConfAppProtos.CTAItemInfo ctaItemInfo;
    /**
     * Cached handle to the phone-layout tip so showCtaTip can rebind its message instead of adding
     * a second fragment.
     */
    private ZappSidecarTipFragment ctaTip;

    /**
     * Does nothing unless the zapp service is registered and the activity is a ZMActivity, since
     * the event carries that activity's support fragment manager.
     */
    public static void onClickZapp(Activity activity, String openType) {
        IZmZappInternalService iZmZappInternalService = MainThreadFacade.getInstance().getService(IZmZappInternalService.class);
        if (iZmZappInternalService != null && activity instanceof ZMActivity) {
            ZMLog.d(TAG, "onClickZapp");
            Bundle bundle = new Bundle();
            bundle.putString("PROCESS", "CONF");
            ZmZappMsgType zmZappMsgType = ZmZappMsgType.OPEN_SIDECAR_CONTEXT;
            bundle.putString("fragment_class_name", iZmZappInternalService.getMainZappFragmentClass(zmZappMsgType));
            bundle.putString("cmd_open_type", openType);
            MeetingDataModels.FragmentLaunchInfo fragmentLaunchInfo = new MeetingDataModels.FragmentLaunchInfo();
            fragmentLaunchInfo.setFragmentManager(((ZMActivity) activity).getSupportFragmentManager());
            fragmentLaunchInfo.setBundle(bundle);
            // The receiver is chosen by the ordinals of the module and the message type, so
            // reordering either enum changes where this event goes.
            ExternalMsgEvent externalMsgEvent = new ExternalMsgEvent(ZmModules.MODULE_ZAPP_INTERNAL.ordinal(), zmZappMsgType.ordinal(), fragmentLaunchInfo);
            MainThreadFacade instance = MainThreadFacade.getInstance();
            instance.addCallback(externalMsgEvent);
        }
    }

    private void dismissCtaTip(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TipType.TIP_SIDECAR_CTA.name());
        if (fragment instanceof AudioTipBase) {
            ((AudioTipBase) fragment).dismiss();
        }
        // Cleared even when no tip fragment was found, so the next showCtaTip always creates a
        // fresh tip.
        this.ctaTip = null;
    }

    private void dismissZappFragment(ZmZappMsgType zmZappMsgType) {
        FragmentActivity frontActivity = ZMActivity.getFrontActivity();
        IZmZappInternalService service = MainThreadFacade.getInstance().getService(IZmZappInternalService.class);
        if (frontActivity != null && service != null) {
            // The sidecar fragment is looked up by a tag equal to the class name the service
            // returns for this message type.
            Fragment fragment = frontActivity.getSupportFragmentManager().findFragmentByTag(service.getMainZappFragmentClass(zmZappMsgType));
            if (fragment instanceof ZMDialogFragment) {
                ((ZMDialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    private void hideOtherTips(FragmentManager fragmentManager) {
        TipDialogHelper.hasTip(fragmentManager, TipType.TIP_INTERPRETATION.name());
        TipDialogHelper.hasTip(fragmentManager, TipType.TIP_CHAT.name());
        TipDialogHelper.hasTip(fragmentManager, TipMessageType.TIP_BACKSTAGE_CHANGE.name());
    }

    private boolean isZappFragmentShowing(ZmZappMsgType zmZappMsgType) {
        FragmentActivity frontActivity = ZMActivity.getFrontActivity();
        IZmZappInternalService service = MainThreadFacade.getInstance().getService(IZmZappInternalService.class);
        // Returns false when there is no front activity, no service, or no fragment with that tag.
        return (frontActivity == null || service == null || frontActivity.getSupportFragmentManager().findFragmentByTag(service.getMainZappFragmentClass(zmZappMsgType)) == null) ? false : true;
    }

    private void updateSidecarTip(FragmentManager fragmentManager, boolean showTip, int anchorId) {
        // Tablets use an unanchored NormalMessageButtonTip and ignore showTip and anchorId. Phones
        // use the anchored ZappSidecarTipFragment and let showTip decide.
        boolean isLargeScreen = DeviceUtils.isTablet(VideoBoxApplication.getGlobalContext());
        // Example: on a tablet whose meeting instance is not ready yet, the method returns without
        // showing or dismissing anything.
        if (isLargeScreen && !ConfInstMgr.getInstance().getInstanceCtrl().isReady()) {
            // Large screens show the tip only once the meeting instance is ready
        } else if (isLargeScreen) {
            ConfAppProtos.CTAItemInfo cTAItemInfo = this.ctaItemInfo;
            // With no call-to-action item cached, the tablet path leaves any existing tip as it
            // is.
            if (cTAItemInfo != null) {
                hideOtherTips(fragmentManager);
                TipType tipType = TipType.TIP_SIDECAR_CTA;
                PollingMessageArgs build = new PollingMessageArgs.Builder(tipType.name(), 0L).setMessage(this.ctaItemInfo.getCtaName()).build();
                // An existing tablet tip gets the new message bound in place instead of being
                // shown a second time.
                if (TipDialogHelper.isTipShowing(fragmentManager, tipType.name())) {
                    Fragment fragment = fragmentManager.findFragmentByTag(tipType.name());
                    NormalMessageButtonTip tip;
                    if ((fragment instanceof NormalMessageButtonTip) && (tip = (NormalMessageButtonTip) fragmentManager.findFragmentByTag(tipType.name())) != null) {
                        tip.bindMessage(build);
                        return;
                    }
                    return;
                }
                NormalMessageButtonTip.show(fragmentManager, build);
            }
        } else if (!showTip) {
            dismissCtaTip(fragmentManager);
        } else {
            hideOtherTips(fragmentManager);
            showCtaTip(fragmentManager, anchorId);
        }
    }

    @Override
    public void release() {
        // An empty app id means loadSidecarInfo never ran or found nothing, so there is no sidecar
        // fragment to close.
        if (isAppIdValid()) {
            dismissZappFragment(ZmZappMsgType.OPEN_SIDECAR_CONTEXT);
        }
    }

    @Override
    public void dismissDialog(FragmentManager fragmentManager, boolean showTip, int anchorId) {
        updateSidecarTip(fragmentManager, showTip, anchorId);
    }

    @Override
    public void hideFragment(FragmentManager fragmentManager, boolean showTip, int anchorId) {
        updateSidecarTip(fragmentManager, showTip, anchorId);
    }

    @Override
    public void showFragment(FragmentManager fragmentManager, boolean showTip, int anchorId) {
        updateSidecarTip(fragmentManager, showTip, anchorId);
        // Only showFragment also asks for a fresh URL. requestSidecarUrl adds its own checks on
        // auto-refresh and visibility.
        requestSidecarUrl();
    }

    @Override
    public void showDialog(FragmentManager fragmentManager, boolean showTip, int anchorId) {
        updateSidecarTip(fragmentManager, showTip, anchorId);
    }

    @Override
    public void showSheet(FragmentManager fragmentManager, boolean showTip, int anchorId) {
        updateSidecarTip(fragmentManager, showTip, anchorId);
    }

    public boolean hasCtaItemInfo() {
        ConfAppProtos.CTAItemInfo cTAItemInfo = this.ctaItemInfo;
        // Needs a non-empty name as well as a non-null item, the same test showCtaTip makes before
        // showing.
        return (cTAItemInfo == null || TextUtils.isEmpty(cTAItemInfo.getCtaName())) ? false : true;
    }

    public void loadSidecarInfo() {
        ConfAppProtos.ZappSidecarInfo zappSidecarInfo = MeetingUtils.getZappSidecarInfo();
        // When no sidecar info is available the previous values are kept, not cleared.
        if (zappSidecarInfo != null) {
            this.sidecarInfo.setTitle(zappSidecarInfo.getAppId());
            this.sidecarInfo.setSubtitle(zappSidecarInfo.getTargetUrl());
            this.sidecarInfo.setVisible(zappSidecarInfo.getAutoRefresh());
            this.sidecarInfo.setSummary(zappSidecarInfo.getActiveCtaRoute());
        }
    }

    /**
     * Generic so any event payload can be passed. Only a SidecarUrlResult is acted on, and other
     * types only cause the info reload below when the app id is empty.
     */
    public <T> void openSidecar(T t) {
        if (!isAppIdValid()) {
            ZMLog.i(TAG, "openSidecar => appId is invalid");
            // Reloaded here so a URL result that arrives before loadSidecarInfo has run can still
            // be matched to an app id.
            loadSidecarInfo();
        }
        if (t instanceof ZappEventData.SidecarUrlResult) {
            ZappEventData.SidecarUrlResult result = (ZappEventData.SidecarUrlResult) t;
            if (!result.isSuccess()) {
                // The toast is shown only when an activity is in front to host it. The sidecar
                // fragment is closed either way.
                if (ZMActivity.getFrontActivity() != null) {
                    ZMToast.showToast(R.string.zm_msg_net_error_52777, ZMToast.LENGTH_LONG);
                }
                dismissZappFragment(ZmZappMsgType.OPEN_SIDECAR_CONTEXT);
                return;
            }
            String url = result.getUrl();
            String appId = this.sidecarInfo.getTitle();
            // The refresh event needs the URL, the app id and the meeting number. If any of these,
            // the conference context or the meeting item is missing, the result is dropped without
            // a message.
            if (url != null && appId != null) {
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                if (confContext != null) {
                    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
                    if (meetingItem != null) {
                        MeetingDataModels.SidecarUrlInfo sidecarUrlInfo = new MeetingDataModels.SidecarUrlInfo();
                        sidecarUrlInfo.setAppId(appId);
                        sidecarUrlInfo.setUrl(url);
                        sidecarUrlInfo.setMeetingNumber(meetingItem.getMeetingNumber());
                        MainThreadFacade.getInstance().addCallback(new ExternalMsgEvent(ZmModules.MODULE_ZAPP_INTERNAL.ordinal(),
                                ZmZappMsgType.REFRESH_SIDECAR_URL.ordinal(), sidecarUrlInfo));
                    }
                }
            }
        }
    }

    public void requestSidecarUrl() {
        // Requests go out only when auto-refresh is set and the sidecar fragment is on screen.
        // Hosts and co-hosts ask for the resource URL, and other participants ask for the
        // call-to-action URL.
        if (this.sidecarInfo.isVisible() && isZappFragmentShowing(ZmZappMsgType.OPEN_SIDECAR_CONTEXT)) {
            if (ConfHelper.isMyselfHostCoHostInstance()) {
                MeetingUtils.requestResourceUrl();
            } else {
                MeetingUtils.requestCtaUrl();
            }
        }
    }

    public void showCtaTip(FragmentManager fragmentManager, int anchorId) {
        if (this.ctaItemInfo == null || TextUtils.isEmpty(this.ctaItemInfo.getCtaName())) {
            ZMLog.i(TAG, "mCTAItemInfo is null, not show cta tip");
            return;
        }
        // Message args use the TIP_SIDECAR_CTA tag, which is also what dismissCtaTip and
        // isSidecarTipShowing search for.
        PollingMessageArgs build = new PollingMessageArgs.Builder(TipType.TIP_SIDECAR_CTA.name()).setAnchor(anchorId).setMessage(this.ctaItemInfo.getCtaName()).setArrowDirection(3).build();
        ZappSidecarTipFragment zappSidecarTipFragment = this.ctaTip;
        // A fresh tip is shown when none is cached or the cached one is no longer in this fragment
        // manager. Otherwise the visible tip is updated with the new message.
        if (zappSidecarTipFragment == null || !isSidecarTipShowing(fragmentManager)) {
            this.ctaTip = ZappSidecarTipFragment.show(fragmentManager, build);
        } else {
            zappSidecarTipFragment.setMsgInfo(build);
        }
    }

    public void updateCtaItemInfo(FragmentManager fragmentManager) {
        ConfAppProtos.CTAItemInfo activeCtaItemInfo = MeetingUtils.getActiveCtaItemInfo();
        // An item without an id or name counts as no item. The cache is cleared and any visible
        // tip is dismissed so it does not keep showing stale text.
        if (activeCtaItemInfo == null || TextUtils.isEmpty(activeCtaItemInfo.getCtaId()) || TextUtils.isEmpty(activeCtaItemInfo.getCtaName())) {
            this.ctaItemInfo = null;
            if (isSidecarTipShowing(fragmentManager)) {
                dismissCtaTip(fragmentManager);
                return;
            }
            return;
        }
        ConfAppProtos.CTAItemInfo cTAItemInfo = this.ctaItemInfo;
        // The old tip is dismissed only when a previous item existed, its name differs from the
        // new one and the tip is still showing. Example: "Join poll" changing to "Vote now" with
        // the tip visible dismisses it, and the next updateSidecarTip shows the new name.
        if (!(cTAItemInfo == null || TextUtils.equals(cTAItemInfo.getCtaName(), activeCtaItemInfo.getCtaName()) || !isSidecarTipShowing(fragmentManager))) {
            dismissCtaTip(fragmentManager);
        }
        this.ctaItemInfo = activeCtaItemInfo;
    }

    public boolean isAppIdValid() {
        // The app id is stored in the title field, so an empty title means no sidecar is
        // configured.
        return !TextUtils.isEmpty(this.sidecarInfo.getTitle());
    }

    public boolean isSidecarTipShowing(FragmentManager fragmentManager) {
        // Null-safe so callers can pass a fragment manager that may not exist yet.
        if (fragmentManager == null) {
            return false;
        }
        return fragmentManager.findFragmentByTag(TipType.TIP_SIDECAR_CTA.name()) != null;
    }
}
