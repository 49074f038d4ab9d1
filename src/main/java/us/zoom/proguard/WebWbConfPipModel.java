/*
 * Conference UI controller that logs under its own tag and reports a UI command as handled only
 * when the base class handles it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

public class WebWbConfPipModel extends BaseConfUiController {
    public WebWbConfPipModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    @Override
    protected String getLogTag() {
        return "MeetingWebWbConfPipModel";
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> confUICmd, T t) {
        if (super.handleUICommand(confUICmd, t)) {
            return true;
        }
        return false;
    }
}
