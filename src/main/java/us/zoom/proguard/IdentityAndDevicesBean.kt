/*
 * A Parcelable snapshot of an encryption identity: a sequence number, provisioning and backup-key
 * flags, this device and the other devices, current and past emails, phone numbers, extensions and
 * account domains, the account id and a fingerprint. @Parcelize generates the parcel code, so it
 * can travel in a Bundle or Intent.
 */
package us.zoom.proguard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentityAndDevicesBean(
    val seqno: Long,
    val provisioned: Boolean,
    val thisDevice: EncryptionDeviceInfo?,
    val otherDevices: List<EncryptionDeviceInfo>?,
    val currentEmails: List<EmailIdBean>?,
    val currentPhoneNumbers: List<PhoneNumberIdBean>?,
    val currentPhoneExtensions: List<PhoneExtensionIdBean>?,
    val currentAccountDomain: AdnIdBean?,
    val currentAccountId: AccountIdBean?,
    val pastEmails: List<EmailIdBean>?,
    val pastPhoneNumbers: List<PhoneNumberIdBean>?,
    val pastPhoneExtensions: List<PhoneExtensionIdBean>?,
    val pastAccountDomain: List<AdnIdBean>?,
    val hasBackupKey: Boolean,
    val fingerPrint: String?,
) : Parcelable
