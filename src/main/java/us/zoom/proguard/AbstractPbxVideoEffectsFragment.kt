package us.zoom.proguard

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belrozo.videobox.view.ptvideo.ZmPtCameraView
import com.belrozo.videobox.view.sip.videoeffects.PBXVideoEffectsActivity
import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

/**
 * Abstract base class for PBX video effects fragments.
 * Provides common RecyclerView setup and lifecycle logging.
 *
 * Subclasses must:
 * - Return a fragment name for logging via [onGetName]
 */
abstract class AbstractPbxVideoEffectsFragment : BaseFragment() {

    private var _recyclerView: RecyclerView? = null
    private lateinit var mContent: View

    /**
     * Protected setter for subclasses to set the RecyclerView.
     *
     * @param view The RecyclerView to manage
     */
    protected fun setRecyclerView(view: RecyclerView?) {
        _recyclerView = view
    }

    /**
     * Protected getter for subclasses to access the RecyclerView.
     *
     * @return The RecyclerView or null if not initialized
     */
    protected fun getRecyclerView(): RecyclerView? = _recyclerView

    /**
     * Get the camera view from the hosting activity.
     *
     * @return The ZmPtCameraView or null if not available
     */
    protected fun getCameraView(): ZmPtCameraView? {
        // Returns null when the hosting activity is not a PBXVideoEffectsActivity or when it is
        // detached.
        return (activity as? PBXVideoEffectsActivity)?.getCameraView()
    }

    /**
     * Refresh the RecyclerView adapter.
     * Triggers data set changed notification.
     */
    protected fun refreshRecyclerView() {
        // Does nothing if the view or its adapter has not been set yet.
        _recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Abstract method for subclasses to return their fragment name for logging.
     *
     * @return The fragment name
     */
    protected abstract fun onGetName(): String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Each lifecycle callback logs with the subclass name first, so onGetName must not depend
        // on state set later in the lifecycle.
        ZMLog.i(TAG, "${onGetName()}: onActivityCreated")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        ZMLog.i(TAG, "${onGetName()}: onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ZMLog.i(TAG, "${onGetName()}: onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ZMLog.i(TAG, "${onGetName()}: onCreateView")
        mContent = inflater.inflate(R.layout.fragment_pbx_video_effects, container, false)
        // Assigned here so the span and animator setup in onViewCreated finds it; a subclass may
        // replace it via setRecyclerView before then.
        _recyclerView = mContent.findViewById(R.id.recyclerView)
        return mContent
    }

    override fun onDestroy() {
        ZMLog.i(TAG, "${onGetName()}: onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        ZMLog.i(TAG, "${onGetName()}: onDestroyView")
        super.onDestroyView()
    }

    override fun onDetach() {
        ZMLog.i(TAG, "${onGetName()}: onDetach")
        super.onDetach()
    }

    override fun onPause() {
        ZMLog.i(TAG, "${onGetName()}: onPause")
        super.onPause()
    }

    override fun onResume() {
        ZMLog.i(TAG, "${onGetName()}: onResume")
        super.onResume()
    }

    override fun onStart() {
        ZMLog.i(TAG, "${onGetName()}: onStart")
        super.onStart()
    }

    override fun onStop() {
        ZMLog.i(TAG, "${onGetName()}: onStop")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ZMLog.i(TAG, "${onGetName()}: onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView with responsive span count
        _recyclerView?.let { recyclerView ->
            val screenSize: Point? = ZmUiUtils.getScreenSize(view.context)
            // Width greater than height counts as landscape, for example 1920x1080 gives 4
            // columns; a square or unknown screen size falls back to 3.
            val spanCount = if (screenSize != null && screenSize.x > screenSize.y) {
                LANDSCAPE_SPAN_COUNT
            } else {
                PORTRAIT_SPAN_COUNT
            }

            val layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager

            // Disable change animations
            val animator = recyclerView.itemAnimator as SimpleItemAnimator
            // Disabling change animations stops items from flashing when notifyDataSetChanged
            // refreshes them.
            animator.supportsChangeAnimations = false

            // Fixed size tells RecyclerView that adapter content changes never resize the list
            // itself, so it can skip a full relayout.
            recyclerView.setHasFixedSize(true)
        }
    }

    companion object {
        private const val TAG = "PBXAbsVideoEffectsFragment"

        /** Span count for portrait orientation */
        const val PORTRAIT_SPAN_COUNT = 3

        /** Span count for landscape orientation */
        const val LANDSCAPE_SPAN_COUNT = 4
    }
}
