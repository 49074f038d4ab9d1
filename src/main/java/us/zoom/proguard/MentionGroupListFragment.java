/*
 * Lists the mention groups of one channel, given by the sessionId argument, sorted by name, and
 * opens a group's members when a row is tapped. MentionGroupViewModel reads the groups from the
 * messenger's MentionGroupMgr and publishes them through LiveData that feeds the adapter. A load
 * runs on every resume, and on any MentionGroupMgrUI action while the fragment is started. A
 * messenger listener, live from onCreateView to onDestroyView, closes the screen when the group
 * matching the session ID is reported destroyed. The overridden dismiss either sends a close route
 * result on tablets or finishes the fragment.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.MentionGroupMgrUI;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.MentionGroupAction;
import com.belrozo.videobox.ptapp.mm.MentionGroupMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.videomeetings.R;

public class MentionGroupListFragment extends ZMDialogFragment implements View.OnClickListener,
        MentionGroupAdapter.OnGroupClickListener {
    public static final String SESSION_ID_KEY = "sessionId";
    private static final String TAG = MentionGroupListFragment.class.getSimpleName();
    private View backButton;
    private MentionGroupAdapter adapter;
    private RecyclerView groupsRecyclerView;
    private MentionGroupViewModel viewModel;
    private String sessionId;

    /**
     * Reloads on every action, whatever the action or group ID. The callback is registered in
     * onStart and removed in onStop.
     */
    private final MentionGroupMgrUI.MentionGroupUICallback mentionGroupCallback = new MentionGroupMgrUI.MentionGroupUICallback() {
        @Override
        public void onMentionGroupAction(MentionGroupAction action, String groupId) {
            MentionGroupListFragment.this.onMentionGroupAction(action, groupId);
        }
    };

    /**
     * Only the two destroy events are forwarded to the fragment's own handlers.
     */
    private IZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void On_DestroyGroup(int reason, String errorMsg, String groupID,
                                    String email, long playLoadType) {
            MentionGroupListFragment.this.On_DestroyGroup(reason, errorMsg, groupID, email, playLoadType);
        }

        @Override
        public void On_NotifyGroupDestroyV2(IMProtos.GroupCallBackInfo info) {
            MentionGroupListFragment.this.On_NotifyGroupDestroyV2(info);
        }
    };

    public MentionGroupListFragment() {
        super();
    }

    private void loadMentionGroups() {
        // sessionId stays null until onActivityCreated reads the arguments, and also when the
        // argument is absent. No load happens in either case.
        if (sessionId == null) {
            return;
        }

        viewModel.loadMentionGroups(sessionId);
    }

    /**
     * Handles the Back button and is ignored once the fragment is detached. In dialog mode it goes
     * through the overridden dismiss; otherwise the hosting activity finishes with
     * RESULT_CANCELED.
     */
    private void dismissOrFinish() {
        if (!isAdded()) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(requireActivity(), getView());
        }

        if (getShowsDialog()) {
            dismiss();
        } else if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    private void On_DestroyGroup(int result, final String errorMsg, final String groupId, final String email,
                                 final long playLoadType) {
        // Events for other groups are dropped before anything is queued.
        if (!StringUtils.isEqual(groupId, sessionId)) {
            return;
        }

        // The session check is repeated when the action runs, against the receiver it is delivered
        // to. Only a result of 0 closes the screen.
        getNonNullEventTaskManagerOrThrowException().push(new EventAction("DestroyGroup") {
            @Override
            public void run(IUIElement receiver) {
                if (!(receiver instanceof MentionGroupListFragment)) {
                    return;
                }
                MentionGroupListFragment fragment = (MentionGroupListFragment) receiver;
                if (!StringUtils.isEqual(groupId, fragment.sessionId)) {
                    return;
                }
                if (result == 0) {
                    fragment.dismiss();
                }
            }
        });
    }

    private void On_NotifyGroupDestroyV2(final IMProtos.GroupCallBackInfo info) {
        // All checks here happen before queuing. The queued action then closes any
        // MentionGroupListFragment receiver without looking at its session.
        if (info == null || info.getResult() != 0 || !StringUtils.isEqual(info.getGroupID(), sessionId)) {
            return;
        }

        getNonNullEventTaskManagerOrThrowException().push(new EventAction("NotifyGroupDestroy") {
            @Override
            public void run(IUIElement receiver) {
                if (!(receiver instanceof MentionGroupListFragment)) {
                    return;
                }

                MentionGroupListFragment fragment = (MentionGroupListFragment) receiver;
                fragment.dismiss();
            }
        });
    }

    public static void show(Fragment fragment, String sessionId) {
        // Nothing opens without a caller fragment and a non-empty session ID. The screen is
        // launched inside SimpleActivity with request code 0.
        if (fragment == null || StringUtils.isEmpty(sessionId)) {
            return;
        }
        Bundle bundle = BundleUtils.createSingleBundle(SESSION_ID_KEY, sessionId);
        SimpleActivity.show(fragment, MentionGroupListFragment.class.getName(), bundle, 0);
    }

    private void submitMentionGroups(List<IMProtos.MentionGroupInfo> items) {
        adapter.setData(items);
    }

    private void onMentionGroupAction(MentionGroupAction action, String groupId) {
        loadMentionGroups();
    }

    @Override
    public void dismiss() {
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // only run while the fragment is attached. On tablets, nothing is sent if
        // getFragmentManagerByType returns null.
        KeyboardUtils.hideKeyboard(requireActivity(), getView());
        if (DeviceUtils.isTablet(requireActivity())) {
            FragmentManager fragmentManager = getFragmentManagerByType(1);
            if (fragmentManager != null) {
                FragmentResultUtil.sendFragmentResult("route_action",
                        "fragment_route_close", fragmentManager,
                        "tablet_chats_fragment_route");
            }
        } else {
            finishFragment(true);
        }
    }

    @Override
    public void onMentionGroupClick(String groupId) {
        // Taps that arrive after detach are ignored.
        if (!isAdded()) {
            return;
        }
        ZmChatUIHelper.showMentionGroupMembers(this, sessionId, groupId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView, so the list starts empty and the first load
        // comes from onResume.
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sessionId = arguments.getString(SESSION_ID_KEY, null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            dismissOrFinish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_mention_group_list, null);
        backButton = view.findViewById(R.id.btnBack);
        groupsRecyclerView = view.findViewById(R.id.mention_groups_recycler_view);

        backButton.setOnClickListener(this);

        adapter = new MentionGroupAdapter();
        adapter.setOnClickListener(this);
        groupsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        groupsRecyclerView.setAdapter(adapter);

        // The ViewModel is scoped to this fragment, and observing with the view lifecycle owner
        // means updates reach only a live view.
        viewModel = new ViewModelProvider(this).get(MentionGroupViewModel.class);
        viewModel.getMentionGroups().observe(getViewLifecycleOwner(), this::submitMentionGroups);

        // The listener is added here and removed in onDestroyView, so destroy events are handled
        // only while a view exists.
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMentionGroups();
    }

    @Override
    public void onStart() {
        super.onStart();
        MentionGroupMgrUI.getInstance().addListener(mentionGroupCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        MentionGroupMgrUI.getInstance().removeListener(mentionGroupCallback);
    }

    public static class MentionGroupViewModel extends ViewModel {
        private final MutableLiveData<List<IMProtos.MentionGroupInfo>> mentionGroupList = new MutableLiveData<>();

        private MentionGroupMgr getMentionGroupMgr() {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            // Without a messenger there is no manager. loadMentionGroups then returns and leaves
            // the published list unchanged, as it also does when the manager returns null.
            if (zoomMessenger == null) {
                return null;
            }
            return zoomMessenger.getMentionGroupMgr();
        }

        public void loadMentionGroups(String sessionId) {
            MentionGroupMgr mentionGroupMgr = getMentionGroupMgr();
            if (mentionGroupMgr == null) {
                return;
            }
            List<IMProtos.MentionGroupInfo> mentionGroups =
                    mentionGroupMgr.getMentionGroupsForChannel(sessionId);
            if (mentionGroups == null) {
                return;
            }
            // Sorting works on a new ArrayList, so the manager's list is not reordered. Names are
            // compared without case; for example, beta, Alpha, alpha2 becomes Alpha, alpha2, beta.
            // A null entry compares equal to anything.
            ArrayList<IMProtos.MentionGroupInfo> newList = new ArrayList<>(mentionGroups);
            Collections.sort(newList, new Comparator<IMProtos.MentionGroupInfo>() {
                @Override
                public int compare(IMProtos.MentionGroupInfo t0, IMProtos.MentionGroupInfo t1) {
                    if (t0 == null || t1 == null) {
                        return 0;
                    }
                    return t0.getName().compareToIgnoreCase(t1.getName());
                }
            });
            // setValue must be called on the main thread.
            mentionGroupList.setValue(newList);
        }

        public LiveData<List<IMProtos.MentionGroupInfo>> getMentionGroups() {
            return mentionGroupList;
        }
    }
}
