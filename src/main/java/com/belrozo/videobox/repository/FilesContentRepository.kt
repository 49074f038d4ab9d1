/*
 * Keeps the folder and file lists for a session's content view and publishes them through LiveData
 * objects that the caller hands in with setLiveData. setLiveData must run before any other method,
 * because the lateinit fields throw if they are read unset. File updates look up web IDs through
 * the content manager from ZoomMessengerProvider. They drop entries that are missing or that were
 * not shared after the erase time held in the StateFlow, then merge the rest into the current
 * list, request previews and a sync, and publish the result. Every edit copies the published list,
 * changes the copy and then publishes it.
 */
package com.belrozo.videobox.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMZoomFile
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.RegionUtils
import us.zoom.proguard.ZoomMessengerProvider

class FilesContentRepository {

    private lateinit var foldersLiveData: MutableLiveData<List<ZmFolder>>
    private lateinit var filesLiveData: MutableLiveData<List<MMZoomFile>>
    private lateinit var eraseTimeLiveData: MutableStateFlow<Long>

    companion object {
        private const val TAG = "FilesContentRepository"
    }

    /**
     * Orders files by lowercased name in the current locale; compareValues puts a null name before
     * any non-null one, so files without names sort first.
     */
    class FileNameComparator : Comparator<MMZoomFile> {
        override fun compare(o1: MMZoomFile, o2: MMZoomFile): Int {
            val f1 = o1.fileName?.lowercase(RegionUtils.getCurrentLocale())
            val f2 = o2.fileName?.lowercase(RegionUtils.getCurrentLocale())
            return compareValues(f1, f2)
        }
    }

    // A file is kept only if it was shared after the erase time and is not of type 6.
    private fun isShareTimeAfterErase(file: MMZoomFile, sessionId: String): Boolean {
        if(file.isDeletePending) return false
        val time = file.getLastedShareTime(sessionId)
        if(time <= 0) return false
        val eraseTime = eraseTimeLiveData.value
        // A share time equal to the erase time also drops the file; for example, with an erase
        // time of 100, a time of 100 is dropped and 101 is kept.
        if(time<=eraseTime) return false
        if (file.fileType == 6) return false
        return true
    }

    fun setLiveData(foldersLiveData: MutableLiveData<List<ZmFolder>>, filesLiveData: MutableLiveData<List<MMZoomFile>>, _eraseTimeLiveData: MutableStateFlow<Long>) {
        this.foldersLiveData = foldersLiveData
        this.filesLiveData = filesLiveData
        this.eraseTimeLiveData = _eraseTimeLiveData
    }

    fun addFileSearchResults(response: IMProtos.FileFilterSearchResults, sessionId: String, canRemovePDF: Boolean) {
        ZMLog.d(TAG, "adding file list totalSize  ${response.totalSize}")
        val webIds = ArrayList<String>()
        val items = response.searchResultList
        items.forEach { webIds.add(it.fileId) }
        ZMLog.d(TAG, "response ${response.totalSize} ${response.searchResultList.size}")
        updateOrAddOrDeleteContentFiles(webIds, sessionId, canRemovePDF = canRemovePDF)
    }

    /**
     * Runs the current list back through the update path, so files shared at or before a newer
     * erase time are removed; no sorting and no removal by storage source.
     */
    fun checkAllItemsForEraseTime(sessionId: String) {
        ZMLog.d(TAG, "checkAllItemsForEraseTime")
        val items = filesLiveData.value
        // A null list gives no IDs, and the update then publishes an empty copy.
        val webIds = items?.map { it.webID } ?: emptyList()
        ZMLog.d(TAG, "debug size is ${webIds.size}")
        updateOrAddOrDeleteContentFiles(webIds, sessionId, false, false)
    }

    /**
     * Puts the new folder at the front, while addFolderList appends at the end.
     */
    fun addFolder(name: String, id: String) {
        ZMLog.d(TAG, "adding a folder $name")
        val tempList = ArrayList<ZmFolder>()
        tempList.addAll(foldersLiveData.value ?: emptyList())
        tempList.add(0, ZmFolder(id, name))
        foldersLiveData.postValue(tempList)
    }

    /**
     * Calls with an empty file ID or session ID are ignored; reason is only logged.
     */
    fun updateOrAddOrDeleteContentFile(webFileID: String, sessionId: String, reason: String, sort: Boolean = false) {
        if (webFileID.isNotEmpty() && sessionId.isNotEmpty()) {
            ZMLog.d(TAG, "updateOrAddOrDeleteContentFile $reason")
            val webIds = ArrayList<String>()
            webIds.add(webFileID)
            updateOrAddOrDeleteContentFiles(webIds, sessionId, sort, false)
        }
    }

    fun addFolderList(list: List<IMProtos.FileFilterSearchResult>) {
        ZMLog.d(TAG, "adding folder list size  ${list.size}")
        val folderList = ArrayList<ZmFolder>(list.size)
        list.forEach { folderList.add(ZmFolder(it.folderId, it.folderName)) }
        val tempList = ArrayList<ZmFolder>()
        tempList.addAll(foldersLiveData.value ?: emptyList())
        tempList.addAll(folderList)
        foldersLiveData.postValue(tempList)
    }

