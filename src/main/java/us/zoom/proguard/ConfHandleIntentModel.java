/*
 * Receives conference intents through the IConfDoIntent callbacks and turns each into a UI action.
 * The action is either a value pushed into a dialog, conference or share live-data channel looked
 * up by type, or a call on another conference model fetched from the shared view model by class
 * name. Most handlers first check that their target exists, and if it is missing they report
 * through ErrorReporter.reportNullPointer and return without acting. The pending flag is only
 * stored and read through its accessors.
 */
package us.zoom.proguard;

import android.net.Uri;
import android.text.TextUtils;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.premeeting.IConfDoIntent;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMAskToLeaveIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMJoinByUrlConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMNewIncomingCallConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMRequestPermissionWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMReturnToConfShareIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMSwitchCallConfIntentWrapper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.core.helper.ZMLog;

public class ConfHandleIntentModel extends BaseConfUiController implements IConfDoIntent {
    /**
     * Exposed through setPending and getPending; none of the intent handlers below reads or
     * changes it.
     */
    private boolean pending = false;

    public ConfHandleIntentModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmConfHandleIntentModel";
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public void alertSwitchCall(ZMConfIntentWrapper wrapper) {
        // Set by whichever branch matches and delivered once at the end; branches that do not set
        // both of these return early.
        Object dialogValue;
        ZmMutableLiveData dialogData;
        // For a new incoming call, the invitation item itself becomes the payload of the
        // incoming-call dialog.
        if (wrapper instanceof ZMNewIncomingCallConfIntentWrapper) {
            ZMLog.d(getLogTag(), "alertSwitchCall ZMNewIncomingCallConfIntentWrapper");
            PTAppProtos.InvitationItem minvitationItem = ((ZMNewIncomingCallConfIntentWrapper) wrapper).getMinvitationItem();
            if (minvitationItem == null) {
                return;
            }
            long meetingNumber = minvitationItem.getMeetingNumber();
            // If the context is null, the same-meeting test is skipped and the dialog is shown.
            // Example: while in conference 123, an invitation for 123 with an empty PBX call id
            // returns here, but one carrying a PBX call id still shows the dialog.
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            // Already in this meeting and not a PBX call: nothing to switch to
            if (confContext != null && confContext.getConfNumber() == meetingNumber && TextUtils.isEmpty(minvitationItem.getPbxCallId())) {
                return;
            }
            // Only this branch checks viewModel2 before fetching dialog data; the switch-call
            // branch calls getDialogData directly.
            if (this.viewModel2 == null) {
                ErrorReporter.reportNullPointer("alertSwitchCall");
                return;
            }
            dialogData = getDialogData(ZmConfDialogLiveDataType.SHOW_NEW_INCOMING_CALL_DIALOG);
            if (dialogData == null) {
                ErrorReporter.reportNullPointer("alertSwitchCall");
                return;
            }
            dialogValue = minvitationItem;
        } else if (wrapper instanceof ZMSwitchCallConfIntentWrapper) {
            Object switchCallWrapper = (ZMSwitchCallConfIntentWrapper) wrapper;
            dialogData = getDialogData(ZmConfDialogLiveDataType.SHOW_SWITCH_CALL_DIALOG);
            if (dialogData == null) {
                ErrorReporter.reportNullPointer("alertSwitchCall");
                return;
            } else {
                dialogValue = switchCallWrapper;
            }
        } else {
            // Any other wrapper type, and a null wrapper, is ignored without a report.
            return;
        }
        dialogData.setValue(dialogValue);
    }

