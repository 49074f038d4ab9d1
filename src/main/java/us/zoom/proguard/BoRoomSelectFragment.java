/*
 * Shows a dialog that lists the BO rooms the user can move to and joins the chosen one.
 * refreshRoomList builds BoObjectItem rows from BoUtils, skipping the user's current room when
 * isOtherRoom excludes it, and keeps selectedRoom and selectedRoomId in step with the rows. Row
 * taps in onItemClick change the selection, and the Join button calls joinBo. The chosen room ID
 * is saved in the instance-state bundle and read back in onCreateView before the first refresh.
 * LiveData from an activity-scoped ZmBOViewModel, hooked up on resume, either rebuilds the list or
 * closes the dialog once shouldDismissBo holds.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.BOObject;
import us.zoom.feature.bo.ZmBOViewModel;
import us.zoom.videomeetings.R;

public class BoRoomSelectFragment extends ZMDialogFragment implements View.OnClickListener, BoRoomAdapter.OnItemClickListener {
    private final static String TAG = "ZmBORoomSelectFragment";

    private Button joinButton;
    private Button backButton;
    private RecyclerView roomList;

    private ZmBOViewModel viewModel;

    /**
     * These are the rows handed to roomAdapter. The same list instance is cleared and refilled on
     * every refresh, so the positions passed to onItemClick index into it.
     */
    private List<BoObjectItem> roomItems;
    private BoRoomAdapter roomAdapter;
    /**
     * joinBo acts on selectedRoom, while selectedRoomId is the value saved across recreation. The
     * two can differ: with no saved ID, refreshRoomList puts the type-1 room into selectedRoom but
     * leaves selectedRoomId empty.
     */
    private BOObject selectedRoom;
    private String selectedRoomId;
    /**
     * initViewModel compares the current owner with this one so it never attaches the same
     * observers twice to one view lifecycle.
     */
    private LifecycleOwner observedOwner;

    public BoRoomSelectFragment() {
        super();
    }

    /**
     * Nothing happens until a room is selected. Hosts go through addUserToBo and everyone else
     * through isValidBoUser. In both branches the dialog closes only when the call returns true;
     * on false it stays open.
     */
    private void joinBo() {
        if (selectedRoom == null) {
            return;
        }
        if (ConfHelper.isMySelfDisplayAsHost2()) {
            if (BoUtils.addUserToBo(selectedRoom.getBid(), 0)) {
                dismiss();
            }
        }
        else {
            if (BoUtils.isValidBoUser(selectedRoom.getBid())) {
                dismiss();
            }
        }
    }

    public static void show(FragmentManager fragmentManager) {
        // The dialog is shown only when ZMDialogFragment.shouldShow allows it for this TAG.
        // showNow commits the transaction at once, so the fragment is attached when show returns.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            new BoRoomSelectFragment().showNow(fragmentManager, TAG);
        }
    }

    /**
     * Every room counts as other unless meeting focus is suppressed. In that case, the room whose
     * bid equals the bid of BoUtils' type-2 room (for a BO moderator) or type-3 room (otherwise)
     * is excluded. If that lookup is null or has an empty bid, all rooms are kept.
     */
    private boolean isOtherRoom (final BOObject boObject) {
        if (ConfHelper.isMeetingFocusSuppressed()) {
            // check which room the user is in, skip the one user is in already
            int boType = ConfHelper.isBOModerator()
                    ? 2
                    : 3;
            BOObject boObject2 = BoUtils.getBoObjectByType(boType);
            if (boObject2 == null || StringUtils.isEmpty(boObject2.getBid())) {
                return true;
            }
            return !boObject2.getBid().equals(boObject.getBid());
        }
        return true;
    }

    private void initViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The activity is used as the ViewModel store, so this ZmBOViewModel is the one shared by
        // every user of ZmBOViewModel in that activity.
        viewModel =
                new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ZmBOViewModel.class);

        LifecycleOwner viewLifecycleOwner = ZmUiUtils.getViewLifecycleOwner(this);
        // This runs on every onResume, so the observers are registered once for each owner.
        if (viewLifecycleOwner == null || viewLifecycleOwner == observedOwner) {
            return;
        }
        observedOwner = viewLifecycleOwner;
        // The three Boolean streams ignore their value. Any change re-runs shouldDismissBo and
        // closes the dialog if it now holds.
        viewModel.getControlStatusChanged().observe(viewLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                ZMLog.d(TAG, "getBORoomSelected onChanged: ");
                if (BoRoomSelectFragment.this.shouldDismissBo()) {
                    BoRoomSelectFragment.this.dismiss();
                }
            }
        });
        viewModel.getAssignCoHost().observe(viewLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                ZMLog.d(TAG, "getAssignCoHost onChanged: ");
                if (BoRoomSelectFragment.this.shouldDismissBo()) {
                    BoRoomSelectFragment.this.dismiss();
                }
            }
        });
        viewModel.getModeratorChanged().observe(viewLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                ZMLog.d(TAG, "getModeratorChanged onChanged: ");
                if (BoRoomSelectFragment.this.shouldDismissBo()) {
                    BoRoomSelectFragment.this.dismiss();
                }
            }
        });
        // Both title updates and running-ID updates rebuild the whole list. A null list is
        // reported and skipped, so the current rows stay as they are.
        viewModel.getTitleBoIds().observe(viewLifecycleOwner, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> boTitleUpdatedList) {
                ZMLog.d(TAG, "getBORoomUpdated onChanged: ");
                if (boTitleUpdatedList == null) {
                    ErrorReporter.reportNullPointer("BO_ROOM_TITLE_UPDATE");
                    return;
                }
                BoRoomSelectFragment.this.refreshRoomList();
            }
        });
        viewModel.getRunningBoIds().observe(viewLifecycleOwner, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> boTitleUpdatedList) {
                ZMLog.d(TAG, "getBoRoomChange onChanged: ");
                if (boTitleUpdatedList == null) {
                    ErrorReporter.reportNullPointer("BO_ROOM_TITLE_UPDATE");
                    return;
                }
                BoRoomSelectFragment.this.refreshRoomList();
            }
        });
    }

    /**
     * Returns true when getBoStatus is anything other than 2 or the feature is disabled. onResume
     * and all three Boolean observers share this check.
     */
    protected boolean shouldDismissBo() {
        if (BoUtils.getBoStatus() != 2) {
            return true;
        }

        return !BoUtils.isBoEnabled();
    }

    /**
     * Walks BoUtils rooms by index from 0 to count-1, dropping null entries and rooms isOtherRoom
     * rejects. Example: rooms A (the type-1 room), B and C with saved ID B. At A nothing matches,
     * so A is remembered as mainRoom2; at B the match selects B. With saved ID Z, which is no
     * longer listed, needSelect is still true after the loop and the selection falls back to A.
     * With no saved ID, A is selected as soon as it is reached.
     */
    protected void refreshRoomList() {
        if (roomItems == null) {
            roomItems = new ArrayList<>();
        }
        roomItems.clear();
        int boCount = BoUtils.getBoCount();
        boolean noSelection = StringUtils.isEmpty(selectedRoomId);
        boolean needSelect = !noSelection;
        if (boCount > 0) {
            BOObject mainRoom = BoUtils.getBoObjectByType(1);
            BOObject mainRoom2 = null;
            for (int i = 0; i < boCount; i++) {
                BOObject boObject = BoUtils.getBoObject(i);
                if (boObject == null) {
                    continue;
                }
                if (!isOtherRoom(boObject)) {
                    continue;
                }
                BoObjectItem boObjectItem = new BoObjectItem();
                boObjectItem.setBoObject(boObject);
                boObjectItem.setSelected(false);
                // Clearing needSelect on the first match means at most one row is marked from the
                // saved ID.
                if (needSelect && selectedRoomId.equals(boObject.getBid())) {
                    selectedRoom = boObject;
                    boObjectItem.setSelected(true);
                    needSelect = false;
                }
                // The type-1 room is the default choice. It is selected outright when there is no
                // saved ID, and otherwise only kept as a fallback.
                if (mainRoom != null && mainRoom.getBid().equals(boObject.getBid())) {
                    if (StringUtils.isEmpty(selectedRoomId)) {
                        selectedRoom = boObject;
                        boObjectItem.setSelected(true);
                    } else {
                        mainRoom2 = boObject;
                    }
                }
                roomItems.add(boObjectItem);
            }
            // The saved ID matched no listed room. The code falls back to the type-1 room if it
            // was listed, and otherwise clears both fields so Join is disabled below.
            if (needSelect) {
                if (mainRoom2 != null) {
                    selectedRoom = mainRoom2;
                    selectedRoomId = mainRoom2.getBid();
                } else {
                    selectedRoom = null;
                    selectedRoomId = null;
                }
            }
            if (roomAdapter != null) {
                roomAdapter.setItems(roomItems);
            }
            joinButton.setEnabled(selectedRoom != null);
        } else {
            // With no rooms left there is nothing to choose, so the dialog closes.
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.btnJoinBO) {
            joinBo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is built, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.ZMDialog_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Making the dialog non-cancelable means back presses and outside taps do not close it.
        // Only the Back button and the dismiss paths in code close it.
        setCancelable(false);

        View view = inflater.inflate(R.layout.zm_join_bo, null);
        backButton = view.findViewById(R.id.btnBack);
        joinButton = view.findViewById(R.id.btnJoinBO);
        roomList = view.findViewById(R.id.zmJoinBOlist);
        roomList.setLayoutManager(new LinearLayoutManager(getContext()));

        boolean enableA11y = AccessibilityUtils.isAccessibilityActive(getContext());
        roomAdapter = new BoRoomAdapter(enableA11y);
        if (enableA11y) {
            roomList.setItemAnimator(null);
            roomAdapter.setHasStableIds(true);
        }
        roomList.setAdapter(roomAdapter);
        roomAdapter.setmOnItemClickListener(this);

        backButton.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        // The saved ID must be restored before refreshRoomList, so that the refresh re-selects
        // that room instead of defaulting to the type-1 room.
        if (savedInstanceState != null) {
            selectedRoomId = savedInstanceState.getString("mSelectBOObjectBID");
        }

        refreshRoomList();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Marks only the tapped position and clears every other row. If position is out of range,
        // no row is marked and selectedRoom keeps its earlier value.
        if (roomItems == null || roomItems.size() == 0) {
            return;
        }

        for (int i = 0; i < roomItems.size(); i++) {
            BoObjectItem item = roomItems.get(i);
            if (i != position) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
                selectedRoom = roomItems.get(i).getBoObject();
                if (selectedRoom != null) {
                    selectedRoomId = selectedRoom.getBid();
                }
            }
        }

        if (roomAdapter != null) {
            roomAdapter.setItems(roomItems);
        }
        // Join is only ever switched on here; refreshRoomList is what can switch it off.
        if (selectedRoom != null && !joinButton.isEnabled()) {
            joinButton.setEnabled(true);
        }

        if (view != null) {
            // Screen readers hear the room name followed by the selected label, or just the label
            // when no room is set.
            if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                String selStr = getString(R.string.zm_accessibility_icon_item_selected_19247);
                if (selectedRoom != null) {
                    selStr = StringUtils.toDisplayString(selectedRoom.getName()) + " "
                            + getString(R.string.zm_accessibility_icon_item_selected_19247);
                }
                AccessibilityUtils.announceText(view, selStr);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        ZMLog.d(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();

        ZMLog.d(TAG, "onResume: ");
        initViewModel();

        // The status is checked directly on every resume, not only through the observers.
        if (shouldDismissBo()) {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same key that onCreateView reads. The stored value may be null when the
        // selection came from the type-1 default.
        outState.putString("mSelectBOObjectBID", selectedRoomId);
    }
}
