/*
 * Adapts a list of track value items for a RecyclerView, showing each item's text and a selected
 * mark and reporting row clicks with their position. setItems swaps in a new list and refreshes
 * every row. onBindViewHolder delegates to the holder, which, as an inner class, reads the
 * adapter's list and listener directly.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.TrackingFieldInfo;
import com.belrozo.videobox.ptapp.dataitem.TrackValueItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class TrackValueAdapter extends RecyclerView.Adapter<TrackValueAdapter.TrackValueViewHolder> {

    private List<TrackValueItem> items;
    private final boolean trackingEnabled;
    @Nullable
    private OnItemClickListener listener;

    public TrackValueAdapter(boolean trackingEnabled) {
        this.items = new ArrayList<>();
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * Out-of-range positions, including negative ones, return null instead of throwing.
     */
    public Object getItem(int position) {
        if (position < 0 || position >= this.items.size()) {
            return null;
        } else {
            return this.items.get(position);
        }
    }

    @NonNull
    @Override
    public TrackValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackValueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_select_track_mtvalue_item, parent, false));
    }

    public void setItems(List<TrackValueItem> items) {
        // Keeps the caller's list reference, so later changes to that list show only after another
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TrackValueViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, widened to long, only when tracking is enabled
        // and the item is a TrackingFieldInfo. Every other case falls back to RecyclerView's
        // default, NO_ID.
        if (this.trackingEnabled) {
            Object item = this.getItem(position);
            if (item == null) {
                return super.getItemId(position);
            } else {
                return item instanceof TrackingFieldInfo ? ((TrackingFieldInfo) item).hashCode() : super.getItemId(position);
            }
        } else {
            return super.getItemId(position);
        }
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }

    /**
     * Can be set after rows are bound, because each click reads listener at the moment it happens.
     */
    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class TrackValueViewHolder extends RecyclerView.ViewHolder {

        final TextView trackValueText;
        final ImageView selectedImage;

        public TrackValueViewHolder(View itemView) {
            super(itemView);

            trackValueText = itemView.findViewById(R.id.txtTrackValue);
            selectedImage = itemView.findViewById(R.id.imgSelected);
        }

        public void bind(final int position) {

            TrackValueItem item = items.get(position);
            if (item == null) {
                return;
            }

            String name = item.getmTrackValue();
            trackValueText.setText(name);
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned whether
            // or not the row is selected.
            selectedImage.setVisibility(item.ismSelect() ? View.VISIBLE : View.INVISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the position captured at bind time, not the holder's current
                        // adapter position.
                        listener.onItemClick(view, position);
                    }
                }

            });

        }
    }
}
