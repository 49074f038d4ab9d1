package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.proguard.ConfBottomControlPanelBinding;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ConfToolbarMgr;
import us.zoom.proguard.ConfTopTitleModel;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.NewMoreActionSheet;
import us.zoom.proguard.VideoConfModel;
import us.zoom.proguard.VideoConfPipModel;
import us.zoom.proguard.ViewOnlyMeetingUtils;
import us.zoom.proguard.ZmUIStatusInfo;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The meeting's bottom toolbar (zm_conf_meeting_bottom_control_panel): audio, video, share,
 * participants and more; the raise-hand, chats, Q&A, reactions and room buttons stay hidden until
 * the meeting turns them on. A tap goes first to the app's toolbar listener (ConfToolbarMgr); when
 * that doesn't take it, audio mutes or unmutes me, video starts or stops my video, participants
 * opens the list, share opens the share sheet and more the more menu. The buttons show my state as
 * the engine keeps it.
 */
public class ZmBaseMeetingBottomControlLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Inflated once in the constructor and attached to this layout. Subclasses reach the buttons
     * through it.
     */
    protected final ConfBottomControlPanelBinding binding;

    public ZmBaseMeetingBottomControlLayout(Context context) {
        this(context, null);
    }

    public ZmBaseMeetingBottomControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ConfBottomControlPanelBinding.inflate(LayoutInflater.from(context), this, true);
        // Only these five buttons get this class as their click listener. The buttons below get
        // none from here.
        for (View button : new View[]{binding.audioButton, binding.videoButton, binding.shareButton,
                binding.pListButton, binding.moreButton}) {
            button.setOnClickListener(this);
        }
        // Hidden from the start. This class never sets them visible again.
        for (View button : new View[]{binding.lowerHandButton, binding.raiseHandButton, binding.chatsButton,
                binding.reactionsButton, binding.stopShareButton, binding.zrcButton, binding.qaButton}) {
            button.setVisibility(GONE);
        }
        binding.shareButton.setText(R.string.zm_btn_share);
        binding.moreButton.setText(R.string.zm_btn_more);
    }

    /** Shows my audio and video state, the participant count, and the buttons the meeting allows. */
    public void refresh(ZMActivity activity, CmmUser me, boolean isViewOnly, ConfParams params) {
        boolean muted = isMuted(me);
        // Audio is selected while muted and video while off, so both read as selected when nothing
        // of mine is sent.
        binding.audioButton.setSelected(muted);
        binding.audioButton.setText(muted ? R.string.zm_btn_unmute : R.string.zm_btn_mute_61381);
        boolean videoOn = ZmVideoMultiInstHelper.isMyVideoStarted();
        binding.videoButton.setSelected(!videoOn);
        binding.videoButton.setText(videoOn ? R.string.zm_btn_stop_video : R.string.zm_btn_start_video);
        // The count fills the label's format argument. For example, 5 users in the current list
        // give the participants label with 5.
        int count = ConfInstMgr.getInstance().getCurrentUserList().getUserCount();
        binding.pListButton.setText(getResources().getString(R.string.zm_btn_participants_count, count));
        // View-only attendees never get audio, video or share. Otherwise each button follows its
        // own disabled flag in the meeting parameters.
        binding.audioButton.setVisibility(isViewOnly || params.isAudioButtonDisabled() ? GONE : VISIBLE);
        binding.videoButton.setVisibility(isViewOnly || params.isVideoButtonDisabled() ? GONE : VISIBLE);
        binding.shareButton.setVisibility(isViewOnly || params.isShareButtonDisabled() ? GONE : VISIBLE);
    }

    /** The meeting's status changed: the buttons show it again. */
    public void updateConfStatus(Context context, ZmUIStatusInfo statusInfo) {
        // Outside a ConfActivity there are no meeting parameters, so nothing is refreshed.
        // statusInfo is not read.
        if (context instanceof ConfActivity) {
            refresh((ZMActivity) context, ConfInstMgr.getInstance().getCurrentConfInst().getMyself(),
                    ViewOnlyMeetingUtils.isViewOnlyMeeting2(), ((ConfActivity) context).getConfParams());
        }
    }

    /** The engine keeps the user's audio status; without one the user counts as muted. */
    private static boolean isMuted(CmmUser user) {
        // A missing user and a missing audio status both count as muted, so the audio button then
        // offers unmute.
        ConfAppProtos.CmmAudioStatus audio = user == null ? null : user.getAudioStatusObj();
        return audio == null || audio.getIsMuted();
    }

    public void focusFirstButton() {
        binding.audioButton.requestFocus();
    }

    public void refreshLayout() {
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The toolbar listener has first say. When it takes the id, none of the defaults below run
        // and the buttons are not refreshed here.
        if (ConfToolbarMgr.getInstance().handleButtonId(v.getId())) {
            return;
        }
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
        // The defaults need the meeting activity. Anywhere else the tap does nothing more.
        if (!(activity instanceof ConfActivity)) {
            return;
        }
        ConfActivity confActivity = (ConfActivity) activity;
        if (v == binding.audioButton) {
            // Unmuting goes through the activity's permission check; muting needs none.
            if (isMuted(ConfInstMgr.getInstance().getCurrentConfInst().getMyself())) {
                confActivity.checkPermissionAndDoUnmuteByRequest();
            } else {
                confActivity.muteAudio(true);
            }
        } else if (v == binding.videoButton) {
            VideoConfPipModel video = ConfViewModelMgr.getInstance().getViewModel(activity, VideoConfModel.class.getName());
            if (video != null) {
                // The current state decides: video on stops it, video off starts it. Without the
                // video model the tap changes nothing.
                video.muteVideo(ZmVideoMultiInstHelper.isMyVideoStarted());
            }
        } else if (v == binding.pListButton) {
            ConfTopTitleModel title = ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
            if (title != null) {
                title.onClickParticipants();
            }
        } else if (v == binding.shareButton) {
            MeetingUtils.startShare(confActivity);
        } else if (v == binding.moreButton) {
            NewMoreActionSheet.show(confActivity.getSupportFragmentManager());
        }
        // Every tap that reaches this point refreshes the buttons at once from the engine's
        // current state.
        updateConfStatus(activity, null);
    }
}
