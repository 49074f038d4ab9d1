/*
 * Lets the user choose a virtual background for the PBX camera preview from a list of none, blur
 * and image items. A tap goes through ItemClickListener to the view model, which reports the
 * previous and new selection through selectedPairLiveData; that observer updates the adapter's
 * selection flags and then sends the new item to the add, none, blur or image handler. Each of the
 * none, blur and image handlers posts the camera view change to the view's queue and saves the
 * choice right away through IPBXMediaClient, with a type code that matches the VirtualBkgConfig
 * type it applies. Permission results are not handled inline but pushed as a
 * PermissionResultAction and delivered back to this fragment later.
 */
package us.zoom.proguard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.sip.server.CmmPBXCameraEffectResourceService
import com.belrozo.videobox.sip.server.IPBXMediaClient
import com.belrozo.videobox.sip.server.PBXCameraEffectResourceItem
import com.belrozo.videobox.view.ptvideo.ZmPtCameraView
import java.io.File
import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement
import us.zoom.core.helper.ZMLog

class PbxVirtualBackgroundFragment : AbstractPbxVideoEffectsFragment() {

    /**
     * One adapter for the fragment's lifetime; the observers swap its item list rather than making
     * a new adapter.
     */
    private val adapter = PbxVirtualBackgroundAdapter()

    private lateinit var viewModel: PbxVbFragmentViewModel

