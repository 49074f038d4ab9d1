/*
 * Shows a cancelable list dialog for switching the meeting's audio source. The list is built from
 * the active and secondary source types that AudioStatusMgr reports. onCreateDialog fills a shared
 * ZMMenuAdapter through buildItems, and refreshItems rebuilds that adapter when a headset or
 * Bluetooth SCO callback arrives. Those callbacks arrive only between onResume, which registers
 * with HeadsetUtil, and onPause, which unregisters.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;

import java.util.ArrayList;

import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.videomeetings.R;

public class AudioSourceDialogFragment extends ZMDialogFragment implements HeadsetUtil.IHeadsetConnectionListener{

    /**
     * Created in onCreateDialog. Until then it is null, and refreshItems returns without doing
     * anything.
     */
    private ZMMenuAdapter<AudioSourceItem> adapter;;

    /**
     * Returns null when there is no current user or no current audio object, and callers then show
     * or keep an empty list. Item 0 always comes first. If source 0 is active, item 0 is selected
     * and the secondary type follows unselected when it is 1, 2 or 3. Otherwise item 0 is
     * unselected and the active type 1 to 3 follows selected. Example: active 0 with secondary 3
     * gives [0 selected, 3]; active 2 gives [0, 2 selected]; a type outside these cases adds
     * nothing after item 0.
     */
    @Nullable
    private ArrayList<AudioSourceItem> buildItems(){
        ArrayList<AudioSourceItem> items = new ArrayList<>();
        if (CurrentUserHelper.getCurrentUser() == null) {
            return null;
        }

        if (ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() == null) {
            return null;
        }

        int curAudioSource = AudioStatusMgr.getInstance().getAudioSourceType();
        int preferAudioSource = AudioStatusMgr.getInstance().getSecondaryAudioSourceType();
        if (curAudioSource == 0) {
            String spName = getString(R.string.zm_mi_speaker_phone);
            items.add(new AudioSourceItem(0, spName, true));
            String preferredName;
            switch (preferAudioSource) {
                case 1:
                    preferredName = getString(R.string.zm_mi_ear_phone);
                    items.add(new AudioSourceItem(1, preferredName, false));
                    break;
                case 2:
                    preferredName = getString(R.string.zm_mi_wired_headset);
                    items.add(new AudioSourceItem(2, preferredName, false));
                    break;
                case 3:
                    preferredName = getString(R.string.zm_mi_bluetooth);
                    items.add(new AudioSourceItem(3, preferredName, false));
                    break;
            }
        } else {
            String spName = getString(R.string.zm_mi_speaker_phone);
            items.add(new AudioSourceItem(0, spName, false));
            String preferredName;
            switch (curAudioSource) {
                case 1:
                    preferredName = getString(R.string.zm_mi_ear_phone);
                    items.add(new AudioSourceItem(1, preferredName, true));
                    break;
                case 2:
                    preferredName = getString(R.string.zm_mi_wired_headset);
                    items.add(new AudioSourceItem(2, preferredName, true));
                    break;
                case 3:
                    preferredName = getString(R.string.zm_mi_bluetooth);
                    items.add(new AudioSourceItem(3, preferredName, true));
                    break;
            }
        }

        return items;
    }

    /**
     * Clears before rebuilding so old rows never linger. If buildItems returns null, the list
     * stays empty but the adapter is still notified.
     */
    private void refreshItems() {
        if (this.adapter == null) {
            return;
        }
        this.adapter.clear();
        ArrayList<AudioSourceItem> items = buildItems();
        if (items != null) {
            this.adapter.addAll(items);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Only the item's action is compared with the active source. Picking the active one returns
     * early. Any other pick makes a single toggleLoudSpeaker call, and the chosen type is not
     * passed to it.
     */
    private void selectSource(@NonNull AudioSourceItem item, @NonNull FragmentActivity activity) {
        int activeAudioSrc = AudioStatusMgr.getInstance().getAudioSourceType();
        int currAudioType = item.getAction();
        if (currAudioType == activeAudioSrc){
            return;
        }
        AudioStatusMgr.getInstance().toggleLoudSpeaker(activity);
    }

    public static void showDialog(@Nullable FragmentManager fm) {
        if (fm == null) {
            return;
        }

        AudioSourceDialogFragment dialog = new AudioSourceDialogFragment();
        dialog.show(fm, AudioSourceDialogFragment.class.getName());
    }

    /**
     * Both arguments are ignored; any headset change just rebuilds the list, as the SCO callback
     * below also does.
     */
    @Override
    public void onHeadsetStatusChanged(boolean isBluetoothDeActive, boolean isConnect) {
        refreshItems();
    }

    @Override
    public void onBluetoothScoAudioStatus(boolean isForceUpdate) {
        refreshItems();
    }

    /**
     * Falls back to createEmptyDialog when the fragment has no activity or buildItems returns
     * null. The adapter is stored in the field before the items are checked, so a later
     * refreshItems can fill it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        this.adapter = new ZMMenuAdapter<>(activity,false);
        this.adapter.setShowSelectedStatus(true);
        ArrayList<AudioSourceItem> items = buildItems();
        if (items == null) {
            return createEmptyDialog();
        }
        this.adapter.addAll(items);

        Dialog d = new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_btn_switch_audio_source)
                .setListAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The activity is fetched again at click time because the fragment may
                        // have been detached since the dialog was built.
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        AudioSourceItem item = adapter.getItem(i);
                        selectSource(item, activity);
                    }
                })
                .create();
        d.setCanceledOnTouchOutside(true);
        return d;
    }

    @Override
    public void onPause() {
        super.onPause();
        HeadsetUtil.getInstance().removeListener(this);
    }

    /**
     * The listener is added before the activity check, so it always matches the unconditional
     * removal in onPause. When no audio reconnect is needed the dialog is dismissed, yet the list
     * is still refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        HeadsetUtil.getInstance().addListener(this);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        AudioStatusMgr audioStatusMgr = AudioStatusMgr.getInstance();
        if (!audioStatusMgr.needsAudioReconnect()) {
            this.dismiss();
        }
        refreshItems();
    }

    /**
     * The action is the source type 0 to 3 that selectSource compares; no icon is given.
     */
    static class AudioSourceItem extends ActionItem {

        public AudioSourceItem(int action, @NonNull String title, boolean isSelected) {
            super(action, title, null, isSelected);
        }
    }

}
