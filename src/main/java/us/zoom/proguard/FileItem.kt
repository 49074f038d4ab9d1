/*
 * Wraps either a folder or a file with an optional session id and derives the name, owner and sort
 * time shown for it. Each value falls back to empty, null or zero when the wrapped object is
 * missing.
 */
package us.zoom.proguard

import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.view.mm.MMZoomFile

/**
 * Represents a file or folder item.
 *
 */
data class FileItem (
    val id: String,
    val isFolder: Boolean,
    val zoomFile: MMZoomFile? = null,
    val sessionId: String? = null,
    val folder: ZmFolder? = null
) {
    fun getDisplayName(): String {
        return if (isFolder) {
            folder?.name ?: ""
        } else {
            // A whiteboard preview shows its whiteboard title instead of its file name, and a
            // missing file gives an empty string.
            if (zoomFile?.isWhiteboardPreview == true) zoomFile.whiteboardTitle ?: "" else zoomFile?.fileName ?: ""
        }
    }
    fun getOwnerName(): String? {
        if (isFolder) return null
        return zoomFile?.ownerName
    }

    fun getSortTime(): Long {
        return if (isFolder) {
            // Folders always sort with time 0, so they tie with one another.
            0L
        } else {
            zoomFile?.let { file ->
                if (file.fileStorageSource != 0) {
                    file.modifiedTime
                } else {
                    file.getLastedShareTime(sessionId)
                }
            } ?: 0L
        }
    }

    override fun toString(): String {
        return "ZmFileItem(id=$id, isFolder=$isFolder, zoomFile=$zoomFile, sessionId=$sessionId, folder=$folder)"
    }
}
