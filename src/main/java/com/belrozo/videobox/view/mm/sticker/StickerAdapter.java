/*
 * Turns a list of sticker records into clickable cells in a RecyclerView. The list adapter diffs
 * each submitted list by sticker id, and row ids come from the same id. Every bind asks the file
 * manager for a displayable path, so a cell changes only when it is rebound, for example by
 * refreshSticker. Click, long-press and touch events all go to the one listener set here. That
 * listener finds the sticker through the view's tag.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

import us.zoom.proguard.ImageUtil;
import us.zoom.proguard.StickerData;
import us.zoom.proguard.StickerItemBinding;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.videomeetings.R;

/**
 * The cells of a user's own stickers (PrivateStickerListView): each shows its sticker's file, or a
 * progress bar until the file is there, and carries its StickerData as the view's tag. Row ids are
 * the sticker ids' hash codes.
 */
public class StickerAdapter extends ListAdapter<StickerData, StickerAdapter.StickerViewHolder> {

    public interface OnStickerListener {
        void onStickerClick(View view);

        void onStickerPressed(View view);

        void onStickerTouch(View view, MotionEvent event);
    }

    /**
     * Content equality is just id equality, so submitting a new list never rebinds a row whose
     * sticker id stays. A file that arrives later must therefore be shown through refreshSticker.
     */
    private static final DiffUtil.ItemCallback<StickerData> DIFF = new DiffUtil.ItemCallback<StickerData>() {
        @Override
        public boolean areItemsTheSame(@NonNull StickerData oldItem, @NonNull StickerData newItem) {
            return StringUtils.isSameString(oldItem.getStickerId(), newItem.getStickerId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull StickerData oldItem, @NonNull StickerData newItem) {
            return areItemsTheSame(oldItem, newItem);
        }
    };

    @NonNull
    private final Context context;
    @Nullable
    private OnStickerListener listener;

    public StickerAdapter(@NonNull Context context) {
        super(DIFF);
        this.context = context;
        // Stable ids pair with getItemId below. RecyclerView throws if this flag changes once the
        // adapter has observers, which is why it is set in the constructor.
        setHasStableIds(true);
    }

    public void setOnStickerListener(@Nullable OnStickerListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        String id = getItem(position).getStickerId();
        // A sticker without an id gets NO_ID. Otherwise the row id is the string hash; for
        // example, an id of "abc" gives 96354.
        return id == null ? RecyclerView.NO_ID : id.hashCode();
    }

    /** Binds the cell of this sticker again, e.g. once its file has been downloaded. */
    public void refreshSticker(@Nullable String stickerId) {
        // Scans every row instead of stopping at the first match, so each row holding that sticker
        // id is rebound.
        for (int i = 0; i < getItemCount(); i++) {
            if (StringUtils.isSameString(stickerId, getItem(i).getStickerId())) {
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(StickerItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        StickerData data = getItem(position);
        View cell = holder.binding.getRoot();
        // The listener callbacks receive only the view, so the sticker record travels as the tag.
        cell.setTag(data);
        cell.setBackgroundResource(R.drawable.zm_mm_private_sticker_bg);
        // The path is looked up on every bind. This is what lets a rebind after a download swap
        // the progress bar for the image.
        String path = getStickerPath(data.getStickerId());
        holder.binding.progressBar.setVisibility(path == null ? View.VISIBLE : View.GONE);
        holder.binding.stickerImage.setVisibility(path == null ? View.GONE : View.VISIBLE);
        if (path != null) {
            holder.binding.stickerImage.setImageURI(android.net.Uri.fromFile(new java.io.File(path)));
        }
        // The listener is read when the event fires, not when the cell is bound, so a listener set
        // or cleared later still applies to cells already on screen.
        cell.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStickerClick(v);
            }
        });
        cell.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onStickerPressed(v);
            }
            // Returning true consumes the long press, so a click is not also delivered when the
            // finger lifts.
            return true;
        });
        cell.setOnTouchListener((v, event) -> {
            if (listener != null) {
                listener.onStickerTouch(v, event);
            }
            // Returning false leaves the event unconsumed, so the cell's click and long-click
            // handling still run after the listener has seen it.
            return false;
        });
    }

    /** The sticker's local file, else its preview picture; none while neither can be shown. */
    @Nullable
    private static String getStickerPath(@Nullable String stickerId) {
        // Returns null when there is no file manager, the id is empty, or no file matches. The
        // local path is used only if it is non-empty and decodes as an image; otherwise the
        // preview path is used. An empty result becomes null.
        MMFileContentMgr mgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        ZoomFile file = mgr == null || StringUtils.isEmpty(stickerId) ? null : mgr.getFileWithWebFileID(stickerId);
        if (file == null) {
            return null;
        }
        String path = file.getLocalPath();
        if (StringUtils.isEmpty(path) || !ImageUtil.isDecodableImageFile(path)) {
            path = file.getPicturePreviewPath();
        }
        // The file object is released only after both paths have been read from it, and it is not
        // touched afterwards.
        mgr.destroyFileObject(file);
        return StringUtils.isEmpty(path) ? null : path;
    }

    /**
     * Keeps the view binding so that binds reach the image and progress bar without looking up
     * views.
     */
    static class StickerViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final StickerItemBinding binding;

        StickerViewHolder(@NonNull StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
