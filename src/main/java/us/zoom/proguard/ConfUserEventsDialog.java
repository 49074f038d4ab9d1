/*
 * Base for conference dialogs that react to participant changes. On dialog creation it subscribes
 * to the user UI events live data and to four conference command live datas. All of these are tied
 * to the view lifecycle through one LiveDataBinder. Payloads go to subclass hooks: onUserEvents
 * for UI events and onUserRoleChanged for role commands. onDestroyView releases every
 * subscription.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;
import java.util.List;

public abstract class ConfUserEventsDialog extends BaseConfDialog {

    private LiveDataBinder observerHelper = new LiveDataBinder();

    /**
     * A null payload is reported and dropped. Only payloads whose total is 1 reach onUserEvents,
     * with their position and participant id list.
     */
    private void observeUserUiEvents() {
        HashMap<ZmConfLiveDataType, Observer> array = new HashMap<>();
        array.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            @Override
            public void onChanged(ConfViewPageState m) {
                if (m == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                int total = m.getTotal();
                int position = m.getPosition();
                List<Long> list = m.getParticipantIds();
                if (total == 1) {
                    onUserEvents(position, list);
                }
            }
        });
        observerHelper.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), array);
    }

    /**
     * Commands 1, 50, 51 and 27 share one handler body. Each reports and drops a null payload, and
     * otherwise passes the payload's conference instance type and user id to onUserRoleChanged.
     */
    private void observeHostCmds() {
        SparseArray<Observer> array = new SparseArray<>();
        array.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo n) {
                if (n == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                onUserRoleChanged(n.getConfInstType(), n.getUserId());
            }
        });
        array.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo n) {
                if (n == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }
                onUserRoleChanged(n.getConfInstType(), n.getUserId());
            }
        });
        array.put(51, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo n) {
                if (n == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_REVOKECOHOST");
                    return;
                }
                onUserRoleChanged(n.getConfInstType(), n.getUserId());
            }
        });
        array.put(27, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo n) {
                if (n == null) {
                    ErrorReporter.reportNullPointer("CMD_BO_MODERATOR_CHANGED");
                    return;
                }
                onUserRoleChanged(n.getConfInstType(), n.getUserId());
            }
        });
        observerHelper.addConfCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), array);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Subscriptions are made on each dialog creation and released in onDestroyView, so a
        // recreated view subscribes afresh.
        observeHostCmds();
        observeUserUiEvents();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases before the base tears down the view, detaching every observer added in
        // onCreateDialog.
        observerHelper.release();
        super.onDestroyView();
    }
}
