/*
 * Holds the live-transcript screen's state for one call and exposes it as LiveData: prompt text,
 * engine status, the transcript list, a transcribing flag, and dialog and navigation events
 * wrapped in ConsumableEvent. On creation it registers a transcript listener and an SIP call
 * listener, then sets the first prompt. Callbacks for other call ids are dropped. Call end,
 * transcript stop, loss of readiness, auto E2EE start or a successful E2EE start each post FINISH.
 * onCleared removes both listeners.
 */
package us.zoom.proguard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.PBXLiveTranscriptManager
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI
import com.belrozo.videobox.view.sip.livetranscript.PBXLiveTranscriptDialogEvent
import com.belrozo.videobox.view.sip.livetranscript.PBXLiveTranscriptNavigationEvent

import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

class PBXLiveTranscriptViewModel constructor(private val targetCallId: String) : ViewModel() {
    companion object {
        private const val TAG = "PBXLiveTranscriptViewModel"
    }

    private val dialogEvent = MutableLiveData<ConsumableEvent<PBXLiveTranscriptDialogEvent>>()
    private val navigationEvent = MutableLiveData<ConsumableEvent<PBXLiveTranscriptNavigationEvent>>()
    private val transcriptions = MutableLiveData<List<TranscriptionItem>>()
    private val status = MutableLiveData<Int>()
    private val promptText = MutableLiveData<String>()
    private val transcribing = MutableLiveData<Boolean>()

    /**
     * transcriptions always emits this same ArrayList instance with its contents replaced, so a
     * value an observer received earlier changes along with it.
     */
    private val transcriptList = ArrayList<TranscriptionItem>()

    /**
     * Every callback here except onLiveTranscriptReadyChanged first ignores events whose call id
     * differs from targetCallId.
     */
    private val callListener = object : PBXLiveTranscriptManager.LiveTranscriptListener {
        override fun OnCallTerminate(callId: String, reason: Int) {
            if (!StringUtils.isSameString(callId, targetCallId)) {
                return
            }
            postFinishEvent()
        }

        override fun OnLiveTranscriptionResult(
            callId: String,
            result: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto
        ) {
            if (!StringUtils.isSameString(callId, targetCallId)) {
                return
            }
            // Example outcomes: errorCode 0 with action 1 sets the ready prompt and sets status to
            // the reported engine type. errorCode 0 with action 2 posts FINISH. A nonzero
            // errorCode with action 1 sets the failed prompt and raises TRY_AGAIN. Any other
            // combination changes nothing.
            if (result.errorCode == 0) {
                if (result.action == 1) {
                    promptText.value = VideoBoxApplication.getNonNullInstance().getString(
                        R.string.zm_pbx_transcript_ready_prompt_288876
                    )
                    status.value = result.asrEngineType
                } else if (result.action == 2) {
                    postFinishEvent()
                }
            } else {
                if (result.action == 1) {
                    promptText.value = VideoBoxApplication.getNonNullInstance().getString(
                        R.string.zm_pbx_transcript_failed_prompt_288876
                    )
                    dialogEvent.value = ConsumableEvent(PBXLiveTranscriptDialogEvent.TRY_AGAIN)
                }
            }
        }

        override fun onTranscriptionsUpdated(callId: String, transcriptions: List<TranscriptionItem>) {
            if (!StringUtils.isSameString(callId, targetCallId)) {
                return
            }
            // Pushed lists are not applied while the transcribing flag is true; loadTranscriptions
            // reads the manager's current list instead.
            if (!isTranscribing()) {
                updateTranscriptions(transcriptions)
            }
        }

        // There is no call id check here, so any false notification that reaches this listener
        // posts FINISH.
        override fun onLiveTranscriptReadyChanged(isReady: Boolean) {
            if (!isReady) {
                postFinishEvent()
            }
        }

    }

    private fun updateTranscriptions(transcriptions: List<TranscriptionItem>) {
        this@PBXLiveTranscriptViewModel.transcriptions.value = transcriptList.apply {
            clear()
            addAll(transcriptions)
        }
    }

