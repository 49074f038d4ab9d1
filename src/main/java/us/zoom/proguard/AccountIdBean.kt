/*
 * Parcelable record of an account ID, its add and remove times, and an unreviewed flag.
 */
package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountIdBean(
    val addTime: Long,
    val removeTime: Long,
    val accountId: String,
    val unreviewed: Boolean
) : Parcelable
