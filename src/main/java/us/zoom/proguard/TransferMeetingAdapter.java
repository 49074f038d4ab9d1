/*
 * Displays TransferMeetingItem rows in a RecyclerView. setItems replaces the adapter's own copy of
 * the list and refreshes every row. Each view holder fills its row's icon, topic, description and
 * switch button. A tap on any row's switch button calls the single TransferActionListener given at
 * construction, without passing which item was tapped.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public final class TransferMeetingAdapter extends RecyclerView.Adapter<TransferMeetingAdapter.TransferViewHolder> {

    private static final String TAG = "ZmOnZoomMeetingAdapter";

    public interface TransferActionListener {
        void onTransferSwitch();
    }

    /**
     * Null until the first setItems call; after that the same list instance is reused and
     * refilled.
     */
    private List<TransferMeetingItem> items;
    private final TransferActionListener listener;

    public TransferMeetingAdapter(TransferActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_transfer_meeting_item, parent, false));
    }

    public void setItems(List<TransferMeetingItem> items) {
        if (this.items != null) {
            // Refills the adapter's own list instead of keeping the caller's, so later changes to
            // the caller's list do not show until setItems is called again.
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }

        // A null argument leaves the list empty, so getItemCount returns 0.
        if (items != null) {
            this.items.addAll(items);
        }

        ZMLog.d(TAG, "setLobbyParamItem => update inprogress event", new Object[0]);
        // Refreshes every row, since the new contents are not compared with the old ones.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TransferViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Once items exist, the item's hashCode serves as its ID. Two items with equal hash codes
        // share an ID, and the IDs matter to RecyclerView only when stable IDs are enabled.
        return this.items == null || this.items.size() == 0 ? super.getItemId(position) : this.items.get(position).hashCode();
    }

    public class TransferViewHolder extends RecyclerView.ViewHolder {

        private final TextView descriptionView;

        private final TextView topicView;

        private final Button switchButton;

        private final ImageView icon;

        public TransferViewHolder(View view) {
            super(view);

            this.icon = view.findViewById(R.id.imgInProgress);
            this.descriptionView = view.findViewById(R.id.txtTransferDescription);
            this.topicView = view.findViewById(R.id.txtMeetingTopic);
            this.switchButton = view.findViewById(R.id.btnTransferSwitch);
        }

        public void bind(int position) {
            // Returns early when bind runs before any items have been set.
            if (items == null || items.size() == 0) {
                return;
            }

            TransferMeetingItem item = items.get(position);

            // Each view is null-checked because findViewById returns null when the inflated layout
            // lacks that ID.
            if (this.icon != null) {
                this.icon.setImageResource(R.drawable.ic_transfer_mobile_meeting);

                // Picks the content description from one of two string resources, depending on
                // whether this device counts as a desktop device.
                String text = DeviceUtils.isDesktopDevice() ? VideoBoxApplication.getNonNullInstance().getString(R.string.zm_transfer_meeting_description_desktop_device_273688) : VideoBoxApplication.getNonNullInstance().getString(R.string.zm_phone_number_label_mobile_292862);
                this.icon.setContentDescription(StringUtils.safeString(text));
            }

            if (this.topicView != null) {
                this.topicView.setText(StringUtils.safeString(item.getTopic()));
            }

            if (this.descriptionView != null) {
                // The description is formatted with the default device name, so it is the same
                // text on every row.
                this.descriptionView.setText(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_transfer_meeting_description_273688, DeviceUtils.getDefaultDeviceName()));
            }

            if (this.switchButton != null) {
                this.switchButton.setVisibility(View.VISIBLE);
                this.switchButton.setText(R.string.zm_in_progress_lobby_btn_text_432121);

                // A new listener is set on each bind, replacing the one left from the holder's
                // previous item. The callback carries no position, so every row triggers the same
                // action.
                this.switchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onTransferSwitch();
                    }
                });
            }

        }
    }

}
