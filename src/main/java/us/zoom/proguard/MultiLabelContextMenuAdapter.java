/*
 * Renders an action-sheet list in which each item picks one of two row layouts by its multi-label
 * flag. setData scans the incoming list for the first multi-label item and stores its index, then
 * hands the list to the base adapter. getItemViewType maps each item to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the row to bind or
 * to bindMultiLabelItem. The stored index is shared state: it decides which multi-label row shows
 * its divider, so setData has to run before rows are bound. Both bind paths install a click
 * listener that reports the holder's adapter position to the base class's listener.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Action sheet adapter with two row layouts: the normal menu row and a multi-label row picked by
 * isMultiLabelStyle.
 */
public class MultiLabelContextMenuAdapter<T extends ActionItem> extends ActionSheetAdapter<T> {
    /**
     * The two values returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder; any value other than VIEW_TYPE_MULTI_LABEL gets the normal layout.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_MULTI_LABEL = 2;
    /**
     * Index of the first multi-label item in the current data; stays 0 when there is none.
     */
    private int multiLabelPosition = 0;

    public MultiLabelContextMenuAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Uses the file's modification time as the Glide signature, so a replaced file at the same
     * path is loaded again instead of served from cache.
     */
    private void loadIcon(ImageView imageView, String iconPath) {
        if (TextUtils.isEmpty(iconPath)) {
            return;
        }
        File file = new File(iconPath);
        String modtime = null;
        if (file.exists()) {
            modtime = String.valueOf(file.lastModified());
        }
        // A missing file gets no signature, and Glide's default cache key for the path applies.
        RequestBuilder<Drawable> reqBuilder = Glide.with(imageView.getContext()).load(iconPath).placeholder((Drawable) null).error((Drawable) null);
        if (modtime != null) {
            reqBuilder.signature(new ObjectKey(modtime));
        }
        reqBuilder.into(imageView);
    }

    /**
     * The sub-label is only set when non-empty; a recycled row keeps its previous text otherwise,
     * and no icon source leaves the previous image in place.
     */
    private void bindMultiLabelItem(final BaseViewHolder holder, final T item, boolean showBottomDivider) {
        // A null item binds nothing at all, so a recycled row keeps its earlier text, icon,
        // divider and click listener.
        if (item == null) {
            return;
        }
        final TextView tv = (TextView) holder.itemView.findViewById(R.id.menu_text);
        if (tv != null) {
            tv.setText(item.getLabel());
        }

        // 查找子标签并设置文本
        TextView tvSubLabel = (TextView) holder.itemView.findViewById(R.id.menu_text_right);
        // 只有当 subLabel 不为空时才设置子标签
        if (tvSubLabel != null && !StringUtils.isEmptyOrNull(item.getSubLabel())) {
            tvSubLabel.setText(item.getSubLabel());
        }

        final ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.menu_icon);
        if (imageView != null) {
            RequestBuilder<Drawable> reqBuilder = null;
            // A non-empty path wins over the drawable. Unlike bind, the request goes straight to
            // Glide with the adapter context, with no modification-time signature and no clearing
            // of pending loads first.
            if (!StringUtils.isEmptyOrNull(item.getIconPath())) {
                reqBuilder = Glide.with(mContext).load(item.getIconPath());
                reqBuilder.into(imageView);
            } else if (item.getIcon() != null) {
                reqBuilder = Glide.with(mContext).load(item.getIcon());
                reqBuilder.into(imageView);
            }
        }

