/*
 * Shows a dialog that fetches preview info for a group id, opens a channel preview sheet from that
 * info, and joins the public room the sheet hands back. showDialog puts the group id in the
 * arguments, and onViewCreated requests the preview and keeps the returned request id, which the
 * messenger listener must match before it acts. onCreateView registers both UI listeners and a
 * "join_from_chat" result listener; onDestroyView removes the two UI listeners. A successful join
 * request shows a waiting dialog, which onJoinRoom or onForbidJoinRoom close before this dialog is
 * dismissed.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.ZoomPublicRoomSearchUI;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPublicRoomSearchData;
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom;

import us.zoom.videomeetings.R;

/**
 * 通过预览加入群组
 */
public class JoinPublicChannelByPreviewFragment extends us.zoom.proguard.ZMDialogFragment {
    protected static final String TAG = "MMJoinPublicChannelByPreviewFragment";
    public static final String ARG_GROUP_ID = "groupid";
    
    /**
     * Id returned by fetchPreviewGroupInfo, compared against each preview callback so that replies
     * to other requests are ignored; stays null until onViewCreated manages to send a request.
     */
    private String requestId = null;
    
    /**
     * Forwards join and forbid callbacks to this fragment's handlers of the same names; search
     * responses are not used here.
     */
    private ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener publicRoomSearchListener = new ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener() {
        @Override
        public void onSearchResponse(int searchResponse, int searchType, int limit) {
        }
        
        @Override
        public void onJoinRoom(String roomJid, int errorCode) {
            JoinPublicChannelByPreviewFragment.this.onJoinRoom(roomJid, errorCode);
        }

        @Override
        public void onForbidJoinRoom(String roomJid, int errorCode) {
            JoinPublicChannelByPreviewFragment.this.onForbidJoinRoom(roomJid, errorCode);
        }
    };
    
    private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {

        @Override
        public void notify_PreviewGroupInfoReceivedImpl(IMProtos.PrevewGroupInfo info) {
            // Acts only on the reply to this dialog's own preview request.
            if (info != null && StringUtils.isSame(info.getReqID(), requestId)) {
                // Result code 12 ends the flow with the unable-to-access toast instead of opening
                // the preview sheet.
                if (12 == info.getResult()) {
                    ZMToast.showToast(getResources().getString(R.string.zm_mm_unable_access_channel_311654), ZMToast.LENGTH_LONG);
                    dismiss();
                } else {
                    // The sheet is shown on the type-2 fragment manager with the same
                    // "join_from_chat" key that onCreateView listens for on that manager.
                    FragmentManager fragmentManager = getFragmentManagerByType(2);
                    if (fragmentManager == null) {
                        return;
                    }
                    ChannelPreviewSheetFragment.show(fragmentManager, info.getGroupID(), info.getGroupName(), "join_from_chat", 28);
                }
            }
        };
    };
    
    /**
     * Error code 8 gets its own toast. Code 40 with an action whose max is positive shows that
     * limit. Every other case formats the code into the generic failure text, including the
     * join-failure path, which passes code 1 and a null action.
     */
    private void showMakeGroupError(int errorCode, GroupAction action) {
        Context context = getActivity();
        if (context == null)
            return;
        if (errorCode == 8) {
            ZMToast.showToast(R.string.zm_mm_msg_make_group_failed_too_many_buddies_59554, ZMToast.LENGTH_LONG);
            return;
        }
        String msg = context.getString(R.string.zm_mm_msg_make_group_failed_59554, errorCode);
        if (errorCode == 40 && action != null && action.getMaxAllowed() > 0) {
            msg = context.getString(R.string.zm_mm_msg_max_allowed_buddies_50731, action.getMaxAllowed());
        }
        ZMToast.showToast(msg, ZMToast.LENGTH_LONG);
    }
    
    /**
     * Closes the waiting dialog, shows the information-barrier message only for error code 1, then
     * dismisses this dialog whatever the code.
     */
    private void onForbidJoinRoom(String roomJid, int errorCode) {
        dismissWaitingDialog();
        if (errorCode == 1) {
            InformationBarrierDialogFragment.showMessage(getActivity(), R.string.zm_mm_information_barries_dialog_join_channel_115072, false);
        }
        dismiss();
    }
    
