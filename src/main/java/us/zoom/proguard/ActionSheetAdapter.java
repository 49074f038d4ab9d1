package us.zoom.proguard;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mData for sheets and menus; subclasses make and fill the rows and report
 * clicks to mListener with the row position.
 */
public abstract class ActionSheetAdapter<T> extends RecyclerView.Adapter<ActionSheetAdapter.BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected Context mContext;

    /**
     * getItem, update and remove index mData directly, and getItemCount counts only mData. A
     * subclass with a header or footer must shift positions itself.
     */
    protected List<T> mData = new ArrayList<>();

    @Nullable
    protected OnItemClickListener mListener;

    public ActionSheetAdapter(Context context) {
        mContext = context;
    }

    public void setOnRecyclerViewListener(@Nullable OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * This is the live list: changes made through it reach no notify call.
     */
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // An out-of-range position gives null rather than throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Whether position 0 is a header row above mData. */
    public boolean hasHeader() {
        return false;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(@Nullable List<T> items) {
        // Items are copied into mData, so later changes to the caller's list do not show. Null or
        // empty clears all rows.
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
        // Runs after the full refresh is posted, so hooks see the new rows.
        onDataRefreshed();
    }

    /** Called after setData has replaced the rows. */
    public void onDataRefreshed() {
    }

    public void add(T item) {
        mData.add(item);
        // The new row is last, so its position is size - 1; 3 rows before gives position 3.
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(@Nullable List<T> items) {
        // Null or empty adds nothing and sends no notify.
        if (items != null && !items.isEmpty()) {
            // Read before adding: with 4 rows and 2 new, the range is 4 to 5.
            int start = mData.size();
            mData.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * Out-of-range positions are ignored.
     */
    public void update(int position, T item) {
        if (position >= 0 && position < mData.size()) {
            mData.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void remove(int position) {
        // Out-of-range positions are ignored, as in update.
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Whether the last position is a footer row below mData. */
    public boolean hasFooter() {
        return false;
    }
}
