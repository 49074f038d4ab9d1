/*
 * Holds one call-forwarding setting and converts it to and from the
 * CmmPBXCallForwardingConfigDataProto message. An instance is filled either by the primary
 * constructor's arguments and defaults or by the secondary constructor, which copies every proto
 * field and the proto's client key/value list. After construction only clientKeyValues can change,
 * because every other field is private with no setter or has a private setter that only the
 * constructors use. toProto builds a new message from a subset of the fields plus the map, and
 * toString prints them in a fixed order.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXCallForwardingClientKVProto
import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXCallForwardingConfigDataProto

/**
 * The onGoing argument is stored as extensionLevel. The greeting name, unavailable reason,
 * in-active flag and external-permission flag are not constructor arguments and start as null, 0,
 * false and false.
 */
class CallForwardingConfig(
    targetType: Int = NO_VALUE,
    targetPhoneNum: String? = null,
    onGoing: Int = TYPE_NONE,
    duration: Long = -1,
    activationTime: Long = -1,
    playGreeting: Boolean = false,
    press1: Boolean = false
) {
    var activationTime: Long = activationTime
        private set
    /**
     * A HashMap, so iteration in toProto and toString follows hash order, not insertion order.
     * Values may be null.
     */
    val clientKeyValues: MutableMap<String, String?> = HashMap<String, String?>()
    private var duration: Long = duration
    private var extensionLevel = onGoing
    private var isForwardingInActive = false
    var phoneNumber: String? = targetPhoneNum
        private set
    private var playVoicemailGreeting = playGreeting
    var requirePressOne: Boolean = press1
        private set
    var targetType: Int = targetType
        private set
    var unavailableReason: Int = TYPE_NONE
        private set
    private var voicemailGreetingName: String? = null
    private var hasForwardToExternalPermission = false

    /**
     * Calling this() first applies every default, then each field is overwritten from the proto,
     * so none of the defaults survive. The map starts empty and is only added to here.
     */
    constructor(proto: CmmPBXCallForwardingConfigDataProto) : this() {
        this.targetType = proto.getTargetType()
        this.phoneNumber = proto.getPhoneNumber()
        this.extensionLevel = proto.getExtensionLevel()
        this.duration = proto.getDuration()
        this.activationTime = proto.getActivationTime()
        this.playVoicemailGreeting = proto.getPlayVoicemailGreeting()
        this.requirePressOne = proto.getRequirePressOne()
        this.voicemailGreetingName = proto.getVoicemailGreetingName()
        this.isForwardingInActive = proto.getIsForwardingInActive()
        this.unavailableReason = proto.getUnavailableReason()
        this.hasForwardToExternalPermission =
            proto.getHasForwardToExternalPermission()
        // With a count of zero the loop is skipped and clientKeyValues stays empty.
        if (proto.getClientKvCount() > 0) {
            val clientKvList: List<CmmPBXCallForwardingClientKVProto> =
                proto.getClientKvList()
            // put replaces on duplicate keys, so a list holding cid=1 and then cid=2 leaves only
            // cid=2 in the map.
            for (zMCallForwardingClientKVProto in clientKvList) {
                this.clientKeyValues.put(
                    zMCallForwardingClientKVProto.getClientKey(),
                    zMCallForwardingClientKVProto.getClientValue()
                )
            }
        }
    }

    /**
     * Builds a fresh message on each call and does not change this object.
     */
    fun toProto(): CmmPBXCallForwardingConfigDataProto {
        val newBuilder: CmmPBXCallForwardingConfigDataProto.Builder =
            CmmPBXCallForwardingConfigDataProto.newBuilder()
        // Only the type, level, duration, activation time, greeting flag and press-one flag are
        // written here. The greeting name, in-active flag, unavailable reason and
        // external-permission flag read by the proto constructor are not set on the builder.
        newBuilder.setTargetType(this.targetType)
            .setExtensionLevel(this.extensionLevel)
            .setDuration(this.duration)
            .setActivationTime(this.activationTime)
            .setPlayVoicemailGreeting(this.playVoicemailGreeting)
            .setRequirePressOne(this.requirePressOne)
        val str: String? = this.phoneNumber
        // A null number is left unset on the builder instead of being passed to the setter.
        if (str != null) {
            newBuilder.setPhoneNumber(str)
        }
        if (!this.clientKeyValues.isEmpty()) {
            // Adds one client KV message per map entry, in the map's hash order.
            for (entry in this.clientKeyValues.entries) {
                val newBuilder2: CmmPBXCallForwardingClientKVProto.Builder =
                    CmmPBXCallForwardingClientKVProto.newBuilder()
                newBuilder2.setClientKey(entry.key)
                newBuilder2.setClientValue(entry.value)
                newBuilder.addClientKv(newBuilder2)
            }
        }
        return newBuilder.build()
    }

    /**
     * Read-only accessors for private fields that only the constructors assign.
     */
    fun getExtensionLevel(): Int {
        return this.extensionLevel
    }

    fun getDuration(): Long {
        return this.duration
    }

    fun getVoicemailGreetingName(): String? {
        return this.voicemailGreetingName
    }

    fun isForwardingInActive(): Boolean {
        return this.isForwardingInActive
    }

    fun hasForwardToExternalPermission(): Boolean {
        return this.hasForwardToExternalPermission
    }

    fun isPlayVoicemailGreeting(): Boolean {
        return this.playVoicemailGreeting
    }

    /**
     * The output lists the fields in declaration-like order. A null phone number prints as "null",
     * and the map prints in its own form, for example {cid=5}.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("[targetType = ")
        sb.append(this.targetType)
        sb.append(" ,target = ")
        sb.append(this.phoneNumber)
        sb.append(" ,level = ")
        sb.append(this.extensionLevel)
        sb.append(" ,duration = ")
        sb.append(this.duration)
        sb.append(" ,activationTime = ")
        sb.append(this.activationTime)
        sb.append(" ,playGreeting = ")
        sb.append(this.playVoicemailGreeting)
        sb.append(" ,press1 = ")
        sb.append(this.requirePressOne)
        sb.append(", unavailableReason = ")
        sb.append(this.unavailableReason)
        sb.append(", clientKeyValues = ")
        sb.append(this.clientKeyValues)
        sb.append("]")
        return sb.toString()
    }

    companion object {
        const val DEFAULT_LIMIT: Int = 50
        const val DEFAULT_RETRY: Int = 11
        const val DEFAULT_SIZE: Int = 26
        const val DEFAULT_ZERO: Int = 0
        const val KEY_CID: String = "cid"
        const val KEY_CTY: String = "cty"
        const val KEY_TID: String = "tid"
        /**
         * NO_VALUE is the default targetType, and TYPE_NONE is the default for onGoing and the
         * starting unavailableReason.
         */
        const val NO_VALUE: Int = -1
        const val NO_VALUE_LARGE: Int = -999
        const val TYPE_NONE: Int = 0
        const val TYPE_ONE: Int = 1
        const val TYPE_TWO: Int = 2
    }
}