    private fun refreshPromptState() {
        // Status comes straight from the manager's engine type for this call. The prompt is the
        // ready text if the manager already reports ready, and the preparing text otherwise.
        status.value = PBXLiveTranscriptManager.getInstance().getAsrEngineType(
            targetCallId
        )
        promptText.value = VideoBoxApplication.getNonNullInstance().getString(
            if (isLiveTranscriptReady()) R.string.zm_pbx_transcript_ready_prompt_288876
            else R.string.zm_pbx_transcript_preparing_prompt_288876
        )
    }

    private fun registerListeners() {
        PBXLiveTranscriptManager.getInstance()
            .addListener(targetCallId, callListener)
        CmmSIPCallManager.getInstance()
            .addListener(cmmSIPCallE2EEListenerUI)
    }

    private fun isLiveTranscriptReady(): Boolean = PBXLiveTranscriptManager.getInstance()
        .isLiveTranscriptReady(targetCallId)

    private val cmmSIPCallE2EEListenerUI: SIPCallEventListenerUI.ISIPCallEventListener =
        object : SIPCallEventListenerUI.SimpleSIPCallEventListener() {
            override fun NotifyAutoE2EEStart(callId: String) {
                // When auto E2EE starts on this call, this screen is closed.
                if (callId == targetCallId) {
                    postFinishEvent()
                }
            }

            override fun OnE2EECallStartedResult(callId: String, status: SipE2EEResult?) {
                // Only a non-null result with return code 0 closes the screen; a missing or failed
                // result leaves it open.
                if (callId == targetCallId && status != null) {
                    if (status.getRetCode() == 0) {
                        postFinishEvent()
                    }
                }
            }
        }

    private fun postFinishEvent() {
        navigationEvent.value = ConsumableEvent(PBXLiveTranscriptNavigationEvent.FINISH)
    }

    /**
     * This block runs after every property initializer above it, so both listeners and all
     * LiveData fields exist when registerListeners and postFinishEvent use them. Placed above
     * cmmSIPCallE2EEListenerUI, it would register a null listener.
     */
    init {
        if (targetCallId.isNotEmpty()) {
            registerListeners()
            refreshPromptState()
        } else {
            // An empty id registers nothing, logs an error and asks the screen to finish at once.
            ZMLog.e(
                TAG,
                "cannot init view model with empty call id."
            )
            postFinishEvent()
        }
    }

    fun loadTranscriptions() {
        // If the manager returns null, the current list is left as it is.
        PBXLiveTranscriptManager.getInstance()
            .getTranscriptions(targetCallId)?.run {
                updateTranscriptions(this)
            }
    }

    fun setTranscribing(isTranscribing: Boolean) {
        transcribing.value = isTranscribing
    }

    fun getDialogEvent(): LiveData<ConsumableEvent<PBXLiveTranscriptDialogEvent>> = dialogEvent

    fun getStatus(): LiveData<Int> = status

    fun getTranscribingState(): LiveData<Boolean> = transcribing

    fun getNavigationEvent(): LiveData<ConsumableEvent<PBXLiveTranscriptNavigationEvent>> =
        navigationEvent

    fun getPromptText(): LiveData<String> = promptText

    fun getTranscriptions(): LiveData<List<TranscriptionItem>> = transcriptions

    fun isTranscribing(): Boolean {
        // Before setTranscribing is first called the value is null, which counts as false.
        return transcribing.value ?: false
    }

    fun stopLiveTranscript() {
        PBXLiveTranscriptManager.getInstance().stopLiveTranscript(targetCallId)
    }

    override fun onCleared() {
        super.onCleared()
        // The transcript listener is removed without a call id, while addListener was given
        // targetCallId.
        PBXLiveTranscriptManager.getInstance().removeListener(callListener)
        CmmSIPCallManager.getInstance().removeListener(cmmSIPCallE2EEListenerUI)
    }

    class ViewModelFactory constructor(private val callId: String) :
        ViewModelProvider.Factory {

        /**
         * modelClass is not checked and the cast is unchecked, so this factory only serves
         * requests for PBXLiveTranscriptViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PBXLiveTranscriptViewModel(callId) as T
        }
    }
}