        // The divider visibility is written on every bind, in both directions, so a recycled
        // multi-label row never keeps another row's divider.
        View bottomDivider = holder.itemView.findViewById(R.id.divider);
        if (bottomDivider != null) {
            bottomDivider.setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time, so it follows later moves of the row in
                    // the list.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Binds a normal row in a fixed order: the label with its colour, enabled state, icon spans
     * and line mode, then the icon by priority, then the sub-label, and last the click listener.
     */
    private void bind(final BaseViewHolder holder, final T item) {
        TextView tv = (TextView) holder.itemView.findViewById(R.id.menu_text);
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.menu_icon);
        TextView tvDesc = (TextView) holder.itemView.findViewById(R.id.menu_desc);
        if (tv != null) {
            tv.setText(item.getLabel());
            // A text colour of 0 means unset and falls back to the default button text colour.
            if (item.getTextColor() != 0) {
                tv.setTextColor(item.getTextColor());
            } else {
                tv.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(tv.getContext(), R.color.zm_v2_btn_black_text_color));
            }
            // Only the views are drawn disabled; the row's click listener below is installed
            // regardless, so a disabled item still reports clicks.
            tv.setEnabled(!item.isDisable());

            // The loop runs after setText, so the label is already in place when addIconSpan is
            // called for each icon of the item.
            for (IconItem icon : item.getIconList()) {
                AtMentionIcons.addIconSpan(tv, icon.getTag(), icon.getIcon(), icon.getWidth(), icon.getHeight());
            }
            // Both branches set ellipsize and single-line mode, so a recycled view never keeps the
            // other item's line setting.
            if (item.isSingleLine()) {
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine(true);
            } else {
                tv.setEllipsize(null);
                tv.setSingleLine(false);
            }

        }
        if (imageView != null) {
            if (item.isShowIcon()) {
                imageView.setEnabled(!item.isDisable());
                imageView.setVisibility(View.VISIBLE);

                if (item.getIconContentDescription() != null) {
                    imageView.setContentDescription(item.getIconContentDescription());
                }

                // -1 means no resource icon; the resource wins over the icon path, which wins over
                // the drawable.
                if (item.getIconRes() != -1) {
                    // Pending image loads are cleared first so a late load cannot overwrite the
                    // resource icon on a recycled view.
                    ImageLoader.getInstance().clear(imageView);
                    imageView.setImageResource(item.getIconRes());
                } else if (!TextUtils.isEmpty(item.getIconPath())) {
                    loadIcon(imageView, item.getIconPath());
                } else if (item.getIcon() != null) {
                    ImageLoader.getInstance().clear(imageView);
                    imageView.setImageDrawable(item.getIcon());
                } else {
                    // showIcon with no resource, path or drawable hides the view instead of
                    // leaving an empty or stale image slot.
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        if (tvDesc != null) {
            // An empty sub-label hides the description view, so normal rows without one take no
            // extra space.
            if (!StringUtils.isEmptyOrNull(item.getSubLabel())) {
                tvDesc.setText(item.getSubLabel());
                tvDesc.setEnabled(!item.isDisable());
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A null item from getItem gets the normal view type.
        ActionItem menuItem2 = (ActionItem) getItem(position);
        if (menuItem2 != null && menuItem2.isMultiLabelStyle()) {
            return VIEW_TYPE_MULTI_LABEL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The branch follows the holder's own view type rather than asking getItemViewType again,
        // so the binder always matches the layout that was inflated.
        int viewType = holder.getItemViewType();
        if (viewType == VIEW_TYPE_MULTI_LABEL) { // 新样式
            ActionItem item = (ActionItem) getItem(position);
            // 只有记录位置上的新样式 item 且其不在首位时才显示分割线
            boolean showDivider = position == multiLabelPosition && multiLabelPosition != 0;
            // Example: for data [normal, normal, multi, multi] setData stores 2, so position 2
            // passes true and position 3 passes false; for data starting with a multi-label item
            // it stores 0 and no row gets a divider.
            bindMultiLabelItem(holder, (T) item, showDivider);
        } else { // 默认样式
            ActionItem item = (ActionItem) getItem(position);
            bind(holder, (T) item);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        // Rows are inflated with attachToRoot false because the RecyclerView attaches each row
        // view itself.
        if (viewType == VIEW_TYPE_MULTI_LABEL) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_context_menu_item_new_style, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_context_menu_item, parent, false);
        }

        return new BaseViewHolder(itemView);
    }

    // 记录第一个新样式的 item 所在位置
    @Override
    public void setData(List<T> data) {
        // Only the first match is recorded because of the break; when the list is null or holds no
        // multi-label item the field is not written, and the list still goes to the base class.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isMultiLabelStyle()) {
                    multiLabelPosition = i;
                    break;
                }
            }
        }
        // The index is set before the base class takes the list, so rows bound after that already
        // see the new value.
        super.setData(data);
    }
}
