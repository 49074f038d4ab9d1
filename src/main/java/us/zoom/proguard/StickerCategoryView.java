/*
 * Abstract LinearLayout base for a view that shows one category of stickers. Subclasses supply the
 * category, the size limit and the content, and report picks through the listener stored here. It
 * also keeps an index, which callers set and read.
 */
package us.zoom.proguard;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class StickerCategoryView extends LinearLayout {
    /**
     * Protected so subclasses can call it; it may be null until setOnStickerEventListener is
     * called.
     */
    protected StickerEventListener stickerEventListener;
    private int indexInCategory;

    public interface StickerEventListener {
        void onStickerSelected(@NonNull StickerData stickerData);
    }

    public abstract int getCategory();

    public abstract int getMaxStickerSize();

    public abstract void setContent(List<StickerData> list);

    public StickerCategoryView(Context context) {
        super(context);
    }

    public void setIndexInCategory(int indexInCategory) {
        this.indexInCategory = indexInCategory;
    }

    public int getIndexInCategory() {
        return this.indexInCategory;
    }

    public void setOnStickerEventListener(StickerEventListener stickerEventListener) {
        this.stickerEventListener = stickerEventListener;
    }

    /**
     * Empty by default; subclasses override it to respond.
     */
    public void onStickerAction(String str, int i) {
    }
}
