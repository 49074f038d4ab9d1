/*
 * Shows a dialog that lists audio output routes for the current meeting audio and switches the
 * route when the user taps a row other than the current one. buildAudioOptions builds the rows
 * from the headset state and the current audio source type. It runs when the view is first built
 * and again on each refresh, which comes from onResume, from the headset listener callbacks, or
 * from refreshTask posted 200 ms after a selection. The dialog listens for headset changes only
 * between onResume and onPause, and onStop drops any pending refresh. A refresh that yields no
 * rows closes the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.videomeetings.R;

public class AudioOutputDialog extends ZMDialogFragment implements HeadsetUtil.IHeadsetConnectionListener {

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment. It only
     * posts refreshTask, and onStop removes those posts.
     */
    private Handler handler = new Handler();
    private AudioOutputAdapter audioAdapter;
    /**
     * These are snapshots that refreshTask records after a selection. onHeadsetStatusChanged
     * compares them with a new connection event. Both stay false until refreshTask has run at
     * least once.
     */
    private boolean bluetoothConnected;
    private boolean wiredConnected;
    /**
     * Runs 200 ms after a route change. It rebuilds the rows so the selected mark follows the new
     * source, then records which headset kinds are on. It closes the dialog when neither a
     * Bluetooth nor a wired headset is on.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshOptions();
            bluetoothConnected = HeadsetUtil.getInstance().isBluetoothHeadsetOn();
            wiredConnected = HeadsetUtil.getInstance().isWiredHeadsetOn();
            if(!bluetoothConnected && !wiredConnected){
                dismiss();
            }
        }
    };

    /**
     * Returns null when there is no current user or no current audio object. Returns an empty list
     * when no headset is on. Otherwise returns three rows in the order type 3 (Bluetooth label),
     * type 2 (wired label), type 0 (speaker label). A row is selected when its type equals the
     * current source type, so with source type 2 only the wired row is selected.
     */
    private ArrayList<AudioOutputItem> buildAudioOptions() {
        ArrayList<AudioOutputItem> audioOutputItems = new ArrayList<>();
        if(CurrentUserHelper.getCurrentUser()==null){
            return null;
        }
        if(ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() == null) {
            return null;
        }
        HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
        int audioType = AudioStatusMgr.getInstance().getAudioSourceType();

        // All three rows are added together whenever isHeadsetOn is true, whichever kind of
        // headset is connected.
        if(headsetUtil.isHeadsetOn()) {
            String deviceName = headsetUtil.getBluetoothHeadsetName();
            // A known device name is followed by the Bluetooth string in parentheses with no space
            // between them. For example, "Buds" becomes "Buds(" plus the Bluetooth string plus
            // ")".
            String label = deviceName != null ?
                    StringUtil.newBuilder(deviceName,"(").append(getString(R.string.zm_mi_bluetooth)).append(")").toString() :
                    getString(R.string.zm_mi_bluetooth);
            audioOutputItems.add(new AudioOutputItem(3, label, audioType== 3));
            audioOutputItems.add(new AudioOutputItem(2, getString(R.string.zm_mi_wired_headset), audioType == 2));
            audioOutputItems.add(new AudioOutputItem(0, getString(R.string.zm_lbl_speaker), audioType == 0));
        }
        return audioOutputItems;
    }

    /**
     * Inflates the list layout under the dialog theme and fills it from buildAudioOptions. Returns
     * null when the options are null or empty, so onCreateDialog falls back to an empty dialog.
     * audioAdapter is assigned only on success, which is why refreshOptions does nothing after a
     * failed build.
     */
    private View createDialogView() {
        ContextThemeWrapper ctx = new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material);
        View rootView = View.inflate(ctx, R.layout.zm_recyclerview_dialog_switch_audio, null);
        RecyclerView listView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        listView.setLayoutManager(layoutManager);
        ArrayList<AudioOutputItem> audioOptions = buildAudioOptions();
        if(CollectionUtils.isEmpty(audioOptions)) {
            return null;
        }
        audioAdapter = new AudioOutputAdapter(audioOptions);
        listView.setAdapter(audioAdapter);
        // A tap on the row that matches the current source does nothing. Any other row asks
        // AudioStatusMgr to switch, passing the audio type derived from the current conference
        // instance type and the row's type. It then schedules refreshTask.
        RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(ctx, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getItem returns null for an out-of-range position, so such taps are ignored.
                AudioOutputItem item = audioAdapter.getItem(position);
                if(item != null){
                    int audioType = AudioStatusMgr.getInstance().getAudioSourceType();
                    if(item.getType() != audioType) {
                        FragmentActivity fragmentActivity = getActivity();
                        if (fragmentActivity != null) {
                            AudioStatusMgr.getInstance().selectAudioSource(fragmentActivity, AudioBroadcastState.getAudioType(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType()),
                                    item.getType());
                            // Repeated taps can post refreshTask several times. Each run rebuilds
                            // and rechecks, and removeCallbacks in onStop clears every pending
                            // post.
                            handler.postDelayed(refreshTask, 200);
                        }
                    }
                }
            }
        });

        listView.addOnItemTouchListener(itemClickListener);
        return rootView;
    }

    /**
     * Does nothing until createDialogView has created the adapter. Otherwise it replaces the rows
     * with a fresh build, or closes the dialog when the build is null or empty, for example once
     * no headset is on.
     */
    private void refreshOptions() {
        if(audioAdapter != null) {
            ArrayList<AudioOutputItem> audioOptions = buildAudioOptions();
            if (!CollectionUtils.isEmpty(audioOptions)) {
                audioAdapter.updateItems(audioOptions);
            }else {
                dismiss();
            }
        }
    }

    /**
     * Returns an empty dialog when the fragment has no activity or there are no options to show.
     * Otherwise it wraps the list in a rounded dialog that closes on a touch outside it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity ofa = getActivity();
        if (ofa == null) {
            return createEmptyDialog();
        }
        View rootView = createDialogView();
        if (rootView == null) {
            return createEmptyDialog();
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(ofa)
                .setBackgroundRes(R.style.ZMDialog_Material_RoundRect)
                .setViewWithoutGap(rootView).create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Does nothing for a null manager. The class name is used as the fragment tag.
     */
    public static void showDialog(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        AudioOutputDialog dialog = new AudioOutputDialog();
        dialog.show(fm, AudioOutputDialog.class.getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here and adding it back in onResume means headset callbacks reach
        // the dialog only while it is resumed.
        HeadsetUtil.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        HeadsetUtil.getInstance().addListener(this);
        if(getActivity() == null){
            return;
        }

        // When AudioStatusMgr reports that no audio reconnect is needed, the dialog closes instead
        // of refreshing.
        if(!AudioStatusMgr.getInstance().needsAudioReconnect()){
            dismiss();
            return;
        }

        // Refreshing on each resume picks up headset changes made while paused, when no listener
        // was registered.
        refreshOptions();
    }

    @Override
    public void onBluetoothStatusChanged(boolean onlyAirPodConnected, boolean isBtA2dpConnected) {
        refreshOptions();
    }

    /**
     * Refreshes, then closes when a connect event arrives while Bluetooth was on at the last
     * refreshTask run, or when a disconnect event arrives while wired was on. For example,
     * wiredConnected true and connected false closes the dialog.
     */
    @Override
    public void onHeadsetStatusChanged(boolean connected) {
        refreshOptions();
        if((bluetoothConnected && connected) || (wiredConnected && !connected)) {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the pending refresh so refreshTask, which may call dismiss, does not run after the
        // dialog stops.
        handler.removeCallbacks(refreshTask);
    }


    /**
     * Keeps the list it is given and changes it in place through updateItems, so that list must be
     * modifiable; the ArrayList from buildAudioOptions is.
     */
    static class AudioOutputAdapter extends RecyclerView.Adapter<AudioOutputAdapter.AudioOutputViewHolder> {
        private final List<AudioOutputItem> items;

        AudioOutputAdapter(List<AudioOutputItem> items) {
            this.items = items;
        }

        /**
         * Returns null for a negative position or one at or past the item count, instead of
         * throwing.
         */
        public AudioOutputItem getItem(int position) {
            if (position >= getItemCount() || position < 0) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public AudioOutputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View itemView = layoutInflater.inflate(R.layout.zm_item_dialog_audio_output, parent, false);
            return new AudioOutputViewHolder(itemView);
        }

        /**
         * Clears and refills the held list, then notifies a full data change so every visible row
         * is bound again.
         */
        public void updateItems(List<AudioOutputItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(AudioOutputViewHolder holder, int position) {
            AudioOutputItem item = items.get(position);
            holder.bind(item);
        }

        @Override
        public int getItemCount() {
            // Reports 0 when the list is null or empty.
            return CollectionUtils.isEmpty(items) ? 0 : items.size();
        }

        static class AudioOutputViewHolder extends RecyclerView.ViewHolder {

            final View leftContainer;
            final TextView label;
            final ImageView icon;
            final ProgressBar progressBar;

            public AudioOutputViewHolder(View itemView) {
                super(itemView);
                leftContainer = itemView.findViewById(R.id.fr_left);
                label = itemView.findViewById(R.id.txtLabel);
                icon = itemView.findViewById(R.id.imgIcon);
                progressBar = itemView.findViewById(R.id.progressBar);
            }

            /**
             * True only when an audio object exists, audio is not disabled and a Bluetooth headset
             * is on. isWiredActive below applies the same test to a wired headset.
             */
            private boolean isBluetoothActive() {
                return ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() != null
                        && AudioStatusMgr.getInstance().isAudioDisabled() == false
                        && HeadsetUtil.getInstance().isBluetoothHeadsetOn();
            }

            private boolean isWiredActive() {
                return ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() != null
                        && AudioStatusMgr.getInstance().isAudioDisabled() == false
                        && HeadsetUtil.getInstance().isWiredHeadsetOn();
            }

            /**
             * A selected row shows its left area, with either the progress bar or the icon visible
             * in it. An unselected row hides the left area with INVISIBLE, so it keeps its space,
             * and also hides the progress bar.
             */
            public void bind(AudioOutputItem item) {
                label.setText(item.getLabel());
                if(item.isSelected()) {
                    leftContainer.setVisibility(View.VISIBLE);
                    // && binds tighter than ||, so this reads (type 3 and Bluetooth active) or
                    // (type other than 3 and wired active). For example, a selected speaker row
                    // (type 0) shows the progress bar while a wired headset is active.
                    if(item.getType() == 3 && isBluetoothActive()
                            || item.getType() != 3 && isWiredActive()) {
                        progressBar.setVisibility(View.VISIBLE);
                        icon.setVisibility(View.GONE);
                    }else {
                        progressBar.setVisibility(View.GONE);
                        icon.setVisibility(View.VISIBLE);
                    }
                }else {
                    leftContainer.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Row model: type is compared with AudioStatusMgr's source type and passed to
     * selectAudioSource, label is the shown text, and selected marks the current source.
     */
    static class AudioOutputItem {
        private int type;
        private String label;
        private boolean selected;

        public AudioOutputItem(int type, String label, boolean selected) {
            this.type = type;
            this.label = label;
            this.selected = selected;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getLabel() {
            return label;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