    @Override
    public void askToLeave(ZMAskToLeaveIntentWrapper zMAskToLeaveIntentWrapper) {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            ErrorReporter.reportNullPointer("askToLeave");
            return;
        }
        // The model is looked up by its fully qualified class name. The instanceof test rejects
        // both null and a model of another type, and the report includes whatever was found.
        Object model = zmBaseConfViewModel.getConfModel(ConfStateModel.class.getName());
        if (!(model instanceof ConfStateModel)) {
            ErrorReporter.reportNullPointer("askToLeave confStateModel=" + model);
            return;
        }
        ((ConfStateModel) model).handleAskToLeave(zMAskToLeaveIntentWrapper.getmReason());
    }

    public boolean getPending() {
        return this.pending;
    }

    @Override
    public void joinByUrl(ZMJoinByUrlConfIntentWrapper zMJoinByUrlConfIntentWrapper) {
        if (this.viewModel2 == null) {
            ErrorReporter.reportNullPointer("joinByUrl");
            return;
        }
        // If parsing gives null, nothing happens and nothing is reported; otherwise the top-title
        // model applies the URI's parameters.
        Uri parse = Uri.parse(zMJoinByUrlConfIntentWrapper.getmUrlAction());
        if (parse != null) {
            ConfTopTitleModel topTitleModel = (ConfTopTitleModel) this.viewModel2.getConfModel(ConfTopTitleModel.class.getName());
            if (topTitleModel == null) {
                ErrorReporter.reportNullPointer("joinByUrl");
            } else {
                topTitleModel.applyUriParams(parse);
            }
        }
    }

    @Override
    public void requestPermission(ZMRequestPermissionWrapper zMRequestPermissionWrapper) {
        ZMLog.d(getLogTag(), "requestPermission from PIP");
        // The permission request raised from picture-in-picture is published as the live-data
        // value, for its observer to handle.
        ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.PIP_REQUEST_PERMISSION);
        if (confLiveData != null) {
            confLiveData.setValue(zMRequestPermissionWrapper);
        } else {
            ErrorReporter.reportNullPointer("requestPermission from PIP");
        }
    }

    @Override
    public void returnToPlist() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            ErrorReporter.reportNullPointer("returnToPlist");
            return;
        }
        // Returning to the participant list reuses the top-title model's participants-click
        // handling.
        ConfTopTitleModel topTitleModel = (ConfTopTitleModel) zmBaseConfViewModel.getConfModel(ConfTopTitleModel.class.getName());
        if (topTitleModel == null) {
            ErrorReporter.reportNullPointer("returnToPlist");
        } else {
            topTitleModel.onClickParticipants();
        }
    }

    @Override
    public void returnToShareLocalFile() {
        if (this.viewModel2 == null) {
            ErrorReporter.reportNullPointer("returnToShareLocalFile");
            return;
        }
        // A file handed over for sharing; without one there is nothing to do and nothing is
        // reported.
        Uri shareFleFromPT = ConfDataHelper.getInstance().getShareFleFromPT();
        if (shareFleFromPT == null) {
            return;
        }
        // Sharing the file is refused while a direct-share client or a screen share is active, or
        // in a view-only meeting, and in each of these cases the handed-over share info is
        // cleared.
        if (ZmCommonShareUtils.isDirectShareClient() || ZmCommonShareUtils.isScreenSharing()) {
            ZMLog.e(getLogTag(), "onPTAskShareFile: direct share or share screen");
            ConfDataHelper.getInstance().clearShareInfoFromPT();
        } else if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            ZMLog.e(getLogTag(), "onPTAskShareFile: isViewOnlyMeeting");
            ConfDataHelper.getInstance().clearShareInfoFromPT();
        } else {
            ZMLog.i(getLogTag(), "onPTAskShareFile: file:" + shareFleFromPT);
            // The file path is posted wrapped in a TextFlag with true. If this share live data is
            // missing, the share info is left in place and nothing is reported.
            ZmMutableLiveData shareData = getShareData(ZmShareLiveDataType.SHARE_BYPATHEXTENSION);
            if (shareData != null) {
                shareData.postValue(new TextFlag(shareFleFromPT.getPath(), true));
            }
        }
    }

    @Override
    public void startShareWebview(ZMReturnToConfShareIntentWrapper zMReturnToConfShareIntentWrapper) {
        // Only the wrapper's URL is passed to the presenter's web-view share channel.
        ZmMutableLiveData shareData = getShareData(ZmShareLiveDataType.PRESENTER_START_SHARE_WEBVIEW);
        if (shareData == null) {
            ErrorReporter.reportNullPointer("startShareWebview");
        } else {
            shareData.setValue(zMReturnToConfShareIntentWrapper.getmUrl());
        }
    }
}
