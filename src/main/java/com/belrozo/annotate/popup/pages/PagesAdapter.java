/*
 * Feeds the whiteboard page thumbnail list. A row whose isCreatePage is true is the add-page tile;
 * every other row is a real page. A real page's thumbnail bitmap is fetched by page id from the
 * cloud whiteboard page manager. A page's status decides which overlay shows (reload, loading or
 * delete), and its selected state follows mCurrentPageId. setCanDelete and setCurrentPageId both
 * rebind every row. The constructor registers the delete and reload views as child click targets,
 * so the owner of the adapter receives their taps.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrozo.annotate.AnnoNewPageInfo;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import java.util.ArrayList;

import us.zoom.proguard.BaseListAdapter;
import us.zoom.proguard.CommonViewHolder;
import us.zoom.videomeetings.R;

class PagesAdapter extends BaseListAdapter<AnnoNewPageInfo, CommonViewHolder> {

    /**
     * Starts at -1, which selects no row unless some page id equals -1.
     */
    private long mCurrentPageId = -1;
    private boolean canDelete = false;

    /**
     * When true, createBaseViewHolder stretches each inflated row to MATCH_PARENT width.
     */
    private boolean childMatchParent = false;

    public PagesAdapter(boolean matchParent) {
        super(R.layout.zm_whiteboard_popup_pages_item, new ArrayList<AnnoNewPageInfo>());
        childMatchParent = matchParent;
        addChildClickViewIds(R.id.ivDelete);
        addChildClickViewIds(R.id.ivReload);
    }

    /**
     * Counts only real pages and skips the add tile. For example, with an add tile and two pages
     * it returns 2 and delete may show; with one page it returns 1 and delete stays hidden. The
     * loop runs once per bound real-page row, so its cost grows with the list size.
     */
    private int noAddDataSize() {
        int num = 0;
        for (AnnoNewPageInfo info : getData()) {
            if (!info.isCreatePage()) {
                num++;
            }
        }
        return num;
    }

    private void showView(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void convert(CommonViewHolder helper, AnnoNewPageInfo item) {
        if (item == null) {
            return;
        }
        ImageView thumView = (ImageView) helper.getView(R.id.whiteboardThumbnail);
        View ivDelete = helper.getView(R.id.ivDelete);
        View ivAdd = helper.getView(R.id.addNew);
        View ivReload = helper.getView(R.id.ivReload);
        View flLoading = helper.getView(R.id.flLoading);
        // The add tile clears the thumbnail and description, hides every overlay and is never
        // shown as selected.
        if (item.isCreatePage()) {
            showView(ivAdd, true);
            thumView.setImageBitmap(null);
            thumView.setContentDescription(null);
            showView(ivDelete, false);
            showView(ivReload, false);
            showView(flLoading, false);
            helper.itemView.setBackgroundResource(R.drawable.zm_whiteboard_popup_pages_new_bg);
            helper.itemView.setSelected(false);
        } else {
            showView(ivAdd, false);
            if (thumView != null) {
                Context context = getContext();
                if (context == null) {
                    // Returning here leaves the row's overlays and selected state as an earlier
                    // binding set them.
                    return;
                }
                Bitmap bitmap = ZmCloudDocMgr.getInstance().getCloudWhiteboardPageMgr().getAnnoPageBitmapInfos()
                        .getShowPageBitmap(item.getPageId());
                if (bitmap != null) {
                    thumView.setImageBitmap(bitmap);
                    // getBindingAdapterPosition is zero-based, so the row at index 0 passes 0 into
                    // the description.
                    int page = helper.getBindingAdapterPosition();
                    thumView.setContentDescription(context.getString(R.string.zm_whiteborad_accessibility_pages_sort_289013, page));
                } else {
                    thumView.setImageBitmap(null);
                    thumView.setContentDescription(context.getString(R.string.zm_whiteborad_accessibility_pages_fail_289013));
                }
            }
            // page status: 1 ready, 2 loading, 3 needs reload
            showView(ivReload, item.getWbPageStatus() == 3);
            showView(flLoading, item.getWbPageStatus() == 2);
            // Delete shows only when three conditions all hold. The page must be ready (status 1),
            // deletion must be allowed, and more than one real page must exist.
            showView(ivDelete, item.getWbPageStatus() == 1 && canDelete && noAddDataSize() > 1);
            helper.itemView.setBackgroundResource(R.drawable.zm_whiteboard_popup_pages_bg);
            helper.itemView.setSelected(item.getPageId() == mCurrentPageId);
        }
    }

    @Override
    protected CommonViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = inflateView(parent, layoutResId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Rows with no layout params keep their inflated width even when childMatchParent is true.
        if (params != null && childMatchParent) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return createBaseViewHolder(view);
    }

    public long getCurrentPageId() {
        return mCurrentPageId;
    }

    /**
     * Rebinds all rows because the delete button of every page depends on this flag.
     */
    public void setCanDelete(boolean can) {
        this.canDelete = can;
        notifyDataSetChanged();
    }

    public void setCurrentPageId(long currentPageId) {
        this.mCurrentPageId = currentPageId;
        notifyDataSetChanged();
    }
}
