/*
 * A vertical RecyclerView of page rows backed by one PagesAdapter. While the view is attached, it
 * observes two live data sources from the activity's annotation view model: the page list and the
 * current page id. Both feed the adapter, and both scroll the current page into view. Row and
 * child clicks are passed to the annotation UI controller from AnnoUtil. An optional PagesListener
 * then hears about row clicks and list changes. Observers are registered in onAttachedToWindow and
 * dropped in onDetachedFromWindow, so the list only follows the model while it is on screen.
 */
package com.belrozo.annotate.popup.pages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoNewPageInfo;
import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.proguard.BaseListAdapter;
import us.zoom.proguard.CloudDocumentUtils;
import us.zoom.proguard.BaseListItemClickListener;
import us.zoom.proguard.OnItemChildClickListener;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

/**
 * The whiteboard's page list (in PagesPopup and PagesDialog): the pages of the annotation view
 * model's page list, the current one selected. A tap opens a page (or adds one on the "create"
 * entry); delete and reload act on their page. The list's height is capped by setMaxHeight.
 */
public class PagesView extends RecyclerView {
    /**
     * Twelve icons indexed by getToolbarResIdByPageSize. Entry i is shown for the page at index i.
     */
    private static final int[] TOOLBAR_PAGE_ICONS = {
            R.drawable.zm_wb_page_1, R.drawable.zm_wb_page_2, R.drawable.zm_wb_page_3,
            R.drawable.zm_wb_page_4, R.drawable.zm_wb_page_5, R.drawable.zm_wb_page_6,
            R.drawable.zm_wb_page_7, R.drawable.zm_wb_page_8, R.drawable.zm_wb_page_9,
            R.drawable.zm_wb_page_10, R.drawable.zm_wb_page_11, R.drawable.zm_wb_page_12};

    /**
     * afterClickItem runs only after a row tap reached the controller, not after delete or reload.
     * afterDataChange runs after a new page list was applied and scrolled.
     */
    public interface PagesListener {
        void afterClickItem();

        void afterDataChange();
    }

    /**
     * The single adapter shared by the click listeners, the observers and scrooToCompantPos.
     */
    private final PagesAdapter mAdapter = new PagesAdapter(true);
    /**
     * Holds the observer registrations made on attach; onDetachedFromWindow clears them through
     * unInitLiveDatas.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
    private PagesListener mListener;
    /**
     * -1 means no cap. Any value of zero or less leaves the parent's height spec as given.
     */
    private int mMaxHeight = -1;

    public PagesView(Context context) {
        this(context, null);
    }

    public PagesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseListItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter<?, ?> adapter, View view, int pos) {
                // A position with no item, or no controller available, makes the tap do nothing,
                // and the listener is not called.
                AnnoNewPageInfo item = mAdapter.getItem(pos);
                AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
                if (item == null || controller == null) {
                    return;
                }
                // The "create" entry has no page to open, so it adds one instead of calling
                // gotoPage.
                if (item.isCreatePage()) {
                    controller.addPage();
                } else {
                    controller.gotoPage(item.getPageId());
                }
                if (mListener != null) {
                    mListener.afterClickItem();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter<?, ?> adapter, View view, int pos) {
                AnnoNewPageInfo item = mAdapter.getItem(pos);
                AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
                if (item == null || controller == null) {
                    return;
                }
                // Child clicks are told apart by view id. Any other child id is ignored, and no
                // listener is called for child clicks.
                if (view.getId() == R.id.ivDelete) {
                    controller.deletePage(item.getPageId());
                } else if (view.getId() == R.id.ivReload) {
                    controller.reloadPage(item.getPageId());
                }
            }
        });
    }

    /**
     * The pages button's icon for the page at index (0 is the first page), or -1 past the last
     * icon.
     */
    public static int getToolbarResIdByPageSize(int index) {
        // Range check against the array length. Example: index 3 gives zm_wb_page_4, and index 12
        // or -1 gives -1.
        if (index < 0 || index >= TOOLBAR_PAGE_ICONS.length) {
            return -1;
        }
        return TOOLBAR_PAGE_ICONS[index];
    }

    public void setListener(PagesListener listener) {
        mListener = listener;
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // requestLayout makes the new cap take effect at the next onMeasure.
        requestLayout();
    }

    /** Scrolls the current page into view. */
    public void scrooToCompantPos() {
        // Linear search for the adapter's current page id. The first match is scrolled to; with no
        // match, the list does not move.
        List<AnnoNewPageInfo> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPageId() == mAdapter.getCurrentPageId()) {
                scrollToPosition(i);
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // Replaces the parent's spec entirely with AT_MOST mMaxHeight. Example: with a cap of
            // 600 px, content of 400 px measures 400, and content of 900 px measures 600 and
            // scrolls. The parent's own limit is not kept.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a FragmentActivity in the context, no observers are added and the list keeps
        // whatever it last held.
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
        if (activity == null) {
            return;
        }
        ZmAnnoViewModel viewModel = CloudDocumentUtils.getCloudDocViewModel((ViewModelStoreOwner) activity);
        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmAnnoLiveDataType.AnnoNewUpdatePageList, new Observer<ArrayList<AnnoNewPageInfo>>() {
            @Override
            public void onChanged(ArrayList<AnnoNewPageInfo> pages) {
                // Delete permission is refreshed with every page list, before setList, so the new
                // rows are bound with the current value.
                mAdapter.setCanDelete(AnnoUtil.canModifyContent());
                mAdapter.setList(pages);
                scrooToCompantPos();
                if (mListener != null) {
                    mListener.afterDataChange();
                }
            }
        });
        map.put(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage, new Observer<Long>() {
            @Override
            public void onChanged(Long pageId) {
                // A null page id is ignored, so the previous selection stays.
                if (pageId != null) {
                    mAdapter.setCurrentPageId(pageId);
                    scrooToCompantPos();
                }
            }
        });
        // Both observers are registered with the activity as lifecycle owner, in one call, from a
        // type-to-observer map.
        mLiveDataImpl.addObservers(activity, activity, viewModel, true, map);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the observers here means a reattach registers them afresh instead of adding
        // duplicates.
        mLiveDataImpl.unInitLiveDatas();
    }
}
