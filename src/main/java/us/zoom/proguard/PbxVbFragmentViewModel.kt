/*
 * Keeps the camera effect resource list for the PBX virtual background screen and publishes it
 * through three LiveData streams. The init block prepares and loads the resource service, posts
 * its list once and registers a sink listener. Download callbacks then refresh the matched item
 * and post the whole list with that item's index, while selections post a pair of previous and new
 * item. selectResourceByType reads the last saved choice from the media client through
 * buildVbSettings and maps it onto a list item. onCleared unregisters the listener and then
 * releases the service.
 */
package us.zoom.proguard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.IPTMediaClient
import com.belrozo.videobox.sip.server.CmmPBXCameraEffectResourceService
import com.belrozo.videobox.sip.server.IPBXCameraEffectResourceSinkUI
import com.belrozo.videobox.sip.server.IPBXMediaClient
import com.belrozo.videobox.sip.server.PBXCameraEffectResourceItem
import com.belrozo.videobox.view.ptvideo.ZmPtCameraView

class PbxVbFragmentViewModel(
    val resourceService: CmmPBXCameraEffectResourceService,
) : ViewModel() {

    companion object {
        const val TAG = "PBXVBFragmentViewModel"
    }

    /**
     * Looked up once at construction for the PBX client type; only an IPBXMediaClient instance
     * supplies the saved background settings used below.
     */
    val mediaClient: IPTMediaClient? =
        IPTMediaClient.getMediaClient(IPTMediaClient.MediaClientType.PBX.ordinal)

    private val _resourceListLiveData = MutableLiveData<List<PBXCameraEffectResourceItem>>()
    val resourceListLiveData: LiveData<List<PBXCameraEffectResourceItem>>
        get() = _resourceListLiveData

    /**
     * First is the previously selected item, which is null when posted by postSelection or on the
     * first selectItem call; second is the newly selected item.
     */
    private val _selectedPairLiveData = MutableLiveData<Pair<PBXCameraEffectResourceItem?, PBXCameraEffectResourceItem>>()
    val selectedPairLiveData: LiveData<Pair<PBXCameraEffectResourceItem?, PBXCameraEffectResourceItem>>
        get() = _selectedPairLiveData

    /**
     * Carries the service's current list with the index of the item that changed, so observers can
     * refresh a single row.
     */
    private val _indexedListLiveData = MutableLiveData<Pair<List<PBXCameraEffectResourceItem>, Int>>()
    val indexedListLiveData: LiveData<Pair<List<PBXCameraEffectResourceItem>, Int>>
        get() = _indexedListLiveData

    private val sinkListener = object : IPBXCameraEffectResourceSinkUI.SimpleListener() {
        // Finds the item by effect id, reloads its fields from the service's view proto looked up
        // by resource id, then posts the list with its index; with no match the lookup uses
        // resource id 0 and the posted index is -1.
        override fun onResourceDownloaded(cameraEffectId: String?, isAlreadyNoResource: Boolean) {
            if (StringUtils.isEmptyOrNull(cameraEffectId)) return
            if (CollectionUtils.isEmpty(resourceService.resourceList)) return

            val matchedResource = resourceService.resourceList.firstOrNull {
                StringUtils.isSameString(it.effectId, cameraEffectId)
            }

            val matchedIndex = resourceService.resourceList.indexOf(matchedResource)

            val cameraEffect = resourceService.getResourceViewProto(matchedResource?.resourceId ?: 0L)

            if (cameraEffect != null) {
                matchedResource?.updateFromProto(cameraEffect)
            }

            _indexedListLiveData.setValue(Pair(resourceService.resourceList, matchedIndex))
        }

        // Only the matched item's progress changes here, but the whole list is posted again on
        // every progress callback.
        override fun onResourceDownloadProgress(cameraEffectId: String?, downloadingProgress: Int) {
            if (StringUtils.isEmptyOrNull(cameraEffectId)) return
            if (CollectionUtils.isEmpty(resourceService.resourceList)) return

            val matchedResource = resourceService.resourceList.firstOrNull {
                StringUtils.isSameString(it.effectId, cameraEffectId)
            }

            matchedResource?.updateDownloadProgress(downloadingProgress)

            val matchedIndex = resourceService.resourceList.indexOf(matchedResource)

            _indexedListLiveData.setValue(Pair(resourceService.resourceList, matchedIndex))
        }
    }

    /**
     * The list must be loaded before it is posted; the listener is added last and removed in
     * onCleared.
     */
    init {
        resourceService.prepare()
        resourceService.loadResources()
        _resourceListLiveData.setValue(resourceService.resourceList)
        resourceService.addListener(sinkListener)
    }

    /**
     * A non-null resourceType wins and resourceId is then ignored; either way the first match in
     * list order is returned, or null when nothing matches.
     */
    private fun findResource(resourceType: Int?, resourceId: String?): PBXCameraEffectResourceItem? {
        if (resourceType != null) {
            return resourceService.resourceList.firstOrNull {
                it.type == resourceType
            }
        }

        if (resourceId == null) {
            return null
        }

        return resourceService.resourceList.firstOrNull {
            it.effectId == resourceId
        }
    }

    private fun postSelection(cameraEffect: PBXCameraEffectResourceItem?) {
        if (cameraEffect == null) return
        _selectedPairLiveData.setValue(Pair(null, cameraEffect))
    }

    /**
     * Moves the current new item into the first slot, e.g. selecting A then B posts (null, A) and
     * then (A, B).
     */
    fun selectItem(item: PBXCameraEffectResourceItem) {
        val selected = _selectedPairLiveData.value?.second
        _selectedPairLiveData.setValue(Pair(selected, item))
    }

    /**
     * Returns a default config when mediaClient is null or not an IPBXMediaClient; otherwise
     * copies the saved type and image path.
     */
    fun buildVbSettings(): ZmPtCameraView.VirtualBkgConfig {
        val settings = ZmPtCameraView.VirtualBkgConfig()
        (mediaClient as? IPBXMediaClient)?.let { client ->
            settings.setType(client.prevSelectedVBType)
            settings.setPath(client.preSelectedImageLocalPath)
        }
        return settings
    }

    /**
     * Saved type 0 picks the first item of type 1, type 1 the first item of type 2, and type 2 the
     * item whose effect id equals the saved resource id; any other type, or no match, posts
     * nothing.
     */
    fun selectResourceByType() {
        val settings = buildVbSettings()
        // the previously selected VB type maps to a resource type, or to an image resource by id
        val resource = when (settings.type) {
            0 -> findResource(1, null)
            1 -> findResource(2, null)
            2 -> findResource(null, (mediaClient as? IPBXMediaClient)?.prevSelectedVBResourceId)
            else -> return
        }
        postSelection(resource)
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes init in reverse order: the listener is removed first, then the service is
        // released.
        resourceService.removeListener(sinkListener)
        resourceService.release()
    }
}
