/*
 * RecyclerView adapter listing conflicting meetings. Each row shows a topic, a formatted time and
 * a join button that passes its item to the ConflictClickListener. setItems supplies the list,
 * which bind reads by position, and the stored context is used for time formatting.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.fragment.shortcutAssist.ZmJoinMeetingShortcutConflictItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class JoinMeetingConflictAdapter extends RecyclerView.Adapter<JoinMeetingConflictAdapter.ConflictViewHolder> {
    private final ConflictClickListener listener;
    /**
     * Null until setItems is called, in which case getItemCount returns 0.
     */
    private List<ZmJoinMeetingShortcutConflictItem> conflictItems;
    private Context context;

    public JoinMeetingConflictAdapter(ConflictClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ConflictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ConflictViewHolder(inflater.inflate(R.layout.zm_join_meeting_conflict, parent, false));
    }

    /**
     * The list passed in is kept as is and replaces any earlier, different one, which gets cleared
     * first. So callers must not keep using an earlier list once they hand over another, or
     * clearing it will empty their own list.
     */
    public void setItems(List<ZmJoinMeetingShortcutConflictItem> zmJoinMeetingShortcutConflictItems) {
        if (conflictItems != null && conflictItems != zmJoinMeetingShortcutConflictItems) {
            conflictItems.clear();
        } else {
            conflictItems = new ArrayList<>();
        }

        conflictItems = zmJoinMeetingShortcutConflictItems;
        // Every row is redrawn; no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ConflictViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        if (conflictItems == null) {
            return 0;
        }
        return conflictItems.size();
    }

    public interface ConflictClickListener {
        void onItemClick(ZmJoinMeetingShortcutConflictItem item);
    }

    public class ConflictViewHolder extends RecyclerView.ViewHolder {
        TextView topicView;
        TextView timeView;
        Button joinButton;

        public ConflictViewHolder(@NonNull View itemView) {
            super(itemView);

            topicView = (TextView) itemView.findViewById(R.id.txtTopic);
            timeView = (TextView) itemView.findViewById(R.id.txtTime);
            joinButton = (Button) itemView.findViewById(R.id.btnJoin);
        }

        /**
         * Skips the row when the list is null or empty, the context is null or the item is null,
         * leaving the row's views as they were. Otherwise it sets the topic and time and replaces
         * the click listener, which captures this item so a tap reports the item from the latest
         * bind.
         */
        public void bind(int position) {
            if (conflictItems == null || conflictItems.size() == 0 || context == null) {
                return;
            }

            // Logs the whole list on every bind, not only the bound item.
            ZMLog.d("setJoinMeetingShortcut",  "bind==" + StringUtils.nullToEmpty(conflictItems.toString()));

            ZmJoinMeetingShortcutConflictItem item = conflictItems.get(position);
            if (item == null) {
                return;
            }

            topicView.setText(StringUtils.nullToEmpty(item.getTitle()));
            timeView.setText(TimeFormatUtils.formatTimeDefault(context, item.getTime()));

            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps on join do nothing.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }
}
