/*
 * Converts PTApp protobuf messages about an identity into Kotlin beans: its devices, emails, phone
 * numbers, extensions, account id and adn entries. toIdentityAndDevices builds the full identity
 * by handing each nested message or list to the smaller mappers, and toDevicesToReviewBean reuses
 * toDeviceInfo for devices awaiting backup-key approval. The object keeps no mutable state, and
 * its one shared value is EMPTY_IDENTITY, returned by getEmptyIdentity. @JvmStatic lets Java
 * callers invoke each mapper as a static method.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.PTAppProtos

import us.zoom.videomeetings.R

/**
 * Mappers from PTApp proto types to Kotlin beans.
 */
object DeviceProtoMapper {

    /** Maps device type to the corresponding drawable icon resource. */
    private fun deviceIconRes(type: Int): Int = when (type) {
        // Type 1 and any other unlisted type, such as 0 or a negative value, get the laptop icon;
        // types 2 and 3 share the phone icon.
        1    -> R.drawable.ic_device_laptop
        2, 3 -> R.drawable.ic_device_phone
        4    -> R.drawable.ic_device_zr
        // Type 5 shows the backup key icon rather than a device icon.
        5    -> R.drawable.ic_backup_key
        else -> R.drawable.ic_device_laptop
    }

    /**
     * Copies each device field one to one, turns a null name into an empty string and derives
     * iconRes from type, so type 3 yields the phone icon.
     */
    @JvmStatic
    fun toDeviceInfo(proto: PTAppProtos.ZmBasicUserDeviceInfoProto): EncryptionDeviceInfo {
        return EncryptionDeviceInfo(
            id = proto.id,
            seqno = proto.seqno,
            name = proto.name ?: "",
            nameVersion = proto.nameVersion,
            addTime = proto.addedUnixtimeSeconds,
            accessTime = proto.canAccessUnixtimeSeconds,
            removeTime = proto.revokedUnixtimeSeconds,
            isActive = proto.active,
            isNew = proto.unreviewed,
            type = proto.type,
            iconRes = deviceIconRes(proto.type)
        )
    }

    /**
     * Each list that is null stays null instead of becoming empty, and each mapped list keeps the
     * proto's order. thisDevice, currentAccountDomain and currentAccountId are mapped only when
     * non-null, while seqno, provisioned, the backup key flag and fingerPrint pass through
     * unchanged.
     */
    @JvmStatic
    fun toIdentityAndDevices(proto: PTAppProtos.ZmIdentityAndDevicesProto): IdentityAndDevicesBean {
        return IdentityAndDevicesBean(
            seqno = proto.seqno,
            provisioned = proto.provisioned,
            thisDevice = proto.thisDevice?.let(::toDeviceInfo),
            otherDevices = proto.otherDevicesList.takeIf { it != null }?.map(::toDeviceInfo),
            currentEmails = proto.currentEmailsList.takeIf { it != null }?.map(::toEmailIdBean),
            currentPhoneNumbers = proto.currentPhoneNumbersList.takeIf { it != null }?.map(::toPhoneNumberIdBean),
            currentPhoneExtensions = proto.currentPhoneExtensionsList.takeIf { it != null }?.map(::toPhoneExtensionIdBean),
            currentAccountDomain = proto.currentAccountDomain?.let(::toAdnIdBean),
            currentAccountId = proto.currentAccountId?.let(::toAccountIdBean),
            pastEmails = proto.pastEmailsList.takeIf { it != null }?.map(::toEmailIdBean),
            pastPhoneNumbers = proto.pastPhoneNumbersList.takeIf { it != null }?.map(::toPhoneNumberIdBean),
            pastPhoneExtensions = proto.pastPhoneExtensionsList.takeIf { it != null }?.map(::toPhoneExtensionIdBean),
            pastAccountDomain = proto.pastAccountDomainList.takeIf { it != null }?.map(::toAdnIdBean),
            hasBackupKey = proto.hasBackusKey,
            fingerPrint = proto.fingerPrint
        )
    }

    /**
     * Every call returns the same shared instance, with seqno -1 and all identity fields null or
     * false.
     */
    @JvmStatic
    fun getEmptyIdentity(): IdentityAndDevicesBean = EMPTY_IDENTITY

    /**
     * Copies the four email fields straight across, and the account id, phone number and extension
     * mappers below repeat the same shape.
     */
    @JvmStatic
    fun toEmailIdBean(proto: PTAppProtos.EmailIdProto): EmailIdBean {
        return EmailIdBean(
            addTime = proto.addTime,
            removeTime = proto.removeTime,
            email = proto.email,
            unreviewed = proto.unreviewed
        )
    }

    /**
     * Maps the devices to approve through toDeviceInfo, and a null list stays null.
     */
    @JvmStatic
    fun toDevicesToReviewBean(proto: PTAppProtos.ZmDevicesToReviewForBackupKeyProto): DevicesToReviewForBackupKeyBean {
        return DevicesToReviewForBackupKeyBean(
            seqno = proto.seqno,
            deviceToApprove = proto.devicesToApproveList.takeIf { it != null }?.map(::toDeviceInfo)
        )
    }

    /**
     * iconRes is not passed, so the bean keeps its default profile menu icon.
     */
    @JvmStatic
    fun toAdnIdBean(proto: PTAppProtos.ADNIdProto): AdnIdBean {
        return AdnIdBean(
            addTime = proto.addTime,
            removeTime = proto.removeTime,
            adn = proto.adn,
            unreviewed = proto.unreviewed
        )
    }

    @JvmStatic
    fun toAccountIdBean(proto: PTAppProtos.AccountIdProto): AccountIdBean {
        return AccountIdBean(
            addTime = proto.addTime,
            removeTime = proto.removeTime,
            accountId = proto.accountId,
            unreviewed = proto.unreviewed
        )
    }

    @JvmStatic
    fun toPhoneNumberIdBean(proto: PTAppProtos.PhoneNumberIdProto): PhoneNumberIdBean {
        return PhoneNumberIdBean(
            addTime = proto.addTime,
            removeTime = proto.removeTime,
            phoneNumber = proto.phoneNumber,
            unreviewed = proto.unreviewed
        )
    }

    @JvmStatic
    fun toPhoneExtensionIdBean(proto: PTAppProtos.PhoneExtensionIdProto): PhoneExtensionIdBean {
        return PhoneExtensionIdBean(
            addTime = proto.addTime,
            removeTime = proto.removeTime,
            extensionNumber = proto.extensionNumber,
            unreviewed = proto.unreviewed
        )
    }

    /** Empty value without any identity data, returned by getEmptyIdentity. */
    private val EMPTY_IDENTITY = IdentityAndDevicesBean(
        seqno = -1L,
        provisioned = false,
        thisDevice = null,
        otherDevices = null,
        currentEmails = null,
        currentPhoneNumbers = null,
        currentPhoneExtensions = null,
        currentAccountDomain = null,
        currentAccountId = null,
        pastEmails = null,
        pastPhoneNumbers = null,
        pastPhoneExtensions = null,
        pastAccountDomain = null,
        hasBackupKey = false,
        fingerPrint = null
    )
}
