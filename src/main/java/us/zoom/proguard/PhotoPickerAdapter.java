/*
 * Shows thumbnails for a list of image or video paths in a RecyclerView, loading each one through
 * Glide. Paths starting with content: or file: are loaded as URIs, and any other path as a local
 * File. Video items also show a duration label and a mask. The listener's consumeAction decides
 * whether an item reacts to clicks; items that do not react get a cover view. Clicks update
 * selectedPosition, which highlights one item in non-editable mode. In editable mode the delete
 * button removes the path from the same list object that was passed in, so the caller sees the
 * removal.
 */
package us.zoom.proguard;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import us.zoom.core.data.FileInfo;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.PhotoViewHolder> {
    /**
     * Only STYLE_COMPACT changes the layout; STYLE_DEFAULT and any other value fall through to the
     * default item layout.
     */
    public static final int STYLE_COMPACT = 1;
    public static final int STYLE_DEFAULT = 2;

    /**
     * The caller's list is kept by reference; delete clicks remove entries from it directly.
     */
    private List<String> paths;
    private RequestManager glide;

    private @Nullable MessageActionListener listener;
    // 已选择的item索引
    private int selectedPosition;
    // thumbnail宽高
    private int thumbnailSize = 0;
    // 是否存在删除按钮
    private boolean editable;
    // item layout: STYLE_COMPACT uses the v2 layout, anything else the default one
    private int style;

    public PhotoPickerAdapter(@NonNull RequestManager glide, List<String> paths, boolean editable, MessageActionListener listener, int style) {
        this.paths = paths;
        this.glide = glide;
        this.style = style;
        this.listener = listener;
        this.editable = editable;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (style == STYLE_COMPACT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_picker_horizental_item_photov2, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_picker_horizental_item_photo, parent, false);
        }

        PhotoViewHolder holder = new PhotoViewHolder(view);
        // thumbnailSize stays 0 until the first holder is created; binding happens after creation,
        // so loads always get the dimension value.
        thumbnailSize = parent.getResources().getDimensionPixelSize(R.dimen.zm_picker_bottom_photo_size);
        return holder;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list is redrawn so that both the old and the new selected rows update their
        // state.
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull PhotoViewHolder holder) {
        // Clearing the Glide request stops a late image for the old path from landing in a view
        // that is being reused.
        glide.clear(holder.thumbnail);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int p) {
        // Returns without binding anything, so the row keeps whatever its views already showed.
        if (paths == null || paths.get(p) == null) return;

        final String path = paths.get(p);
        if (StringUtils.isEmpty(path)) {
            return;
        }
        // Image loading and video labels run only while the view's context is alive; the click and
        // cover setup below runs in either case.
        if (ImageUtils.isContextAlive(holder.thumbnail.getContext())) {
            RequestOptions options = new RequestOptions();
            Context context = holder.thumbnail.getContext();
            options.centerCrop().dontAnimate().override(thumbnailSize, thumbnailSize)
                    .placeholder(us.zoom.videomeetings.R.drawable.zm_image_placeholder)
                    .error(us.zoom.videomeetings.R.drawable.zm_image_download_error);

            boolean isVideo = false;
            if (path.startsWith("content:") || path.startsWith("file:")) {
                // The MIME type comes from the URI; an empty type leaves the item treated as a
                // non-video.
                String type = FileUtils2.getMimeType(context, Uri.parse(path));
                if (!StringUtils.isEmpty(type)) {
                    isVideo = type.startsWith("video/");
                }
                // setDefaultRequestOptions applies the crop, size and placeholder options to this
                // shared RequestManager, and thumbnail(0.2f) first shows a copy at 20% of the
                // target size.
                glide.setDefaultRequestOptions(options)
                        .load(Uri.parse(path))
                        .thumbnail(0.2f)
                        .into(holder.thumbnail);
                // The file's display name is looked up only when accessibility is active, since
                // only screen readers use the description.
                if (AccessibilityUtils.isAccessibilityActive(context)) {
                    FileInfo fileInfo = ZmMimeTypeUtils.getFileInfo(context, Uri.parse(path));
                    if (fileInfo != null) {
                        holder.thumbnail.setContentDescription(fileInfo.getDisplayName());
                    }
                }
            } else {
                // For a plain file path, the video check is made from the path itself.
                isVideo = ZmMimeTypeUtils.isVideoFile(path);
                glide.setDefaultRequestOptions(options).load(new File(path))
                        .thumbnail(0.2f)
                        .into(holder.thumbnail);
                holder.thumbnail.setContentDescription(ZmMimeTypeUtils.getFileName(context, path));
            }

            // Both views are set on every bind so that a reused row does not keep the video state
            // of an earlier item.
            holder.durationText.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            holder.mask.setVisibility(isVideo ? View.VISIBLE : View.GONE);

            if (isVideo) {
                long duration = MediaUtils.getVideoDuration(Uri.parse(path));
                // Hours are shown only from one hour up; for example 75000 ms formats as 01:15.
                // Date formats in UTC, so the shown time is the duration itself.
                String simple = duration >= DateUtils.HOUR_IN_MILLIS ? "HH:mm:ss" : "mm:ss";
                SimpleDateFormat format = new SimpleDateFormat(simple, Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = format.format(new Date(duration));
                holder.durationText.setText(time);

                // The spoken duration is in whole seconds, so 75000 ms becomes 75.
                String content = context.getString(R.string.zm_accessibility_video_duration_239318, duration/1000);
                holder.durationText.setContentDescription(content);
            }
        }

        // Without a listener every item is actionable; a false answer shows the cover over the
        // item.
        boolean consumeAction = true;
        if (listener != null) {
            consumeAction = listener.consumeAction(path, p);
        }

        holder.cover.setVisibility(!consumeAction ? View.VISIBLE : View.GONE);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not taken from p, because deletes
                // shift items after this row was bound.
                int position = holder.getAdapterPosition();
                boolean consumeAction = true;
                if (listener != null) {
                    consumeAction = listener.consumeAction(path, position);
                }
                // A non-actionable item ignores the click and leaves the selection as it was.
                if (!consumeAction) return;

                selectedPosition = position;
                if (listener != null) {
                    listener.onViewAction(view, path, position);
                }
                notifyDataSetChanged();
            }
        });

        if (editable) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards against removing from an empty list.
                    if (paths.size() == 0) return;

                    int position = holder.getAdapterPosition();
                    // The listener gets the path and its position before the entry is removed.
                    listener.notifyAction(path, position);

                    // The list shrinks in place, and the full redraw rebinds the remaining rows
                    // with their new positions.
                    paths.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // The selection highlight is applied only in non-editable mode; editable rows show the
            // delete button instead.
            boolean isSelected = selectedPosition == p;
            holder.thumbnail.setSelected(isSelected);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding only uses the
     * stored references.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView deleteButton;
        View cover;
        private View mask;
        private TextView durationText;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            cover = itemView.findViewById(R.id.cover);
            durationText = itemView.findViewById(R.id.txtDuration);
            mask = itemView.findViewById(R.id.mask);
        }
    }
}
