/*
 * Shows the meeting's live streams as rows in a RecyclerView, rebuilt from the current meeting
 * state on each refresh call. onGetContentView inflates the binding, gives the list a
 * LinearLayoutManager and runs refresh once. refresh then either dismisses the sheet or builds up
 * to two rows into a list that a new anonymous adapter reads. A tap on a stop button stops the
 * stream and calls refresh again, so the sheet either closes or redraws from the new state.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Bottom sheet listing the live streams of the meeting: the meeting's own stream, which a host or
 * co-host may stop, and a stream from this device. It closes once nothing is streamed.
 */
public abstract class ZmBaseBottomSheet extends ZMBaseBottomSheetFragment {
    @Nullable
    private LivestreamBottomSheetBinding binding;

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        binding = LivestreamBottomSheetBinding.inflate(inflater, container, false);
        // Set before refresh attaches an adapter, since a RecyclerView lays out no rows without a
        // layout manager.
        binding.contentList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        refresh();
        return binding.getRoot();
    }

    /** Lists the streams anew. */
    public void refresh() {
        // Covers calls that arrive before the view exists or while the fragment has no context;
        // getString below needs an attached fragment.
        if (binding == null || getContext() == null) {
            return;
        }
        // Nothing is streaming, so the sheet closes instead of showing an empty list.
        if (!ConfHelper.isLiveStreamOn()) {
            dismiss();
            return;
        }
        // Holds zero, one or two rows, with the meeting stream first; the adapter below captures
        // this list, so later state changes show only after another refresh.
        final List<Row> rows = new ArrayList<>();
        String name = MeetingUtils.getLiveStreamName();
        if (!StringUtils.isEmptyOrNull(name)) {
            rows.add(new Row(getString(R.string.zm_live_stream_on_316870, name), MeetingUtils.getLiveChannelUrl(), ConfHelper.isMyselfHostCoHostInstance()));
        }
        // A null user list leaves myself null, which skips the device row.
        CmmUser myself = ConfInstMgr.getInstance().getCurrentUserList() == null ? null : ConfInstMgr.getInstance().getCurrentUserList().getMyself();
        if (myself != null && myself.isLocalLiveStreaming()) {
            // The screen name goes in the user slot and stoppable is false, so this row's stop
            // button is hidden.
            rows.add(new Row(getString(R.string.zm_livestream_privilege_bottom_sheet_item_live_on_url_426839), myself.getScreenName(), false));
        }
        // Each refresh sets a fresh adapter, which replaces the old one and its rows instead of
        // updating it.
        binding.contentList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LivestreamBottomSheetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LivestreamBottomSheetItemBinding item = LivestreamBottomSheetItemBinding.bind(holder.itemView);
                Row row = rows.get(position);
                item.livestreamOnText.setText(row.liveOn);
                item.livestreamUserText.setText(row.user);
                // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
                item.stopLivestreamButton.setVisibility(row.stoppable ? View.VISIBLE : View.GONE);
                // Set on every bind, even when the button is hidden, replacing the listener left
                // from whichever row this view showed before.
                item.stopLivestreamButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfHelper.stopLiveStream();
                        refresh();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    /** One stream: the "live on" text, the user or address line, and whether I may stop it. */
    private static class Row {
        final String liveOn;
        final String user;
        final boolean stoppable;

        Row(String liveOn, String user, boolean stoppable) {
            this.liveOn = liveOn;
            this.user = user;
            this.stoppable = stoppable;
        }
    }
}
