/*
 * Parcelable pair of a jid and an integer recipient type.
 */
package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PBXVoicemailForwardRecipient(val jid: String, val recipientType: Int) : Parcelable
