/*
 * Manages two overlays on a shared-screen view: a waiting panel shown while a presenter's content
 * has not arrived, and a title panel naming the presenter. bindViews looks up both panels and the
 * message text and registers this object as their click listener. Until it runs, both show methods
 * return early on the null fields. showSharingTitle sets the title's visibility from the meeting
 * service state, fills the text through applySharingTitle and arms hideHandler to hide it later.
 * showWaiting sets ShareViewModel's waiting-pending flag to false when it shows the panel and to
 * true when it hides it.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * 共享视图的动态容器
 */
public class SharingViewContainer extends BaseConfFloatContainer implements View.OnClickListener {
    /**
     * Delay in milliseconds before hideHandler hides the sharing title after showSharingTitle
     * schedules it.
     */
    private static final int HIDE_DELAY_MS = 5000;
    private static final int INDEX_ZERO = 0;

    private TextView waitingMessageView;
    private Group sharingTitlePanel;
    private Group waitingPanel;

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that constructs this container. Any message hides the title panel unless the activity is
     * gone.
     */
    private Handler hideHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ZMActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (sharingTitlePanel != null) {
                sharingTitlePanel.setVisibility(View.GONE);
            }
        }
    };

    public SharingViewContainer(@NonNull QaItemFactory factory) {
        super(factory);
    }

    /**
     * A user ID of zero or less only resets the background colour; both text views keep their
     * previous state.
     */
    private void applySharingTitle(Context context, int confInst, long sharingUserId) {
        if (sharingTitlePanel == null || mContainer == null) {
            return;
        }
        sharingTitlePanel.setBackgroundResource(R.color.zm_sharing_title_bg);

        IConfInst confinstance = ConfInstMgr.getInstance().getConfInst(confInst);
        if (sharingUserId > 0) {
            CmmUser sharingUser = confinstance.getUserById(sharingUserId);
            if (sharingUser != null) {
                String name = StringUtils.nonNullString(sharingUser.getScreenName());
                TextView titleView = mContainer.findViewById(R.id.txtSharingTitle);
                // String.endsWith is case-sensitive, so only a trailing lower-case s selects the
                // zm_msg_sharing_s variant.
                titleView.setText(name.endsWith("s") ? context.getString(R.string.zm_msg_sharing_s, name) :
                        context.getString(R.string.zm_msg_sharing, name));
            }
            TextView myNameView = mContainer.findViewById(R.id.txtMyScreenName);
            myNameView.setVisibility(View.GONE);

            // The own-name line is hidden first, so it shows only while this setting is on and the
            // local user is known. That case also switches to the half background.
            if (MeetingCommonUtils.shouldShowPresenterNameInWaterMark()) {
                // Also show my own screen name on the title.
                sharingTitlePanel.setBackgroundResource(R.color.zm_sharing_title_half_bg);
                CmmUser user = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
                if (user != null) {
                    myNameView.setVisibility(View.VISIBLE);
                    myNameView.setText(user.getScreenName());
                }
            }
        }
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, int position) {
        super.bindViews(container, position);

        this.waitingPanel = container.findViewById(R.id.panelWaitingShare);
        this.waitingPanel.setOnClickListener(this);

        this.waitingMessageView = container.findViewById(R.id.txtMsgWaitingShare);

        this.sharingTitlePanel = container.findViewById(R.id.panelSharingTitle);
        this.sharingTitlePanel.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Do nothing here.
    }

    /**
     * Show or hide the waiting-for-share frame.
     *
     * @param show True if the frame needs to be shown.
     */
    public void showWaiting(boolean show) {
        ZMLog.i(getLogTag(), "showWaiting, show=%b", show);
        // These fields stay null until bindViews runs, so calls made before binding do nothing.
        if (waitingMessageView == null || waitingPanel == null) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final ShareViewModel shareViewModel = (ShareViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ShareViewModel.class.getName());
        if (shareViewModel == null) {
            return;
        }
        ZMLog.i(getLogTag(), "showLoadingView show=" + show);
        // Even when asked to show, the panel is suppressed once share content has arrived for the
        // active share source. Without active share info, the check uses
        // ZmShareUtils.getShareFlags() and user ID 0.
        if (show) {
            int confInst = ZmShareUtils.getShareFlags();
            long activeUserId = 0;
            ConfAppProtos.ShareSourceInfo activeShareUserInfo = ZmCommonShareUtils.getActiveShareUserInfo();
            if (activeShareUserInfo != null) {
                confInst = activeShareUserInfo.getConfInstType();
                activeUserId = activeShareUserInfo.getActiveUserID();
            }
            boolean isShareContentReceived = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().isShareContentReceived(confInst, activeUserId);
            ZMLog.i(getLogTag(), "showLoadingView shareContentReceived=" + isShareContentReceived);
            if (isShareContentReceived) {
                show = false;
            }
        }

        if (show) {
            boolean isPIP = ZmShareUtils.isPip(activity);
            IConfInst confInst = ConfInstMgr.getInstance().getConfInst(ShareUiNotifier.getInstance().getStateType(isPIP));
            ShareSourceInfo state = ShareUiNotifier.getInstance().getState(isPIP);
            CmmUser user = confInst.getUserById(state.getUserId());
            // Returning here leaves both the panel and the pending flag unchanged.
            if (user == null) {
                return;
            }
            String name = StringUtils.nonNullString(user.getScreenName());
            // Conference instance type 2 gets its own message; otherwise the trailing lower-case s
            // rule picks the string.
            if (confInst.getConfinstType() == 2) {
                waitingMessageView.setText(activity.getString(R.string.zm_msg_waiting_share_222609, name));
            } else if (name.endsWith("s")) {
                waitingMessageView.setText(activity.getString(R.string.zm_msg_waiting_share_s, name));
            } else {
                waitingMessageView.setText(activity.getString(R.string.zm_msg_waiting_share, name));
            }
            waitingPanel.setVisibility(View.VISIBLE);
            if (AccessibilityUtils.isAccessibilityActive(activity)) {
                AccessibilityUtils.announceText(waitingMessageView, waitingMessageView.getText());
            }

            shareViewModel.setShareWaitingPending(false);
        } else {
            // INVISIBLE keeps the panel's layout space. The pending flag becomes true on every
            // hide, including when share content had already arrived.
            waitingPanel.setVisibility(View.INVISIBLE);
            shareViewModel.setShareWaitingPending(true);
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicViewShareContainer";
    }

    public void showSharingTitle() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (sharingTitlePanel == null) {
            return;
        }
        ShareSourceInfo shareUserInfo = ShareUiNotifier.getInstance().getState(ZmShareUtils.isPip(activity));
        ShareViewModel fragment = ZmShareUtils.getShareFragment(activity);
        // A null from getShareFragment counts as not the big share view, which keeps the title
        // hidden.
        boolean isBigShare = fragment == null ? false : fragment.isBigShareView();
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return;
        }
        ViewModel confContext = service.getMainConfViewModel(activity);
        // The title shows only when the toolbar is hidden, no edit is in progress,
        // isPSProducerPublishing is false and the big share view is active; otherwise it is set to
        // GONE.
        if (!service.isToolbarShowing(confContext) && !service.isInEdit(confContext)
                && !service.isPSProducerPublishing() && isBigShare) {
            sharingTitlePanel.setVisibility(View.VISIBLE);
        } else {
            sharingTitlePanel.setVisibility(View.GONE);
        }

        applySharingTitle(activity, shareUserInfo.getConfInstType(), shareUserInfo.getUserId());

        // Clearing pending messages first restarts the countdown, so repeated calls keep the title
        // for 5000 ms after the last call.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.sendEmptyMessageDelayed(INDEX_ZERO, HIDE_DELAY_MS);
    }

    @Override
    public void onClick(View v) {
        // Only the waiting panel reacts. Clicks on the title panel also reach this listener but do
        // nothing.
        if (v == waitingPanel) {
            IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (service == null) {
                return;
            }
            service.switchToolbar(service.getMainConfViewModel(getActivity()));
        }
    }
}
