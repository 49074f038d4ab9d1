package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One device of the user's encryption identity, as DeviceProtoMapper maps it from
 * ZmBasicUserDeviceInfoProto; times are unix seconds, iconResId the icon for its type.
 */
@Parcelize
data class DeviceInfo2(
    val deviceDbId: String,
    val deviceId: Long,
    val deviceName: String,
    val nameVersion: Long,
    val linkTime: Long,
    val meetingPermissionTime: Long,
    val revokedTime: Long,
    val isInactivate: Boolean,
    val unreviewed: Boolean,
    val type: Int,
    val iconResId: Int
) : Parcelable
