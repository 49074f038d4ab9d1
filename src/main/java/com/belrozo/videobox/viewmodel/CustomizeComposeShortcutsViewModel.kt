/*
 * Backs a screen that edits which compose-box shortcuts appear for a chat session, moving data
 * between a repository and LiveData. getShortcuts turns the repository's customized entries into
 * ShortcutOptItem lists, and updateScrollableCustomizedComposeShortcuts sends an edited list back.
 * Each outcome is posted to its own LiveData for the UI to observe. Coroutines run in
 * viewModelScope, so collection stops when the ViewModel is cleared. The refresh LiveData keeps a
 * messenger UI listener registered only while it has active observers.
 */
package com.belrozo.videobox.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.view.adapter.composeBox.vos.LocalShortcutsOptItems
import com.belrozo.videobox.view.mm.MMMessageItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import us.zoom.proguard.ComposeShortcutUtils
import us.zoom.proguard.ComposeShortcutsRepository
import us.zoom.proguard.CustomizeComposeShortcutsFactory
import us.zoom.proguard.ShortcutOptItem
import us.zoom.proguard.ShortcutsItem

class CustomizeComposeShortcutsViewModel(application: Application) : AndroidViewModel(application) {

    private val customizedComposeShortcutsLiveData: MutableLiveData<List<ShortcutOptItem>> by lazy {
        MutableLiveData<List<ShortcutOptItem>>()
    }

    private val updateComposeShortcutsResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val resetComposeShortcutResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Built on first access, and mUICallbackListener is lazy too, so declaring that field further
     * down is fine. The weak reference alone does not keep the listener alive, but its own lazy
     * field holds it for the ViewModel's lifetime.
     */
    private val refreshComposeShortcuts: WeakListenerLiveData<Pair<String, Int>> by lazy {
        WeakListenerLiveData(WeakReference(mUICallbackListener))
    }

    val mService: ComposeShortcutsRepository by lazy {
        CustomizeComposeShortcutsFactory.createRepository()
    }

    private val mUICallbackListener: SimpleZoomMessengerUIListener by lazy {
        UiListener(this)
    }

    /**
     * Adds the listener to ZoomMessengerUIListenerMgr when the first observer becomes active and
     * removes it when the last one goes inactive, so callbacks come only while someone watches. If
     * the referent was cleared, both steps are skipped.
     */
    class WeakListenerLiveData<T>(private val mUICallbackListener: WeakReference<SimpleZoomMessengerUIListener>) : MutableLiveData<T>() {

        override fun onActive() {
            mUICallbackListener.get()?.let { listener ->
                ZoomMessengerUIListenerMgr.getInstance().addListener(listener)
            }
            super.onActive()
        }

        override fun onInactive() {
            mUICallbackListener.get()?.let { listener ->
                ZoomMessengerUIListenerMgr.getInstance().removeListener(listener)
            }
            super.onInactive()
        }
    }

    /**
     * Uses postValue, so this may be called from any thread; the pair holds the request id and the
     * error code.
     */
    private fun postRefreshResult(refId:String, error: Int) {
        refreshComposeShortcuts.postValue(Pair(refId, error))
    }

    fun updateScrollableCustomizedComposeShortcuts(shortcuts: List<ShortcutOptItem>, requestId: String) {
        viewModelScope.launch {
            // Constant items are left out, so only the user-arrangeable shortcuts are sent, in
            // their list order.
            val shortcutItems = (shortcuts.filterNot {it.constant}).map {
                IMProtos.CustomizedComposeShortcutItem.newBuilder()
                    .setShortcutId(it.item.appJid.run {
                        // a shortcut without an id aborts the whole update
                        if (isNullOrBlank()) {
                            // cancel() alone would not end this block, so return@launch exits it.
                            // No request is sent and nothing is posted to the update result.
                            cancel()
                            return@launch
                        }
                        this
                    })
                    .setIsHide(it.hidden)
                    .setIsInternal(it.isInternal)
                    .build()
            }
            val allCustomizedComposeShortcuts = IMProtos.ChatAppsCustomizedComposeShortcuts.newBuilder().addAllCustomizedComposeShortcuts(shortcutItems).build()
            // Every emission from the update flow posts its success flag, so observers may see
            // more than one value.
            mService.updateCustomizedComposeShortcuts(allCustomizedComposeShortcuts, requestId).collect {
                updateComposeShortcutsResult.postValue(it.isSuccess)
            }
        }
    }

