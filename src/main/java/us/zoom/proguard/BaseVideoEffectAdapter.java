/*
 * Shows video effect items in a RecyclerView. Subclasses supply the item list, title and count,
 * and this class inflates one shared row layout and binds each item's label, icon, image, download
 * state and selection state. A tap on a row goes to the registered listener's onItemClick,
 * followed by a spoken announcement when accessibility is active. A tap on the delete button goes
 * to onDeleteClick. The click handlers read the listener field when the click happens, so a
 * listener set after binding still receives later taps.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import us.zoom.videomeetings.R;

public abstract class BaseVideoEffectAdapter
        extends RecyclerView.Adapter<BaseVideoEffectAdapter.ItemViewHolder> {

    /**
     * Receives both row and delete taps; while it is null, taps do nothing, and no accessibility
     * announcement is made either.
     */
    private OnItemActionListener itemClickListener;

    public void setOnItemClickListener(@Nullable OnItemActionListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public BaseVideoEffectAdapter.ItemViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int type) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself when it
        // lays the row out.
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_view_video_effect_item, parent, false);
        return new BaseVideoEffectAdapter.ItemViewHolder(contentView);
    }

    /**
     * Read again on every bind, so it has to stay consistent with getItemCount or positions can
     * fall past its end.
     */
    protected abstract List<? extends VideoEffectItem> getItems();

    protected abstract String getTitle();

    @Override
        public void onBindViewHolder(final @NonNull ItemViewHolder holder, int position) {
            List<? extends VideoEffectItem> items = getItems();
            // A position beyond the current list, for example when getItemCount reports five rows
            // but the list holds four, leaves the recycled row untouched.
            if (position >= items.size()) {
                return;
            }

            final VideoEffectItem item = items.get(position);
            // A null entry likewise leaves the row showing whatever item it was last bound to.
            if (item == null) {
                return;
            }
            holder.bind(item, position);
            // A fresh listener on each bind captures this position's item and replaces the one
            // left from the row's earlier use.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                        // The announcement runs only after the listener has handled the tap, and
                        // only when a listener is set.
                        announceAccessibility(holder.itemView, item.getAccText());
                    }
                }
            });

            // The delete button gets its own listener, so its taps do not also count as a row
            // click.
            if (holder.deleteButton != null) {
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onDeleteClick(item);
                        }
                    }
                });
            }
        }

    @Override
    public abstract int getItemCount();

    /**
     * Caches the row's child views once per holder; a view the layout lacks stays null, and bind
     * then skips the whole row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView nameIcon;
        ImageView image;
        TextView nameText;
        ImageView deleteButton;
        ProgressBar progressBar;
        public ItemViewHolder(@NonNull View view) {
            super(view);
            nameIcon = view.findViewById(R.id.nameIcon);
            image = view.findViewById(R.id.image);
            nameText = view.findViewById(R.id.name);
            deleteButton = view.findViewById(R.id.btnDelete);
            progressBar = view.findViewById(R.id.progressBar);
        }

        public void bind(@NonNull VideoEffectItem item, int position) {
            // If any of the five views is missing, nothing is bound, not even the delete button's
            // visibility.
            if (nameText == null || image == null || deleteButton == null
                    || progressBar == null || nameIcon == null) {
                return;
            }

            Context context = image.getContext();
            if (context == null) {
                return;
            }
            // The delete button shows only for items that can be removed and collapses otherwise.
            deleteButton.setVisibility(item.canRemove() ? View.VISIBLE : View.GONE);
            VideoEffectItem.ButtonInfo info = item.getBtnInfo();
            // A resource id of 0 means no resource, so the label is hidden rather than set; the
            // icon below follows the same rule.
            if (info.textRes != 0) {
                nameText.setVisibility(View.VISIBLE);
                nameText.setText(info.textRes);
            } else {
                nameText.setVisibility(View.GONE);
            }
            if (info.iconRes != 0) {
                nameIcon.setVisibility(View.VISIBLE);
                nameIcon.setImageResource(info.iconRes);
            } else {
                nameIcon.setVisibility(View.GONE);
            }
            // A bundled image resource takes precedence; without one, Glide loads from the item's
            // display path instead.
            if (info.imageRes != 0) {
                Glide.with(context)
                        .load(info.imageRes)
                        .into(image);
            } else {
                Glide.with(context)
                        .load(item.getDisplayImagePath())
                        .into(image);
            }

            // show the progress bar while the item is downloading
            if (item.isDownloading()) {
                progressBar.setVisibility(View.VISIBLE);
                image.setAlpha(0.5f);
            } else {
                progressBar.setVisibility(View.GONE);
                image.setAlpha(1.0f);
            }
            image.setAlpha(item.isEnabled() ? 1.0f : 0.2f);
            // The accessibility text is configured for this position before getAccText is read
            // below, so both content descriptions use the updated text.
            item.configureAccText(position);
            image.setSelected(item.isSelected());
            itemView.setSelected(item.isSelected());
            image.setContentDescription(item.getAccText());
            // The delete button's description is the localized delete word, one space, then the
            // item's text.
            String acc = context.getResources().getString(R.string.zm_sip_accessbility_delete_button_61381);
            String itemAcc = item.getAccText();

            deleteButton.setContentDescription(acc + " " + itemAcc);
        }
    }

    /**
     * Speaks the given text inside a localized template, only when accessibility is active and the
     * view has a context.
     */
    private void announceAccessibility(@NonNull View itemView, String text) {
        Context context = itemView.getContext();
        if (context == null) {
            return;
        }
        if (AccessibilityUtils.isAccessibilityActive(context)) {
            AccessibilityUtils.announceText(itemView,
                    context.getString(R.string.zm_accessibility_region_country_code_selected_46328, text));
        }
    }

    /**
     * Callbacks for the two tap targets; each receives the item bound to the row at the time of
     * the tap.
     */
    public interface OnItemActionListener {
        void onItemClick(@NonNull VideoEffectItem item);
        void onDeleteClick(@NonNull VideoEffectItem item);
    }
}
