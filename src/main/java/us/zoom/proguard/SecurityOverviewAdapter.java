/*
 * Shows SecurityOverviewItem rows in a RecyclerView using the platform two-line list layout, with
 * the title string resource in text1 and the value resource in text2. setData copies the given
 * list into the adapter's own list and redraws all rows.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the security settings overview rows, each a title over its state.
 */
public class SecurityOverviewAdapter extends RecyclerView.Adapter<SecurityOverviewAdapter.ItemHolder> {
    private final Context context;
    /**
     * The adapter owns this list, and setData copies into it, so later changes to the caller's
     * list are not seen until setData is called again.
     */
    private final List<SecurityOverviewItem> items = new ArrayList<>();

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            value = itemView.findViewById(android.R.id.text2);
        }
    }

    public SecurityOverviewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SecurityOverviewItem> data) {
        items.clear();
        // A null list clears the rows instead of failing.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        SecurityOverviewItem item = items.get(position);
        // Both ids go to setText as string resources, so each must name a real string or binding
        // throws.
        holder.title.setText(item.getTitleRes());
        holder.value.setText(item.getValueRes());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
