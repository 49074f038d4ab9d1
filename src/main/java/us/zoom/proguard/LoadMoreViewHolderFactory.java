/*
 * Supplies LoadMoreAdapterBase with the load-more footer layout and the ids of its end, loading,
 * fail and complete views, each looked up through the holder.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import us.zoom.videomeetings.R;

public class LoadMoreViewHolderFactory extends LoadMoreAdapterBase {
    @Override
    public View createItemView(ViewGroup viewGroup) {
        // Each of the four ids fetched below must exist in the zm_recyclerview_load_more layout
        // inflated here.
        return BaseListAdapter.inflateView(viewGroup, R.layout.zm_recyclerview_load_more);
    }

    @Override
    protected View getEndView(CommonViewHolder commonViewHolder) {
        return commonViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override
    protected View getLoadingView(CommonViewHolder commonViewHolder) {
        return commonViewHolder.getView(R.id.load_more_loading_view);
    }

    @Override
    protected View getFailView(CommonViewHolder commonViewHolder) {
        return commonViewHolder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    protected View getCompleteView(CommonViewHolder commonViewHolder) {
        return commonViewHolder.getView(R.id.load_more_load_complete_view);
    }
}
