package us.zoom.proguard;

/**
 * Live webinar panel shown while a webinar runs outside its default scene; DynamicControlContainers sizes it.
 */
public class DynamicLiveWebinarPanel extends BaseHostedPresenter {
    public DynamicLiveWebinarPanel(QaItemFactory host) {
        super(host);
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicLiveWebinarContainer";
    }

    /**
     * This is empty because DynamicControlContainers sizes the panel, not a refresh.
     */
    @Override
    public void onRefresh() {
    }
}
