/*
 * Base ViewModel for a channel's embedded cloud file storage: it resolves the root folder for the
 * current session and turns storage responses into an error type and an optional link to open.
 * Callers set the session id, then call refreshRootNode from a coroutine. Channels with cloud
 * storage read the root node from the repository cache and fall back to the network. Other
 * channels get a placeholder folder at once. Results, errors and loading flow out as LiveData;
 * protected mutable accessors let subclasses post to the same objects. An auth-result listener
 * added in init clears the link after successful authorization and is removed in onCleared.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.repository.EmbeddedFileIntegrationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.GroupFileStorageChecker

open class MMFileStorageViewModel : ViewModel(){

    companion object {
        private const val TAG = "MMFileStorageViewModel"

        /**
         * Each constant pairs a name with a numeric return code; codes are matched exactly.
         */
        enum class CommonErrorType(val errorCode: Int) {
            NO_NETWORK(-50),
            DELETE_ERROR(-25),
            NO_ERROR(0),
            UNKNOWN_ERROR(-1),
            NO_PERMISSION(4011),
            APP_DISABLED_BY_ADMIN(4038),
            APP_DISABLED_BY_ZOOM(4039),
            APP_NOT_FOUND(4041),
            RESOURCE_NOT_EXIST(4044),
            RESOURCE_CONFLICTS(4091),
            SYSTEM_BUSY(10011),

            // 以下是文件集成专用
            FILE_INTEGRATION_ERROR_NEED_OAUTH(40300),
            FILE_INTEGRATION_ERROR_FILE_NOT_FOUND(30003),
            FILE_INTEGRATION_ERROR_NAME_EXISTED(30004),
            FILE_INTEGRATION_ERROR_RESOURCE_NOT_READY(30005),
            FILE_INTEGRATION_ERROR_FILE_IS_OPENING(30006);

            companion object {
                /**
                 * Codes not listed map to UNKNOWN_ERROR: 4011 gives NO_PERMISSION, 12345 gives
                 * UNKNOWN_ERROR.
                 */
                fun fromErrorCode(errorCode: Int): CommonErrorType {
                    return values().find { it.errorCode == errorCode } ?: UNKNOWN_ERROR
                }
            }

        }
    }

    private val repository = EmbeddedFileIntegrationRepository()

    protected fun getRepository(): EmbeddedFileIntegrationRepository {
        return repository
    }

    private val sharePointChecker = GroupFileStorageChecker()

    /**
     * Starts empty, which isSharePointChannel treats as no cloud storage; readers always see the
     * latest value.
     */
    internal val sessionIdFlow = MutableStateFlow("")

    internal val rootFolder = MutableLiveData<ZmFolder>()

    /**
     * NO_ERROR until the first response is processed.
     */
    internal val errorType = MutableLiveData<CommonErrorType>().apply {
        value = CommonErrorType.NO_ERROR
    }

    /**
     * Holds a resolved link to open when a response carries a url; null means nothing to open.
     */
    internal val nodeUrl = MutableLiveData<String>()

    private val loading = MutableLiveData<Boolean>()

    private val uiCallbackListener = object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        override fun onAuthResult(result: PTAppProtos.FileStorageAuthResult?) {
            // A null result or a false flag leaves the link in place.
            if (result?.result == true) {
                nodeUrl.postValue(null)
            }
        }
    }

    internal val statusCode = MutableLiveData<Int>().apply {
        value = 0
    }

    init {
        EmbeddedFileIntegrationUICallback.getInstance().addListener(uiCallbackListener)
        // Overwrites the initial 0 with setValue, so construction must happen on the main thread.
        statusCode.value = repository.getCurrentFileStorageType()
    }

    /**
     * Reads sessionIdFlow.value at call time, so setSessionId must come first; the placeholder
     * posted for other channels is the same one that failures use.
     */
    suspend fun refreshRootNode() {
        if (isSharePointChannel(sessionIdFlow.value)) {
            ZMLog.d(TAG, "checkIsSharePointChannelThenUpdateNode return true, is 3rdFileStorage")
            getRootNodeInfoHelper()
        } else {
            ZMLog.d(TAG, "checkIsSharePointChannelThenUpdateNode return false, not sharepoint, can skip root info and start search")
            getMutableRootFolder().postValue(ZmFolder("", null, true))
        }
    }


    open fun setSessionId(sessionId: String) {
        sessionIdFlow.value = sessionId
    }

    /**
     * A cache hit posts the cached root id and skips the network. Otherwise the response goes
     * through processSharepointResponse before the folder is posted. retCode 0 posts the root id;
     * any other code or an exception posts the placeholder. An exception skips
     * processSharepointResponse, leaving errorType unchanged. Loading is reset on every path.
     */
    private suspend fun getRootNodeInfoHelper() {
        loading.postValue(true)
        val ret = repository.getRootNodeInfoFromCache(sessionIdFlow.value)
        if (ret != null) {
            ZMLog.d(TAG, TAG + " we have successful cache data " + ret.rootNodeId)
            getMutableRootFolder().postValue(ZmFolder(ret.rootNodeId))
            loading.postValue(false)
            return
        }
        ZMLog.d(TAG, "getRootNodeInfoFromCache no result, trying network")
        try {
            val resp = repository.getRootNodeInfoFromNetwork(sessionIdFlow.value)
            val reqId = resp.baseResult.reqId
            processSharepointResponse(reqId, resp.baseResult.retCode.toInt(), resp.baseResult.errorMessage, resp.baseResult.oauthLink, resp.rootNodeInfo.rootNodeId)
            ZMLog.d(TAG, "getRootNodeInfoFromNetwork resp.baseResult.retCode is ${resp.baseResult.retCode}")
            if (resp.baseResult.retCode == 0L) {
                getMutableRootFolder().postValue(ZmFolder(resp.rootNodeInfo.rootNodeId))
            } else {
                getMutableRootFolder().postValue(ZmFolder("", null, true))
            }
        } catch (ex: Exception){
            ZMLog.e(TAG, TAG + " " + ex)
            getMutableRootFolder().postValue(ZmFolder("", null, true))
        }
        loading.postValue(false)
        return
    }

    /**
     * retCode 0, no url and a non-blank nodeId give NO_ERROR and clear the link. retCode 0, no
     * url, a blank nodeId and isNodeIdOptional false give UNKNOWN_ERROR and leave the link
     * untouched. Any url or non-zero code posts the resolved link and maps retCode, e.g. 40300
     * with a url yields FILE_INTEGRATION_ERROR_NEED_OAUTH.
     */
    fun processSharepointResponse(reqId: String, retCode: Int, errMsg: String? = null, url: String? = null, nodeId: String? = null, isNodeIdOptional: Boolean = false) {
        ZMLog.d(TAG, "$reqId processSharepointResponse $retCode errMsg: $errMsg")
        val errCode: CommonErrorType
        if (retCode == 0 && url.isNullOrBlank()) {
            if (!isNodeIdOptional && nodeId.isNullOrBlank()) {
                ZMLog.d(TAG, "$reqId nodeId null/empty")
                errCode = CommonErrorType.UNKNOWN_ERROR
            } else {
                nodeUrl.postValue(null)
                errCode = CommonErrorType.NO_ERROR
            }
        } else {
            // A blank url posts null; a url the repository cannot resolve posts "".
            nodeUrl.postValue(if (url.isNullOrBlank()) {null} else {resolveRelativeUrl(url)})
            errCode = CommonErrorType.fromErrorCode(retCode)
        }

        errorType.postValue(errCode)
    }

    fun isSharePointChannel(sessionId: String?): Boolean {
        // Null or blank ids return false without asking the checker.
        if (sessionId.isNullOrBlank()) return false
        return sharePointChecker.hasCloudFileStorage(sessionId)
    }

    fun resolveRelativeUrl(relativeUrl: String) : String {
        // Never returns null: blank input or a missing repository link both give "".
        return if (relativeUrl.isBlank()) {
            ""
        } else {
            repository.getCorrectLink(relativeUrl) ?: ""
        }
    }

    protected fun getMutableErrorType(): MutableLiveData<CommonErrorType> {
        return errorType
    }
    fun getErrorType(): LiveData<CommonErrorType> {
        return errorType
    }

    fun getStatusCode(): LiveData<Int> {
        return statusCode
    }

    protected fun getMutableRootFolder(): MutableLiveData<ZmFolder> {
        return rootFolder
    }
    fun getRootFolder(): LiveData<ZmFolder> {
        return rootFolder
    }


    protected fun getMutableNodeUrl(): MutableLiveData<String> {
        return nodeUrl
    }
    fun getNodeUrl(): LiveData<String> {
        return nodeUrl
    }

    protected fun getSessionIdFlow(): MutableStateFlow<String> {
        return sessionIdFlow
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    /**
     * Unregisters the auth listener so the shared callback no longer reaches this cleared
     * instance.
     */
    override fun onCleared() {
        EmbeddedFileIntegrationUICallback.getInstance().removeListener(uiCallbackListener)
        super.onCleared()
    }

}
