/*
 * Shows a settings screen that lists call control items, either as a dialog or inside a host
 * activity. onCreateView builds the list and its adapter first. onActivityCreated then loads the
 * items from the SIP call control API and closes the screen if there are none. Tapping an item
 * opens a per-item option screen, whose result comes back through onActivityResult. There the
 * returned duration is written into the matching item, the list is redrawn, and the whole item
 * list is sent back to the call control API.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.sip.server.ISIPCallAPI;
import com.belrozo.videobox.sip.server.ISIPCallControlAPI;
import com.belrozo.videobox.sip.server.ISIPCallControlAPI.CallControlItem;

import java.util.List;

import us.zoom.videomeetings.R;

public class CallControlSettingsFragment extends ZMDialogFragment implements View.OnClickListener {

    private View backButton;
    private RecyclerView recyclerView;

    private CallControlAdapter adapter;

    /**
     * Closes the screen the way it was shown. A dialog is dismissed; otherwise the host activity
     * is finished, but only while it is still attached.
     */
    private void dismissOrFinish() {
        if (getShowsDialog()) {
            dismiss();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Opens this fragment through SimpleActivity with empty arguments. A null caller does nothing.
     */
    public static void start(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Bundle args = new Bundle();
        SimpleActivity.show(fragment, CallControlSettingsFragment.class.getName(), args,
                0, 3, false, 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This method relies on onCreateView having already created the adapter. If either API is
        // unavailable, the screen stays open with an empty list; only an empty item list closes
        // it.
        ISIPCallAPI sipCallAPI = SipCallAccess.getSipCallApi();
        if (sipCallAPI == null) {
            return;
        }
        ISIPCallControlAPI sipCallControlAPI = sipCallAPI.getCallControlAPI();
        if (sipCallControlAPI == null) {
            return;
        }
        List<CallControlItem> callControlItems = sipCallControlAPI.getCallControlItems();
        if (CollectionUtils.isEmpty(callControlItems)) {
            dismissOrFinish();
            return;
        }
        if (!CollectionUtils.isEmpty(callControlItems)) {
            adapter.setData(callControlItems);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 and non-null data is handled. The data carries
        // the item's app id and its new duration packed into one long.
        if (requestCode == 1
                && resultCode == 1
                && data != null) {
            final String appId = data.getStringExtra("ARGS_APP_ID");
            CallControlItem changedItem = adapter.findItemById(appId);
            if (changedItem == null) {
                return;
            }
            // A missing duration defaults to -1. DurationCodec derives the value and the unit from
            // the long before they are stored on the item.
            long duration = data.getLongExtra("ARGS_CURRENT_DURATION", -1);
            changedItem.setDuration(com.belrozo.videobox.sip.server.SipCallControlHelper.DurationCodec.getValue(duration),
                    com.belrozo.videobox.sip.server.SipCallControlHelper.DurationCodec.getUnit(duration));
            // The list is redrawn before the API is checked, so the change shows even if it cannot
            // be saved.
            adapter.notifyDataSetChanged();
            ISIPCallAPI isipCallAPI = ZmPTApp.getInstance().getSipApp().getSipCallAPI();
            if (isipCallAPI == null) {
                return;
            }
            ISIPCallControlAPI sipCallControlAPI = isipCallAPI.getCallControlAPI();
            if (sipCallControlAPI == null) {
                return;
            }
            // Sends the adapter's full item list, not just the changed item.
            sipCallControlAPI.updateCallControlItems(adapter.getData());
        }
    }

    @Override
    public void onClick(View view) {
        // Back and close share one handler. On tablets only close is visible.
        if (view.getId() == R.id.btnBack || view.getId() == R.id.btnClose) {
            dismissOrFinish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_fragment_call_control_settings, container, false);
        backButton = root.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        recyclerView = root.findViewById(R.id.recyclerView);
        root.findViewById(R.id.btnClose).setOnClickListener(this);
        Context context = VideoBoxApplication.getNonNullInstance();
        // On tablets the title bar is recoloured and the close button replaces the back button.
        if (DeviceUtils.isTablet(context)) {
            root.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) root.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            root.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }

        // The adapter must exist here, before onActivityCreated and onActivityResult use it.
        adapter = new CallControlAdapter(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewListener(new ActionSheetAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, int position) {
                // A null item for the clicked position is ignored.
                CallControlItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Opens the option screen for the tapped item, passing its app id, display name
                // and current duration.
                CallControlSettingOptionFragment.start(CallControlSettingsFragment.this, item.getAppId(), item.getDisplayName(), item.getCurrentDuration());
            }
        });
        return root;
    }


}
