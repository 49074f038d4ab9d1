/*
 * Backs a screen that lists the files and folders of one chat session. It pages search results in,
 * merges folders and files, and turns them into sectioned display rows with headers and footers.
 * Loading starts at loadData, which resets paging on a reload and then calls continueToSearch.
 * That call runs searchWithFilter, which fetches remote folder content while hasMoreRemote holds
 * and local results after that. folderListLiveData and fileListLiveData are handed to the
 * repository in init and feed the mediators built there: mergedListLiveData, then
 * searchResultLiveData and emptyStateLiveData. setMode must run before setSessionId, because
 * setSessionId reads mode to pick the default sort.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.repository.FilesContentRepository
import com.belrozo.videobox.repository.MMFileSearchRepository
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import com.belrozo.videobox.view.mm.MMZoomFile
import java.text.SimpleDateFormat
import java.util.Date
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.FileItem
import us.zoom.proguard.StringUtils
import us.zoom.proguard.GenericUtil
import us.zoom.proguard.RegionUtils
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.proguard.WaterMarkHelper
import us.zoom.proguard.Resource
import us.zoom.proguard.ChatFileAdapter
import us.zoom.proguard.IMUtils

/**
 * Builds on MMFileStorageViewModel, from which it uses sessionIdFlow, rootFolder, nodeUrl and
 * errorType.
 */
class MMSessionFilesViewModel : MMFileStorageViewModel() {

    companion object {
        private const val TAG = "MMSessionFilesViewModel"

    }

    /**
     * Set through setMode. After a reset, remote search can run again only when this is 0, and A
     * to Z sorting is offered only when it is 0.
     */
    private var mode = 0
    /**
     * Becomes true once setFolder runs. From then on, reloads search inside rootFolder instead of
     * refreshing the root node, and onGetRootNodeInfo stops filling rootFolder.
     */
    private var folderSelected = false

    /**
     * Holds the ids of searches still awaited. searchWithFilter drops any response whose id is not
     * here, so clearing the set in resetState makes pages from before a reload get ignored.
     */
    private val pendingRequestIds = hashSetOf<Long>()

    /**
     * Holds the file and folder lists. Every list change in this class, whether from a search page
     * or a callback, goes through it.
     */
    private val repository = FilesContentRepository()

    /**
     * Holds the final rows for the adapter, rebuilt by buildSectionedList whenever the merged list
     * or the loading-more flag changes.
     */
    private val searchResultLiveData =
        MediatorLiveData<Resource<List<ChatFileAdapter.DisplayItems.DisplayItem>>>()

    /**
     * Holds folders followed by files, as built by buildItems from the two list sources.
     */
    private val mergedListLiveData = MediatorLiveData<List<FileItem>>()

    /**
     * True while a reload waits for its first answer. It is cleared when a current response
     * arrives or a search throws.
     */
    internal val loadingStateLiveData = MutableLiveData<Boolean>()

    /**
     * True while loading or while the merged list is empty, as computed by updateEmptyState.
     */
    private val emptyStateLiveData = MediatorLiveData<Boolean>()

    private val isEmptyLiveData: LiveData<Boolean> = mergedListLiveData.map { it.isEmpty() }

    /**
     * Holds the current sort. setSessionId picks the default, and setSortType changes it and
     * reloads.
     */
    private val sortTypeFlow =
        MutableStateFlow<SearchContentResultSortType>(SearchContentResultSortType.MOST_RELEVANT)

    private val sortTypeStateFlow: StateFlow<SearchContentResultSortType> = sortTypeFlow

    /**
     * Handed to the repository in init, and NotifyOutdatedHistoryRemoved stores the erase end time
     * here. As a StateFlow it emits only when the new value differs from the current one.
     */
    private val refreshTokenFlow = MutableStateFlow(-1L)

    /**
     * Paging cursor taken from the last accepted response. It is sent with the next
     * continueToSearch and emptied by resetState.
     */
    private var searchAfter = ""
    /**
     * Together with hasMoreLocal, tells whether another remote or local page may exist. When both
     * are false, a non-reload loadData starts no search.
     */
    private var hasMoreRemote = true
    private var hasMoreLocal = true

    private val folderListLiveData = MutableLiveData<List<ZmFolder>>()

    private val fileListLiveData = MutableLiveData<List<MMZoomFile>>()

    private val searchingLiveData = MutableLiveData<Boolean>()