    fun getRefreshResultLiveData(): MutableLiveData<Pair<String, Int>> = refreshComposeShortcuts

    fun getResetResultLiveData(): MutableLiveData<Boolean> = resetComposeShortcutResult

    fun getUpdateResultLiveData(): MutableLiveData<Boolean> = updateComposeShortcutsResult

    fun resetScrollableCustomizedComposeShortcuts() {
        viewModelScope.launch {
            // Collects the repository's state flow for as long as the ViewModel lives, posting
            // each emission's success flag as the reset result.
            mService.observeShortcutsState().collect {
                resetComposeShortcutResult.postValue(it.isSuccess)
            }
        }
    }

    fun getCustomizedComposeShortcuts(): MutableLiveData<List<ShortcutOptItem>> {
        return customizedComposeShortcutsLiveData
    }

    fun getBuddyMetaInfo(sessionId: String, isGroup: Boolean): ZmBuddyMetaInfo? {
        return mService.getBuddyMetaInfo(sessionId, isGroup)
    }

    fun getMessageItem(sessionId: String, threadId: String, isGroup: Boolean, zmBuddyMetaInfo: ZmBuddyMetaInfo?, context: Context): MMMessageItem? {
        return mService.createMessageItem(sessionId, threadId, isGroup, zmBuddyMetaInfo, context)
    }

    /**
     * false gives the repository's request id and true its default shortcut id; either may be
     * null.
     */
    fun getRequestId(isBlock: Boolean): String? {
        return when (isBlock) {
            false -> mService.getRequestId()
            true -> mService.getDefaultShortcutId()
        }
    }

    fun getShortcuts(sessionId:String, isGroup:Boolean, isReply:Boolean, isE2EChat:Boolean, buddyMetaInfo: ZmBuddyMetaInfo? = null) {
        viewModelScope.launch {
            mService.getAllCustomizedComposeShortcuts(sessionId, isGroup)
                .map { list ->
                    list.mapNotNull {
                        // Internal shortcuts are built locally from the shortcut message.
                        // return@mapNotNull ends here even on null, so an internal entry never
                        // reaches the chat-app lookup below, and a null at any step drops it.
                        if (it.data.isInternal) {
                           return@mapNotNull LocalShortcutsOptItems.fromId(
                               ComposeShortcutUtils.buildShortcutMessage(it.data.shortcutId, isReply, buddyMetaInfo, sessionId, isE2EChat)
                           )?.run {
                               // The option's appJid is overwritten with the stored shortcut id,
                               // so later updates send that id.
                               optItem?.apply {
                                   appJid = it.data.shortcutId
                               }
                           }?.run {
                               ShortcutOptItem(this, hidden = it.data.isHide,
                                   constant = it.fixed, isInternal = it.data.isInternal)
                           }
                        }
                        val shortcutId = it.data.shortcutId
                        // External shortcuts need a chat-app record; if there is none, the entry
                        // is dropped.
                        mService.getOneChatAppShortcuts(shortcutId)?.run {
                            // Offsets the entry's position by 65536, e.g. the third entry gets
                            // 65538. indexOf finds the first equal entry, so duplicates share an
                            // index.
                            val index = 65536 + list.indexOf(it)
                            val displayName = this.robotName
                            val shortcutDesc:String? = mService.getShortcutNameById(this.robotJid)
                            ShortcutsItem(index, 0, 0, displayName, shortcutDesc, shortcutId, null)
                        }?.run {
                            ShortcutOptItem(this, hidden = it.data.isHide,
                                constant = it.fixed, isInternal = it.data.isInternal)
                        }
                    }
                }
                .collect {
                    // Each emission replaces the whole list seen by observers.
                    customizedComposeShortcutsLiveData.postValue(it)
                }
        }
    }

    fun isSessionCustomized(sessionId: String): Boolean {
        return mService.hasCustomizedComposeShortcuts(sessionId)
    }
}
