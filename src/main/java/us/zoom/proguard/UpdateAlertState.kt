/*
 * A closed set of alert states: three object states with no data, one carrying an
 * UpdateAlertFromType, and one carrying a title and prompt.
 */
package us.zoom.proguard

import com.belrozo.videobox.view.sip.voicemail.encryption.UpdateAlertFromType

sealed class UpdateAlertState {
    object NoneState: UpdateAlertState()
    object DismissState: UpdateAlertState()
    object ErrorState: UpdateAlertState()
    class FromTypeUpdateAlert(val fromType: UpdateAlertFromType): UpdateAlertState()
    class TitlePromptUpdateAlert(val title: String, val prompt: String): UpdateAlertState()
}
