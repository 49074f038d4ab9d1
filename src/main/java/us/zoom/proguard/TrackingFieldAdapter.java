/*
 * A RecyclerView adapter that shows one row per TrackingFieldInfo with its field name, its chosen
 * value and a description line. setItems swaps in a new list and redraws every row. Each
 * ViewHolder is an inner class that reads the adapter's items when binding and its click listener
 * when clicked. With stableIds set, getItemId uses each item's hashCode.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.TrackingFieldInfo;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class TrackingFieldAdapter extends RecyclerView.Adapter<TrackingFieldAdapter.TrackingFieldViewHolder> {
    /**
     * setItems replaces this by reference and does not copy it, so later changes the caller makes
     * to that list change the adapter's data.
     */
    private List<TrackingFieldInfo> items = new ArrayList();
    private final boolean stableIds;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class TrackingFieldViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView valueView;
        final TextView descView;

        public TrackingFieldViewHolder(View rootView) {
            super(rootView);
            titleView = rootView.findViewById(R.id.txtTrackTitle);
            valueView = rootView.findViewById(R.id.txtTrackValue);
            descView = rootView.findViewById(R.id.txtTrackDesc);
        }

        public void bind(int position) {
            TrackingFieldInfo item = items.get(position);
            String trackField = item.getTrackingField();
            titleView.setText(trackField);

            // The description line is hidden for required fields and shown for optional ones.
            descView.setVisibility(item.isRequired() ? View.GONE : View.VISIBLE);

            String trackValue = item.getTrackingMtValue();
            // Empty or null values show the R.string.zm_lbl_no_select_185075 text instead.
            if (StringUtils.isEmptyOrNull(trackValue)) {
                valueView.setText(R.string.zm_lbl_no_select_185075);
            } else {
                valueView.setText(trackValue);
            }
            // The position is captured at bind time. The listener field is read on each click, so
            // a listener set later still receives clicks from rows that are already bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public TrackingFieldAdapter(boolean stableIds) {
        this.stableIds = stableIds;
    }

    public Object getItem(int pos) {
        // Out-of-range positions return null instead of throwing.
        if (pos < 0 || pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public TrackingFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_tracking_field_item, parent, false);
        return new TrackingFieldViewHolder(view);
    }

    public void setItems(List<TrackingFieldInfo> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TrackingFieldViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Without stableIds the base implementation is used, which returns RecyclerView.NO_ID.
        if (!stableIds) {
            return super.getItemId(position);
        }
        Object item = getItem(position);
        if (item == null) {
            return super.getItemId(position);
        }
        if (item instanceof TrackingFieldInfo) {
            // The int hashCode is widened to long, so items with equal hashCodes get the same ID.
            return ((TrackingFieldInfo) item).hashCode();
        }
        return super.getItemId(position);
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
