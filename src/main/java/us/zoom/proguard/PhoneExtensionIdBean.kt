/*
 * A parcelable record of a phone extension with its add and remove times, a review flag, and an
 * icon that defaults to the voicemail drawable.
 */
package us.zoom.proguard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import us.zoom.videomeetings.R

@Parcelize
data class PhoneExtensionIdBean(
    val addTime: Long,
    val removeTime: Long,
    val extensionNumber: String,
    val unreviewed: Boolean,
    val iconRes: Int = R.drawable.zm_sip_ic_record_voicemail
) : Parcelable
