/*
 * Drives the footer of a load-more list: subclasses create the footer view and hand back its
 * loading, fail, complete and end views, and onBindStatus shows exactly one of them for the given
 * status.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import us.zoom.uicommon.widget.recyclerview.baseadapter.loadmore.LoadMoreStatus;

public abstract class LoadMoreAdapterBase {
    
    public abstract View createItemView(ViewGroup viewGroup);

    protected abstract View getLoadingView(CommonViewHolder holder);
    
    protected abstract View getFailView(CommonViewHolder holder);

    protected abstract View getCompleteView(CommonViewHolder holder);

    protected abstract View getEndView(CommonViewHolder holder);

    /**
     * Each listed status makes its own view VISIBLE and the other three GONE, so Fail shows only
     * the fail view. A status outside these four cases leaves visibility as it was, and position
     * is not used.
     */
    public void onBindStatus(CommonViewHolder holder, int position, LoadMoreStatus status) {
        switch (status) {
            case Loading:
                setViewVisible(getLoadingView(holder), true);
                setViewVisible(getCompleteView(holder), false);
                setViewVisible(getFailView(holder), false);
                setViewVisible(getEndView(holder), false);
                break;
            case Fail:
                setViewVisible(getLoadingView(holder), false);
                setViewVisible(getCompleteView(holder), false);
                setViewVisible(getFailView(holder), true);
                setViewVisible(getEndView(holder), false);
                break;
            case End:
                setViewVisible(getLoadingView(holder), false);
                setViewVisible(getCompleteView(holder), false);
                setViewVisible(getFailView(holder), false);
                setViewVisible(getEndView(holder), true);
                break;
            case Complete:
                setViewVisible(getLoadingView(holder), false);
                setViewVisible(getCompleteView(holder), true);
                setViewVisible(getFailView(holder), false);
                setViewVisible(getEndView(holder), false);
                break;
        }
    }
    
    private void setViewVisible(View view, boolean visibility) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the footer.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
