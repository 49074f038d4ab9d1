/*
 * Binds an array of StreamsList items to rows inflated from the videoitem layout, and passes a
 * watch-button tap to the VideoStreamDelegate with that stream's video URL and description.
 * getItemCount and onBindViewHolder share one rule: an empty array still yields one row, and
 * onBindViewHolder turns that row into the placeholder.
 */
package us.zoom.sdkexample2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import us.zoom.sdkexample2.models.StreamsList;

/*
 * The streams list: one row per stream with both teams, the start time and a watch button;
 * a single "no data" row when there are no streams.
 * */
public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {
    /**
     * The array is held as passed; its length decides between the placeholder row and one row per
     * stream.
     */
    private final StreamsList[] listdata;
    private final VideoStreamDelegate delegate;

    public MyListAdapter(StreamsList[] listdata, VideoStreamDelegate delegate) {
        this.listdata = listdata;
        this.delegate = delegate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoitem, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reached only at position 0, because getItemCount reports 1 for an empty array; the text
        // fields and the button are hidden, and the description shows the no-data text.
        if (listdata.length == 0) {
            holder.txtDescription.setText(R.string.lbl_no_data);
            holder.txtTeams.setVisibility(View.GONE);
            holder.txtMatchTime.setVisibility(View.GONE);
            holder.watchNowBtn.setVisibility(View.GONE);
            return;
        }
        final StreamsList stream = listdata[position];
        holder.teamOneImg.setImageResource(stream.getTeamOneImg());
        holder.teamTwoImg.setImageResource(stream.getTeamTwoImg());
        holder.txtDescription.setText(stream.getDescription());
        holder.txtTeams.setText(stream.getTeamOneName() + " vs " + stream.getTeamTwoName());
        holder.txtMatchTime.setText(MainActivity.getTimePortion(stream.getMatchStartDate()));
        // A new listener is set on every bind, so a recycled row's button reports the stream bound
        // to it now rather than an earlier one.
        holder.watchNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.SteamItemClicked(stream.getVideoUrl(), stream.getDescription());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports one row when empty so the placeholder can show; 0 streams give 1 row and 3
        // streams give 3.
        return listdata.length == 0 ? 1 : listdata.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView teamOneImg;
        public ImageView teamTwoImg;
        public TextView txtDescription;
        public TextView txtTeams;
        public TextView txtMatchTime;
        public Button watchNowBtn;

        /**
         * Each view is looked up once per inflated row, so later binds reuse these references
         * instead of searching the tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            teamOneImg = (ImageView) itemView.findViewById(R.id.TeamOneImg);
            teamTwoImg = (ImageView) itemView.findViewById(R.id.TeamTwoImg);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            txtTeams = (TextView) itemView.findViewById(R.id.txtTeams);
            txtMatchTime = (TextView) itemView.findViewById(R.id.txtMatchTime);
            watchNowBtn = (Button) itemView.findViewById(R.id.WatchNowBtn);
        }
    }
}
