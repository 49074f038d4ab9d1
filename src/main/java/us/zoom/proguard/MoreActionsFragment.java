/*
 * Fills an action sheet with caption and transcript actions for the current meeting and runs the
 * one chosen. initViews creates the menu adapter and then calls setupViews, which clears the list
 * and adds items only when the conference is connected and the local user, conference context,
 * conference status and audio object all exist. Each item carries an action code, and
 * shouldDismissOnSelect maps that code to a conference command, a dialog or a caption setting,
 * returning true on every path.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.LiveStreamChannelItem;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import us.zoom.proguard.TranscriptHelper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class MoreActionsFragment extends ActionSheetEventBinder {

    private List<LiveStreamChannelItem> liveStreamChannels;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public int getExtraHeight() {
        return 0;
    }

    @Override
    protected void setupViews(Context context) {
        if (adapter == null) {
            return;
        }
        // Clearing first means a rebuild that stops at any check below leaves the sheet empty
        // instead of showing stale items.
        adapter.setData(null);
        if (!ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
            return;
        }

        CmmUser inMeetingUser = CmmUserProvider.getMyself2();
        if (inMeetingUser == null) {
            return;
        }

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }

        boolean isInAudio = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() != null;
        if (!isInAudio) {
            return;
        }

        ArrayList<ActionItem> listButton = new ArrayList<>();
        boolean isConfInGR = GRMgr.getInstance().isInGR();
        boolean isConfRemoteControlSuppressed = ConfHelper.isMeetingFocusSuppressed();
        int color = context.getResources().getColor(R.color.zm_v2_txt_primary);
        boolean isMultiLanguageTranscription = MeetingUtils.isMultiLanguageTranscriptionEnabled();

        // With multi-language transcription on, only the show or hide captions item can come from
        // this block; otherwise the host and request items below are tried instead.
        if (isMultiLanguageTranscription && (confContext.isLiveTranscriptionFeatureOn()
                || (confContext.isManualTranscriptionFeatureOn() && confStatus.isCCEditorAssigned()))) {
            // Captions also need the preference closed_caption_enabled, which counts as true when
            // never written.
            if (!isConfInGR && PreferenceUtil.readBooleanValue("closed_caption_enabled", true)
                    && !ZmLTTMultiInstHelper.isCaptionsDisabled()) {
                // When captions are shown the item hides them with action 92; otherwise it shows
                // them with action 91.
                listButton.add(ZmLTTMultiInstHelper.isShowCaptionEnabled()
                        ? new ActionItem(context.getString(R.string.zm_btn_hide_captions_283773), 92, color)
                        : new ActionItem(context.getString(R.string.zm_btn_show_captions_283773), 91, color));
            }
        } else {
            // Host branch; the request branch below needs a non-host, so at most one of the two
            // adds an item.
            if (!isConfInGR && !isConfRemoteControlSuppressed && confContext.isLiveTranscriptionFeatureOn() && inMeetingUser.isHost()) {
                // Status 1 gives the disable item, action 47; any other value gives enable, action
                // 46. A host with status 0 thus sees enable.
                if (confStatus.getLiveTranscriptionStatus() == 1) {
                    listButton.add(new ActionItem(context.getString(R.string.zm_btn_disable_live_transcript_82883), 47, color));
                } else {
                    listButton.add(new ActionItem(context.getString(R.string.zm_btn_enable_live_transcript_82883), 46, color));
                }
            }

            // Non-hosts get the request item, action 59, only if they support requests, no caption
            // editor is assigned, the meeting is not a webinar and the status is not 1.
            if (!isConfInGR && !isConfRemoteControlSuppressed && confContext.isLiveTranscriptionFeatureOn() && !inMeetingUser.isHost()
                    && inMeetingUser.isSupportRequestLiveTranscript() && !confStatus.isCCEditorAssigned() && !ConfHelper.isWebinar()
                    && confStatus.getLiveTranscriptionStatus() != 1) {
                listButton.add(new ActionItem(context.getString(R.string.zm_btn_request_live_transcription_254512), 59, color));
            }
        }

        // The full transcript item, action 48, is added last, after any caption or transcription
        // item, when viewing is allowed and live transcription or closed captions are on.
        if (!isConfInGR && confContext.isAllowViewFullTranscriptEnabled() && (confContext.isLiveTranscriptionFeatureOn()
                || confContext.isClosedCaptionOn())) {
            // In multi-language mode it also needs a showCaption value other than -1; otherwise
            // that value is not checked.
            if (!isMultiLanguageTranscription || ConfDataHelper.getInstance().getShowCaption() != -1) {
                listButton.add(new ActionItem(context.getString(R.string.zm_btn_view_full_transcript_82883), 48, color));
            }
        }
        //refresh the full data
        adapter.addAll(listButton);
    }

    @Override
    protected void initViews() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The adapter must exist before setupViews, which adds nothing while it is null.
        adapter = new MenuItemAdapter<>(context);

        setupViews(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zm_scroll_more_action_sheet;
    }


    @Override
    @SuppressLint("UnsafeCast")
    public boolean shouldDismissOnSelect(Object item) {
        FragmentActivity activity = getActivity();
        if (activity == null || adapter == null) {
            return true;
        }

        if (!(item instanceof ActionItem)) {
            return true;
        }
        ActionItem actionItem = (ActionItem) item;
        ZMLog.d("more action sheet", "onClick: item : " + actionItem.getAction());
        int action = actionItem.getAction();

        // Codes match those set in setupViews; an unknown code does nothing.
        switch (action) {
            case 46: {
                IConfInst confIns = ConfInstMgr.getInstance().getConfInst(1);
                confIns.handleConfCmd(171);
                break;
            }
            case 47: {
                IConfInst confIns = ConfInstMgr.getInstance().getConfInst(1);
                confIns.handleConfCmd(172);
                break;
            }
            case 48:
                TranscriptHelper.show((ZMActivity) activity);
                break;
            case 91:
                ZmLTTMultiInstHelper.onActionEnableMutliLanguageTranscription();
                break;
            case 92:
                // Writes 0 to the same showCaption value that setupViews compares against -1.
                ConfDataHelper.getInstance().setShowCaption(0);
                break;
            case 59:
                // Either dialog needs a ZMActivity host; when live transcript requests are not
                // allowed it opens the transcript view instead.
                if (getActivity() instanceof ZMActivity) {
                    if (MeetingUtils.isAllowRequestLiveTranscriptEnabled()) {
                        LiveTranscriptRequestDialog.show((ZMActivity) getActivity());
                    } else {
                        TranscriptHelper.show((ZMActivity) getActivity());
                    }
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