    /**
     * The filters used until setFilterParams replaces them; getDefaultFilterParams also returns
     * this object.
     */
    private val defaultFilterParams = MMSearchFilterParams().apply {
        filtersType = 0
        fileType = 1
        isIgnoreSelectedSession = true
    }

    private val filterParamsLiveData = MutableLiveData<MMSearchFilterParams>().apply {
        value = defaultFilterParams
    }

    // sort rule codes as used by the search request
    private fun sortTypeToCode(type: SearchContentResultSortType): Int = GenericUtil.identity(
        when (type) {
            // These codes are saved by continueToSearch and read back in setSessionId. There, 2
            // restores MOST_RELEVANT and 6 restores MOST_RECENTLY_ADDED, so changing a code
            // changes which default a saved choice brings back.
            SearchContentResultSortType.MOST_RELEVANT -> 2
            SearchContentResultSortType.MOST_RECENTLY_ADDED -> 6
            SearchContentResultSortType.NAME_A_TO_Z -> 3
        }
    )

    /**
     * Runs one page of search and hands the page to the repository. A blank session returns at
     * once with no state change. Remote pages go to addFolderList and local pages to
     * addFileSearchResults. When a remote page comes back with no next cursor, remote paging ends
     * and a non-reload loadData starts the local phase. For example, a remote page returns a blank
     * searchAfter, so hasMoreRemote turns false, and the follow-up search runs with
     * searchRemoteFile false. Any exception keeps the previous rows but marks them as an error.
     */
    private suspend fun searchWithFilter(
        sessionId: String,
        filterParams: MMSearchFilterParams,
        searchRemoteFile: Boolean,
        searchAfter: String,
        sortRule: Int,
        nodeId: String? = null,
    ) {
        if (sessionId.isBlank()) return
        try {
            // The current time in milliseconds serves as the request id. It is recorded before the
            // call so the response can be matched against pendingRequestIds.
            val requestId = System.currentTimeMillis()

            pendingRequestIds.add(requestId)

            // The arguments are positional, so their order must match webSearchFile. The last
            // flags carry mode, whether a folder was picked, and whether nodeUrl is empty.
            val searchFileRepository = MMFileSearchRepository()
            val result = searchFileRepository.webSearchFile(
                sortRule,
                false,
                filterParams,
                searchRemoteFile,
                40,
                searchAfter,
                sessionId,
                nodeId,
                this.mode,
                this.folderSelected,
                this.nodeUrl.value.isNullOrBlank(),
                requestId
            )

            val resp = result.first
            val id = result.second

            ZMLog.d(
                TAG,
                "web search file response totalSize ${
                    resp.totalSize
                } searchAfter ${resp.searchAfter}"
            )

            // A response whose id was cleared by resetState belongs to an earlier load. It is
            // dropped without touching the cursor, the paging flags or the loading state.
            if (!pendingRequestIds.contains(id)) {
                ZMLog.e(TAG, "web search request was made before a refresh, ignore response")
                return
            } else {
                pendingRequestIds.remove(id)
                loadingStateLiveData.postValue(false)
            }
            // Written with this@ because the parameter of the same name shadows the field.
            this@MMSessionFilesViewModel.searchAfter = resp.searchAfter

            // Computed here so that a finished remote phase can hand over to local search below.
            val emptyResult = resp.searchAfter.isNullOrBlank() && searchRemoteFile

            if (searchRemoteFile) {
                // A blank cursor means this source has no more pages.
                hasMoreRemote = resp.searchAfter.isBlank().not()
                repository.addFolderList(resp.searchResultList)
            } else {
                hasMoreLocal = resp.searchAfter.isBlank().not()
                repository.addFileSearchResults(resp, sessionId, filterParams.fileType == 2)
            }

            // Moves straight into the local phase without waiting for the user to scroll further.
            if(emptyResult) {
                loadData("auto loading files", false)
            }

        } catch (e: Exception) {
            ZMLog.e(TAG, "MMSessionFilesViewModel $e")
            loadingStateLiveData.postValue(false)
            // The previous rows stay as the error data. The previous message is kept if one
            // exists; otherwise the message is "load failed".
            searchResultLiveData.postValue(
                Resource.error(
                    searchResultLiveData.value?.message ?: "load failed",
                    searchResultLiveData.value?.data
                )
            )
        }
        // Clears the loading-more footer after a success or a failure. A dropped stale response
        // returns earlier and never reaches this line.
        searchingLiveData.postValue(false)

    }

    /**
     * Builds the section label for MOST_RECENTLY_ADDED. The month has no leading zero, so March
     * gives a label ending in "-3". A new formatter is made per call because SimpleDateFormat
     * instances are not thread-safe.
     */
    private fun formatYearMonth(time: Long): String {
        val df = SimpleDateFormat("yyyy-M", RegionUtils.getCurrentLocale())
        return df.format(Date(time))
    }

    /**
     * Fills rootFolder from the storage root node only when the user has not picked a folder, the
     * result is for the open session, and no root id is set yet. A later root result does not
     * replace an id that is already set.
     */
    private val embeddedListener: EmbeddedFileIntegrationUICallback.IEmbeddedFileIntegrationUICallbackListener =
        object :
            EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
            override fun onGetRootNodeInfo(result: PTAppProtos.FileStorageGetRootNodeInfoResult?) {
                val sessionId = result?.sessionId
                val rootNodeId = result?.rootNodeInfo?.rootNodeId

                if (!folderSelected && sessionIdFlow.value == sessionId && !rootNodeId.isNullOrEmpty()) {
                    if (rootFolder.value?.id.isNullOrBlank()) {
                        rootFolder.postValue(ZmFolder(rootNodeId))
                    }
                }
            }
        }

    /**
     * Folders come first, then files, each wrapped in a FileItem. A null list adds nothing, so
     * either side may arrive before the other. Files use webID as their id and carry the open
     * session id.
     */
    private fun buildItems(
        folders: List<ZmFolder>?,
        files: List<MMZoomFile>?,
    ): List<FileItem> {
        val list = mutableListOf<FileItem>()
        folders?.forEach { folder ->
            list.add(FileItem(id = folder.id, isFolder = true, folder = folder))
        }
        files?.forEach { file ->
            list.add(FileItem(file.webID, isFolder = false, zoomFile = file, sessionId = sessionIdFlow.value))
        }
        return list
    }

    //SDK callback
    private val messengerListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        // Refreshes the file on every progress report, whatever the percentage, using the open
        // session id.
        override fun FT_DownloadByFileID_OnProgress(
            reqId: String,
            sFileId: String?,
            percentage: Int,
            downloadSize: Int,
            ret: Int
        ) {
            ZMLog.d(TAG, "call back FT_DownloadByFileID_OnProgress")
            sFileId?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    sFileId,
                    sessionIdFlow.value,
                    "FT_DownloadByFileID_OnProgress"
                )
            }
        }

        // Only events for the open session are handled; the rest are ignored.
        override fun Indicate_FileActionStatus(
            actionType: Int,
            fileId: String?,
            requestId: String?,
            fileName: String?,
            sessionId: String?,
            threadId: String?
        ) {
            ZMLog.d(TAG, "call back Indicate_FileActionStatus")
            if (sessionId == sessionIdFlow.value) {
                fileId?.let { handleFileActionStatus(actionType, it) }
            }
        }

        override fun Indicate_FileAttachInfoUpdate(
            reqID: String,
            fileId: String?,
            reason: Int
        ) {
            ZMLog.d(TAG, "call back Indicate_FileAttachInfoUpdate")
            // The callbacks that check a reason treat any non-zero value as failure and stop. A
            // null id is skipped; otherwise the repository re-reads the file for the open session.
            if (reason != 0) {
                return
            }
            fileId?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    this,
                    sessionIdFlow.value,
                    "Indicate_FileAttachInfoUpdate"
                )
            }
        }

        // The event does not say whether the id is a file or a folder, so both lists drop it.
        override fun Indicate_FileDeleted(reqID: String, fileID: String?, reason: Int) {
            ZMLog.d(TAG, "call back Indicate_FileDeleted")
            if (reason != 0) {
                return
            }
            fileID?.apply {
                repository.deleteContentFile(this)
                repository.deleteContentFolder(this)
            }
        }

        override fun Indicate_FileDownloaded(reqID: String, fileId: String?, reason: Int) {
            ZMLog.d(TAG, "call back Indicate_FileDownloaded")
            if (reason != 0) {
                return
            }
            fileId?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    this,
                    sessionIdFlow.value,
                    "Indicate_FileDownloaded"
                )
            }
        }

        override fun Indicate_FileShared(
            reqID: String,
            fileID: String?,
            sharee: String,
            newSession: String,
            newMsgXmppID: String,
            reason: Int
        ) {
            ZMLog.d(TAG, "call back Indicate_FileShared")
            if (reason != 0) {
                return
            }
            fileID?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    this,
                    sessionIdFlow.value,
                    "Indicate_FileShared"
                )
            }
        }

        override fun Indicate_FileUnshared(reqId: String, fileID: String?, reason: Int) {
            ZMLog.d(TAG, "call back Indicate_FileUnshared")
            if (reason != 0) {
                return
            }
            fileID?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    this,
                    sessionIdFlow.value,
                    "Indicate_FileUnshared"
                )
            }
        }

        // This event has no reason code, so any non-null id is refreshed.
        override fun Indicate_NewFileSharedByOthers(fileID: String?) {
            ZMLog.d(TAG, "call back Indicate_NewFileSharedByOthers")
            fileID?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    this,
                    sessionIdFlow.value,
                    "Indicate_NewFileSharedByOthers"
                )
            }
        }

        // preview file downloaded
        override fun Indicate_PreviewDownloaded(reqId: String, fileId: String?, reason: Int) {
            ZMLog.d(TAG, "call back Indicate_PreviewDownloaded $fileId $reqId $reason")
            if (reason != 0) {
                return
            }
            fileId?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    this,
                    sessionIdFlow.value,
                    "Indicate_PreviewDownloaded"
                )
            }
        }

        // Only logged; this response does not change the list.
        override fun Indicate_QuerySessionFilesResponse(
            reqId: String,
            session: String,
            errorCode: Int,
            fileList: MutableList<String>?,
            startOffset: Long,
            nextOffset: Long
        ) {
            ZMLog.d(TAG, "call back Indicate_QuerySessionFilesResponse $reqId")
        }

        // rename file result
        override fun Indicate_RenameFileResponse(
            reason: Int,
            reqId: String,
            fileId: String?,
            newName: String
        ) {
            ZMLog.d(TAG, "call back Indicate_RenameFileResponse")
            if (reason != 0) {
                return
            }
            fileId?.apply {
                repository.updateOrAddOrDeleteContentFile(
                    this,
                    sessionIdFlow.value,
                    "Indicate_RenameFileResponse"
                )
            }
        }


        // Handles storage events for the open session, chosen by action and then by node type (1
        // file, 2 folder). File adds, edits and renames pass whether A to Z sort is on. Folders
        // are added or renamed by name, and edits touch files only. Actions or node types not
        // listed here do nothing.
        override fun Indicate_ThirdPartyFileStorageEvent(resp: IMProtos.FileEventInfoRsp) {
            ZMLog.d(TAG, "sam call back Indicate_ThirdPartyFileStorageEvent ${resp.action}")
            // A blank session id cannot match the open session, so the event is dropped.
            if (resp.sessionId.isNullOrBlank()) {
                return
            }
            if (resp.sessionId == sessionIdFlow.value) {
                // node type 1 is a file, 2 is a folder
                when (resp.action) {
                    // add
                    3 -> {
                        when (resp.nodetype) {
                            1 -> {
                                repository.updateOrAddOrDeleteContentFile(
                                    resp.fileId,
                                    sessionIdFlow.value,
                                    "ZoomMsgNotifyAction_AddFile",
                                    sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                                )
                            }

                            2 -> {
                                repository.addFolder(resp.name, resp.fileId)
                            }
                        }
                    }

                    // edit
                    7 -> {
                        when (resp.nodetype) {
                            1 -> {
                                repository.updateOrAddOrDeleteContentFile(
                                    resp.fileId,
                                    sessionIdFlow.value,
                                    "ZoomMsgNotifyAction_EditFile",
                                    sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                                )
                            }
                        }
                    }

                    // rename
                    0 -> {
                        when (resp.nodetype) {
                            1 -> {
                                repository.updateOrAddOrDeleteContentFile(
                                    resp.fileId,
                                    sessionIdFlow.value,
                                    "ZoomMSGNotifyAction_RenameFile",
                                    sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                                )
                            }

                            2 -> {
                                repository.renameFolder(resp.name, resp.fileId)
                            }
                        }
                    }

                    // delete
                    1 -> {
                        when (resp.nodetype) {
                            1 -> {
                                repository.deleteContentFile(resp.fileId)
                            }

                            2 -> {
                                repository.deleteContentFolder(resp.fileId)
                            }
                        }
                    }

                    // move
                    15 -> {
                        // Moves matter only while a folder id is set. A node moved into that
                        // folder is added or updated, and a node moved out of it is removed from
                        // both lists. A move between two other folders is ignored; for example,
                        // with folder F open, a parentId of F adds the node and an
                        // originalParentId of F removes it.
                        val currentNodeId = rootFolder.value?.id ?: return
                        if (currentNodeId.isBlank()) {
                            return
                        }
                        if (currentNodeId == resp.parentId) {
                            repository.updateOrAddOrDeleteContentFile(
                                resp.fileId,
                                sessionIdFlow.value,
                                "ZoomMSGNotifyAction_MoveFile",
                                sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                            )
                        } else if (currentNodeId == resp.originalParentId) {
                            repository.deleteContentFile(resp.fileId)
                            repository.deleteContentFolder(resp.fileId)
                        }
                    }
                }
            }
        }

        override fun NotifyOutdatedHistoryRemoved(
            sessionIds: MutableList<String>?,
            deleteAllEndTime: Long
        ) {
            ZMLog.d(TAG, "call back NotifyOutdatedHistoryRemoved")
            // Applies only when the open session is in the list and the end time is not negative.
            // The repository then checks every item against the erase time.
            if (!sessionIds.isNullOrEmpty() && sessionIds.contains(sessionIdFlow.value)) {
                if (deleteAllEndTime >= 0L) {
                    refreshTokenFlow.value = deleteAllEndTime
                    repository.checkAllItemsForEraseTime(sessionIdFlow.value)
                }
            }
        }


        // Refreshes, in one call, every file whose owner has this JID. An empty JID is ignored.
        override fun onIndicateInfoUpdatedWithJID(jid: String) {
            ZMLog.d(TAG, "call back onIndicateInfoUpdatedWithJID")
            if (jid.isEmpty()) return
            val webIds = repository.getWebIdsByOwnerJid(jid)
            repository.updateOrAddOrDeleteContentFiles(
                webIds = webIds,
                sessionId = sessionIdFlow.value
            )
        }
    }

    /**
     * Decides what a file action does to the list. An unknown file or action 1 is deleted. Action
     * 2 keeps the file only if one of its share actions names the open session as sharee;
     * otherwise the file is deleted. Any other action refreshes the file. For example, action 2 on
     * a file shared to sessions A and B, with B open, keeps and refreshes it.
     */
    private fun handleFileActionStatus(actionType: Int, fileId: String) {
        ZMLog.d(TAG, "onIndicateFileActionStatus actionType $actionType fileId $fileId")
        val existingFile = repository.findFileByWebId(fileId)
        if (existingFile == null || actionType == 1) {

            // unknown file or a delete action: remove it right away
            ZMLog.d(
                TAG,
                "file is null or action is delete, we want to delete right away, actionType $actionType fileId $fileId"
            )
            repository.deleteContentFile(fileId)
        } else if (actionType == 2) {
            ZMLog.d(TAG, "333onIndicateFileActionStatus actionType $actionType fileId $fileId")
            val shouldAddBackToTheList =
                existingFile.shareAction.any { StringUtils.isSameString(it.sharee, sessionIdFlow.value) }
            if (shouldAddBackToTheList) {
                repository.updateOrAddOrDeleteContentFile(
                    fileId,
                    sessionIdFlow.value,
                    "onIndicateFileActionStatus 1"
                )
                ZMLog.d(TAG, "444onIndicateFileActionStatus actionType $actionType fileId $fileId")
            } else {
                repository.deleteContentFile(fileId)
                ZMLog.d(TAG, "555onIndicateFileActionStatus actionType $actionType fileId $fileId")
            }
        } else {
            repository.updateOrAddOrDeleteContentFile(fileId, sessionIdFlow.value, "onIndicateFileActionStatus 2")
            ZMLog.d(TAG, "666onIndicateFileActionStatus actionType $actionType fileId $fileId")
        }
    }

    /**
     * Null inputs count as false; for example, loading null with isEmpty true gives true.
     */
    private fun updateEmptyState(loading: Boolean?, isEmpty: Boolean?) {
        emptyStateLiveData.postValue((loading ?: false) || (isEmpty ?: false))
    }

    /**
     * Turns the merged list into adapter rows: type 0 headers with a label, type 1 item rows, and
     * a type 2 footer carrying the loading-more flag. A type 3 row labelled with the session id
     * follows when the messenger reports a storage time interval. Both footers are added only when
     * at least one row exists, so an empty list yields an empty success. It sets value directly,
     * so it must run on the main thread, where the mediator callbacks call it.
     */
    private fun buildSectionedList(list: List<FileItem>?, loadingMore: Boolean? = false) {
        val items = list ?: emptyList()

        ZMLog.d(
            TAG, "combine ${items.size} ${
                Thread.currentThread().name
            }"
        )
        val outList = mutableListOf<ChatFileAdapter.DisplayItems.DisplayItem>()

        GenericUtil.identity(
            when (sortTypeFlow.value) {
                // A header appears the first time each letter is met, matched case-insensitively.
                // For example, "apple", "Avocado", "beta" give A, apple, Avocado, B, beta. Folders
                // and names that do not start with an ASCII letter get no header. Items keep their
                // incoming order, so a letter met again later gets no second header.
                SearchContentResultSortType.NAME_A_TO_Z -> {
                    // one header per initial letter 'A'..'Z'
                    val seen = hashMapOf<Char, Boolean>().apply {
                        ('A'..'Z').forEach { put(it, false) }
                    }

                    for (item in items) {
                        if (!item.isFolder && !item.getDisplayName().isBlank()
                            && isAsciiLetter(item.getDisplayName()[0])
                        ) {
                            val key = item.getDisplayName()[0].uppercaseChar()
                            if (seen.containsKey(key) && seen[key] == false) {
                                seen[key] = true
                                outList.add(ChatFileAdapter.DisplayItems.DisplayItem(0, label = key.toString()))
                            }
                            outList.add(ChatFileAdapter.DisplayItems.DisplayItem(1, file = item))
                        } else {
                            outList.add(ChatFileAdapter.DisplayItems.DisplayItem(1, file = item))
                        }
                    }
                }

                // Plain item rows with no headers.
                SearchContentResultSortType.MOST_RELEVANT  -> {
                    for (item in items) {
                        outList.add(
                            ChatFileAdapter.DisplayItems.DisplayItem(
                                1,
                                file = item
                            )
                        )
                    }
                }
                // Folders are added without headers. Each file gets a year-month header the first
                // time its latest share time in this session falls in that month. Every non-folder
                // item must carry a zoomFile, as buildItems sets it.
                SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                    val seen = hashSetOf<String>()
                    for (item in items) {
                        if (item.isFolder) {
                            outList.add(
                                ChatFileAdapter.DisplayItems.DisplayItem(
                                    1,
                                    file = item
                                )
                            )
                        } else {
                            val ts = item.zoomFile!!.getLastedShareTime(sessionIdFlow.value)
                            val ym = formatYearMonth(ts)
                            if (!seen.contains(ym)) {
                                seen.add(ym)
                                outList.add(ChatFileAdapter.DisplayItems.DisplayItem(0, label = ym))
                            }

                            // File item
                            outList.add(
                                ChatFileAdapter.DisplayItems.DisplayItem(
                                    1,
                                    file = item
                                )
                            )
                        }
                    }
                }
            }
        )

        if (outList.size > 0) {
            outList.add(
                ChatFileAdapter.DisplayItems.DisplayItem(
                    type = 2,
                    isLoading = loadingMore ?: false
                )
            )

            // Needs a messenger that returns a non-null storage interval for this session's self
            // flag.
            val messenger = ZoomMessengerProvider.getZoomMessenger2()
            if (messenger != null &&
                messenger.getStorageTimeInterval(WaterMarkHelper.isSelf(sessionIdFlow.value)) != null
            ) {
                outList.add(
                    ChatFileAdapter.DisplayItems.DisplayItem(
                        3,
                        label = sessionIdFlow.value
                    )
                )
            }
        }

        searchResultLiveData.value = Resource.success(outList)
    }

    /**
     * Limited to ASCII so that the uppercased key is always one of the 'A'..'Z' entries; a name
     * starting with 'é' gets no header.
     */
    private fun isAsciiLetter(c: Char): Boolean = (c in 'a'..'z') || (c in 'A'..'Z')

    /**
     * Call this before setSessionId and before any load, since both read mode.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Marks the folder as chosen, so later reloads search inside it and root-node results no
     * longer replace it. Setting value this way needs the main thread.
     */
    fun setFolder(folder: ZmFolder) {
        folderSelected = true
        rootFolder.value = folder
    }

    /**
     * Replacing the filters always reloads from the first page.
     */
    fun setFilterParams(filterParams: MMSearchFilterParams) {
        ZMLog.d(TAG, filterParams.toString())
        filterParamsLiveData.value = filterParams
        loadData("setFilterParamsAndReload", true)
    }

    /**
     * The entry point for both reloads and paging; a blank session does nothing. A reload clears
     * paging state, shows loading, and then refreshes the root node or searches the chosen folder.
     * A non-reload call continues from searchAfter, showing the loading-more footer, unless both
     * sources are exhausted. Without a root folder id, no search starts. The work begins on the IO
     * dispatcher.
     */
    fun loadData(
        reason: String,
        reload: Boolean
    ) {
        ZMLog.d(TAG, "loadListData with reason $reason $reload")
        if (sessionIdFlow.value.isBlank()) return
        viewModelScope.launch(Dispatchers.IO) {
            if (reload) {
                resetState()
                loadingStateLiveData.postValue(true)
                if (!folderSelected) {
                    refreshRootNode()
                } else {
                    rootFolder.value?.id?.let {
                        continueToSearch(it)
                    }
                }
            } else {
                if (!hasMoreRemote && !hasMoreLocal) {
                    ZMLog.d(TAG, "Reach the end of the list")
                } else {
                    searchingLiveData.postValue(true)
                    rootFolder.value?.id?.let {
                        continueToSearch(it)
                    }
                }
            }
        }
    }

     /**
      * Changes the sort and reloads from the first page. The new rule is saved when
      * continueToSearch runs.
      */
     fun setSortType(
        type: SearchContentResultSortType
    ) {
        sortTypeFlow.value = type
        loadData("sort type changed", true)
    }

    /**
     * Picks the default sort from the rule last saved by continueToSearch. In mode 0 for the
     * user's own session, the result is NAME_A_TO_Z unless the saved code is 6, which gives
     * MOST_RECENTLY_ADDED. In mode 0 for another session, code 2 gives MOST_RELEVANT and anything
     * else gives MOST_RECENTLY_ADDED. Other modes use the same rule as another session. No load
     * starts here.
     */
    override fun setSessionId(sessionId: String) {
        super.setSessionId(sessionId)
        val isMySession = isMySession()
        val savedSortRule = IMUtils.getFileSortRule()
        if (mode == 0) {
            if (isMySession) {
                if (savedSortRule != 6) {
                    sortTypeFlow.value = SearchContentResultSortType.NAME_A_TO_Z
                } else {
                    sortTypeFlow.value = SearchContentResultSortType.MOST_RECENTLY_ADDED
                }
            } else {
                if (savedSortRule != 2) {
                    sortTypeFlow.value = SearchContentResultSortType.MOST_RECENTLY_ADDED
                } else {
                    sortTypeFlow.value = SearchContentResultSortType.MOST_RELEVANT
                }
            }
        } else {
            sortTypeFlow.value = if (savedSortRule == 2) {
                SearchContentResultSortType.MOST_RELEVANT
            } else {
                SearchContentResultSortType.MOST_RECENTLY_ADDED
            }
        }
    }

    /**
     * Runs at the start of every reload. Remote paging restarts only in mode 0, while local paging
     * always restarts. The posted empty lists reach the merged list through the mediators set up
     * in init.
     */
    private fun resetState() {
        pendingRequestIds.clear()
        searchAfter = ""

        hasMoreRemote = mode == 0
        hasMoreLocal = true

        folderListLiveData.postValue(emptyList())
        fileListLiveData.postValue(emptyList())
    }

    /**
     * Saves the current sort code, narrows remote search, and launches one page on viewModelScope.
     * Remote search needs a non-blank node and no active filters. For example, inside a folder
     * with filtersCount 2, hasMoreRemote turns false and only local results are fetched. Once
     * false, hasMoreRemote stays false until the next reset.
     */
    fun continueToSearch(nodeId: String?) {
        ZMLog.d(TAG, "continueToSearchCall nodeId is $nodeId")
        if (sessionIdFlow.value.isBlank()) return
        val sortRule = sortTypeToCode(sortTypeStateFlow.value)
        IMUtils.saveFileSortRule(sortRule)

        // remote files are only searched inside a folder and without filters
        if (!nodeId.isNullOrBlank()) {
            // filterParamsLiveData is seeded with the defaults at construction, so its value is
            // present.
            if (filterParamsLiveData.value!!.filtersCount > 0) {
                hasMoreRemote = false
            }
        } else {
            hasMoreRemote = false
        }

        viewModelScope.launch {
            searchWithFilter(
                sessionIdFlow.value,
                filterParamsLiveData.value!!,
                hasMoreRemote,
                searchAfter,
                sortRule,
                nodeId
            )
        }
    }


    /**
     * Deletes through the messenger first and removes the file locally only if the delete returns
     * a non-blank answer. A blank id, a missing messenger or a missing content manager ends
     * quietly. A bad connection posts NO_NETWORK, and a blank answer posts DELETE_ERROR.
     */
    fun deleteFileWithSDK(fileId: String) {
        viewModelScope.launch {
            if (fileId.isBlank()) return@launch

            val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return@launch

            if (!messenger.isConnectionGood) {
                errorType.postValue(MMFileStorageViewModel.Companion.CommonErrorType.NO_NETWORK)
                return@launch
            }

            val storageMgr = ZoomMessengerProvider.getZoomFileContentMgr2() ?: return@launch

            val zoomFile = repository.findFileByWebId(fileId)
            val deleteFileResponse = storageMgr.deleteFile(zoomFile, sessionIdFlow.value)
            if (deleteFileResponse.isNullOrBlank()) {
                errorType.postValue(MMFileStorageViewModel.Companion.CommonErrorType.DELETE_ERROR)
            } else {
                repository.deleteContentFile(fileId)
            }
        }
    }

    /**
     * Removes the file from the local list only, with no messenger call.
     */
    fun removeFile(webFileID: String) {
        repository.deleteContentFile(webFileID)
    }


    fun getSearchResults(): LiveData<Resource<List<ChatFileAdapter.DisplayItems.DisplayItem>>> {
        return searchResultLiveData
    }

    val filterParams: LiveData<MMSearchFilterParams> = filterParamsLiveData

    fun getDefaultFilterParams(): MMSearchFilterParams {
        return defaultFilterParams
    }

    /**
     * Tells whether the open session is the user's own, according to WaterMarkHelper.isSelf.
     */
    fun isMySession() = WaterMarkHelper.isSelf(sessionIdFlow.value)

    /** A to Z is offered in mode 0 for your own session, as setSessionId picks it as the default. */
    fun isNameSortAvailable() = mode == 0 && isMySession()

    /**
     * Returns the current user's JID, or null when there is no messenger or no self entry.
     */
    fun getMyJid(): String? {
        return ZoomMessengerProvider.getZoomMessenger2()?.let {
            return it.myself?.jid
        }
    }

    /**
     * Removes the listeners added in init, so the shared managers stop calling into a cleared view
     * model.
     */
    override fun onCleared() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener)
        EmbeddedFileIntegrationUICallback.getInstance()
            .removeListener(embeddedListener)
        super.onCleared()
    }

    val sortType: StateFlow<SearchContentResultSortType>
        get() {
            return sortTypeStateFlow
        }

    val emptyState:LiveData<Boolean>
        get() {
            return emptyStateLiveData
        }

    /**
     * Registers both listeners, hands the repository its output LiveData and the refresh token,
     * and then wires the mediators. viewModelScope runs on the main thread by default, which
     * addSource requires. Each merge reads the other source's latest value, so a change to either
     * list rebuilds the whole item list.
     */
    init {
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener)
        EmbeddedFileIntegrationUICallback.getInstance().addListener(embeddedListener)
        repository.setLiveData(folderListLiveData, fileListLiveData, refreshTokenFlow)

        viewModelScope.launch {
            mergedListLiveData.addSource(folderListLiveData) { folders ->
                mergedListLiveData.postValue(buildItems(folders, fileListLiveData.value))
            }
            mergedListLiveData.addSource(fileListLiveData) { files ->
                mergedListLiveData.postValue(buildItems(folderListLiveData.value, files))
            }
            searchResultLiveData.addSource(mergedListLiveData) { list ->
                buildSectionedList(list, searchingLiveData.value)
            }
            searchResultLiveData.addSource(searchingLiveData) { loadingMore ->
                buildSectionedList(mergedListLiveData.value, loadingMore)
            }
            emptyStateLiveData.addSource(loadingStateLiveData) { loading ->
                updateEmptyState(loading, isEmptyLiveData.value)
            }
            emptyStateLiveData.addSource(isEmptyLiveData) { isEmpty ->
                updateEmptyState(isEmpty, isEmptyLiveData.value)
            }
        }
    }

}
