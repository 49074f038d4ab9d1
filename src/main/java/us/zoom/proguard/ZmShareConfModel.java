/*
 * Specializes ShareConfPipModel for the share conference view. It supplies its own log tag, also
 * forwards toolbar visibility to the meeting service, and registers the conference UI command
 * types it handles on the view model. Both overrides depend on viewModel2 and do nothing useful
 * when it is null.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;

public class ZmShareConfModel extends ShareConfPipModel {
    public ZmShareConfModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmShareConfModel";
    }

    /**
     * The base toolbar handling always runs first. The meeting service is told only when both the
     * view model and the IZmMeetingService lookup are non-null, and otherwise it is skipped
     * without an error.
     */
    @Override
    protected void showToolbar(boolean show) {
        IZmMeetingService iZmMeetingService;
        super.showToolbar(show);
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel != null && (iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class)) != null) {
            iZmMeetingService.showToolbar(zmBaseConfViewModel, show);
        }
    }

    /**
     * A null view model is reported through ErrorReporter and no command types are registered.
     */
    @Override
    public void initConfUICmdToConfModel() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            ErrorReporter.reportNullPointer("initConfUICmdToConfModel");
            return;
        }
        ZMLog.d(getLogTag(), "initConfUICmdToConfModel: ");
        // All thirteen registrations below use this class's name, so every command type is tied to
        // the same key. Adding a command type means adding one more line of this form.
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.PT_COMMON_EVENT, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.ANNOTATE_STARTED_UP, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.ANNOTATE_SHUTDOWN, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.ANNOTATE_ON_ATTENDEE_START_DRAW, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.ANNOTATE_WB_PAGE_CHANGED, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.ANNOTATE_SAVE_ANNOTATION, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.DIRECTSHARE_ON_GREENROOM, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG, ZmShareConfModel.class.getName());
        zmBaseConfViewModel.registerConfUICmd(ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG, ZmShareConfModel.class.getName());
    }
}
