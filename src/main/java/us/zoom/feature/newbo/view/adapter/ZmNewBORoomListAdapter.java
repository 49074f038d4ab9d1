/*
 * Shows a list of rooms in a RecyclerView, with each row showing a name, an optional user count
 * and a selection mark. setRooms replaces the whole list and setItem swaps a single row. bind
 * reads the RoomItem at the row's position and styles the row by isSelected. Clicks go to the
 * listener set through setmOnItemClickListener, with the position captured at bind time. Whether
 * the user-count panel shows is read once, in the constructor, from the meeting's default setting.
 */
package us.zoom.feature.newbo.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;

import java.util.ArrayList;

import us.zoom.proguard.RoomItem;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public class ZmNewBORoomListAdapter extends RecyclerView.Adapter<ZmNewBORoomListAdapter.ViewHolder> {
    /**
     * When true, getItemId takes IDs from each RoomItem's hashCode instead of RecyclerView's
     * default.
     */
    private final boolean stableIds;
    private final String tag = "ZmNewBORoomListAdapter";
    private final ArrayList<RoomItem> rooms = new ArrayList<>();
    private Context context = null;

    private ItemClickListener itemClickListener;
    /**
     * Set once in the constructor; when true, bind hides the user-count panel on every row.
     */
    private boolean isMainConfViewOnly = false;

    /**
     * Returns null for any out-of-range position, such as -1 or rooms.size(), so that getItemId
     * can fall back to the default ID.
     */
    public Object getItem(int position) {
        if (position >= 0 && position < rooms.size()) {
            return rooms.get(position);
        }
        return null;
    }

    public ZmNewBORoomListAdapter(boolean stableIDs, Context context) {
        this.stableIds = stableIDs;
        this.context = context;
        isMainConfViewOnly = ZmConfMultiInstHelper.getInstance().getDefaultSetting().isMainConfViewOnlyMeeting();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.zm_join_webinar_bo_panelist, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Ignores positions outside 0 to size-1. Otherwise it replaces the item and redraws only that
     * row.
     */
    public void setItem(int pos, RoomItem item) {
        if (pos >= 0 && pos < rooms.size()) {
            rooms.set(pos, item);
            notifyItemChanged(pos);
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen; passing null throws in addAll.
     */
    public void setRooms(ArrayList<RoomItem> items) {
        this.rooms.clear();
        this.rooms.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public long getItemId(int position) {
        // With stableIds on, the ID is the item's int hashCode widened to long. Out-of-range
        // positions, and the off setting, return RecyclerView's default.
        if (stableIds) {
            Object item = getItem(position);
            if (item == null) {
                return super.getItemId(position);
            }
            if (item instanceof RoomItem) {
                return ((RoomItem) item).hashCode();
            }
            return super.getItemId(position);
        } else {
            return super.getItemId(position);
        }

    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ZMCommonTextView nameView;
        AppCompatImageView selectView;
        View panelistPanel;
        ZMCommonTextView userNumView;

        LinearLayout roomView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txBoName);
            selectView = itemView.findViewById(R.id.imUserSelect);
            panelistPanel = itemView.findViewById(R.id.panelistPanel);
            userNumView = itemView.findViewById(R.id.txUserNum);
            roomView = itemView.findViewById(R.id.zmBoRoomView);
        }

        public void bind(int position) {
            if (position > getItemCount()) {
                return;
            }
            RoomItem item = rooms.get(position);

            // A null item returns early, leaving the recycled view's previous content on screen.
            if (item == null) {
                return;
            }
            String name = item.getRoomName();

            if (this.nameView != null) {
                this.nameView.setText(name);
            }

            if (panelistPanel != null) {
                // The count is turned into text by concatenation, so 5 shows as "5".
                if (isMainConfViewOnly) {
                    panelistPanel.setVisibility(View.GONE);
                } else {
                    panelistPanel.setVisibility(View.VISIBLE);
                    if (this.userNumView != null) {
                        this.userNumView.setText("" + item.getUserCount());
                    }
                }

            }

            if (selectView != null) {
                // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does
                // not shift when the selection changes.
                selectView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }

            if (roomView != null) {
                if (item.isSelected()) {
                    roomView.setBackgroundResource(R.drawable.zm_search_bar_gray_bg);
                } else {
                    roomView.setBackground(null);
                }
            }

            // Screen readers hear the room name followed by the localized selected or unselected
            // text.
            if (this.itemView != null && context != null) {
                String status = item.isSelected() ? context.getString(R.string.zm_accessibility_icon_item_selected_19247)
                        : context.getString(R.string.zm_accessibility_icon_item_unselected_151495);
                itemView.setContentDescription(name + " " + status);

                // A new click listener is set on each bind. It reads itemClickListener at click
                // time, so a listener set after binding still receives clicks.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, position);
                        }
                    }
                });
            }
        }

    }

    public void setmOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Callback for row clicks, given the clicked view and the position bound to it.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    protected enum boListType {
        VIEW_TYPE_ATTENDEE, VIEW_TYPE_PANELIST
    }

}
