/*
 * Shows one bordered child view per qualifying file of a chat message and reuses those children
 * across binds. setMessageItem filters the message's files into fileItems, refreshChildViews grows
 * or hides children to match, and then each child is bound to its file. Each child gets a border
 * chosen by its position and by whether the message has a caption, link previews or font-style
 * images. Clicks and long clicks from children are forwarded to the one registered listener.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class MessageMultiFileImprovementsLayout extends LinearLayout implements MultiFileClickListener {
    /**
     * fileItems[i] is bound to child i. Children beyond the list's size are kept but hidden.
     */
    private final List<MMZoomFile> fileItems = new ArrayList<>();
    MultiFileClickListener itemClickListener;

    public MessageMultiFileImprovementsLayout(Context context) {
        super(context);
    }

    /**
     * Adds or hides children so that exactly the first size children are visible. Example: with 3
     * files and 5 children, children 3 and 4 become GONE and 0 to 2 become VISIBLE. With 4 files
     * and 1 child, three new children are added.
     */
    private void refreshChildViews() {
        int size = this.fileItems.size();
        int childCount = getChildCount();
        if (size != childCount) {
            if (childCount > size) {
                for (int i = size; i < childCount; i++) {
                    getChildAt(i).setVisibility(View.GONE);
                }
            } else {
                int missingCount = size - childCount;
                for (int i = 0; i < missingCount; i++) {
                    MultiFileImprovementsView multiFileImprovementsView = new MultiFileImprovementsView(getContext());
                    multiFileImprovementsView.setCorner(10.0f);
                    addView(multiFileImprovementsView);
                    // The first child in the layout gets no top margin, and every later one gets
                    // 2dp. The params are copied from those that addView assigned.
                    if (1 != getChildCount()) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(multiFileImprovementsView.getLayoutParams());
                        layoutParams.topMargin = ZmUiUtils.dpToPx(getContext(), 2.0f);
                        multiFileImprovementsView.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        for (int i = 0; i < size; i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when any font-style item has an image size and one of the five listed type values. A
     * missing font style gives false.
     */
    private boolean hasFontStyleImage(MMMessageItem mMMessageItem) {
        ZMsgProtos.FontStyle fontStyle = mMMessageItem.fontStyle;
        if (fontStyle == null) {
            return false;
        }
        int itemCount = fontStyle.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ZMsgProtos.FontStyleItem item = fontStyle.getItem(i);
            if (!(item == null || item.getImageSize() == null)) {
                long type = item.getType();
                if (type == 1048576 || type == 8388608 || type == 16777216 || type == 537919488 || type == 545259520) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasPreviewData(MMMessageItem mMMessageItem) {
        if (CollectionUtils.isEmpty(mMMessageItem.linkPreviews)) {
            return false;
        }
        return true;
    }

    /**
     * Both callbacks are ignored when no listener is set.
     */
    @Override
    public void onItemClick(MMZoomFile mMZoomFile) {
        MultiFileClickListener multiFileClickListener = this.itemClickListener;
        if (multiFileClickListener != null) {
            multiFileClickListener.onItemClick(mMZoomFile);
        }
    }

    @Override
    public void onItemLongClick(MMZoomFile mMZoomFile) {
        MultiFileClickListener multiFileClickListener = this.itemClickListener;
        if (multiFileClickListener != null) {
            multiFileClickListener.onItemLongClick(mMZoomFile);
        }
    }

    public void setMessageItem(MMMessageItem mMMessageItem) {
        List<MMZoomFile> list = mMMessageItem.zoomFiles;
        // An empty file list hides the layout before fileItems is cleared, so the previous list
        // stays in memory.
        if (CollectionUtils.isEmpty(list)) {
            setVisibility(View.GONE);
            return;
        }
        this.fileItems.clear();
        for (MMZoomFile next : list) {
            // A file is kept when its type is 100 or when it is restricted and the message doesn't
            // allow restricted downloads.
            if (100 == next.getFileType() || (!mMMessageItem.allowRestrictedDownload && next.isRestrictionDownload())) {
                this.fileItems.add(next);
            }
        }
        if (CollectionUtils.isEmpty(this.fileItems)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        refreshChildViews();
        boolean noFontStyleImage = !hasFontStyleImage(mMMessageItem);
        boolean noCaption = !hasCaption(mMMessageItem);
        boolean noPreviewData = !hasPreviewData(mMMessageItem);
        for (int i = 0; i < this.fileItems.size(); i++) {
            // The cast relies on every child being a MultiFileImprovementsView, which holds while
            // only refreshChildViews adds children.
            MultiFileImprovementsView multiFileImprovementsView = (MultiFileImprovementsView) getChildAt(i);
            MMZoomFile mMZoomFile = this.fileItems.get(i);
            multiFileImprovementsView.setMultiItemViewClick(this);
            multiFileImprovementsView.bindFile(mMZoomFile);
            int backgroundRes = R.drawable.ic_file_improvements_border;
            // The first-file border needs more than one file, no caption and no previews. The
            // last-file border needs no font-style image. Example: a single file with no caption
            // and no image fails the first test and gets the last-file border.
            if (i == 0 && noCaption && noPreviewData && this.fileItems.size() > 1) {
                backgroundRes = R.drawable.ic_first_file_improvements_border;
            } else if (i == this.fileItems.size() - 1 && noFontStyleImage) {
                backgroundRes = R.drawable.ic_last_file_improvements_border;
            }
            multiFileImprovementsView.setBackgroundResource(backgroundRes);
        }
    }

    public void setOnItemClickListener(MultiFileClickListener multiFileClickListener) {
        this.itemClickListener = multiFileClickListener;
    }

    public MessageMultiFileImprovementsLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Any non-empty content counts as a caption.
     */
    private boolean hasCaption(MMMessageItem mMMessageItem) {
        CharSequence charSequence = mMMessageItem.content;
        if (charSequence != null && charSequence.length() > 0) {
            return true;
        }
        return false;
    }

    public MessageMultiFileImprovementsLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public MessageMultiFileImprovementsLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
