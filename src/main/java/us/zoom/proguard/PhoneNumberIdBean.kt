/*
 * A parcelable record of a phone number with its add and remove times, an unreviewed flag and an
 * icon that defaults to the voicemail drawable.
 */
package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import us.zoom.videomeetings.R

@Parcelize
data class PhoneNumberIdBean(
    val addTime: Long,
    val removeTime: Long,
    val phoneNumber: String,
    val unreviewed: Boolean,
    val iconRes: Int = R.drawable.zm_sip_ic_record_voicemail
) : Parcelable
