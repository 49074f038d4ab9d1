/*
 * Lists classification levels in a RecyclerView whose items are plain Objects, with the view type
 * chosen by each item's runtime class. DefaultLevelItem and ChatClassificationInfo share one
 * layout and LevelViewHolder, which forwards row clicks to the inherited mListener. CustomTagItem
 * and all other items use non-clickable tag holders. View-type ints are ItemType ordinals, and
 * onCreateViewHolder compares against the same ordinals. selectedId and multiSelect are passed
 * into every bind; their setters only store the values, so rows must be rebound to show a change.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.proguard.ActionSheetAdapter;
import us.zoom.proguard.IMUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.videomeetings.R;

public class MMClassificationLevelAdapter extends ActionSheetAdapter<Object> {
    /**
     * When null or empty, the default item is the one shown as selected.
     */
    private String selectedId;
    private boolean multiSelect;

    /**
     * Ordinals 0 to 3 are used directly as view-type ids.
     */
    private enum ItemType {
        DEFAULT,
        NORMAL,
        TAG,
        CUSTOM_TAG,
    }

    /**
     * Has no fields and is only recognised by its class; it falls into the TAG type through the
     * fallback branch.
     */
    public static class TagItem {

    }

    public static class CustomTagItem {
        public CustomTagItem(String label) {
            this.label = label;
        }
        public String label;
    }

    /**
     * The name is put into the default row's formatted title.
     */
    public static class DefaultLevelItem {

        public String name;
    }

    public MMClassificationLevelAdapter(Context context) {
        super(context);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        ItemType type;
        // Checks run in this order, and anything unmatched, including TagItem, becomes TAG. For
        // example, a CustomTagItem gives CUSTOM_TAG, ordinal 3.
        if (item instanceof DefaultLevelItem) {
            type = ItemType.DEFAULT;
        } else if (item instanceof IMProtos.ChatClassificationInfo) {
            type = ItemType.NORMAL;
        } else if (item instanceof CustomTagItem) {
            type = ItemType.CUSTOM_TAG;
        } else {
            type = ItemType.TAG;
        }
        return type.ordinal();
    }

    public static class TagViewHolder extends BaseViewHolder {


        private TextView titleView;


        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtOrTag);

        }


        /**
         * Only makes the title visible and never hides it; the text comes from the layout.
         */
        public void bind(Object item) {
            if (item instanceof TagItem) {
                if (titleView != null) {
                    titleView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static class Cus extends BaseViewHolder {


        private TextView titleView;

        public Cus(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_level_custom_tag_title);
        }


        /**
         * Shows the custom label; items of any other class leave the view unchanged.
         */
        public void bind(Object item) {
            if (item instanceof CustomTagItem) {
                if (titleView != null) {
                    titleView.setText(((CustomTagItem) item).label);
                }

            }
        }
    }

    public static class LevelViewHolder extends BaseViewHolder implements View.OnClickListener {

        private TextView titleView;
        private TextView tagView;
        private TextView descView;

        private ImageView selectedIcon;
        private View dividerView;

        private OnItemClickListener itemClickListener;

        /**
         * Only DEFAULT and NORMAL rows get a click listener. The listener reference is stored at
         * creation, so holders keep whatever mListener was at that time.
         */
        public LevelViewHolder(@NonNull View itemView,int type, OnItemClickListener itemClickListener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_level_title);
            tagView = itemView.findViewById(R.id.txt_level_tag);
            descView = itemView.findViewById(R.id.txt_level_desc);
            selectedIcon = itemView.findViewById(R.id.img_selected);
            dividerView = itemView.findViewById(R.id.divider);
            if (type == ItemType.DEFAULT.ordinal()) {
                itemView.setOnClickListener(this);
            } else if(type == ItemType.NORMAL.ordinal()) {
                itemView.setOnClickListener(this);
            }
            this.itemClickListener = itemClickListener;

        }


        /**
         * hasNext controls the divider on classification rows; the default branch leaves the
         * divider untouched.
         */
        public void bind(Object item, String selectedId,boolean multiSelect, boolean hasNext) {
            if (item instanceof DefaultLevelItem) {
                DefaultLevelItem defaultLevelItem = (DefaultLevelItem) item;
                if (titleView != null) {
                    titleView.setText(itemView.getContext().getString(R.string.zm_lbl_classification_item_default_title_285659,defaultLevelItem.name));
                }
                if (tagView != null) {
                    // Hiding the tag here and hiding the title in the other branch is never
                    // reversed. This is safe because the two item kinds have different view types,
                    // so their holders are not swapped.
                    tagView.setVisibility(View.GONE);

                }
                if (descView != null) {
                    descView.setText(R.string.zm_lbl_classification_item_default_desc_285659);

                }
                if (selectedIcon != null) {
                    // The default row shows the check mark exactly when no id is selected.
                    if (StringUtils.isEmptyOrNull(selectedId)) {
                        selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        selectedIcon.setVisibility(View.GONE);
                    }
                }

            } else {
                if (item instanceof IMProtos.ChatClassificationInfo) {
                    IMProtos.ChatClassificationInfo info = (IMProtos.ChatClassificationInfo) item;
                    if (titleView != null) {
                        titleView.setVisibility(View.GONE);
                    }
                    if (tagView != null) {
                        // The tag background comes from the color resource IMUtils maps from the
                        // classification's color value.
                        tagView.setBackgroundColor(itemView.getResources().getColor(IMUtils.getButtonColorRes(info.getColor())));
                        tagView.setText(info.getName());
                    }
                    if (descView != null) {
                        descView.setText(info.getDescription());
                        // The description is hidden when it is null or empty.
                        descView.setVisibility(!StringUtils.isEmptyOrNull(info.getDescription()) ? View.VISIBLE : View.GONE);
                    }
                    if (selectedIcon != null) {
                        // The check mark needs both multiSelect and a matching id; with
                        // multiSelect false no classification row shows it.
                        if (multiSelect && StringUtils.isSameString(selectedId, info.getId())) {
                            selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            selectedIcon.setVisibility(View.GONE);
                        }
                    }
                    if (dividerView != null) {
                        // Only the last row hides its divider.
                        dividerView.setVisibility(!hasNext ? View.GONE : View.VISIBLE);
                    }

                }
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read at click time so it matches the row's current place.
                itemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Object item = getItem(position);
        if (item == null) {
            return;
        }
        if (holder instanceof LevelViewHolder) {
            ((LevelViewHolder) holder).bind(item,selectedId,multiSelect,position != mData.size() -1);
        } else if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bind(item);
        } else if (holder instanceof Cus) {
            ((Cus) holder).bind(item);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DEFAULT and NORMAL inflate the same layout; only the type passed in differs.
        if (viewType == ItemType.DEFAULT.ordinal()) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.zm_classification_label_item, parent, false);
            return new LevelViewHolder(v,viewType,mListener);
        } else if (viewType == ItemType.NORMAL.ordinal()) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.zm_classification_label_item, parent, false);
            return new LevelViewHolder(v,viewType,mListener);
        } else if (viewType == ItemType.CUSTOM_TAG.ordinal()) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.zm_classification_label_custom_tag_item, parent, false);
            return new Cus(v);
        } else {
            // Covers TAG and any other view type value.
            View v = LayoutInflater.from(mContext).inflate(R.layout.zm_classification_label_tag_item, parent, false);
            return new TagViewHolder(v);
        }

    }
}
