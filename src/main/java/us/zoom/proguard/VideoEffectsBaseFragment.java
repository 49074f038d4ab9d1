package us.zoom.proguard;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Base fragment for video-effect grids. It inflates a layout holding one RecyclerView and picks
 * three or four grid columns depending on whether the screen is wider than tall. It logs every
 * lifecycle callback prefixed with the subclass's onGetName. Subclass hooks run at fixed points:
 * initData after super.onCreate, releaseData before super.onDestroy, and a full adapter refresh
 * after every resume.
 */
public abstract class VideoEffectsBaseFragment extends BaseFragment {
    private static final String LOG_TAG = "ZmVideoEffectsFragment";
    /**
     * onViewCreated uses the literals 4 and 3, which have the same values as these constants.
     */
    protected static final int SPAN_COUNT_LANDSCAPE = 4;
    protected static final int SPAN_COUNT_PORTRAIT = 3;
    protected View rootView;
    protected RecyclerView recyclerView;

    protected void refreshAdapter() {
        RecyclerView recyclerView = this.recyclerView;
        // Does nothing until a subclass sets an adapter, and otherwise redraws every item.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Its result prefixes every log line, starting from onAttach, so it must work before onCreate
     * and after onDestroy.
     */
    protected abstract String onGetName();

    protected void initData() {
    }

    protected void releaseData() {
    }

    public void onActivityCreated(Bundle bundle) {
        ZMLog.i(LOG_TAG, onGetName() + ": onActivityCreated");
        super.onActivityCreated(bundle);
    }

    public void onAttach(Context context) {
        ZMLog.i(LOG_TAG, onGetName() + ": onAttach");
        super.onAttach(context);
    }

    public void onCreate(Bundle bundle) {
        ZMLog.i(LOG_TAG, onGetName() + ": onCreate");
        super.onCreate(bundle);
        // Runs after super.onCreate, so subclass data setup sees an initialised fragment but no
        // views yet.
        initData();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ZMLog.i(LOG_TAG, onGetName() + ": onCreateView");
        this.rootView = layoutInflater.inflate(R.layout.fragment_video_effects, viewGroup, false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView);
        return this.rootView;
    }

    public void onDestroy() {
        ZMLog.i(LOG_TAG, onGetName() + ": onDestroy");
        // Runs before super.onDestroy. By this point onDestroyView has already run, so subclasses
        // should not rely on the views here.
        releaseData();
        super.onDestroy();
    }

    public void onDestroyView() {
        ZMLog.i(LOG_TAG, onGetName() + ": onDestroyView");
        super.onDestroyView();
    }

    public void onDetach() {
        ZMLog.i(LOG_TAG, onGetName() + ": onDetach");
        super.onDetach();
    }

    public void onPause() {
        ZMLog.i(LOG_TAG, onGetName() + ": onPause");
        super.onPause();
    }

    public void onResume() {
        ZMLog.i(LOG_TAG, onGetName() + ": onResume");
        super.onResume();
        refreshAdapter();
    }

    public void onStart() {
        ZMLog.i(LOG_TAG, onGetName() + ": onStart");
        super.onStart();
    }

    public void onStop() {
        ZMLog.i(LOG_TAG, onGetName() + ": onStop");
        super.onStop();
    }

    public void onViewCreated(View view, Bundle bundle) {
        ZMLog.i(LOG_TAG, onGetName() + ": onViewCreated");
        super.onViewCreated(view, bundle);
        if (this.recyclerView != null) {
            Point screenSize = ZmUiUtils.getScreenSize(view.getContext());
            int spanCount = 3;
            // A 1080×2340 screen gets 3 columns and 2340×1080 gets 4. A square screen or a null
            // size keeps 3.
            if (screenSize != null && screenSize.x > screenSize.y) {
                spanCount = 4;
            }
            // The 1 is vertical orientation and false keeps the layout unreversed. The grid is
            // built only if the recycler was found in onCreateView.
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, 1, false));
        }
    }
}
