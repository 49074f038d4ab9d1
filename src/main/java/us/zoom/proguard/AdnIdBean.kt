/*
 * Holds one adn entry with its add and remove times, a review flag and an icon resource as a
 * Parcelable, with equality, hashing and toString covering all five fields.
 */
package us.zoom.proguard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import us.zoom.videomeetings.R

@Parcelize
data class AdnIdBean(
        val addTime: Long,
        val removeTime: Long,
        val adn: String,
        val unreviewed: Boolean,
        val iconRes: Int = R.drawable.zm_menu_icon_profile,
        ) : Parcelable {

    /**
     * No file descriptors are written into the parcel, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdnIdBean) return false

        if (addTime != other.addTime) return false
        if (removeTime != other.removeTime) return false
        if (adn != other.adn) return false
        if (unreviewed != other.unreviewed) return false
        return iconRes == other.iconRes
    }

    override fun hashCode(): Int {
        var result = addTime.hashCode()
        result = 31 * result + removeTime.hashCode()
        result = 31 * result + adn.hashCode()
        // The flag adds 1 or 0 before the final multiply by 31, so two beans differing only in
        // unreviewed hash 31 apart.
        result = 31 * result + (if (unreviewed) 1 else 0)
        result = 31 * result + iconRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "ADNIdBean(addTime=$addTime, removeTime=$removeTime, adn=$adn, unreviewed=$unreviewed, iconRes=$iconRes)"
    }
}
