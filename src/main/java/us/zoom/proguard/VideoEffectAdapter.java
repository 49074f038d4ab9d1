/*
 * Adapter for face makeup effect entries taken from the effect item list of StudioEffectManager.
 * getItemViewType classifies each position as a title, an item or a category. onCreateViewHolder
 * inflates a title row for titles and an item row for everything else, and the two holders fill
 * their views from a ConfFaceMakeupItem. ItemViewHolder also asks FaceMakeupDataMgr whether an
 * entry is still downloading, so it can show progress and dim the thumbnail.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.feature.videoeffects.ConfFaceMakeupItem;
import us.zoom.feature.videoeffects.FaceMakeupDataMgr;
import us.zoom.videomeetings.R;

public class VideoEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ZmStudioEffectRecyclerAdapter";
    /**
     * These are the view type codes, but getItemViewType and onCreateViewHolder use the literals
     * 0, 1 and 2 directly.
     */
    private static final int TYPE_CATEGORY = 2;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_TITLE = 0;
    private ItemActionListener listener;

    interface ItemActionListener {
        void onItemDeleted(ConfFaceMakeupItem confFaceMakeupItem);

        void onItemSelected(ConfFaceMakeupItem confFaceMakeupItem);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        TextView nameView;
        ProgressBar progressBar;
        ImageView thumbnailView;

        public ItemViewHolder(View view) {
            super(view);
            this.thumbnailView = (ImageView) view.findViewById(R.id.image);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.deleteButton = (ImageView) view.findViewById(R.id.btnDelete);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }

        public void bind(ConfFaceMakeupItem confFaceMakeupItem, int i) {
            ImageView imageView;
            float alpha;
            // If any child view is missing, or the thumbnail has no context, binding stops here
            // and a recycled row keeps whatever it showed before.
            if (this.nameView == null || (imageView = this.thumbnailView) == null || this.deleteButton == null || this.progressBar == null) {
                return;
            }
            Context context = imageView.getContext();
            if (context == null) {
                return;
            }
            // Only the none entry shows a text label, a fixed string; all other entries hide the
            // name view.
            if (confFaceMakeupItem.isNoneBtn()) {
                this.nameView.setVisibility(View.VISIBLE);
                this.nameView.setText(R.string.zm_lbl_virtual_background_none_item_262452);
            } else {
                this.nameView.setVisibility(View.GONE);
            }
            (confFaceMakeupItem.isAddBtn() || confFaceMakeupItem.isNoneBtn() ? com.bumptech.glide.Glide.with(context).load(Integer.valueOf(confFaceMakeupItem.getDrawableRes())) : com.bumptech.glide.Glide.with(context).load(confFaceMakeupItem.getThumbnail())).into(this.thumbnailView);
            // While the entry's data, looked up by type and index, is downloading, the progress
            // bar shows and the thumbnail drops to half opacity; otherwise the bar is hidden and
            // opacity is full.
            if (FaceMakeupDataMgr.getInstance().isDownloadingData(confFaceMakeupItem.getType(), confFaceMakeupItem.getIndex())) {
                this.progressBar.setVisibility(View.VISIBLE);
                imageView = this.thumbnailView;
                alpha = 0.5f;
            } else {
                this.progressBar.setVisibility(View.GONE);
                imageView = this.thumbnailView;
                alpha = 1.0f;
            }
            imageView.setAlpha(alpha);
            this.thumbnailView.setSelected(confFaceMakeupItem.isSelected());
            this.itemView.setSelected(confFaceMakeupItem.isSelected());
            String name = confFaceMakeupItem.getName();
            // The name is stored on the item as its accessibility text and also used as the
            // thumbnail's content description.
            confFaceMakeupItem.setAccText(name);
            this.thumbnailView.setContentDescription(name);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
        }

        public void bind(ConfFaceMakeupItem confFaceMakeupItem, int i) {
            if (this.titleView == null) {
                return;
            }
            // Title rows show the item's name as given.
            this.titleView.setText(confFaceMakeupItem.getName());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The effect list is fetched from the StudioEffectManager singleton on every call.
        List<ConfFaceMakeupItem> effectItems = StudioEffectManager.getInstance().getEffectItems();
        // Positions past the end of the list fall back to type 1, so no index error is thrown.
        if (position >= effectItems.size()) {
            return 1;
        }
        ConfFaceMakeupItem confFaceMakeupItem = effectItems.get(position);
        if (confFaceMakeupItem.isTitle()) {
            return 0;
        }
        // Title entries take priority over category: a non-title entry of category 4 gets type 2,
        // and every other non-title entry gets type 1.
        return confFaceMakeupItem.getCategory() == 4 ? 2 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type 0 gets a TitleViewHolder, and every other type gets an ItemViewHolder on the item
        // layout, inflated without attaching to the parent.
        if (viewType == 0) {
            return new TitleViewHolder(from.inflate(R.layout.zm_view_video_effect_title_item, viewGroup, false));
        }
        return viewType != 2 ? new ItemViewHolder(from.inflate(R.layout.zm_view_video_effect_item, viewGroup, false)) : new ItemViewHolder(from.inflate(R.layout.zm_view_video_effect_item, viewGroup, false));
    }
}