    /**
     * For IDs [a, b], where a no longer resolves and b is valid, a is removed from the list and b
     * either replaces its entry in place or is appended at the end.
     */
    fun updateOrAddOrDeleteContentFiles(webIds: List<String>, sessionId: String, sort: Boolean = false, canRemovePDF: Boolean = false) {
        if (sessionId.isEmpty()) return
        val deleteWebIds = ArrayList<String>()
        val filesList = ArrayList<MMZoomFile>()
        webIds.forEach {
            val file = findFileByWebId(it)
            // Missing or erased files are removed; with canRemovePDF, files with storage source 0 and type 7 are removed too.
            if (file == null || !isShareTimeAfterErase(file, sessionId) || canRemovePDF && file.fileStorageSource == 0 && file.fileType == 7) {
                deleteWebIds.add(it)
            } else {
                filesList.add(file)
            }
        }
        val tempList = ArrayList<MMZoomFile>()
        tempList.addAll(filesLiveData.value ?: emptyList())
        // Removal runs before the merge, so a deleted ID is not added back later in the same call.
        deleteWebIds.forEach { webId -> tempList.removeAll { file -> file.webID == webId } }
        filesList.forEach {
            val fileType = it.fileType
            val fileMgr = ZoomMessengerProvider.getZoomFileContentMgr2()
            // Types 1 and 4 get an image preview download, and only when no preview path is set
            // yet.
            if ((fileType == 1 || fileType == 4)) {
                if(it.picturePreviewPath.isNullOrEmpty()) {
                    fileMgr?.downloadImgPreview(it.webID)
                }
            }
            if (it.isPlayableVideo) {
                if (it.attachmentPreviewPath.isNullOrEmpty()) {
                    fileMgr?.downloadPreviewAttachment(it.webID)
                }
            }
            // Each kept file gets an info sync, whether or not it was already in the list.
            fileMgr?.syncFileInfoByFileID(it.webID)
            val index = tempList.indexOfFirst { f -> f.webID == it.webID }
            // A new file goes to the end, and an existing entry keeps its position, so order
            // changes only when sort is true.
            if (index == -1) {
                tempList.add(it)
            }else{
                tempList[index] = it
            }
        }
        if (sort && tempList.size > 1) {
            tempList.sortWith(FileNameComparator())
        }
        // setValue publishes at once, while the folder methods and deleteContentFile use
        // postValue, which delivers later on the main thread.
        filesLiveData.setValue(tempList)
    }

    /**
     * Returns null if the manager is unavailable or has no file with that ID; otherwise it builds
     * a new MMZoomFile wrapper from the manager's record.
     */
    fun findFileByWebId(fileId: String): MMZoomFile? {
        val fileMgr = ZoomMessengerProvider.getZoomFileContentMgr2() ?: return null
        val zoomFile = fileMgr.getFileWithWebFileID(fileId) ?: return null
        return MMZoomFile.initWithZoomFile(zoomFile, fileMgr)
    }

    fun renameFolder(name: String, id: String) {
        ZMLog.d(TAG, "rename a folder $name")
        val tempList = ArrayList<ZmFolder>()
        tempList.addAll(foldersLiveData.value ?: emptyList())
        // Every folder with the ID is removed and one renamed entry goes back at the front. If the
        // ID is absent, nothing is added or posted.
        if(tempList.removeAll { it.id == id }) {
            tempList.add(0, ZmFolder(id, name))
            foldersLiveData.postValue(tempList)
        }
    }

    /**
     * Posts only when at least one entry was removed, so unknown IDs cause no update.
     */
    fun deleteContentFile(fileId: String) {
        if (fileId.isEmpty()) return
        val tempList = ArrayList<MMZoomFile>()
        tempList.addAll(filesLiveData.value ?: emptyList())
        if(tempList.removeAll { it.webID == fileId }) {
            filesLiveData.postValue(tempList)
        }
    }

    fun deleteContentFolder(fileId: String) {
        if (fileId.isEmpty()) return
        val tempList = ArrayList<ZmFolder>()
        tempList.addAll(foldersLiveData.value ?: emptyList())
        if(tempList.removeAll { it.id == fileId }) {
            foldersLiveData.postValue(tempList)
        }
    }

    /**
     * A blank JID returns an empty list; TextUtils.equals treats two nulls as equal and a null as
     * unequal to any string.
     */
    fun getWebIdsByOwnerJid(jid: String): List<String> {
        if (jid.isBlank()) {
            return emptyList()
        } else {
            val tempList = ArrayList<MMZoomFile>()
            tempList.addAll(filesLiveData.value ?: emptyList())
            if(tempList.isEmpty()){
                return emptyList()
            }
            val filesList: List<MMZoomFile> = tempList.filter { TextUtils.equals(it.ownerJid, jid) }
            return filesList.map { it.webID }
        }
    }
}
