/*
 * A parcelable sequence number with a nullable list of device info entries in deviceToApprove.
 */
package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DevicesToReviewForBackupKeyBean(
    val seqno: Long,
    val deviceToApprove: List<EncryptionDeviceInfo>?
):Parcelable
