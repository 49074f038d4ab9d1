/*
 * Parcelable email record with add and remove times, an unreviewed flag, and an icon that defaults
 * to the profile menu icon.
 */
package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import us.zoom.videomeetings.R

@Parcelize
data class EmailIdBean(
    val addTime: Long,
    val removeTime: Long,
    val email: String,
    val unreviewed: Boolean,
    val iconRes:Int  = R.drawable.zm_menu_icon_profile
) : Parcelable
