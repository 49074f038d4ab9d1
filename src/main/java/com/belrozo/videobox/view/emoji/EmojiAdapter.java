/*
 * Shows emoji items in a RecyclerView action-sheet list and treats any item with no output text as
 * a blank placeholder. Normal rows show the emoji and get an accessibility description built from
 * the item's parsed short name. Placeholder rows have their text cleared and ignore clicks and
 * long presses. Clicks and long presses on normal rows go to the inherited mListener with the
 * emoji text view and the row's current position. Raw touch events go to the separate
 * OnEmojiTouchListener registered through setOnItemViewTouchListener.
 */
package com.belrozo.videobox.view.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.EmojiTextView;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.proguard.ActionSheetAdapter;
import us.zoom.proguard.CommonEmojiHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.videomeetings.R;

public class EmojiAdapter extends ActionSheetAdapter<CommonEmoji> {
    /**
     * View-type ids returned by getItemViewType; they only need to differ from each other.
     */
    private static final int ITEM_TYPE_NORMAL = 2;
    private static final int ITEM_TYPE_EMPTY = 4;

    public EmojiAdapter(Context context) {
        super(context);
    }

    /**
     * An item counts as empty when it is null, its output is null, or its output has length 0. For
     * example, an output of "" has length 0 and gives true.
     */
    private boolean isEmptyItem(int position) {
        CommonEmoji item = getItem(position);
        if (item == null) {
            return true;
        }
        if (item.getOutput() == null) {
            return true;
        }
        if (item.getOutput().length() > 0) {
            return false;
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyItem(position)) {
            return ITEM_TYPE_EMPTY;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        CommonEmoji item = getItem(position);
        if (item == null) {
            return;
        }

        EmojiTextView tvEmoji = holder.itemView.findViewById(R.id.emojiTextView);
        // Both view types use the same layout, so a placeholder holder must have its text cleared;
        // otherwise it could keep an emoji from an earlier bind.
        if (holder.getItemViewType() == ITEM_TYPE_NORMAL) {
            tvEmoji.setText(item.getOutput());
            String shortName = item.getShortName();
            shortName = StringUtils.safeString(shortName);
            String shortNameText = CommonEmojiHelper.getInstance().getEmojiParseHandler().getEmojiName(shortName);
            // The readable emoji name is put into the formatted accessibility string for screen
            // readers.
            tvEmoji.setContentDescription(mContext.getString(R.string.zm_accessibility_add_sample_reaction_88133, shortNameText));
        } else {
            tvEmoji.setText("");
        }
        // The item is kept on the text view so listeners that receive only this view can read it
        // back with getTag.
        tvEmoji.setTag(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // because rows can move after binding.
                int position = holder.getAdapterPosition();
                if (isEmptyItem(position)) {
                    return;
                }
                if (mListener != null) {
                    mListener.onItemClick(holder.itemView.findViewById(R.id.emojiTextView), position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (isEmptyItem(position)) {
                    // Returning false leaves the long press unconsumed for placeholders and when
                    // no listener is set.
                    return false;
                }
                if (mListener != null) {
                    return mListener.onItemLongClick(holder.itemView.findViewById(R.id.emojiTextView), position);
                }
                return false;
            }
        });
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchListener != null) {
                    // The touch listener gets the inner emoji view, not the row, and its return
                    // value decides whether the event is consumed.
                    return touchListener.onTouch(v.findViewById(R.id.emojiTextView), event);
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates this one layout; the parent is not passed in.
        View view = View.inflate(mContext, R.layout.zm_mm_emoji_common_panel_item, null);
        return new BaseViewHolder(view);
    }

    /**
     * Kept separate from the inherited mListener; while it is null, touches are never consumed.
     */
    private OnEmojiTouchListener touchListener;

    public void setOnItemViewTouchListener(OnEmojiTouchListener listener) {
        this.touchListener = listener;
    }

    public interface OnEmojiTouchListener {
        boolean onTouch(View view, MotionEvent event);
    }
}
