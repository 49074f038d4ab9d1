/*
 * Binds one virtual background tile per RecyclerView position. The list is fetched again from the
 * subclass on every bind and never cached here. The item's ItemInfo resource ids take priority
 * over its own title and icon, and image items also supply a file path that Glide loads. Taps on
 * the tile and on the remove button go to the onItemClickListener inherited from the base adapter
 * as onItemClick and onItemSelected.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Virtual background grid over the list the subclass loads: one tile a item with its title, its
 * icon or image, and a remove button on removable items.
 */
public abstract class BackgroundListAdapter extends BaseVirtualBackgroundAdapter {

    /**
     * Called again on every bind, and adapter positions index straight into the list it returns,
     * so its order must match the positions.
     */
    protected abstract List<? extends BaseVirtualBackgroundItem> loadItems();

    protected abstract String getTag();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_view_video_effect_item, parent, false);
        // An anonymous holder is enough because every child view is looked up by id again on each
        // bind.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<? extends BaseVirtualBackgroundItem> items = loadItems();
        // A position past the end or a null entry returns early and leaves the recycled view
        // showing whatever it last held.
        if (position >= items.size() || items.get(position) == null) {
            ZMLog.w(getTag(), "onBindViewHolder, no item at " + position);
            return;
        }
        final BaseVirtualBackgroundItem item = items.get(position);
        // The position is written onto the item at each bind, so it follows the latest list order.
        item.setPosition(position);
        View itemView = holder.itemView;
        BaseVirtualBackgroundItem.ItemInfo info = item.buildItemInfo();
        TextView name = itemView.findViewById(R.id.name);
        // A textResId of 0 means no string resource, so the item's own title is shown instead.
        name.setText(info.textResId != 0 ? itemView.getContext().getString(info.textResId) : item.getTitle());
        int iconResId = info.iconResId;
        String path = null;
        if (item instanceof ImageBackgroundItem) {
            ImageBackgroundItem imageItem = (ImageBackgroundItem) item;
            // For image items the ItemInfo icon wins, and the item's own icon is used only when
            // ItemInfo gives 0.
            if (iconResId == 0) {
                iconResId = imageItem.getIconResId();
            }
            path = imageItem.getPath();
        }
        ImageView nameIcon = itemView.findViewById(R.id.nameIcon);
        nameIcon.setVisibility(iconResId != 0 ? View.VISIBLE : View.GONE);
        if (iconResId != 0) {
            nameIcon.setImageResource(iconResId);
        }
        ImageView image = itemView.findViewById(R.id.image);
        if (!StringUtils.isEmptyOrNull(path)) {
            Glide.with(image.getContext()).load(path).into(image);
        } else {
            // Clearing through Glide cancels any load still pending for this recycled view, so an
            // earlier item's image cannot land on it. The drawable is then emptied.
            Glide.with(image.getContext()).clear(image);
            image.setImageDrawable(null);
        }
        image.setSelected(item.isChecked());
        itemView.setSelected(item.isChecked());
        // Every bind hides the progress bar.
        itemView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        View btnDelete = itemView.findViewById(R.id.btnDelete);
        btnDelete.setVisibility(item.isRemovable() ? View.VISIBLE : View.GONE);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. While it is null, taps do nothing.
        btnDelete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemSelected(item);
            }
        });
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }
}
