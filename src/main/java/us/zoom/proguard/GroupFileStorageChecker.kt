/*
 * Classifies a session's group file storage by the messenger's storage type number. A type above 1
 * counts as cloud and exactly 1 as local. A missing messenger answers false for both.
 */
package us.zoom.proguard

class GroupFileStorageChecker {

    fun hasCloudFileStorage(sessionId: String): Boolean {
        var result = false
        ZoomMessengerProvider.getZoomMessenger2()?.also {
            result = it.groupFileStorageType(sessionId) > 1
        }
        return result
    }

    fun isLocalStorageGroup(isGroup: Boolean, sessionId: String): Boolean {
        if (!isGroup) {
            return false
        }
        var result = false
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        // An empty or null session id also yields false, before the type is queried.
        if (!StringUtils.isEmptyOrNull(sessionId) && zoomMessenger != null && zoomMessenger.groupFileStorageType(
                sessionId
            ) == 1
        ) {
            result = true
        }
        return result
    }

}