    /**
     * shouldShow decides whether a dialog may be added under TAG; showNow adds it synchronously,
     * so it is attached by the time this returns.
     */
    public static void showDialog(FragmentManager fragmentManager, String groupId) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        JoinPublicChannelByPreviewFragment dlg = new JoinPublicChannelByPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GROUP_ID, groupId);
        dlg.setArguments(args);
        dlg.showNow(fragmentManager, TAG);
    }
    
    /**
     * Finds the waiting dialog by the same tag showWaitingDialog uses; dismissAllowingStateLoss
     * lets it close even after the host has saved its state.
     */
    public void dismissWaitingDialog() {
        FragmentManager fm = getFragmentManager();
        if (fm == null)
            return;
        Fragment fragment = fm.findFragmentByTag("WaitingDialog");
        if (fragment instanceof us.zoom.proguard.ZMDialogFragment) {
            ((us.zoom.proguard.ZMDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void showWaitingDialog() {
        FragmentManager fm = getFragmentManager();
        if (fm == null)
            return;
        us.zoom.proguard.DialogHelper.showDialog(R.string.zm_msg_waiting, true, fm, "WaitingDialog");
    }

    /**
     * The two listener registrations here pair with the removals in onDestroyView. If the type-2
     * manager is null, the view is still returned but no join result is ever delivered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_join_public_channel_by_preview, container, false);
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerUIListener);
        ZoomPublicRoomSearchUI.getInstance().addListener(publicRoomSearchListener);
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return view;
        }
        fragmentManager.setFragmentResultListener("join_from_chat", this, new FragmentResultListener() {

            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if ("join_from_chat".equals(requestKey)) {
                    // An empty bundle means no room was chosen, so the dialog closes without
                    // joining.
                    if (result.isEmpty()) {
                        dismiss();
                        return;
                    }
                    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                    if (zoomMessenger != null) {
                        MMZoomXMPPRoom room = (MMZoomXMPPRoom) result.getSerializable("room");
                        ZoomPublicRoomSearchData roomSearchData = zoomMessenger.getPublicRoomSearchData();
                        if (roomSearchData == null) {
                            return;
                        }
                        // True means the join request went out, and the outcome arrives later
                        // through onJoinRoom or onForbidJoinRoom, which close the waiting dialog.
                        // False shows the generic failure toast with code 1 and closes the dialog
                        // at once.
                        if (roomSearchData.joinRoom(room.getJid())) {
                            showWaitingDialog();
                        } else {
                            showMakeGroupError(1, null);
                            dismiss();
                        }
                    }

                    // Clearing the key after handling a result stops later results with this key
                    // from reaching this dialog.
                    FragmentManager fragmentManager = getFragmentManagerByType(2);
                    if (fragmentManager == null) {
                        return;
                    }
                    fragmentManager.clearFragmentResultListener("join_from_chat");
                }
            }
        });
        return view;
    }
    
    @Override
    public void onDestroyView() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerUIListener);
        ZoomPublicRoomSearchUI.getInstance().removeListener(publicRoomSearchListener);
        super.onDestroyView();
    }

    /**
     * Zero means success and only closes the dialogs; a nonzero code first shows the join-failure
     * toast with that code. Without an activity it returns before dismissing.
     */
    public void onJoinRoom(String roomJid, int errorCode) {
        dismissWaitingDialog();
        if(errorCode != 0) {
            Context context = getActivity();
            if (context == null)
                return;
            ZMToast.showToast(context.getString(R.string.zm_mm_msg_join_group_failed_59554, errorCode), ZMToast.LENGTH_LONG);
        }
        dismiss();
    }
    
    /**
     * Reads the group id that showDialog stored. With an empty id or no messenger, no preview
     * request is sent and requestId stays null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String groupId = args.getString(ARG_GROUP_ID, null);
            if (StringUtils.isEmptyOrNull(groupId)) {
                return;
            }
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if(zoomMessenger == null)
                return;
            requestId = zoomMessenger.fetchPreviewGroupInfo(groupId);
        }
    }
}
