/*
 * Shows recording transcript segments as a list with speaker names, content and a timestamp. One
 * row can be marked as selected, which gives it a highlight and a permanently visible time. It
 * also makes the list scroll to that row. Other rows show their time, and their title if it is
 * hidden, only while pressed. A per-row touch listener records the row's bounds on press and hides
 * the time again on release, cancel, or when the row has moved.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.videomeetings.R;

public class TranscriptListAdapter extends ActionSheetAdapter<TransTimeline> {
    /**
     * Index of the highlighted row. -1 means no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * Kept so that selecting a row can scroll the list to it.
     */
    private RecyclerView recyclerView;

    public TranscriptListAdapter(Context context, List<TransTimeline> list, RecyclerView recyclerView) {
        super(context);
        setData(list);
        this.recyclerView = recyclerView;
    }

    /**
     * Setting the same position again does nothing, which avoids a redraw and a scroll. Any change
     * redraws every row, so the old highlight is cleared and the new one drawn, then
     * smooth-scrolls to the new index.
     */
    public void setSelectedPosition(int position) {
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
            notifyDataSetChanged();
            this.recyclerView.smoothScrollToPosition(this.selectedPosition);
        }
    }

    @Override
    public ActionSheetAdapter.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ActionSheetAdapter.BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zm_pbx_recording_transcript_cell, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ActionSheetAdapter.BaseViewHolder baseViewHolder, final int position) {
        final TransTimeline item = getItem(position);
        if (item != null) {
            final View titleView = baseViewHolder.itemView.findViewById(R.id.title);
            final TextView nameView = (TextView) baseViewHolder.itemView.findViewById(R.id.name);
            final TextView timeView = (TextView) baseViewHolder.itemView.findViewById(R.id.time);
            TextView contentView = (TextView) baseViewHolder.itemView.findViewById(R.id.content);
            // Speakers are joined with single spaces, e.g. ["A", "B"] becomes "A B".
            nameView.setText(StringUtils.join(item.getSpeakers(), " "));
            timeView.setText(TimeFormatUtils.formatHms(item.getTime()));
            // With no speakers, the title and name are removed from layout with GONE rather than
            // left as blank space.
            if (CollectionUtils.isEmpty(item.getSpeakers())) {
                titleView.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.VISIBLE);
            }
            // The selected row forces the title visible even with no speakers. Other rows keep the
            // time INVISIBLE, so it still takes space and the row height does not change when it
            // appears.
            if (position == this.selectedPosition) {
                titleView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.VISIBLE);
                baseViewHolder.itemView.setBackgroundResource(R.drawable.zm_pbx_recording_transcript);
            } else {
                timeView.setVisibility(View.INVISIBLE);
                // Clears a highlight background a recycled view may still carry from an earlier
                // selected row.
                baseViewHolder.itemView.setBackground(null);
            }
            contentView.setText(item.getContent());
            // A new listener is set on every bind. Its saved bounds belong to that listener, so
            // each press starts from fresh values.
            baseViewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                int savedBottom;
                int savedLeft;
                int savedRight;
                int savedTop;

                @Override
                @SuppressLint({"ClickableViewAccessibility"})
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The selected row already shows its time and title, so touches pass through
                    // untouched.
                    if (position == TranscriptListAdapter.this.selectedPosition) {
                        return false;
                    }
                    int action = motionEvent.getAction();
                    // Any action other than down or move, such as up
                    // or cancel, hides the time again.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            if (CollectionUtils.isEmpty(item.getSpeakers())) {
                                titleView.setVisibility(View.GONE);
                            }
                            timeView.setVisibility(View.INVISIBLE);
                        } else if (view.getTop() < this.savedTop || view.getLeft() < this.savedLeft || view.getRight() > this.savedRight || view.getBottom() > this.savedBottom) {
                            if (CollectionUtils.isEmpty(item.getSpeakers())) {
                                titleView.setVisibility(View.GONE);
                            }
                            timeView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                        timeView.setVisibility(View.VISIBLE);
                        // Records the row's bounds at press time as the reference for later move
                        // events.
                        this.savedTop = view.getTop();
                        this.savedLeft = view.getLeft();
                        this.savedBottom = view.getBottom();
                        this.savedRight = view.getRight();
                        // Returning true on down keeps this view receiving the following move and
                        // up events for the gesture.
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
