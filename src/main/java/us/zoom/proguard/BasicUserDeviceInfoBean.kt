/*
 * Immutable Parcelable record of one device entry: id, sequence number, versioned name, three Long
 * timestamps, two Boolean flags, type and icon resource.
 */
package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicUserDeviceInfoBean(
    val id: String,
    val seqno: Long,
    val name: String,
    val nameVersion: Int,
    val addedUnixtimeSeconds: Long,
    val canAccessUnixtimeSeconds: Long,
    val revokedUnixtimeSeconds: Long,
    val active: Boolean,
    val unreviewed: Boolean,
    val type: Int,
    val iconRes: Int
) : Parcelable
