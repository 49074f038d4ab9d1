/*
 * Groups several activity presenters behind one presenter, so a conference activity attaches and
 * detaches them together. attach sets up this presenter, rebuilds the child list and attaches each
 * child to the same activity. detach tears the children down before itself.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.api.share.IZmShareService;
import us.zoom.uicommon.activity.ZMActivity;

public class ConfMainUiProxy extends BaseActivityPresenter {
    private List<BaseActivityPresenter> proxies = new ArrayList<>();

    /**
     * Detaches and drops any previous children first, so a repeated attach never leaves stale
     * presenters attached. The share picture-in-picture proxy is added only when the share service
     * passes the availability check.
     */
    private void rebuildProxies() {
        for (BaseActivityPresenter baseActivityPresenter : this.proxies) {
            baseActivityPresenter.detach();
        }
        this.proxies.clear();
        this.proxies.add(new ConfStatusPipUIProxy());
        this.proxies.add(new BaseConfDialogUIProxy());
        this.proxies.add(new ZmConfStatePipUIProxy());
        IZmShareService iZmShareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(iZmShareService, "add ZmConfSharePipUIProxy")) {
            this.proxies.add((BaseActivityPresenter) iZmShareService.addNewZmConfSharePipUIProxy());
        }
    }

    @Override
    public void detach() {
        for (BaseActivityPresenter baseActivityPresenter : this.proxies) {
            baseActivityPresenter.detach();
        }
        this.proxies.clear();
        super.detach();
    }

    @Override
    public void attach(ZMActivity zMActivity) {
        super.attach(zMActivity);
        rebuildProxies();
        for (BaseActivityPresenter baseActivityPresenter : this.proxies) {
            baseActivityPresenter.attach(zMActivity);
        }
        // A missing view model is reported, but attach still completes.
        if (ConfViewModelMgr.getInstance().getViewModel(zMActivity) == null) {
            ErrorReporter.reportNullPointer("attach");
        }
    }

    @Override
    protected String getScreenName() {
        return "ZmConfMainUIProxy";
    }
}
