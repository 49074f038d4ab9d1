/*
 * Stacks one WhiteboardLinkView per whiteboard file of a message vertically, reusing child views
 * across bindings. setMessageItem hides the layout when the list is empty. Otherwise it calls
 * updateChildViews to match the number of visible children to the list, then binds each child to
 * the file at the same index. The layout registers itself as every bound child's click listener
 * and forwards clicks and long clicks to the listener from setOnItemClickListener.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.List;

import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class WhiteboardPreviewLayout extends LinearLayout implements WhiteboardItemClickListener {

    private WhiteboardItemClickListener itemClickListener;

    public WhiteboardPreviewLayout(Context context) {
        super(context);
    }

    public WhiteboardPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteboardPreviewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WhiteboardPreviewLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Children are never removed: surplus ones are set GONE and missing ones are appended, so the
     * first viewCount children are the ones setMessageItem binds. Example: with 4 children and 2
     * files, children 2 and 3 become GONE; with 1 child and 3 files, two children are added.
     */
    private void updateChildViews(List<MMZoomFile> relatedFileList) {
        int viewCount = relatedFileList.size();
        int childCount = getChildCount();
        // Every child is made visible first, because an earlier, longer binding may have hidden
        // some of them.
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }

        if (viewCount != childCount) {
            if (childCount > viewCount) {
                for (int i = viewCount; i < childCount; i++) {
                    getChildAt(i).setVisibility(View.GONE);
                }
            } else {
                int addCount = viewCount - childCount;
                for (int i = 0; i < addCount; i++) {
                    WhiteboardLinkView child = new WhiteboardLinkView(getContext());
                    View bgView = child.findViewById(R.id.whiteboard_layout);
                    // Among the views added in this call, only the last gets the outer background
                    // and the rest get the inner one.
                    int bgResId = i == addCount - 1 ? R.drawable.ic_whiteboard_preview_background
                            : R.drawable.ic_whiteboard_preview_background_inner;
                    bgView.setBackgroundResource(bgResId);
                    addView(child);

                    // When more than one view is added in a call, each of them, the first
                    // included, gets a 1dp top margin. A single added view keeps the default
                    // params.
                    if (addCount != 1) {
                        // The cast holds because addView without params gives a LinearLayout child
                        // LinearLayout.LayoutParams.
                        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                        layoutParams.topMargin = ZmUiUtils.dip2px(getContext(), 1f);
                        child.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    @Override
    public void onItemLongClick(MMZoomFile zoomFile) {
        if (itemClickListener != null) {
            itemClickListener.onItemLongClick(zoomFile);
        }
    }

    @Override
    public void onItemClick(MMZoomFile zoomFile) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(zoomFile);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced to the display width minus 110dp, whatever width the parent offers.
        // At 1080px wide and density 3, that is 1080 - 330 = 750px.
        super.onMeasure(MeasureSpec.makeMeasureSpec(ZmUiUtils.getDisplayWidth(getContext()) - ZmUiUtils.dip2px(getContext(), 110f), MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }

    public void setMessageItem(MMMessageItem messageItem) {
        setOrientation(LinearLayout.VERTICAL);

        List<MMZoomFile> relatedFileList = messageItem.whiteboardFiles;
        if (CollectionUtils.isEmpty(relatedFileList)) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        updateChildViews(relatedFileList);

        int size = relatedFileList.size();

        // A child exists at every index here because updateChildViews ran with the same list. A
        // null entry is skipped, so its child keeps its earlier content.
        for (int i = 0; i < size; i++) {
            MMZoomFile whiteboardFile = relatedFileList.get(i);
            if (whiteboardFile != null) {
                WhiteboardLinkView whiteboardLinkView = (WhiteboardLinkView)getChildAt(i);
                whiteboardLinkView.setWhiteBoardItemViewClick(this);
                whiteboardLinkView.setFile(whiteboardFile);
            }
        }
    }

    public void setOnItemClickListener(WhiteboardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
