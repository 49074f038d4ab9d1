/*
 * Shows a dialog listing the audio output routes for an ongoing SIP call and switches the call's
 * route when a row is tapped. buildAudioOutputItems reads the devices and the current route from
 * HeadsetUtil and SipCallManager, and createContentView feeds the rows to AudioOutputAdapter in a
 * RecyclerView. While resumed, the dialog listens to HeadsetUtil, and each headset or SCO change
 * rebuilds the rows through refreshItems, which dismisses the dialog once no rows remain. A tap
 * requests the switch, then refreshRunnable re-reads the rows and headset flags 200 ms later, and
 * onStop cancels that pending refresh.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.sip.server.SipCallManager;
import com.belrozo.videobox.view.sip.SipInCallActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.videomeetings.R;

/**
 * Registered as a HeadsetUtil listener only between onResume and onPause, so headset callbacks
 * reach refreshItems only while the dialog is resumed.
 */
public class AudioSwitchDialog extends ZMDialogFragment implements HeadsetUtil.IHeadsetConnectionListener {

    @Nullable
    private AudioOutputAdapter adapter;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * delayed refreshes run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Runs 200 ms after a switch request. Besides rebuilding the rows, it records the connection
     * flags that onBluetoothScoAudioStatus later reads.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshItems();

