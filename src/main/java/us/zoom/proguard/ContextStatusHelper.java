package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * display a dummy search view and on click show the search dialog
 */
public class ContextStatusHelper extends RecyclerView.Adapter<ContextStatusHelper.SearchDummyViewHolder> {
    /**
     * Read by the row's click listener. Only a ZMActivity context opens search.
     */
    private Context context;
    private boolean   showDummy = false;

    public ContextStatusHelper(Context context) {
        this.context = context;
    }

    @Override
    public ContextStatusHelper.SearchDummyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContextStatusHelper.SearchDummyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_plist_search_dummy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContextStatusHelper.SearchDummyViewHolder holder, int position) {
        holder.bindSearchListener();
    }

    /**
     * set show dummy
     *
     * @param showDummy true or false to set the dummy visible or invisible
     */
    public void setSearching(boolean searching) {
        setShowDummy(searching);
    }

    public void setVisible(boolean visible) {
        setShowDummy(visible);
    }

    public void setShowDummy(boolean showDummy) {
        // Skips the full refresh when the flag is unchanged.
        if (showDummy == this.showDummy) {
            return;
        }

        this.showDummy = showDummy;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // At most one row: the dummy search view while showDummy is true, and nothing otherwise.
        return showDummy ? 1 : 0;
    }

    /**
     * holder for the dummy search view
     */
    public class SearchDummyViewHolder extends RecyclerView.ViewHolder {

        /**
         * dummy view to bind some search listener later on demand
         *
         * @param itemView inflate search dummy layout
         */
        public SearchDummyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The inner class is non-static so the click can read the adapter's context.
         * setOnClickListener replaces any earlier listener, so rebinding does not stack them.
         */
        public void bindSearchListener() {
            View panelEditSearchDummy = itemView.findViewById(R.id.panelEditSearchDummy);
            panelEditSearchDummy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With any other context the click does nothing.
                    if (context instanceof ZMActivity) {
                        ((ZMActivity) context).onSearchRequested();
                    }
                }
            });
        }
    }
}
