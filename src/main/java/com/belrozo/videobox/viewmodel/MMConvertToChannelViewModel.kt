/*
 * Tracks converting one group chat into a channel and exposes the outcome and the group's display
 * names as LiveData. setGroupId must be called first, because it stores the id that the
 * conversion, the lookups and the listener filter all read, and it posts the current display name.
 * convertToChannelWithName reports Loading, rejects a duplicate channel name, then submits a
 * property change that clears the MUC flag. A successful submission is not reported there; the
 * final result comes later from the group-action listener registered in init and removed in
 * onCleared.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.ptapp.mm.GroupAction
import kotlinx.coroutines.launch
import us.zoom.proguard.ConsumableEvent
import us.zoom.proguard.Resource
import us.zoom.proguard.StringUtils
import us.zoom.proguard.ZoomMessengerProvider
import us.zoom.proguard.setError
import us.zoom.proguard.setLoading
import us.zoom.proguard.setSuccess
import us.zoom.videomeetings.R

class MMConvertToChannelViewModel : ViewModel() {
    /**
     * Wrapped in ConsumableEvent so observers handle each state once; moved to loading and error
     * here, and to success or error by onGroupAction.
     */
    private val convertResult = MutableLiveData<ConsumableEvent<Resource<String>>>()
    private val groupDisplayName = MutableLiveData<String>()
    private val chatTopicDisplayName = MutableLiveData<String>()
    /**
     * Empty until setGroupId runs; every group lookup and the listener's filter read this field.
     */
    private var groupId: String = ""

    private val messengerUiListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun onGroupAction(result: Int, action: GroupAction, extra: String?) {
            // Skips actions on other groups and actions by other users, so another member's edit
            // cannot complete this screen's conversion.
            if (!StringUtils.isSameString(action.groupId, groupId)) return
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return
            val myself = zoomMessenger.getMyself() ?: return
            if (!StringUtils.isSameString(myself.jid, action.actionOwnerId)) return

            // Result 0 is success; any other code is passed on as its decimal text, e.g. 5 becomes
            // "5".
            when (result) {
                0 -> {
                    convertResult.setSuccess()
                }
                else -> {
                    convertResult.setError(result.toString())
                }
            }
        }
    }

    init {
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerUiListener)
    }

    override fun onCleared() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerUiListener)
        super.onCleared()
    }

    /**
     * For a group with a chat topic, returns the group display name and also posts it to
     * chatTopicDisplayName. Otherwise it returns getChatTopicDisplayNameListHelper(true, 3) and
     * leaves chatTopicDisplayName unchanged. Returns "" when the messenger or group is missing.
     */
    private fun loadGroupDisplayName(): String {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return ""
        val group = zoomMessenger.getGroupById(groupId) ?: return ""
        if (group.hasChatTopic()) {
            val displayName = group.getGroupDisplayName(null) ?: ""
            chatTopicDisplayName.postValue(displayName)
            return displayName
        } else {
            return group.getChatTopicDisplayNameListHelper(true, 3) ?: ""
        }
    }

    /**
     * Returns false for a blank id or name, a missing messenger or group, or a property that is
     * absent or not MUC; otherwise returns modifyGroupProperty's result. The lookup and change use
     * the stored groupId field; the parameter is only checked for blank.
     */
    private fun renameGroup(groupId: String, newName: String): Boolean {
        if (groupId.isBlank() || newName.isBlank()) return false

        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return false
        val group = messenger.getGroupById(this.groupId) ?: return false
        val groupProperty = group.getGroupProperty()
        // Only MUC groups qualify; description and classification are copied from the current
        // group so that only the name and the flag change.
        if (groupProperty != null && groupProperty.isMuc) {
            // Clearing isMuc turns the group into a regular channel
            val newGroupProperty = groupProperty.toBuilder().setName(newName)
                .setDesc(group.groupDesc)
                .setClassificationID(group.groupClassificationID)
                .setIsMuc(false).build()
            return messenger.modifyGroupProperty(this.groupId, newGroupProperty)
        }
        return false
    }

    fun convertToChannelWithName(newName: String) {
        // Runs on viewModelScope, so it is cancelled with the ViewModel; a successful submission
        // leaves the result at loading until onGroupAction reports.
        viewModelScope.launch {
            convertResult.setLoading()
            // With no messenger, the result is set to success without any conversion.
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: run {
                convertResult.setSuccess()
                return@launch
            }

            if (zoomMessenger.checkChannelNameExists(newName)) {
                // The error carries the resource id as text, not a resolved string.
                convertResult.setError(R.string.zm_mm_create_same_group_name_error_59554.toString())
                return@launch
            }
            val res = renameGroup(groupId, newName)
            if (!res) {
                convertResult.setError("10")
            }
        }
    }

    fun getConvertResult(): LiveData<ConsumableEvent<Resource<String>>> = convertResult

    fun setGroupId(groupId: String) {
        // Stored before loading the name because loadGroupDisplayName reads the field; postValue
        // allows calls from any thread.
        this.groupId = groupId
        groupDisplayName.postValue(loadGroupDisplayName())
    }

    fun getChatTopicDisplayName(): LiveData<String> = chatTopicDisplayName

    fun getGroupDisplayName(): LiveData<String> = groupDisplayName
}