            // 注意，如果BT和有线设备都没打开，则应该关闭Dialog
            bluetoothConnected = HeadsetUtil.getInstance().isBluetoothHeadsetOn();
            wiredConnected = HeadsetUtil.getInstance().isWiredHeadsetOn();
            // Dismisses when neither headset is on, even if refreshItems has just set new rows.
            if (!bluetoothConnected && !wiredConnected) {
                dismiss();
            }
        }
    };

    /**
     * Both flags stay false until refreshRunnable first runs, so before any tap
     * onBluetoothScoAudioStatus never dismisses.
     */
    private boolean bluetoothConnected = false;
    private boolean wiredConnected = false;

    /**
     * Never returns null. The list is empty whenever no Bluetooth headset is on, and callers treat
     * empty as the signal to close. Otherwise the rows come in a fixed order: Bluetooth, then
     * headphones or handset, then speaker. Each row is selected when its type equals the current
     * route. For example, Bluetooth plus a wired headset with route 2 gives three rows, with the
     * headphones row selected.
     */
    @Nullable
    private ArrayList<AudioOutputItem> buildAudioOutputItems() {
        ArrayList<AudioOutputItem> items = new ArrayList<>();

        HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
        SipCallManager sipCallManager = SipCallManager.getInstance();
        int route = sipCallManager.getAudioOutputType();

        // 在没有BT时不显示下面这些选项
        if (headsetUtil.isBluetoothHeadsetOn()) {

            // 蓝牙
            String btDeviceName = headsetUtil.getBluetoothHeadsetName();
            // The label is the device name followed by the Bluetooth string in parentheses, or the
            // Bluetooth string alone when no name is reported.
            items.add(new AudioOutputItem(
                    3,
                    btDeviceName == null
                            ? getString(R.string.zm_mi_bluetooth)
                            : new StringBuilder(btDeviceName).append("(").append(getString(R.string.zm_mi_bluetooth)).append(")").toString(),
                    route == 3));

            // 当有有线耳机时，要显示耳机
            // 否则，要是支持听筒，要显示听筒
            if (headsetUtil.isWiredHeadsetOn()) {
                // Headphones and handset never both appear. The handset row is added only when no
                // wired headset is on and the call manager reports handset support.
                items.add(new AudioOutputItem(
                        2,
                        getString(R.string.zm_btn_headphones_61381),
                        route == 2));
            } else if (sipCallManager.isHandsetSupported()) {
                items.add(new AudioOutputItem(
                        1,
                        getString(R.string.zm_btn_handset_195862),
                        route == 1));
            }

            // 扬声器
            items.add(new AudioOutputItem(
                    0,
                    getString(R.string.zm_lbl_speaker),
                    route == 0));
        }

        return items;
    }

    @Nullable
    private View createContentView() {
        // The themed context styles the inflated layout. The view is inflated before the rows are
        // checked, so it is discarded when the list is empty.
        Context context = new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material);
        View view = View.inflate(context, R.layout.zm_recyclerview_dialog_switch_audio, null);

        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(context));

        ArrayList<AudioOutputItem> items = buildAudioOutputItems();
        // Returning null makes onCreateDialog fall back to an empty dialog.
        if (CollectionUtils.isEmpty((Collection<?>) items)) {
            return null;
        }

        adapter = new AudioOutputAdapter(items);
        rv.setAdapter(adapter);
        // Taps are caught by an item touch listener. The position goes through getItem, which
        // returns null for an out-of-range position instead of throwing.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(
                context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AudioOutputItem item = adapter.getItem(position);
                if (item != null) {
                    SipCallManager sipCallManager = SipCallManager.getInstance();
                    int route = sipCallManager.getAudioOutputType();
                    // Tapping the route already in use does nothing, so no switch request or
                    // refresh is posted.
                    if (item.getType() != route) {
                        SipInCallActivity activity = getSipActivity();
                        if (activity != null) {
                            // The refresh is posted only after a switch request. Each tap posts
                            // the same Runnable again, and each posting runs once.
                            sipCallManager.switchAudioOutput(activity, sipCallManager.getCurrentCallId(), item.getType());

                            // 延迟一些，再刷新列表
                            handler.postDelayed(refreshRunnable, 200);
                        }
                    }
                }
            }
        }));

        return view;
    }

    /**
     * Filled on first lookup and kept afterwards. The host must be a SipInCallActivity or the cast
     * throws ClassCastException.
     */
    @Nullable
    private SipInCallActivity cachedActivity = null;

    @Nullable
    private SipInCallActivity getSipActivity() {
        if (cachedActivity == null) {
            cachedActivity = (SipInCallActivity) getActivity();
        }
        return cachedActivity;
    }

    /**
     * Does nothing until createContentView has built the adapter, for example when onCreateDialog
     * returned an empty dialog. Otherwise it replaces the adapter's rows in place, or dismisses
     * when no Bluetooth headset remains.
     */
    private void refreshItems() {
        if (adapter != null) {
            ArrayList<AudioOutputItem> items = buildAudioOutputItems();
            if (!CollectionUtils.isEmpty((Collection<?>) items)) {
                adapter.setItems(items);
            } else {
                dismiss();
            }
        }
    }

    /**
     * A null manager is ignored. The class name serves as the fragment tag.
     */
    public static void showDialog(@Nullable FragmentManager fm) {
        if (fm == null) {
            return;
        }

        new AudioSwitchDialog().show(fm, AudioSwitchDialog.class.getName());
    }

    @Override
    public void onHeadsetStatusChanged(boolean wiredHeadsetOn, boolean bluetoothHeadsetOn) {
        refreshItems();
    }

    @Override
    public void onBluetoothScoAudioStatus(boolean scoOn) {
        refreshItems();

        // Dismisses when SCO turns on after Bluetooth was last seen connected, or turns off after
        // a wired headset was last seen connected. Both flags come only from refreshRunnable.
        if ((bluetoothConnected && scoOn)
                || (wiredConnected && !scoOn)) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Both fallbacks return an empty dialog, because this method must return a non-null
        // Dialog.
        SipInCallActivity activity = getSipActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        View contentView = createContentView();
        if (contentView == null) {
            return createEmptyDialog();
        }

        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setTheme(R.style.ZMDialog_Material_RoundRect)
                .setView(contentView)
                .create();
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with addListener in onResume, so the HeadsetUtil singleton holds this fragment
        // only while it is resumed.
        HeadsetUtil.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        HeadsetUtil.getInstance().addListener(this);

        SipInCallActivity activity = getSipActivity();
        if (activity == null) {
            return;
        }

        // Checked on every resume, so coming back to the dialog after audio switching is no longer
        // allowed closes it.
        if (!activity.canSwitchAudioSource()) {
            dismiss();
            return;
        }

        // Rebuilds the rows to pick up device changes that happened while the listener was
        // removed.
        refreshItems();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops a refresh still pending from a tap, so it cannot dismiss the dialog or touch the
        // adapter after the dialog stops.
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Plain row model. The selected flag is fixed when the row is built, so a new route shows only
     * after the list is rebuilt.
     */
    static class AudioOutputItem {

        // 3 = bluetooth, 2 = headphones, 1 = handset, 0 = speaker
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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Keeps the list passed to its constructor and mutates it in setItems, so the caller's list
     * changes along with it.
     */
    static class AudioOutputAdapter extends RecyclerView.Adapter<AudioOutputAdapter.AudioOutputViewHolder> {

        @NonNull
        private final List<AudioOutputItem> items;

        AudioOutputAdapter(@NonNull List<AudioOutputItem> items) {
            this.items = items;
        }

        @Nullable
        public AudioOutputItem getItem(int position) {
            if (position >= getItemCount() || position < 0) {
                return null;
            }
            return items.get(position);
        }

        /**
         * 用于创建ViewHolder实例
         */
        @NonNull
        @Override
        public AudioOutputViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AudioOutputViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.zm_item_dialog_audio_output, parent, false));
        }

        public void setItems(List<AudioOutputItem> newItems) {
            // Replacing the whole list and calling notifyDataSetChanged redraws every row, which
            // re-runs bind and its progress checks.
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * 用于对RecyclerView子项数据进行赋值，会在每个子项被滚动到屏幕内的时候执行
         */
        @Override
        public void onBindViewHolder(@NonNull AudioOutputViewHolder holder, int position) {
            AudioOutputItem item = items.get(position);
            holder.bind(item);
        }

        /**
         * 用于返回子项的项数
         */
        @Override
        public int getItemCount() {
            return CollectionUtils.isEmpty((Collection<?>) items) ? 0 : items.size();
        }

        static class AudioOutputViewHolder extends RecyclerView.ViewHolder {
            final View leftContainer;
            final TextView label;
            final ImageView icon;
            final ProgressBar progressBar;

            public AudioOutputViewHolder(@NonNull View itemView) {
                super(itemView);
                leftContainer = itemView.findViewById(R.id.fr_left);
                label = itemView.findViewById(R.id.txtLabel);
                icon = itemView.findViewById(R.id.imgIcon);
                progressBar = itemView.findViewById(R.id.progressBar);
            }

            /**
             * True while the call manager does not report the route as settled and a Bluetooth
             * headset is on. bind then shows the spinner instead of the icon.
             */
            private boolean isBluetoothActive() {
                SipCallManager sipCallManager = SipCallManager.getInstance();
                return sipCallManager != null && !sipCallManager.isAudioRouteSettled()
                        && HeadsetUtil.getInstance().isBluetoothHeadsetOn();
            }

            private boolean isWiredActive() {
                SipCallManager sipCallManager = SipCallManager.getInstance();
                return sipCallManager != null && !sipCallManager.isAudioRouteSettled()
                        && HeadsetUtil.getInstance().isWiredHeadsetOn();
            }

            public void bind(AudioOutputItem item) {
                label.setText(item.getLabel());

                if (item.isSelected()) {
                    leftContainer.setVisibility(View.VISIBLE);

                    // 用bluetoothSCO或wiredHeadset是否ON来决定显示图标还是ProgressBar
                    if ((item.getType() == 3 &&
                            isBluetoothActive())
                    || (item.getType() != 3 &&
                            isWiredActive())) {
                        progressBar.setVisibility(View.VISIBLE);
                        icon.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        icon.setVisibility(View.VISIBLE);
                    }
                } else {
                    // INVISIBLE keeps the left area's layout space. The icon's own visibility is
                    // left unchanged because its container is hidden.
                    leftContainer.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
