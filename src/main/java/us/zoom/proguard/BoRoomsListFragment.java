/*
 * Shows a dialog, which can't be cancelled by the user, listing breakout rooms the user can join.
 * When the user is already in a breakout meeting, that meeting's own room is left out. loadRooms
 * fills the shared `rooms` list from ZmNewBOMgr and passes it to the adapter. Tapping a row marks
 * it selected and enables the join button, and joining calls joinBO2. On each resume the fragment
 * gets an activity-scoped view model and, once per view lifecycle owner, observes three LiveData
 * streams: list changes reload every row, single-room events replace one row, and values from
 * getCountdownSeconds go to onBoStatusChanged. The selected room id is kept across recreation
 * through saved state.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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
import us.zoom.feature.newbo.ZmBOControl;
import us.zoom.feature.newbo.ZmNewBOMgr;
import us.zoom.feature.newbo.ZmNewBOViewModel;
import us.zoom.feature.newbo.view.adapter.ZmNewBORoomListAdapter;
import us.zoom.videomeetings.R;

public class BoRoomsListFragment extends ZMDialogFragment implements View.OnClickListener, ZmNewBORoomListAdapter.ItemClickListener {

    /**
     * Used both as the log tag and as the fragment tag passed to shouldShow and showNow.
     */
    private static final String TAG = "ZmNewBORoomsFragment";

    /**
     * Bundle key for the selected room id, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String KEY_SELECTED_ROOM_ID = "mSelectBORoomId";

    private RecyclerView roomsView ;
    private Button joinButton;
    private Button backButton;
    private ZmNewBOViewModel viewModel;
    /**
     * Rows currently listed, rebuilt in place by loadRooms and passed to the adapter with
     * setRooms; onItemClick and updateRoomsList index into it by adapter position.
     */
    private ArrayList<RoomItem> rooms;
    /**
     * Null until a row is tapped or a saved id is restored; while null, joinSelectedRoom does
     * nothing.
     */
    private RoomItem selectedRoom;
    /**
     * The view lifecycle owner the observers were last registered with; initViewModel compares
     * against it so each owner gets one set of observers.
     */
    private LifecycleOwner observedOwner;

    private ZmNewBORoomListAdapter adapter;


    /**
     * showNow adds the fragment synchronously, and only when shouldShow returns true for TAG.
     */
    public static void show(@NonNull FragmentManager fragmentManager) {
        if(!shouldShow(fragmentManager, TAG, null)){
            return;
        }
        BoRoomsListFragment roomsListFragment = new BoRoomsListFragment();
        roomsListFragment.showNow(fragmentManager, TAG);
    }


    /**
     * Replaces the first row whose id equals data's id with a fresh RoomItem, at the same index in
     * both `rooms` and the adapter. It does nothing when the list is empty, when the adapter is
     * not yet created, or when no row matches, for example when the event is for the current room
     * that loadRooms filtered out.
     */
    private void updateRoomsList(BoRoom data){
        if(rooms == null || rooms.size() == 0 || adapter == null){
            return;
        }
        ZMLog.d(TAG, "updateRoomsList data==" + data);

        for(int i = 0; i< rooms.size(); i++){
            if(rooms.get(i).getRoomId() == data.getId()){
                RoomItem updateRoom = new RoomItem(data);
                rooms.set(i, updateRoom);
                adapter.setItem(i, updateRoom);
                break;
            }
        }
    }


    /**
     * Only the values 0 and 3 close the list; any other value leaves it open.
     */
    private void onBoStatusChanged(Integer newBoStatus) {
        if(newBoStatus == 3 || newBoStatus == 0) {
            ZMLog.d(TAG, "OnBOStatusChanged cloase select");
            dismiss();
        }
    }

    private void initViewModel(){
        FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        // Scoped to the activity, so every fragment of that activity that asks this provider gets
        // the same ZmNewBOViewModel; NewInstanceFactory builds it on the first request.
        viewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ZmNewBOViewModel.class);

        // Without a view lifecycle owner no observers are registered. The observers below are
        // bound to this owner.
        LifecycleOwner lifecycleOwner = ZmUiUtils.getViewLifecycleOwner(this);
        // This runs on every onResume, so the observers are registered once for each owner.
        if(lifecycleOwner == null || lifecycleOwner == observedOwner){
            return;
        }
        // Recorded before registering, so a later resume with the same view owner returns early
        // above.
        observedOwner = lifecycleOwner;
        // Any change to the room list triggers a full reload through loadRooms; a null value is
        // reported and skipped.
        Observer<Boolean> mOnBORoomUpdate = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "getmOnBORoomUpdate onChanged: ");
                if(aBoolean == null){
                    ErrorReporter.reportNullPointer("getmOnBORoomUpdate");
                    return;
                }
                loadRooms();

            }
        };
        viewModel.getRoomListUpdated().observe(lifecycleOwner, mOnBORoomUpdate);
        // Attribute changes of a single room only replace that row instead of reloading the list.
        Observer<BoRoom> mOnBORoomAttrUpdate = new Observer<BoRoom>() {
            @Override
            public void onChanged(BoRoom room) {

                ZMLog.d(TAG, "getmOnBORoomAttrUpdate onChanged: ");
                if(room == null){
                    ErrorReporter.reportNullPointer("getmOnBORoomAttrUpdate");
                    return;
                }
                updateRoomsList(room);
            }
        };
        viewModel.getRoomEvent().observe(lifecycleOwner, mOnBORoomAttrUpdate);

        // The value from getCountdownSeconds is handed to onBoStatusChanged, which dismisses on 0
        // or 3.
        Observer<Integer> mOnBOStatusChanged = new Observer<Integer>() {
            @Override
            public void onChanged(Integer newBOStatus) {
               ZMLog.d(TAG, "getmOnBOStatusChanged onChanged:newBOStatus== " + newBOStatus);
                onBoStatusChanged(newBOStatus);
            }
        };
        viewModel.getCountdownSeconds().observe(lifecycleOwner, mOnBOStatusChanged);



    }

    /**
     * 重新更新房间数据
     */
    private void loadRooms(){
        // If the manager has no list data, the current rows are kept unchanged.
        BoRoomList zmBOList = ZmNewBOMgr.getInstance().getBOListData();
        if(zmBOList == null){
            ZMLog.d(TAG, "getRoomsInfo:zmBOList null ");
            return;
        }
        if(rooms == null) {
            rooms  = new ArrayList<>();
        }
        // Cleared before the empty check, so when the manager reports no rooms the rows are
        // emptied and the dialog is then dismissed.
        rooms.clear();

        List<BoRoom> rooms1 = zmBOList.getRooms();
        if(rooms1.isEmpty()){
            ZMLog.d(TAG, "getRoomsInfo:rooms null ");
            dismiss();
            return;
        }

        //在开启BO中，需要过滤掉当前会话
        long currentRoomId = -1;
        // 是否BO中
        if(BoServiceHelper.isInNewBoMeeting()){
            // Only inside a breakout meeting is a real room id used; otherwise the value stays -1
            // and no room is skipped unless one has that id.
            currentRoomId = ZmNewBOMgr.getInstance().getCurrentRoomId();
        }

        // Example: in a breakout whose current id is 7, rooms 5, 7 and 9 become rows 5 and 9.
        for (BoRoom zmBOData: rooms1) {

            if(currentRoomId == zmBOData.getId()){
                continue;
            }
            RoomItem room = new RoomItem(zmBOData);
            rooms.add(room);
        }
        // The adapter exists once onCreateView has run; loadRooms is called there after it is
        // created.
        if(adapter != null){
            adapter.setRooms(rooms);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.btnJoinBO) {
            joinSelectedRoom();
        }
    }

    /**
     * The dialog closes only when joinBO2 returns true; on false it stays open with the same
     * selection so the user can try again.
     */
    private void joinSelectedRoom() {
        if (selectedRoom == null) {
            ZMLog.d(TAG, "onClickJoinBO:mSelectBORoom null ");
            return;
        }

        ZmBOControl control = ZmBOControl.getInstance();
        boolean ret = control.joinBO2(selectedRoom.getRoomId());
        if (ret) {
            dismiss();
            ZMLog.d(TAG, "onClickJoinBO:joinBO success ");
        } else {
            ZMLog.d(TAG, "onClickJoinBO:joinBO failed ");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps don't close the dialog; it closes through the back button,
        // a successful join, an empty room list or the observed status values.
        setCancelable(false);

        View view = inflater.inflate(R.layout.zm_join_newbo, null);
        backButton = view.findViewById(R.id.btnBack);
        joinButton = view.findViewById(R.id.btnJoinBO);

        roomsView = (RecyclerView)view.findViewById(R.id.zmJoinBOlist);
        roomsView.setLayoutManager(new LinearLayoutManager(getContext()));
        boolean isAccessibilityEnabled = AccessibilityUtils.isAccessibilityActive(getContext());
        adapter = new ZmNewBORoomListAdapter(isAccessibilityEnabled, getContext());
        // With accessibility on, item animations are turned off and ids are made stable.
        // setHasStableIds must come before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        if (isAccessibilityEnabled) {
            roomsView.setItemAnimator(null);
            adapter.setHasStableIds(true);
        }
        roomsView.setAdapter(adapter);
        adapter.setmOnItemClickListener(this);
        // The saved id is looked up again; if that room no longer exists, nothing is selected and
        // join does nothing until a row is tapped.
        if (savedInstanceState != null) {
            long id  = savedInstanceState.getLong(KEY_SELECTED_ROOM_ID);
            BoRoom boRoom = BOUtils.getRoomById(id);
            if(boRoom != null) {
                selectedRoom = new RoomItem(boRoom);
            }
        }

        // Called after the adapter is set so the first load reaches the list.
        loadRooms();

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (joinButton != null) {
            joinButton.setOnClickListener(this);
        }

        return view;
    }



    @Override
    public void onItemClick(View view, int position) {
        ZMLog.d(TAG,"onItemClick:position == " + position);
        if(rooms == null || rooms.size() == 0 || joinButton == null){
            return;
        }
        for (int i = 0; i < rooms.size(); i++) {
            RoomItem item = rooms.get(i);
            if (i != position) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
                selectedRoom = rooms.get(i);
            }
        }

        if(adapter != null){
            adapter.setRooms(rooms);
        }

        if (selectedRoom != null && !joinButton.isEnabled()) {
            joinButton.setEnabled(true);
        }

        // Screen readers hear the room name followed by the selected text, or only the selected
        // text when the name is empty.
        if (view != null && AccessibilityUtils.isAccessibilityActive(getContext())) {
            int iconSelectedResId = R.string.zm_accessibility_icon_item_selected_19247;
            String text = getString(iconSelectedResId);
            if (selectedRoom != null && !StringUtils.isEmpty(selectedRoom.getRoomName())) {
                text = StringUtils.nullToEmpty(selectedRoom.getRoomName()) + " " + getString(iconSelectedResId);
            }
            AccessibilityUtils.announceText(view, text);
        }
    }

    /**
     * Returns false, so onResume never dismisses unless a subclass overrides this.
     */
    protected boolean shouldDismissOnResume() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        ZMLog.d(TAG,"onPause: " );

    }

    @Override
    public void onResume() {
        super.onResume();

        ZMLog.d(TAG,"onResume: " );
        // 初始化viewModel
        initViewModel();

        if (shouldDismissOnResume()) {
            dismiss();
        }
    }


    /**
     * Nothing is written when no room is selected; onCreateView then reads the key's default
     * through getLong.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(selectedRoom != null){
            outState.putLong(KEY_SELECTED_ROOM_ID, selectedRoom.getRoomId());
        }
    }

}
