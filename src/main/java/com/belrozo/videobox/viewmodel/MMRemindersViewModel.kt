/*
 * Presents the reminders list to the screen and relays one-off events to it. Each model from a
 * RemindersLivedata built on the repository becomes a Loading or Success state in remindersState,
 * and its auto-close count is emitted on expiredCountFlow. Star changes, dirty marks and pending
 * items are passed to that same live data, so its next model carries them. Highlight requests run
 * as coroutines that wait for the repository, emit a list position and then repeat the lookup with
 * the flag off. The autoHighlight flag is shared state that applyFilter resets to true.
 */
package com.belrozo.videobox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.view.mm.MMMessageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.MessageReminderSource
import us.zoom.proguard.RemindersListModel
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.UiState
import us.zoom.proguard.ZoomMessengerProvider

class MMRemindersViewModel(
    private val reminderRepository: MessageReminderSource,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Built once in init and owned by this view model; every list update flows from it into
     * remindersState.
     */
    private val remindersLivedata: RemindersLivedata

    //list显示
    val remindersState: MediatorLiveData<UiState<List<ReminderMessageItem>>>

    /**
     * Set only through setAutoHighlight and applyFilter; this class just stores and reports it.
     */
    private var autoHighlight:Boolean = true

    // 高亮条目的位置
    private val highlightCountChannel = MutableSharedFlow<Int>()
    /**
     * These flows have no replay, so an emitted value is lost if nothing is collecting at that
     * moment.
     */
    val highlightCountFlow = highlightCountChannel.asSharedFlow()

    private val pendingCountChannel = MutableSharedFlow<Int>()
    val pendingCountFlow = pendingCountChannel.asSharedFlow()

    private val expiredCountChannel = MutableSharedFlow<Int>()
    val expiredCountFlow = expiredCountChannel.asSharedFlow()

    // The string resources of the messages the reminders screen toasts.
    private val toastMessageChannel = MutableSharedFlow<Int>()

    fun toastMessageFlow() = toastMessageChannel.asSharedFlow()

    init {
        this.remindersLivedata = RemindersLivedata(application.applicationContext, reminderRepository)
        this.remindersState = MediatorLiveData<UiState<List<ReminderMessageItem>>>().apply {
            value = UiState.Loading
        }
        // Every model the live data produces goes through onRemindersUpdated before reaching
        // observers.
        remindersState.addSource(remindersLivedata) { model ->
            onRemindersUpdated(model)
        }
    }

    /**
     * A model that is not ready maps back to Loading, so the screen can return from Success to
     * Loading.
     */
    private fun onRemindersUpdated(model: RemindersListModel) {
        if (model.isListReady) {
            remindersState.postValue(UiState.Success(model.reminders))
        } else {
            remindersState.postValue(UiState.Loading)
        }
        // emit suspends, so the count is sent from viewModelScope on each update, even while the
        // list is still loading.
        viewModelScope.launch {
            expiredCountChannel.emit(model.numberOfAutoCloseReminders)
        }
    }

    fun applyFilter(filterType: RemindersLivedata.Companion.ReminderFilterType) {
        autoHighlight = true
        remindersLivedata.setFilterType(filterType)
    }

    fun updateItem(item: MMMessageItem) {
        // The dirty flag is set on the item before it is handed over, so the live data receives it
        // already flagged.
        item.dirty = true
        remindersLivedata.markItemDirty(item)
    }

    //设置或去掉星标
    fun setStarred(message: MMMessageItem, starred: Boolean) {
        // Without a messenger or a session for the message, nothing changes and no item is marked
        // dirty.
        val zoomMessengerIns = ZoomMessengerProvider.getZoomMessenger2() ?: return
        val session = zoomMessengerIns.getSessionById(message.sessionId) ?: return

        if (starred) {
            // When the star state already matches the request, the method returns early and
            // nothing is marked dirty.
            if (zoomMessengerIns.isStarMessage(message.sessionId, message.messageId)) {
                return
            }
            session.starMessage(message.messageId)
        } else {
            if (!zoomMessengerIns.isStarMessage(message.sessionId, message.messageId)) {
                return
            }
            session.discardStarMessageForStarred(message.messageId)
        }
        remindersLivedata.markItemDirty(message)
    }


    //请求高亮显示
    fun requestReminderHighlighted(sessionId: String, time: Long) {
        if (sessionId.isBlank() || time <= 0) {
            return
        }
        viewModelScope.launch {
            // Checks once a second until the unread count is at least zero, then waits one more
            // second before looking up the position.
            while (reminderRepository.getUnreadCount() < 0) {
                delay(1000) // 非阻塞延时
            }
            delay(1000) // 非阻塞延时
            // If the lookup returns null, the coroutine ends without emitting anything and without
            // the second lookup.
            val reminderPosition = remindersLivedata.highlightPosition(sessionId, time, true)?.toInt() ?: return@launch
            highlightCountChannel.emit(reminderPosition)
            delay(2000) // 非阻塞延时
            // The same lookup with the flag off runs two seconds after the position is emitted.
            remindersLivedata.highlightPosition(sessionId, time, false)
        }
    }

    fun setAutoHighlight(value: Boolean) {
        autoHighlight = value
    }

    fun isAutoHighlight(): Boolean {
        return autoHighlight
    }


    fun isReminderDone(reminderInfo: IMProtos.ReminderInfo): Boolean  {
        ZoomLogEventTracking.eventTrackReminderDone(reminderInfo.timeout)
        // Records a tracking event first, then returns true only if the reminder exists and its
        // status is 0.
        return reminderRepository.hasReminder(
            reminderInfo.session,
            reminderInfo.svrTime
        ) &&
                reminderRepository.getReminderStatus(
                    reminderInfo.session,
                    reminderInfo.svrTime
                ) == 0
    }

    fun getReminderStatus(reminderInfo: IMProtos.ReminderInfo): Int? {
        return reminderRepository.getReminderCount(
            reminderInfo.session,
            reminderInfo.svrTime
        )
    }

    /**
     * With no argument, null is passed on as the pending item.
     */
    fun refreshItem(item: MMMessageItem? = null) {
        remindersLivedata.setPendingItem(item)
    }

    companion object {
        private const val POLL_DELAY_MS = 1000L
    }

    fun isRemindersEnabled(): Boolean {
        return reminderRepository.isReminderEnabled()
    }

    fun getReminderLimit() : Int {
        return reminderRepository.getPendingCount()
    }

}
