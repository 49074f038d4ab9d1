/*
 * Home screen fragment that shows a meeting toolbar and, in landscape, an upcoming-meetings list,
 * and keeps both current. onCreateView finds the views, registers four listeners with PTUI and the
 * messenger listener manager, and applies the orientation layout; onDestroyView removes the same
 * four. Conference start and stop, device-list changes, lobby refresh, and app event 22 outside a
 * call all route to refreshHome. refreshHome dismisses any waiting dialog and queues a non-forced
 * updateMeetingViews on the event task manager. Resume, meeting-list load and orientation changes
 * instead refresh directly with a forced refresh, and meeting event 38 queues the transfer-timeout
 * dialog.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.tablet.home.ZmHomeUpcomingMeetingView;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZMPTIMeetingMgr;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.schedule.ZmTabletMeetingToolbar;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.zapp.internal.LobbyAction;
import us.zoom.videomeetings.R;

public class HomeFragment extends ZMDialogFragment
        implements ZMPTIMeetingMgr.IMeetingStatusListener, IMeetingListListener, PTUI.IPTMeetingListener {

    private static final String TAG = "ZmHomeFragment";

    private ConstraintLayout constraintLayout;
    private ZmHomeUpcomingMeetingView upcomingMeetingsView;
    private ZmTabletMeetingToolbar meetingToolbar;

    /**
     * Last known orientation. It is seeded in onCreateView from the context and overwritten on
     * every configuration change.
     */
    private boolean landscape = false;

    private PTUI.IPTUIListener ptUiListener = new PTUI.SimplePTUIListener()  {
        @Override
        public void onPTAppEvent(int type, long nResult) {
            // App event type 22 refreshes the home screen only when CallStateUtil.hasActiveCall2
            // reports no active call.
            if (type == 22) {
                if (!CallStateUtil.hasActiveCall2()) {
                    refreshHome();
                }
            }
        }
    };

    private final PTUI.IOnZoomAllCallback allCallback = new PTUI.IOnZoomAllCallback() {
        @Override
        public void onDismissOtherPage() {
        }

        // Lobby show, hide and remove requests go to the activity's tablet fragment helper. When
        // the host is not an IMActivity, including when getActivity returns null, the instanceof
        // check fails and nothing happens.
        @Override
        public void onLobbyAction(
                @NonNull Class<? extends Fragment> clazz,
                @NonNull String tag,
                @NonNull LobbyAction action
        ) {
            FragmentActivity fragmentActivity = getActivity();
            if (!(fragmentActivity instanceof IMActivity)) {
                return;
            }
            IMActivity activity = (IMActivity) fragmentActivity;

            switch (action) {
                case SHOW: {
                    activity.getTabletFragmentHelper().showFragment(clazz, tag);
                    break;
                }
                case HIDE: {
                    activity.getTabletFragmentHelper().hideFragment(tag);
                    break;
                }
                case REMOVE: {
                    activity.getTabletFragmentHelper().removeFragment(tag);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onRefreshByLobbyContext() {
            refreshHome();
        }
    };

    private IZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void Notify_MyDeviceListInfoReady() {
            refreshHome();
        }

        @Override
        public void Notify_MyDeviceListPresenceChange() {
            refreshHome();
        }
    };

    /**
     * Returns quietly when the fragment is not added or the type-2 fragment manager is null, so
     * callers need no checks of their own.
     */
    private void dismissWaitingDialog() {
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }
        ZMLog.d(TAG, "dismissWaitingDialog==");
        PreMeetingUtils.dismissWaitingDialogIfNeeded(fragmentManager);
    }

    private void refreshMeetings() {
        // Passes true so the upcoming list does a forced refresh; the queued path from refreshHome
        // passes false instead.
        updateMeetingViews(true);
    }

    private void refreshHome() {
        ZMLog.d(TAG, "sinkFreshTransferMeeting: ");
        if (!isAdded()) {
            return;
        }
        // Dismissed immediately, even though updateMeetingViews dismisses again when the queued
        // action runs, so the dialog closes without waiting for the queue.
        dismissWaitingDialog();

        // Reached only after the isAdded check. The action refreshes the element it is run
        // against, and only when that element is a HomeFragment.
        getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction("sinkTrandferMeeting"){

                    @Override
                    public void run(@NonNull IUIElement target) {
                        if(target instanceof HomeFragment){
                            ((HomeFragment) target).updateMeetingViews(false);
                        }
                    }
                });
    }

    private void onTransferTimeout() {
        ZMLog.d(TAG, "transferTimeOut==");
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }
        // The waiting dialog is closed by its tag before the timeout dialog is shown on the same
        // manager. showNow commits the new dialog immediately rather than on a later frame.
        ZMDialogFragment.dismiss(fragmentManager, "join_onzoom_waiting_dialog");
        ConfDialogFactory.newInstance(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_transfer_meeting_timeout_msg_273688), VideoBoxApplication.getNonNullInstance().getString(R.string.zm_transfer_meeting_timeout_title_273688)).showNow(fragmentManager, ConfDialogFactory.class.getName());
    }

    private void applyLayoutForOrientation(boolean isLandScape) {
        // Returns early when called before onCreateView has found the views.
        if (upcomingMeetingsView == null || constraintLayout == null) {
            return;
        }

        upcomingMeetingsView.setVisibility(isLandScape ? View.VISIBLE : View.GONE);

        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();

        // Clones the constraints the layout has right now, so each switch starts from the current
        // state instead of rebuilding from scratch.
        constraintSet.clone(constraintLayout);

        if (isLandScape) {
            // Landscape ties the toolbar's end (ConstraintSet constant 7) to the middle
            // guideline's start (6) and gives it half the parent width. Portrait ties its end to
            // the parent's end with a 20-pixel margin at full width.
            constraintSet.connect(R.id.meetingTools, 7, R.id.guidlineMiddle, 6);
            constraintSet.constrainPercentWidth(R.id.meetingTools, 0.5f);
        } else {
            constraintSet.connect(R.id.meetingTools, 7, R.id.constraintLayout, 7, 20);
            constraintSet.constrainPercentWidth(R.id.meetingTools, 1.0f);
        }

        constraintSet.applyTo(constraintLayout);

        // Runs after the new visibility is set, so updateMeetingViews sees the list as VISIBLE in
        // landscape and GONE in portrait.
        refreshMeetings();

    }

    private void updateMeetingViews(boolean forceRefresh) {

        dismissWaitingDialog();

        if (meetingToolbar != null) {
            meetingToolbar.refreshState();
        }

        // The list refreshes only while visible. In portrait it is GONE, so only the toolbar state
        // is refreshed.
        if (upcomingMeetingsView != null && upcomingMeetingsView.getVisibility() == View.VISIBLE) {
            upcomingMeetingsView.refreshMeetings(forceRefresh);
        }

    }

    public void onScheduleSuccess(@NonNull ScheduledMeetingItem meetingItem) {
        if (!isAdded()) {
            return;
        }

        // meetingItem is captured by the queued action. When the action runs, the info dialog
        // opens on the target fragment's parent fragment manager.
        getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction("onScheduleSuccess") {
                      @Override
                      public void run(@NonNull IUIElement callback) {
                          if (callback instanceof HomeFragment) {
                              MeetingInfoDialog.show(((HomeFragment) callback).getParentFragmentManager(), meetingItem, true);
                          }
                      }
                  }
                );

    }

    @Override
    public void onConfProcessStarted() {
        ZMLog.d(TAG, "onConfProcessStarted==");
        refreshHome();
    }

    @Override
    public void onConfProcessStopped() {
        ZMLog.d(TAG, "onConfProcessStopped==");
        refreshHome();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.landscape = landScape;
        applyLayoutForOrientation(landScape);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the parent is not used to resolve the root's layout
        // parameters.
        View view = inflater.inflate(R.layout.zm_fragment_home, null);

        constraintLayout = view.findViewById(R.id.constraintLayout);
        meetingToolbar = view.findViewById(R.id.meetingTools);
        upcomingMeetingsView = (ZmHomeUpcomingMeetingView) view.findViewById(R.id.upCommingMeetings);

        Context context = getContext();

        if (context != null) {
            // Without a context, landscape keeps its previous value, which is false on first
            // creation.
            landscape = ZmUiUtils.isLandscape(context);
        }

        // These four registrations must stay paired with the four removals in onDestroyView.
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener);
        PTUI.getInstance().addOnZoomAllCallback(allCallback);
        PTUI.getInstance().addPTMeetingListener(this);
        PTUI.getInstance().addPTUIListener(ptUiListener);

        if (upcomingMeetingsView != null) {
            upcomingMeetingsView.setParentFragment(this);
        }

        // Runs after setParentFragment, so the refresh triggered inside it happens with the list
        // already linked to this fragment. The toolbar receives setHomeFragment only after that
        // first refresh.
        applyLayoutForOrientation(landscape);

        if (meetingToolbar != null) {
            meetingToolbar.setHomeFragment(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener);
        PTUI.getInstance().removeOnZoomAllCallback(allCallback);
        PTUI.getInstance().removePTMeetingListener(this);
        PTUI.getInstance().removePTUIListener(ptUiListener);
    }

    @Override
    public void onMeetingListLoadDone(ZMPTIMeetingMgr.SourceMeetingList meetingList) {
        refreshMeetings();
    }

    @Override
    public void onPTMeetingEvent(int appEvent, long value) {
        // Only meeting event 38 is handled. It queues onTransferTimeout, which checks isAdded
        // again when it runs.
        if (appEvent == 38) {

            if (!isAdded()) {
                return;
            }

            getNonNullEventTaskManagerOrThrowException()
                    .push(new EventAction("sinkTrandferMeeting"){

                          @Override
                          public void run(@NonNull IUIElement target) {
                              if(target instanceof HomeFragment){
                                  ((HomeFragment) target).onTransferTimeout();
                              }
                          }
                      }
                    );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the list's refreshing while the fragment is paused; onResume restarts it through
        // a forced refresh.
        if (upcomingMeetingsView != null) {
            upcomingMeetingsView.pauseRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMeetings();
    }

}
