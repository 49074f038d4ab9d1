/*
 * Shows the user's pending contact subscribe requests in an MMSystemNotificationRecyclerView and
 * lets the user clear all of them or close the screen. Messenger events come through a listener
 * built once in onResume, added there and removed in onPause, so they arrive only while the
 * fragment is resumed. SubscribeRequest events come over EventBus on the main thread between
 * onCreateView and onDestroyView. Each handler either reloads the whole list through loadAllItems
 * or passes the event to the matching list method, and onResume also reloads to pick up what
 * happened while paused.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomSubscribeRequest;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.view.mm.MMSystemNotificationRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ContactRequestsFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; every handler and click path dereferences it, so none of them may
     * run before the view is created.
     */
    private MMSystemNotificationRecyclerView systemNotificationList;
    /**
     * Built lazily and then kept, so the instance removed in onPause is the same one that onResume
     * added.
     */
    private IZoomMessengerUIListener uiListener;

    /**
     * Deletes every subscribe request the messenger holds, then reloads the list; with no
     * messenger it does nothing at all.
     */
    private void clearSubscribeRequests() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        // Indices are gathered in one pass and deleted in a second, so the loop reading
        // getSubscribeRequestCount and getSubscribeRequestAt is not running while deletions could
        // change what those calls return.
        ArrayList<Integer> indexs = new ArrayList<>();
        for (int i = 0; i < zoomMessenger.getSubscribeRequestCount(); i++) {
            ZoomSubscribeRequest request = zoomMessenger.getSubscribeRequestAt(i);
            if (request == null) {
                continue;
            }
            // The request's own index, not the loop position i, is what deleteSubscribeRequest
            // later receives.
            indexs.add(request.getRequestIndex());
        }

        for (Integer index : indexs) {
            zoomMessenger.deleteSubscribeRequest(index);
        }
        this.systemNotificationList.loadAllItems();
    }

    private void refreshList() {
        this.systemNotificationList.loadAllItems();
    }

    private void Notify_SubscribeRequestUpdatedByEmail(IMProtos.SubscriptionReceivedParam param) {
        this.systemNotificationList.onSubscribeRequestUpdatedByEmail(param);
    }

    /**
     * Opens this fragment through SimpleActivity.show with an empty Bundle, so the fragment reads
     * no arguments.
     */
    public static void show(ZMActivity activity, int requestCode) {
        Bundle args = new Bundle();
        SimpleActivity.show(activity, ContactRequestsFragment.class.getName(), args, requestCode, 3, false, 1);
    }

    @Override
    public void onClick(View v) {
        // Cancel and close both end the screen, clear deletes all requests, and clicks from any
        // other view do nothing.
        if (v.getId() == R.id.btnCancel || v.getId() == R.id.btnClose) {
            dismiss();
        } else {
            if (v.getId() == R.id.btnClear) {
                clearSubscribeRequests();
            }
        }
    }

    @Override
    public void dismiss() {
        // Overridden so the dismiss call from onClick ends the fragment through
        // finishFragment(true) rather than the DialogFragment default.
        finishFragment(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_contact_requests, container, false);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnClear).setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        this.systemNotificationList = (MMSystemNotificationRecyclerView) view.findViewById(R.id.systemNotificationListView);
        this.systemNotificationList.setEmptyView(view.findViewById(R.id.panelNoItemMsg));
        this.systemNotificationList.setParentFragment(this);
        // On tablets the title bar turns white with primary-colour text, and the close button
        // replaces cancel.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            ((Button) view.findViewById(R.id.btnClear)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnCancel).setVisibility(View.GONE);
        }
        // Registered last, after systemNotificationList is assigned, so onRequestUpdated cannot
        // reach a null list.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, pairing with the registration in onCreateView so
        // no events reach a view that is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops messenger callbacks while paused; onResume adds the same listener back and reloads
        // to catch up.
        ZoomMessengerUIListenerMgr.getInstance().removeListener(this.uiListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUpdated(SubscribeRequest item) {
        if (item == null) {
            return;
        }
        this.systemNotificationList.onRequestUpdated(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.uiListener == null) {
            this.uiListener = new SimpleZoomMessengerUIListener() {
                @Override
                public void Notify_SubscribeRequestUpdatedByEmail(IMProtos.SubscriptionReceivedParam param) {
                    ContactRequestsFragment.this.Notify_SubscribeRequestUpdatedByEmail(param);
                }

                @Override
                public boolean Notify_SubscriptionAcceptedByEmail(IMProtos.SubscriptionReceivedParam param) {
                    ContactRequestsFragment.this.refreshList();
                    return true;
                }

                @Override
                public boolean Notify_SubscriptionDeniedByEmail(IMProtos.SubscriptionReceivedParam param) {
                    ContactRequestsFragment.this.refreshList();
                    return true;
                }

                @Override
                public void onGroupAction(int action, GroupAction groupAction, String fromId) {
                    ContactRequestsFragment.this.onGroupAction(action, groupAction, fromId);
                }

                @Override
                public void onIndicateBuddyListUpdated() {
                    ContactRequestsFragment.this.onIndicateBuddyListUpdated();
                }

                @Override
                public void onIndicateInfoUpdatedWithJID(String jid) {
                    ContactRequestsFragment.this.onIndicateInfoUpdatedWithJID(jid);
                }

                @Override
                public boolean onNotifySubscribeRequest(String subScribeRequestAddress, String name) {
                    ContactRequestsFragment.this.refreshList();
                    return true;
                }

                @Override
                public void onNotifySubscribeRequestUpdated(String jid) {
                    ContactRequestsFragment.this.onNotifySubscribeRequestUpdated(jid);
                }

                @Override
                public boolean onNotifySubscriptionAccepted(String jid) {
                    ContactRequestsFragment.this.refreshList();
                    return true;
                }

                @Override
                public boolean onNotifySubscriptionDenied(String jid) {
                    ContactRequestsFragment.this.refreshList();
                    return true;
                }

                @Override
                public void onRemoveBuddy(String buddyJid, int result) {
                    ContactRequestsFragment.this.refreshList();
                }
            };
        }
        // Added on every resume and removed on every pause, keeping the two calls paired.
        ZoomMessengerUIListenerMgr.getInstance().addListener(this.uiListener);
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // Without a messenger the listener stays added, but the notification cleanup and the
        // reload are skipped.
        if (zoomMessenger == null) {
            return;
        }
        // The contact-requests session notification is removed only when unread requests exist,
        // e.g. an unread count of 2 removes it and 0 leaves it untouched.
        if (zoomMessenger.getUnreadRequestCount() > 0) {
            NotificationMgr.removeSessionNotification(getActivity(), zoomMessenger.getContactRequestsSessionID());
        }
        // Reloading here shows changes that arrived while the listener was removed.
        this.systemNotificationList.loadAllItems();
    }

    private void onNotifySubscribeRequestUpdated(String jid) {
        this.systemNotificationList.onSubscribeRequestUpdated(jid);
    }

    private void onIndicateBuddyListUpdated() {
        this.systemNotificationList.onBuddyListUpdated();
    }

    private void onIndicateInfoUpdatedWithJID(String jid) {
        this.systemNotificationList.onInfoUpdatedWithJID(jid);
    }

    /**
     * Arguments pass through in the same order: the int first, then the GroupAction, then fromId.
     */
    private void onGroupAction(int groupAction, GroupAction action, String fromId) {
        this.systemNotificationList.onGroupAction(groupAction, action, fromId);
    }
}
