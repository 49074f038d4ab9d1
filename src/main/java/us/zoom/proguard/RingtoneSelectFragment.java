/*
 * Lists the ringtones held by the ringtone manager, lets the user pick one with a short audio
 * preview, and returns the chosen ID to the caller. onViewCreated restores the selected ID from
 * saved state or arguments, asks the manager to refresh when Mainboard is initialized, then fills
 * a RecyclerView through RingtoneAdapter. A tap updates the selection and queues message 1 on a
 * main-thread handler; when the delay ends, playback starts through a single reused AudioClip.
 * Pause, view destruction and each new tap stop playback and drop the queued message. Back or
 * close sends the selected ID back through finishWithResult.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class RingtoneSelectFragment extends ZMDialogFragment
        implements View.OnClickListener, SimpleActivity.BackKeyListener {
    public static final int REQUEST_CODE_SELECT_RINGTONE = 1201;
    public static final String ARG_SELECTED_RINGTONE_ID = "selected_ringtone_id";
    private static final long PLAY_DELAY_MS = 200;
    private static final long PLAY_DELAY_ACCESSIBILITY_MS = 2000;
    private static final int MSG_PLAY_RINGTONE = 1;

    private View backButton;
    private RecyclerView recyclerView;
    /**
     * Current choice; when null or empty, the first listed ringtone is shown as selected. It is
     * saved in the instance state and returned as the result.
     */
    private String selectedRingtoneId;
    /**
     * Created on the first preview and then reused by switching its file path.
     */
    private AudioClip ringtonePlayer;

    /**
     * Runs on the main looper; messages that arrive after the fragment is detached are dropped by
     * the isAdded check.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) {
                return;
            }

            // Only message code 1 carrying a RingtoneDataProto starts playback.
            if (msg.what == 1 && msg.obj instanceof PTAppProtos.RingtoneDataProto) {
                playRingtone((PTAppProtos.RingtoneDataProto) msg.obj);
            }
        }
    };

    /**
     * Requests a refresh only when Mainboard exists and is initialized and ringtones are enabled;
     * otherwise the list is read as it is.
     */
    private void initRingtoneManager() {
        if (Mainboard.getMainboard() != null
                && Mainboard.getMainboard().isInitialized()) {
            if (ZMRingtoneMgr.isRingtoneEnabled()) {
                ZMRingtoneMgr mgr = RingtoneHelper.getRingtoneMgr();
                if (mgr != null) {
                    mgr.refreshRingtones(true);
                }
            }
        }
    }

    /**
     * Without a manager the screen closes at once instead of showing an empty list.
     */
    private void loadRingtones() {
        ZMRingtoneMgr mgr = RingtoneHelper.getRingtoneMgr();
        if (mgr == null) {
            finishFragment(true);
            return;
        }
        
        List<RingtoneItem> ringtones = new ArrayList<RingtoneItem>();
        List<PTAppProtos.RingtoneDataProto> ringtoneList = mgr.getRingtones();
        if (ringtoneList != null) {
            for (int idx = 0; idx < ringtoneList.size(); ++idx) {
                PTAppProtos.RingtoneDataProto ringtone = ringtoneList.get(idx);
                // Null entries and entries without an ID are skipped, so adapter positions can
                // differ from source indices.
                if (ringtone != null
                        && !StringUtils.isEmptyOrNull(ringtone.getId())) {
                    // Example: with no saved ID and entries [A, B], A is selected; with saved ID
                    // B, only B is selected. The default applies to source index 0 only, so if
                    // that entry is skipped no row is marked by default.
                    boolean selected = idx == 0 && StringUtils.isEmptyOrNull(selectedRingtoneId)
                            ? true : StringUtils.isSameString(selectedRingtoneId, ringtone.getId());
                    ringtones.add(new RingtoneItem(ringtone, selected));
                }
            }
        }

        RingtoneAdapter adapter = new RingtoneAdapter(requireContext(), ringtones,
                new RingtoneAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(final int position) {
                        RingtoneAdapter adapter = (RingtoneAdapter) (recyclerView).getAdapter();
                        if (adapter == null) {
                            return;
                        }

                        final RingtoneItem ringtone = adapter.getItemAt(position);
                        if (ringtone == null) {
                            return;
                        }

                        // Tapping the already selected row while it plays only stops the preview.
                        // Tapping another row stops the sound and moves the selection.
                        if (isPlaying()) {
                            stopPlayback();
                            if (ringtone.isSelected()) {
                                if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                                    announceItemAt(position);
                                }
                                return;
                            }
                        }
                        
                        // Selection and ID change before the preview is scheduled, so a save or
                        // back press right after the tap reports the new choice.
                        adapter.setSelectedPosition(position);
                        selectedRingtoneId = ringtone.ringtoneData.getId();

                        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                            // Posted to the view's queue so the announcement and preview run after
                            // the current click handling, once the changed rows can be rebound.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    announceItemAt(position);
                                    scheduleSelection(ringtone.ringtoneData);
                                }
                            });
                        } else {
                            scheduleSelection(ringtone.ringtoneData);
                        }
                    }
                }
        );
        // Must be called before setAdapter, because RecyclerView rejects changing stable IDs once
        // the adapter has observers. Stable IDs come from getItemId and are turned on only when
        // accessibility is active.
        adapter.setHasStableIds(
                AccessibilityUtils.isAccessibilityActive(getContext()));
        // With no item animator, notifyItemChanged rebinds rows without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    private boolean isPlaying() {
        return ringtonePlayer != null && ringtonePlayer.isPlaying();
    }

    /**
     * When shown as a dialog, closing only dismisses and returns no result; otherwise the
     * selection is returned.
     */
    private void onBackOrClose() {
        if (getDialog() != null) {
            dismiss();
        } else {
            finishWithResult();
        }
    }

    /**
     * Drops a queued preview as well as stopping the current sound, so a pending message cannot
     * restart playback after a pause.
     */
    private void stopPlayback() {
        messageHandler.removeMessages(1);
        if (ringtonePlayer != null) {
            ringtonePlayer.stopPlay();
        }
    }

    /**
     * When extras are given, the selected ID is written into that same Bundle, which becomes the
     * fragment arguments. A null or empty ID is not stored.
     */
    public static void startForResult(Fragment from, int requestCode, String selectedId,
            Bundle extras) {
        Bundle args = extras != null ? extras : new Bundle();
        if (!StringUtils.isEmptyOrNull(selectedId)) {
            args.putString(ARG_SELECTED_RINGTONE_ID, selectedId);
        }
        SimpleActivity.show(from, RingtoneSelectFragment.class.getName(), args,
                requestCode, 3, false, 0);
    }

    /**
     * Consumes the back key and always returns the current selection.
     */
    @Override
    public boolean onBackPressed() {
        finishWithResult();
        return true;
    }

    public boolean canSwipeToDismiss() {
        return false;
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            onBackOrClose();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied.
        View root = inflater.inflate(R.layout.zm_setting_ringtone, null);
        backButton = root.findViewById(R.id.btnBack);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        backButton.setOnClickListener(this);
        root.findViewById(R.id.btnClose).setOnClickListener(this);

        // On tablets the title bar is restyled and the close button replaces the back button; both
        // buttons lead to onBackOrClose.
        if (DeviceUtils.isTablet(
                VideoBoxApplication.getNonNullInstance())) {
            root.findViewById(R.id.panelTitleBar).setBackgroundColor(
                    getResources().getColor(R.color.zm_white));
            ((TextView) root.findViewById(R.id.txtTitle)).setTextColor(
                    getResources().getColor(R.color.zm_v2_txt_primary));
            root.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On recreation, setupViews prefers this saved value over the arguments.
        outState.putString(ARG_SELECTED_RINGTONE_ID, selectedRingtoneId);
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(savedInstanceState);
    }
    
    /**
     * The first call creates the player, using the manager's volume when a manager exists. Later
     * calls stop any sound and point the same player at the new file.
     */
    private void playRingtone(PTAppProtos.RingtoneDataProto ringtone) {
        if (ringtonePlayer == null) {
            ringtonePlayer = new AudioClip(ringtone.getPath(), 2);
            ZMRingtoneMgr mgr = RingtoneHelper.getRingtoneMgr();
            if (mgr != null) {
                ringtonePlayer.setVolume2(mgr.getVolume());
            }
        } else {
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stopPlay();
            }
            ringtonePlayer.setFilePath(ringtone.getPath());
        }

        if (!ringtonePlayer.isPlaying()) {
            ringtonePlayer.startPlay(3);
        }
    }

    /**
     * Each call cancels any earlier pending preview and sound, so rapid taps play only the last
     * choice once its delay has passed; a null ringtone just stops playback.
     */
    private void scheduleSelection(PTAppProtos.RingtoneDataProto ringtone) {
        messageHandler.removeMessages(1);
        stopPlayback();
        if (ringtone == null) {
            return;
        }

        Message msg = messageHandler.obtainMessage(1, ringtone);
        
        // delay playback, longer while accessibility services are active
        long delay = AccessibilityUtils.isAccessibilityActive(
                VideoBoxApplication.getGlobalContext()) ? PLAY_DELAY_ACCESSIBILITY_MS : PLAY_DELAY_MS;
        messageHandler.sendMessageDelayed(msg, delay);
    }

    private void setupViews(Bundle savedInstanceState) {
        // Reuses the parameter: saved state wins, and the arguments are read only when it is null.
        // If both are null, the ID keeps its current value.
        if (savedInstanceState != null
                || (savedInstanceState = getArguments()) != null) {
            selectedRingtoneId = savedInstanceState.getString(ARG_SELECTED_RINGTONE_ID, null);
        }

        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The refresh is requested before the list is read.
        initRingtoneManager();
        loadRingtones();
    }

    private void announceItemAt(int position) {
        if(recyclerView == null){
            return;
        }
        // Returns null for rows not currently laid out, and then no event is sent.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof RingtoneViewHolder) {
            AccessibilityUtils.sendAccessibilityEventIfEnabled(holder.itemView,
                    AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
    }

    /**
     * The result Intent carries all fragment arguments plus the selected ID, which overrides any
     * ID copied from the arguments; -1 equals Activity.RESULT_OK.
     */
    protected void finishWithResult() {
        Intent intent = new Intent();

        Bundle extras = getArguments();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(ARG_SELECTED_RINGTONE_ID, selectedRingtoneId);

        finishFragment(-1, intent);

        // On tablets the same data is also passed through onFragmentResult, as a copy of the
        // arguments with the ID set.
        if (DeviceUtils.isTablet(
                VideoBoxApplication.getNonNullInstance())) {
            Bundle deviceExtras = new Bundle(getArguments());
            deviceExtras.putString(ARG_SELECTED_RINGTONE_ID, selectedRingtoneId);
            onFragmentResult(deviceExtras);
        }
    }

    /**
     * Row model that pairs a ringtone with its selected flag; after creation only
     * setSelectedPosition changes that flag.
     */
    private static class RingtoneItem implements SelectableItem {
        private PTAppProtos.RingtoneDataProto ringtoneData;
        private boolean selected;

        public RingtoneItem(PTAppProtos.RingtoneDataProto ringtone, boolean selected) {
            this.ringtoneData = ringtone;
            this.selected = selected;
        }

        @Override
        public void attach(Context activityContext) {
        }

        @Override
        public String getLabel() {
            return this.ringtoneData.getDisplayName();
        }

        @Override
        public String getSubLabel() {
            return null;
        }

        /**
         * Hash of the ringtone ID, used as the stable row ID; loadRingtones keeps only entries
         * with a non-empty ID.
         */
        @Override
        public int hashCode() {
            return this.ringtoneData.getId().hashCode();
        }

        @Override
        public boolean isSelected() {
            return this.selected;
        }
    }

    private static class RingtoneAdapter extends RecyclerView.Adapter<RingtoneViewHolder> {

        private RingtoneAdapter.OnItemClickListener clickListener;
        private LayoutInflater inflater;
        private List<RingtoneItem> items;

        public RingtoneAdapter(Context context, List<RingtoneItem> items,
                RingtoneAdapter.OnItemClickListener clickListener) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
            this.clickListener = clickListener;
        }

        @Override
        public RingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = this.inflater
                    .inflate(R.layout.zm_ringtone_list_item, parent, false);
            return new RingtoneViewHolder(itemView);
        }

        /**
         * Returns null past the end of the list or when there is no list.
         */
        public RingtoneItem getItemAt(int position) {
            return this.items != null && this.items.size() > position
                    ? this.items.get(position) : null;
        }

        @Override
        public void onBindViewHolder(RingtoneViewHolder holder, final int position) {
            final RingtoneItem item =
                    this.items != null ? this.items.get(position) : null;
            if (item == null) {
                return;
            }

            holder.labelView.setText(item.getLabel());
            // The selection icon is hidden with GONE, while the divider on the last row uses
            // INVISIBLE so it keeps its space.
            holder.selectIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            holder.divider
                    .setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The listener passes the position captured at bind time to the fragment's click
            // callback.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RingtoneAdapter.this.clickListener != null) {
                        RingtoneAdapter.this.clickListener.onClick(position);
                    }
                }
            });
        }

        /**
         * Marks only the given position as selected and notifies only rows whose flag changed.
         * Example: moving from row 0 to row 2 notifies rows 0 and 2. A position out of range
         * clears every selection.
         */
        public void setSelectedPosition(int position) {

            for (int idx = 0; idx < getItemCount(); ++idx) {
                final RingtoneItem item = getItemAt(idx);
                if (item != null) {
                    boolean selection = idx == position;
                    boolean changed = item.selected != selection;
                    item.selected = selection;
                    if (changed) {
                        notifyItemChanged(idx);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return this.items != null ? this.items.size() : 0;
        }

        /**
         * With stable IDs on, the row ID is the item's hash widened to long; a missing item falls
         * back to the default ID.
         */
        @Override
        public long getItemId(int position) {
            if (this.hasStableIds()) {
                RingtoneItem item = this.getItemAt(position);
                return item == null ? super.getItemId(position) : (long) item.hashCode();
            } else {
                return super.getItemId(position);
            }
        }

        private static interface OnItemClickListener {

            void onClick(int position);
        }
    }

    /**
     * Caches the label, selection icon and divider views, found once per inflated row.
     */
    private static class RingtoneViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView labelView;
        private ImageView selectIcon;
        private View divider;

        public RingtoneViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.labelView = (TextView) itemView.findViewById(R.id.txtLabel);
            this.selectIcon = (ImageView) itemView.findViewById(R.id.ivSelect);
            this.divider = itemView.findViewById(R.id.divider);
        }
    }
}
