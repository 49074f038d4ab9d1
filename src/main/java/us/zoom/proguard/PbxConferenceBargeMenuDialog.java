/*
 * A bottom-sheet menu for one SIP call, identified by the call id given at construction. It lists
 * the call's customer and agent in one section and its monitors in a second, titled section.
 * onViewCreated wires the backdrop view, the cancel button and the recycler view, fills the list
 * through refreshItems, and then registers a SIP listener whose monitor-endpoints callback calls
 * refreshItems again. Each refresh rereads the call from CmmSIPCallManager and dismisses the sheet
 * when the call, its endpoints or both sections are gone. onDestroyView removes the listener and
 * clears the stored context, and onPause dismisses the sheet.
 */
package us.zoom.proguard;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

@SuppressLint(value = {"ValidFragment"})
public class PbxConferenceBargeMenuDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String TAG = "PbxConferenceBargeMenuDialog";

    // Context passed to newInstance. It is used to build the dialog and to size the content on
    // large screens, and it is nulled in onDestroyView, so it is only set between construction and
    // view teardown.
    private Context context;
    private final String callId;

    private BargeMenuAdapter adapter;

    private View dialogView;
    private View cancelButton;
    private ZMRecyclerView menuList;

    // Ignores which call the event names and rebuilds the list for this dialog's own callId on
    // every monitor-endpoints event.
    private final SIPCallEventListenerUI.ISIPCallEventListener sipListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
        @Override
        public void OnCallMonitorEndpointsEvent(String callId, int event, List<SipEntity> items, SipCallMonitorEndpoints endpoints) {
            super.OnCallMonitorEndpointsEvent(callId, event, items, endpoints);
            refreshItems();
        }
    };

    private PbxConferenceBargeMenuDialog(Context context, String callId) {
        this.context = context;
        this.callId = callId;
    }

    // The only way to create the dialog. The callId fixed here decides which call every refresh
    // reads.
    public static PbxConferenceBargeMenuDialog newInstance(Context context, String callId) {
        return new PbxConferenceBargeMenuDialog(context, callId);
    }

    private void refreshItems() {
        // Rebuilds the whole item list from the current endpoints instead of patching it, so
        // setItems always receives a complete snapshot.
        CmmSIPCallManager zoomPBX = CmmSIPCallManager.getInstance();
        CmmSIPCallItem item = zoomPBX.getCallItem(callId);
        if (item == null) {
            dismiss();
            return;
        }
        SipCallMonitorEndpoints endpoints = item.getMonitorEndpoints();
        if (endpoints == null) {
            dismiss();
            return;
        }

        ArrayList<TreeNode> newItems = new ArrayList<>();

        ArrayList<TreeNode> agentItems = new ArrayList<>();
        SipEntity customer = endpoints.getCustomer();
        if (customer != null) {
            TreeNode customerNode = new BargeMenuContactItem.ContactMenuNode(customer,
                    SipAttestUtils.resolveAttestLevel(customer.getAddress(), endpoints.getCustomerAttestLevel(), item.getAttestInfo()));
            agentItems.add(customerNode);
        }
        SipEntity agent = endpoints.getAgent();
        if (agent != null) {
            TreeNode agentNode = new BargeMenuContactItem.ContactMenuNode(agent, false);
            agentItems.add(agentNode);
        }
        // Only the last node of the first section gets flag 1, and that section has an empty
        // title. With both customer and agent present the agent node is marked; with only a
        // customer, the customer node is marked.
        if (agentItems.size() > 0) {
            TreeNode lastItem = agentItems.get(agentItems.size() - 1);
            ((BargeMenuContactItem.ContactMenuNode)lastItem).setLastItemFlag(1);
            newItems.add(new BargeMenuTitleItem.TitleMenuNode(agentItems, ""));
        }

        List<SipEntity> monitors = endpoints.getMonitors();
        // Null monitors are skipped, and the title count uses monitorItems.size(), the number of
        // non-null entries. For example, three monitors with one null give a count of 2 in the
        // title.
        if (!CollectionUtils.isEmpty(monitors)) {
            ArrayList<TreeNode> monitorItems = new ArrayList<>();
            for (int i = 0; i < monitors.size(); i++) {
                SipEntity entity = monitors.get(i);
                if (entity == null) {
                    continue;
                }
                BargeMenuContactItem.ContactMenuNode monitorNode = new BargeMenuContactItem.ContactMenuNode(entity, false);
                if (i == monitors.size() - 1) {
                    monitorNode.setLastItemFlag(1);
                }
                monitorItems.add(monitorNode);
            }
            newItems.add(new BargeMenuTitleItem.TitleMenuNode(monitorItems, String.format(getString(R.string.zm_conf_barge_dialog_monitors_title_285616), monitorItems.size())));
        }

        // Reached when neither the customer/agent section nor the monitor section was added. The
        // sheet closes instead of showing an empty list.
        if (newItems.isEmpty()) {
            dismiss();
            return;
        }

        // adapter is assigned in onViewCreated before the first refresh and before the listener is
        // registered, so it is set whenever this line runs.
        adapter.setItems(newItems);
    }

    // Called on every slide from the sheet callback installed in onCreateDialog. It is empty here
    // and protected, so subclasses can override it.
    protected void onSheetSlide(View bottomSheet, float slideOffset) {

    }

    public void showDialog(FragmentManager fragmentManager) {
        // Does nothing when the manager is null or has already saved its state.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        // Any fragment already under this tag is removed in the same transaction that adds this
        // one, and the transaction joins the back stack.
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }

        fragmentTransaction.addToBackStack(null);

        // Exceptions from show are caught, so this method does not throw.
        try {
            show(fragmentTransaction, TAG);
        } catch (Exception e) {
        }
    }

    public boolean isDialogShowing() {
        // True only while the fragment is visible, its dialog exists, and that dialog is showing.
        return this.isVisible() && this.getDialog() != null && this.getDialog().isShowing();
    }

    @Override
    public void dismiss() {
        // Dismissal is skipped when the fragment is not added or its state is saved. Otherwise
        // dismissAllowingStateLoss runs, and any exception is logged instead of propagating.
        if (isAdded() && !isStateSaved()) {
            try {
                super.dismissAllowingStateLoss();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "dismissAllowingStateLoss exception");//may throw exception
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping either the outer dialog_view or the cancel button closes the sheet.
        if (v.getId() == R.id.dialog_view) {
            dismiss();
        } else if (v.getId() == R.id.btnCancel) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from the context stored at construction, which is still set here because it is
        // cleared only in onDestroyView.
        Dialog dialog = new BottomSheetDialog(context, R.style.ZMDialog_Material_Transparent);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // The behavior is set up each time the dialog shows. Any exception while doing so
                // is logged at debug level and the dialog still shows.
                try {
                    final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
                    bottomSheetBehavior.setState(3);
                    // The collapsed state is skipped and dragging is turned off.
                    bottomSheetBehavior.setSkipCollapsed(true);
                    bottomSheetBehavior.setDraggable(false);
                    bottomSheetBehavior.addBottomSheetCallback(new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                            // A sheet that reaches the hidden state closes the whole dialog.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                            onSheetSlide(bottomSheet, slideOffset);
                        }
                    });
                } catch (Exception e) {
                    ZMLog.d(TAG, "onShow exception : s%", e.toString());
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_dialog_conference_barge_menu, container, false);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        context = null;
        // Removing the listener pairs with the add in onViewCreated, so no refresh runs after the
        // view is destroyed.
        CmmSIPCallManager.getInstance().removeListener(sipListener);
    }

    @Override
    public void onPause() {
        // The menu does not outlive a pause. It closes before the superclass pause runs, subject
        // to the isAdded and saved-state checks in dismiss.
        dismiss();
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogView = view.findViewById(R.id.dialog_view);
        dialogView.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        adapter = new BargeMenuAdapter();
        menuList = view.findViewById(R.id.menu_list);
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        menuList.setAdapter(adapter);

        ConstraintLayout layoutContent = view.findViewById(R.id.content_layout);
        // On large screens the content is capped at half the largest screen dimension; for
        // example, 2560 gives a maximum width of 1280.
        if (ZmUiUtils.isLargeScreen(context)) {
            layoutContent.setMaxWidth(ZmUiUtils.getLargestScreenDimension(context) / 2);
        }

        // The list is filled once before the listener starts, so the sheet shows current data even
        // if no event arrives. This first refresh may dismiss at once if the call or its endpoints
        // are already gone.
        refreshItems();
        CmmSIPCallManager.getInstance().addListener(sipListener);
    }

}
