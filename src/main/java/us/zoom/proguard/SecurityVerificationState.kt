/*
 * Models the states of a security verification flow as a sealed hierarchy in which each state
 * fixes an enabled flag in its constructor and carries the data it needs. @Parcelize makes every
 * state Parcelable, so a state can be put into a Bundle or Intent and restored.
 */
package us.zoom.proguard

import android.os.Parcelable
import com.belrozo.videobox.view.sip.voicemail.encryption.DataLostFromType
import com.belrozo.videobox.view.sip.voicemail.encryption.UpdateAlertFromType
import kotlinx.parcelize.Parcelize

/**
 * Each subclass sets enabled, not the caller: true for the Singleton, Active, Metadata,
 * TimedIdentity and Backup states, and false for Identity, UpdateAlert, Revoke and Info.
 */
sealed class SecurityVerificationState(val enabled: Boolean) : Parcelable {

    /**
     * A single shared instance, whereas ActiveState also carries no data but is created anew each
     * time.
     */
    @Parcelize
    object SingletonState : SecurityVerificationState(true)

    @Parcelize
    class ActiveState : SecurityVerificationState(true)

    @Parcelize
    class IdentityState(
        val identityBean: IdentityAndDevicesBean
    ) : SecurityVerificationState(false)

    @Parcelize
    class MetadataState(
        val metadata: String
    ) : SecurityVerificationState(true)

    @Parcelize
    class TimedIdentityState(
        val timeMillis: Long,
        val identityBean: IdentityAndDevicesBean
    ) : SecurityVerificationState(true)

    @Parcelize
    class BackupState(
        val backupKey: String,
        val timestamp: Long,
        val deviceList: List<EncryptionDeviceInfo>
    ) : SecurityVerificationState(true)

    @Parcelize
    class UpdateAlertState(
        val timeMillis: Long,
        val identityBean: IdentityAndDevicesBean,
        val fromType: UpdateAlertFromType
    ) : SecurityVerificationState(false)

    @Parcelize
    class RevokeState(
        val toRevoke: List<String>,
        val timeMillis: Long,
        val fromType: DataLostFromType,
    ) : SecurityVerificationState(false)

    @Parcelize
    class InfoState(
        val info: EncryptionDeviceInfo
    ) : SecurityVerificationState(false)
}
