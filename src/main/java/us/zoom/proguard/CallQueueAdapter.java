/*
 * Shows call queue settings in a RecyclerView, one row per queue with its name, an enabled check
 * and an opt-out reason code. setItems replaces the whole list and refreshes, while updateItems
 * swaps in new configs for queues already present by matching the user call queue id. Tapping a
 * row flips its check, hides or shows the reason, and reports the queue id and new state to the
 * listener set through setOnOptClickListener. A shared enabled flag is pushed onto every row's
 * option view on bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class CallQueueAdapter extends RecyclerView.Adapter<CallQueueAdapter.CallQueueViewHolder> {

    /**
     * Owned by the adapter: setItems copies the elements into it rather than keeping the caller's
     * list.
     */
    private List<PhoneProtos.CmmPBXCallQueueConfig> items = new ArrayList<>();

    private OptClickListener listener;

    /**
     * Applied to each row's option view in onBindViewHolder; setEnabled changes it and rebinds all
     * rows.
     */
    boolean enabled = true;

    /**
     * Returns the first entry whose user call queue id equals the argument, or null when the list
     * is empty or nothing matches.
     */
    public PhoneProtos.CmmPBXCallQueueConfig findByQueueId(String callQueueId) {
        if (items.isEmpty()) {
            return null;
        }
        for(int i = 0;i < items.size(); i++) {
            if (callQueueId.equals(items.get(i).getUserCallQueueId())) {
                return items.get(i);
            }
        }
        return null;
    }

    @Override
    public CallQueueViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new CallQueueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_call_queue_opt, parent, false));
    }

    public void clear() {
        items.clear();
    }

    public void setItems(List<PhoneProtos.CmmPBXCallQueueConfig> newItems) {
        this.items.clear();
        // Null and empty input both leave the adapter empty; notifyDataSetChanged runs in every
        // case.
        if (newItems == null || newItems.isEmpty()) {
            //empty
        } else {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final CallQueueViewHolder holder, final int position) {

        if (!this.items.isEmpty()) {
            holder.title.setText(items.get(position).getCallQueueName());
            holder.checkBox.setChecked(items.get(position).getEnable());
            holder.optionView.setEnabled(enabled);
            holder.outReasonView.setText(items.get(position).getOutCallQueueCode());
            // The reason code is visible only while the queue's check is off.
            holder.outReasonView.setVisibility(holder.checkBox.isChecked() ? View.GONE : View.VISIBLE);
            holder.optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle runs only while the checkbox is enabled; the listener receives
                    // the state after the flip, e.g. a row that was checked reports false.
                    if (holder.checkBox.isEnabled()) {
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        holder.outReasonView.setVisibility(holder.checkBox.isChecked() ? View.GONE : View.VISIBLE);
                        listener.onOptionChanged(items.get(position).getUserCallQueueId(), holder.checkBox.isChecked());
                    }
                }
            });

        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public void updateItems(List<PhoneProtos.CmmPBXCallQueueConfig> newItems) {
        // For each incoming item, every entry with the same id is replaced in place; ids not
        // already listed are ignored, so size and order never change.
        if (newItems != null && !newItems.isEmpty()) {
            for (PhoneProtos.CmmPBXCallQueueConfig item : newItems) {
                for (int i = 0; i < items.size(); i++) {
                    if (item.getUserCallQueueId().equals(items.get(i).getUserCallQueueId())) {
                        items.set(i, item);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CallQueueViewHolder extends RecyclerView.ViewHolder {

        public TextView title, outReasonView;

        public ZMCheckedTextView checkBox;
        public View optionView;

        public CallQueueViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.callQueueName);
            checkBox = (ZMCheckedTextView) itemView.findViewById(R.id.chkReceiveCallsFromSpecificCallQueue);
            optionView = itemView.findViewById(R.id.optionView);
            outReasonView = itemView.findViewById(R.id.optOutReason);
        }
    }

    public void setOnOptClickListener(OptClickListener listener) {
        this.listener = listener;
    }

    public interface OptClickListener {
        void onOptionChanged(String callQueueId, boolean enabled);
    }
}
