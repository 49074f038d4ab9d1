/*
 * ViewPager adapter whose pages are the given StickerCategoryView instances. It registers itself
 * as the listener on every category, so a sticker chosen on any page is forwarded to the input
 * view's sendSticker. dispatchStickerEvent broadcasts actions the other way, to all pages.
 * setStickerViews copies the new list and rebinds listeners. getItemPosition reports POSITION_NONE
 * for pages no longer in the list, so a data-set change removes them.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.view.mm.sticker.StickerInputView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker panel view pager adapter.
 */
public class StickerPagerAdapter extends androidx.viewpager.widget.PagerAdapter implements StickerCategoryView.StickerEventListener {
    private StickerInputView stickerInputView;
    /**
     * The page list doubles as the page keys: instantiateItem returns these views, and
     * isViewFromObject compares by identity.
     */
    private List<StickerCategoryView> stickerViews;
    private Context context;

    public StickerPagerAdapter(Context context, List<StickerCategoryView> views, StickerInputView inputView) {
        this.context = context;
        this.stickerViews = views;
        this.stickerInputView = inputView;

        bindStickerListeners();
    }

    private void bindStickerListeners() {
        if (CollectionUtils.isEmpty(this.stickerViews)) {
            return;
        }

        for (StickerCategoryView view : this.stickerViews) {
            view.setOnStickerEventListener(this);
        }
    }

    /**
     * Returns null for an empty or null list and for any index outside 0 to size minus one.
     */
    public StickerCategoryView getStickerView(int index) {
        if (CollectionUtils.isEmpty(this.stickerViews)) {
            return null;
        }

        if (index >= 0 && index < this.stickerViews.size()) {
            return this.stickerViews.get(index);
        }

        return null;
    }

    /**
     * Dispatch sticker event to sub sticker categories.
     * @param action event
     * @param value value
     */
    public void dispatchStickerEvent(String action, int value) {
        // Sends the action to every category in list order; an empty list makes this a no-op.
        if (this.stickerViews == null) {
            return;
        }

        for (StickerCategoryView categoryView : this.stickerViews) {
            categoryView.onStickerAction(action, value);
        }
    }

    /**
     * A null argument is ignored and keeps the current pages. Otherwise the pages are copied into
     * a fresh list and listeners are bound again; this method does not call notifyDataSetChanged
     * itself.
     */
    public void setStickerViews(List<StickerCategoryView> views) {
        if (views == null) {
            return;
        }

        if (this.stickerViews == null) {
            this.stickerViews = new ArrayList<>();
        } else {
            this.stickerViews = new ArrayList<>();
        }

        this.stickerViews.addAll(views);

        bindStickerListeners();
    }

    /**
     * Selections are dropped when the adapter has no input view.
     */
    @Override
    public void onStickerSelected(StickerData sticker) {
        if (stickerInputView == null) {
            return;
        }

        stickerInputView.sendSticker(sticker);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(this.stickerViews) ? 0 : this.stickerViews.size();
    }

    /**
     * Views still in the list keep their position. A view that was removed reports POSITION_NONE,
     * so the pager destroys that page.
     */
    @Override
    public int getItemPosition(Object object) {
        if (this.stickerViews != null && !this.stickerViews.contains(object)) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the stored view to the container and returns it as the page key. A null entry is
        // replaced by a blank View so the pager still has a page to show.
        if (this.stickerViews != null && this.stickerViews.size() > position) {
            View view = this.stickerViews.get(position);
            if (view == null) {
                // placeholder when the list holds a null entry
                view =  new View(this.context);
            }

            container.addView(view);
            return view;
        }

        throw null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by reference because instantiateItem returns the page view itself as the key.
        return view == object;
    }


}
