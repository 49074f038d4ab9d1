package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One device (or backup key, type 5) of the user's encryption identity, as DeviceProtoMapper maps
 * it from ZmBasicUserDeviceInfoProto; times are unix seconds, isNew marks it unreviewed, iconRes
 * is the icon for its type.
 */
@Parcelize
data class EncryptionDeviceInfo(
    val id: String,
    val seqno: Long,
    val name: String,
    val nameVersion: Long,
    val addTime: Long,
    val accessTime: Long,
    val removeTime: Long,
    val isActive: Boolean,
    val isNew: Boolean,
    val type: Int,
    val iconRes: Int
) : Parcelable