    /**
     * Carries a permission result through the event task manager; it only acts when the element it
     * runs on is this fragment type.
     */
    class PermissionResultAction(
        private val requestCode: Int,
        private val permissions: Array<String>,
        private val grantResults: IntArray
    ) : EventAction(TAG5) {
        override fun run(iUIElement: IUIElement) {
            if (iUIElement is PbxVirtualBackgroundFragment) {
                iUIElement.handlePermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Walks permissions and grantResults by shared index, so grantResults must be at least as long
     * as permissions.
     */
    private fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>?,
        grantResults: IntArray?
    ) {
        if (permissions == null || grantResults == null) return
        for (i in permissions.indices) {
            val permission = permissions[i]
            val grantResult = grantResults[i]
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                // Only a granted storage permission under request code 1000 leads on to
                // onAddClicked.
                if (grantResult == PackageManager.PERMISSION_GRANTED && requestCode == WRITE_STORAGE_REQUEST_CODE) {
                    onAddClicked()
                }
            }
        }
    }

    /**
     * Only logs; choosing the add item has no further effect here.
     */
    private fun onAddClicked() {
        ZMLog.d(TAG5, "onclick addBtn")
    }

    private fun initView() {
        ZMLog.d(TAG5, "init view")
        // With no camera view the saved settings are not applied.
        val cameraView = getCameraView() ?: return
        val configureVirtualBkg: ZmPtCameraView.VirtualBkgConfig = viewModel.buildVbSettings()
        cameraView.setConfigureVirtualBkg(configureVirtualBkg)
    }

    private fun observeViewModel() {
        viewModel.resourceListLiveData.observe(
            viewLifecycleOwner
        ) { items ->
            adapter.videoEffectItemBeans = items
            // A whole new list refreshes every row.
            adapter.notifyDataSetChanged()
        }

        viewModel.selectedPairLiveData.observe(
            viewLifecycleOwner
        ) { pair ->
            // deselect the old one
            if (pair.first != pair.second) {
                pair.first?.let { old ->
                    val oldIndex = adapter.videoEffectItemBeans.indexOf(old)
                    old.setSelected(false)
                    adapter.notifyItemChanged(oldIndex)
                }
                // select the new one
                val newIndex = adapter.videoEffectItemBeans.indexOf(pair.second)
                pair.second.setSelected(true)
                adapter.notifyItemChanged(newIndex)
            }

            // process click action
            dispatchItemClick(pair.second)

        }

        viewModel.indexedListLiveData.observe(
            viewLifecycleOwner
        ) { pair ->
            val index = pair.second
            val items = pair.first
            adapter.videoEffectItemBeans = items
            // Replaces the list but refreshes only the row at the given index.
            adapter.notifyItemChanged(index)
        }
    }

    private fun dispatchItemClick(
        item: PBXCameraEffectResourceItem
    ) {
        // Add, none and blur are tested first; any other item is treated as an image.
        when {
            item.isAddItem() -> onAddClicked()
            item.isNoneItem() -> onNoneClicked()
            item.isBlurItem() -> onBlurClicked()
            else -> applyPicBackground(item)
        }
    }


    private fun onBlurClicked() {
        ZMLog.d(TAG5, "onclick blurBtn")
        val cameraView = getCameraView() ?: return
        // The view change is posted to the view's queue, while the save below runs at once, so the
        // choice is stored before the preview changes.
        cameraView.post { applyBlurBackground(cameraView) }
        val b = IPBXMediaClient.getInstance()
        // Type 1 matches the blur config type set in applyBlurBackground.
        b?.saveVirtualBackground(null, null, 1)
    }

    private fun onNoneClicked() {
        ZMLog.d(TAG5, "onclick nodeBtn")
        val cameraView = getCameraView() ?: return
        cameraView.post { applyNoneBackground(cameraView) }
        val b = IPBXMediaClient.getInstance()
        // Type 0 with no id or path matches the none config in applyNoneBackground.
        b?.saveVirtualBackground(null, null, 0)
    }

    private fun applyPicBackground(item: PBXCameraEffectResourceItem) {
        ZMLog.d(TAG5, "onclick picBtn")
        val cameraView = getCameraView() ?: return
        cameraView.post { applyImageBackground(item, cameraView) }
        val b = IPBXMediaClient.getInstance()
        // Saved with type 2 whether or not the item is ready; isReady is only checked later,
        // inside the posted block.
        b?.saveVirtualBackground(item.getResourceId(), item.getPath(), 2)
    }

    /**
     * Builds a fresh fragment with no arguments; it is an instance method, so an existing fragment
     * is needed to call it.
     */
    fun newInstance(): PbxVirtualBackgroundFragment {
        return PbxVirtualBackgroundFragment()
    }

    companion object {
        private const val TAG5 = "PBXVirtualBackgroundFragment"
        private const val WRITE_STORAGE_REQUEST_CODE = 1000

        /**
         * Turns the effect off in the media client, then clears the preview config to type 0 with
         * no path.
         */
        private fun applyNoneBackground(cameraView: ZmPtCameraView) {
            val iPBXMediaClient = IPBXMediaClient.getInstance()
            iPBXMediaClient?.disableVB()
            val tempConfigureVirtualBkg = ZmPtCameraView.VirtualBkgConfig()
            tempConfigureVirtualBkg.setType(0)
            tempConfigureVirtualBkg.setPath(null)
            cameraView.setConfigureVirtualBkg(tempConfigureVirtualBkg)
        }

        private fun applyImageBackground(
            item: PBXCameraEffectResourceItem,
            cameraView: ZmPtCameraView
        ) {
            val isCheck = item.isReady()
            // An item that is not ready leaves both the media client and the preview unchanged.
            if (!isCheck) {
                return
            }
            val targetFile = File(item.getPath())
            val iPBXMediaClient = IPBXMediaClient.getInstance()
            iPBXMediaClient?.enableImageVB(targetFile.path)
            val tempConfigureVirtualBkg = ZmPtCameraView.VirtualBkgConfig()
            tempConfigureVirtualBkg.setType(2)
            tempConfigureVirtualBkg.setPath(targetFile.path)
            cameraView.setConfigureVirtualBkg(tempConfigureVirtualBkg)
        }

        private fun applyBlurBackground(cameraView: ZmPtCameraView) {
            val iPBXMediaClient = IPBXMediaClient.getInstance()
            iPBXMediaClient?.enableBlurVB()
            val tempConfigureVirtualBkg = ZmPtCameraView.VirtualBkgConfig()
            tempConfigureVirtualBkg.setType(1)
            tempConfigureVirtualBkg.setPath(null)
            cameraView.setConfigureVirtualBkg(tempConfigureVirtualBkg)
        }
    }

    /**
     * Clicks only ask the view model to select; the visible change arrives later through the
     * selectedPairLiveData observer.
     */
    private inner class ItemClickListener : PbxVirtualBackgroundAdapter.OnItemActionListener {
        override fun onItemClick(item: PBXCameraEffectResourceItem) {
            viewModel.selectItem(item)
        }

        /**
         * Deleting does nothing here.
         */
        override fun onItemDelete(item: PBXCameraEffectResourceItem) {
        }
    }

    override fun onGetName(): String {
        return TAG5
    }

    fun getAdapter(): PbxVirtualBackgroundAdapter {
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val instance = CmmPBXCameraEffectResourceService.getInstance()
        // Must run in onCreate, because onCreateView uses the view model straight away.
        viewModel = ViewModelProvider(this, PbxCameraEffectViewModelFactory(instance))
            .get(PbxVbFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model settings are applied and observers set up before selectResourceByType, so
        // the selection it triggers reaches the adapter and camera view.
        initView()
        observeViewModel()
        viewModel.selectResourceByType()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is queued under this fragment's tag instead of handled here, so
        // handlePermissionsResult runs when the queued action is delivered.
        getNonNullEventTaskManagerOrThrowException().push(TAG5, PermissionResultAction(requestCode, permissions, grantResults))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = getRecyclerView()
        // Without a recycler view the adapter is never attached and taps never reach the view
        // model.
        if (recyclerView != null) {
            adapter.mOnItemClickListener = ItemClickListener()
            recyclerView.adapter = adapter
        }
    }
}
