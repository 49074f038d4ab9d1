/*
 * Lays out up to 20 emoji stickers as a vertical stack of horizontal rows of seven, ends with a
 * delete button, and reports taps to the inherited stickerEventListener. setContent replaces the
 * list and rebuilds every row. buildEmojiGrid keeps only category 1 entries, the same value
 * getCategory reports. Emoji taps go through onClick, which reads the EmojiIndex from the view
 * tag; the delete button has its own listener.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.EmojiIndex;
import us.zoom.videomeetings.R;

public class EmojiStickerPanel extends StickerCategoryView implements View.OnClickListener {

    private List<StickerData> items;

    public EmojiStickerPanel(Context context) {
        super(context);
        configureLayout();
    }

    @Override
    public void setContent(List<StickerData> items) {
        // The list is stored as passed. Each call replaces the rows the panel already has.
        this.items = items;
        removeAllViews();
        buildEmojiGrid();
    }

    private void buildEmojiGrid() {
        // A null or empty list, or one with no category 1 entries, leaves the panel with no rows
        // and no delete button.
        if (CollectionUtils.isEmpty(this.items)) {
            return;
        }
        LinearLayout layout = null;

        List<EmojiIndex> emojis = new ArrayList<>();
        for (StickerData sticker : this.items) {
            if (sticker.getCategory() == 1) {
                emojis.add(sticker.getEmojiIndex());
            }
        }

        if (emojis.size() == 0) {
            return;
        }

        // 20 emoji slots, 7 per row, followed by a delete button.
        for (int i = 0; i < 20; i++) {

            // A new row starts once the current one holds seven views. Slots 0-6 fill row one,
            // 7-13 fill row two and 14-19 fill row three with six, so the delete button becomes
            // row three's seventh view. Entries after the twentieth emoji are not shown.
            if (layout == null ||
                    layout.getChildCount() == 7) {

                layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                addView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ZmUiUtils.dpToPx(getContext(), 50.0f)));
            }

            ImageView imgView = new ImageView(getContext());
            int padding = ZmUiUtils.dpToPx(getContext(), 8.0f);
            imgView.setPadding(padding, padding, padding, padding);
            imgView.setScaleType(ScaleType.FIT_CENTER);
            imgView.setBackgroundColor(Color.TRANSPARENT);

            // Slots beyond the emoji count get a blank view with no tag or listener. Each view has
            // width 0 and weight 1, so every column keeps the same width.
            if (i < emojis.size()) {
                EmojiIndex emoji = emojis.get(i);
                imgView.setImageResource(emoji.getDrawResource());
                imgView.setTag(emoji);
                imgView.setOnClickListener(this);
            }

            LinearLayout.LayoutParams imgViewParams = new LinearLayout
                    .LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            imgViewParams.weight = 1;
            layout.addView(imgView, imgViewParams);
        }

        // delete button
        ImageView imgView = new ImageView(getContext());
        int padding = ZmUiUtils.dpToPx(getContext(), 8.0f);
        imgView.setPadding(padding, padding, padding, padding);
        imgView.setScaleType(ScaleType.FIT_CENTER);
        imgView.setBackgroundColor(Color.TRANSPARENT);
        imgView.setImageResource(R.drawable.zm_mm_delete_btn);
        imgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A delete tap sends a StickerData built with the no-argument constructor, while
                // emoji taps wrap their EmojiIndex. With no listener set, the tap does nothing.
                if (stickerEventListener != null) {
                    StickerData delete = new StickerData();
                    stickerEventListener.onStickerSelected(delete);
                }
            }
        });
        LinearLayout.LayoutParams deleteImgViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        deleteImgViewParams.weight = 1;
        // layout is non-null here because, once at least one emoji exists, the loop always runs
        // twenty times.
        layout.addView(imgView, deleteImgViewParams);
    }

    private void configureLayout() {
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views without an EmojiIndex tag are ignored.
        if (!(tag instanceof EmojiIndex)) {
            return;
        }
        EmojiIndex emoji = (EmojiIndex) tag;
        this.onEmojiClickedListener(emoji);
    }

    private void onEmojiClickedListener(EmojiIndex emoji) {
        if (stickerEventListener != null) {
            StickerData stickerRes = new StickerData(emoji);
            stickerEventListener.onStickerSelected(stickerRes);
        }
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public int getMaxStickerSize() {
        // This 20 matches the loop bound in buildEmojiGrid, but they are separate literals, and
        // changing one does not change the other.
        return 20;
    }
}
