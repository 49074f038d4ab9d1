package us.zoom.proguard;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a virtual background grid: reports a tile's click, and its remove button as
 * onItemSelected, to the listener the screen sets.
 */
public abstract class BaseVirtualBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called, so subclasses report clicks only when it is
     * set.
     */
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemSelected(BaseVirtualBackgroundItem item);

        void onItemClick(BaseVirtualBackgroundItem item);
    }
}
