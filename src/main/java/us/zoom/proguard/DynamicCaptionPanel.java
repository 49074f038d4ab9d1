package us.zoom.proguard;

/**
 * Closed caption panel above the meeting controls; DynamicControlContainers draws the captions into its CaptionView.
 */
public class DynamicCaptionPanel extends BaseHostedPresenter {
    public DynamicCaptionPanel(QaItemFactory host) {
        super(host);
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicCaptionContainer";
    }

    /**
     * There is nothing to refresh here, since DynamicControlContainers draws the captions.
     */
    @Override
    public void onRefresh() {
    }
}
