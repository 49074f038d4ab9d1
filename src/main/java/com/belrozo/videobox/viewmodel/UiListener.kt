package com.belrozo.videobox.viewmodel

import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener

/**
 * The messenger events that CustomizeComposeShortcutsViewModel follows: when the engine has
 * refreshed the compose shortcuts, the request id and its error code go to the view model's
 * refresh result.
 */
class UiListener(private val viewModel: CustomizeComposeShortcutsViewModel) : SimpleZoomMessengerUIListener() {
    override fun Notify_ComposeShortcutsRefreshed(reqId: String?, error: Int) {
        // postValue works from any thread. A null request id becomes an empty string.
        viewModel.getRefreshResultLiveData().postValue(Pair(reqId ?: "", error))
    }
}
