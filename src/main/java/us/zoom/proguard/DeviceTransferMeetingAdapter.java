/*
 * Turns a transfer-meeting proto into a flat list of rows and binds each row to an icon, a topic,
 * a device description and a transfer button. setTransferMeetings rebuilds the list, recomputes
 * whether the buttons are enabled, and refreshes the whole view. A button tap reports the row's
 * resource id and device id to the listener given at construction. When stable ids are on, ids are
 * the items' hash codes.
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
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Shows one row per meeting on each device that can be transferred. switchEnabled is shared by all
 * rows.
 */
public class DeviceTransferMeetingAdapter extends RecyclerView.Adapter<DeviceTransferMeetingAdapter.TransferViewHolder> {

    /**
     * This is null until the first setTransferMeetings call. getItem, getItemCount and bindItem
     * all treat null as empty.
     */
    private List<TransferMeetingItem> items;
    /**
     * Starts true. updateSwitchState sets it false only while there is an active call and the
     * conference process is also running.
     */
    private boolean switchEnabled = true;
    /**
     * Set in the constructor and may be null, which the click handler checks before using it.
     */
    private OnTransferSwitchListener listener;
    /**
     * Read only by getItemId.
     */
    private final boolean stableIds;

    public interface OnTransferSwitchListener {
        void onTransferRequested(String meetingId, String deviceId);
    }

    public DeviceTransferMeetingAdapter(boolean stableIds, OnTransferSwitchListener listener) {
        this.listener = listener;
        this.stableIds = stableIds;
    }

    /**
     * Evaluated only when the data set is replaced, so button enabled state reflects call state at
     * the last setTransferMeetings call, not at bind time.
     */
    private void updateSwitchState() {
        // Both conditions must hold to disable the buttons. An active call alone, or a running
        // conference process alone, leaves them enabled.
        boolean isOnThePhoneAndConfProcessRunning = CallStateUtil.hasActiveCall2() &&
                VideoBoxApplication.getNonNullInstance().isConfProcessRunning();
        switchEnabled = !isOnThePhoneAndConfProcessRunning;
    }

    public Object getItem(int position) {
        // A null list or any out-of-range position gives null, which getItemId treats as its
        // fallback case.
        if (position < 0 || items == null || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    @NonNull
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new TransferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_transfer_meeting_item, parent, false));
    }

    /**
     * Replaces the whole list. After this call items is never null, even when proto is null, so
     * the list simply becomes empty.
     */
    public void setTransferMeetings(MeetingInfoProtos.arrTransferMeeting proto) {
        // The old rows are dropped before the proto is read, so a null or empty proto leaves an
        // empty list.
        if (items != null) {
            items.clear();
        } else {
            items = new ArrayList<>();
        }
        if (proto != null) {
            List<MeetingInfoProtos.TransferMeetingInfo> listTransferInfo = proto.getTransferMeetingInfoList();
            if (listTransferInfo.size() > 0) {

                // Flattens devices into meetings: a device with three meetings yields three items,
                // each copying that device's id, name, type and resource.
                for (MeetingInfoProtos.TransferMeetingInfo info : listTransferInfo) {
                    List<MeetingInfoProtos.transferMeetingItem> listMeetings = info.getMeetingListList();
                    // A device whose meeting list is null, or empty, contributes no rows.
                    if (listMeetings == null)
                        continue;
                    for (MeetingInfoProtos.transferMeetingItem meeting : listMeetings) {
                        TransferMeetingItem item = new TransferMeetingItem();
                        item.setDeviceId(info.getDeviceId());
                        item.setDeviceName(info.getDeviceName());
                        item.setResourceType(info.getResourceType());
                        item.setResId(info.getResource());
                        // Only the topic comes from the meeting entry itself. Every other field
                        // repeats the device's data.
                        item.setTopic(meeting.getMeetingTopic());
                        items.add(item);
                    }
                }
            }
        }
        // items is non-null here because it was created or cleared above.
        ZMLog.d("setTransferMeeting", "mZmTransferMeetingItem==" + StringUtils.safeString(items.toString()));
        // The switch state is refreshed before notifying, so the rows being rebound read the new
        // value.
        updateSwitchState();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TransferViewHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public int getItemCount() {
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids only change when stableIds is true. A null item means the position is out of range
        // and falls back to the default id.
        if (stableIds) {
            // Use the item's hash code as its id.
            Object item = getItem(position);
            if (item == null) {
                return super.getItemId(position);
            } else if (item instanceof TransferMeetingItem) {
                // The int hash is widened to long. Two equal items share an id, so ids are only as
                // distinct as TransferMeetingItem.hashCode makes them.
                return ((TransferMeetingItem)item).hashCode();
            }
        }
        return super.getItemId(position);
    }

    public class TransferViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImage;
        TextView descriptionText;
        TextView topicText;
        Button switchButton;

        public TransferViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.imgInProgress);
            descriptionText = itemView.findViewById(R.id.txtTransferDescription);
            topicText = itemView.findViewById(R.id.txtMeetingTopic);
            switchButton = itemView.findViewById(R.id.btnTransferSwitch);
        }

        public void bindItem(int position) {
            // The position is assumed to be in range when the list is non-empty; a stale position
            // throws IndexOutOfBoundsException.
            if (items == null || items.size() == 0) {
                return;
            }

            // The item is read from the current list, so a position the list no longer holds
            // throws.
            TransferMeetingItem item = items.get(position);
            int resourceType = item.getResourceType();
            // Types 0 and 5 show no icon. Type 1 gets the desktop icon and text, and every other
            // type is treated as mobile.
            if (resourceType == 0 || resourceType == 5) { // hide the icon for these resource types
                iconImage.setVisibility(View.GONE);
            } else { // set icon image & description according to resourceType
                iconImage.setVisibility(View.VISIBLE);
                // This is reached only for types other than 0 and 5. For example, type 2 shows the
                // mobile icon and text.
                boolean isDesktop = resourceType == 1;
                iconImage.setImageResource(isDesktop ? R.drawable.ic_transfer_desktop_meeting
                        : R.drawable.ic_transfer_mobile_meeting);
                String deviceDescription = isDesktop ? VideoBoxApplication.getNonNullInstance().
                        getString(R.string.zm_transfer_meeting_description_desktop_device_273688)
                        : VideoBoxApplication.getNonNullInstance()
                        .getString(R.string.zm_phone_number_label_mobile_292862);
                // The same desktop or mobile text becomes the icon's content description, which
                // screen readers announce.
                iconImage.setContentDescription(StringUtils.safeString(deviceDescription));
            }

            topicText.setText(StringUtils.safeString(item.getTopic()));
            // The device name is filled into the description string, and this text is shown even
            // when the icon is hidden.
            descriptionText.setText(VideoBoxApplication.getNonNullInstance().
                    getString(R.string.zm_transfer_meeting_description_273688, item.getDeviceName()));
            // If resId or deviceId is missing, hide the switch button
            if(StringUtils.isEmptyOrNull(item.getResId()) || StringUtils.isEmptyOrNull(item.getDeviceId())) {
                // Returning here skips setting the enabled state and the listener. A GONE button
                // cannot be tapped, so the listener left from an earlier bind is never reached.
                switchButton.setVisibility(View.GONE);
                return;
            }
            switchButton.setVisibility(View.VISIBLE);
            switchButton.setEnabled(switchEnabled);
            // Rows are recycled, so the listener is replaced on every bind and always uses this
            // row's current item.
            switchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        // The resource id is passed as the meetingId argument.
                        listener.onTransferRequested(item.getResId(), item.getDeviceId());
                    }
                }
            });
        }
    }

}
