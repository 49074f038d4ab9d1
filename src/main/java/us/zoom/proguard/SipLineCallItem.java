/*
 * Snapshot of one SIP line call, copied from a PhoneProtos.CmmSIPLineCallItem when constructed.
 * Numbers are formatted once, up front. Permissions are derived on every call from the
 * monitor-permission bit field through BitFlags. Peer and owner display names are resolved on
 * first request and cached. getFeatureIds turns the permissions into an ordered list of feature
 * ids, and getTopFeatureIds trims that list to two.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SipLineCallItem {
    @NonNull
    private String lineCallId;

    @NonNull
    private String lineId;

    @NonNull
    private String userId;

    @NonNull
    private String peerName;

    @NonNull
    private String peerNumber;

    @NonNull
    private String peerNumberFormatted;

    @NonNull
    private String ownerName;

    @NonNull
    private String ownerNumber;

    @NonNull
    private String ownerNumberFormatted;

    private int status;
    private int previousStatus;

    private boolean belongsToMe;

    @NonNull
    private String relatedLocalCallId;

    private boolean mergedMember;

    private boolean mergedHost;

    private boolean e2eEncrypted;

    private boolean fxoEnabled;

    @NonNull
    private String anotherMergedLineCallItemId;

    private long startTime;
    private int peerAttestLevel;

    private long monitorPermission;
    private String traceId;

    /**
     * Display-name caches filled by the display-name getters. Once a cache holds a non-empty
     * value, it is returned without another directory lookup.
     */
    private String peerDisplayNameCache;
    private String ownerDisplayNameCache;

    public SipLineCallItem(@NonNull PhoneProtos.CmmSIPLineCallItem callItem) {
        lineCallId = callItem.getLineCallID();
        lineId = callItem.getLineID();
        userId = callItem.getUserID();

        peerName = callItem.getPeerName();
        peerNumber = callItem.getPeerNumber();
        // When the name is just the number, the formatted number is used as the name.
        if (StringUtils.isSameString(peerName, peerNumber)) {
            peerName = CurrentUserInfo.formatPhoneNumber(peerNumber);
        }
        peerNumberFormatted = CurrentUserInfo.formatPhoneNumber(peerNumber);

        ownerName = callItem.getOwnerName();
        ownerNumber = callItem.getOwnerNumber();
        if (StringUtils.isSameString(ownerName, ownerNumber)) {
            ownerName = CurrentUserInfo.formatPhoneNumber(ownerNumber);
        }
        ownerNumberFormatted = CurrentUserInfo.formatPhoneNumber(ownerNumber);

        status = callItem.getStatus();
        previousStatus = callItem.getPreviousStatus();
        belongsToMe = callItem.getIsItBelongToMe();
        relatedLocalCallId = callItem.getRelatedLocalCallID();
        mergedMember = callItem.getIsMergedLineCallMember();
        mergedHost = callItem.getIsMergedLineCallHost();
        anotherMergedLineCallItemId = callItem.getAnotherMergedLineCallItemID();
        // The proto gives the duration in seconds, so the start time is back-dated from now: 90 s
        // at time T gives T minus 90000 ms. The value is fixed when the object is built and does
        // not move afterwards.
        startTime = System.currentTimeMillis() - callItem.getDurationTime() * 1000L;
        monitorPermission = callItem.getMonitorPermission();
        traceId = callItem.getTraceID();
        peerAttestLevel = callItem.getPeerAttestLevel();
        e2eEncrypted = callItem.getIsE2EEncrypted();
        fxoEnabled = callItem.getIsEnableFXO();
    }

    private long getMonitorPermission() {
        return monitorPermission;
    }

    public boolean canTransfer() {
        return BitFlags.canTransfer(getMonitorPermission());
    }

    public boolean canRecord() {
        return BitFlags.canRecord(getMonitorPermission());
    }

    public boolean canBarge() {
        return BitFlags.canBarge(getMonitorPermission());
    }

    public boolean canPark() {
        return BitFlags.canPark(getMonitorPermission());
    }

    public boolean isMergedHost() {
        return mergedHost;
    }

    public boolean isMergedMember() {
        return mergedMember;
    }

    /**
     * True only for status 3 on a call that does not belong to this user and that also has record
     * permission.
     */
    public boolean isOutgoingConnected() {
        return status == 3 && !belongsToMe && canRecord();
    }

    @NonNull
    public String getAnotherMergedLineCallItemId() {
        return anotherMergedLineCallItemId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Ids follow a fixed order, each included only when its permission holds: 1 transfer, 2 park,
     * 3 listen, 4 barge, 5 whisper. For example, transfer plus barge gives {1, 4}, and no
     * permissions give an empty array.
     */
    public @NonNull
    int[] getFeatureIds() {
        List<Integer> ids = new ArrayList<>();
        if (canTransfer()) {
            ids.add(1);
        }
        if (canPark()) {
            ids.add(2);
        }
        if (canListen()) {
            ids.add(3);
        }
        if (canBarge()) {
            ids.add(4);
        }
        if (canWhisper()) {
            ids.add(5);
        }

        int[] result = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    @NonNull
    public String getLineCallId() {
        return lineCallId;
    }

    @NonNull
    public String getLineId() {
        return lineId;
    }

    /**
     * Resolution order is: the cache, then the directory name for the normalized owner number,
     * then ownerName, then the formatted number, then the raw number or an empty string. Each step
     * stores its result in the cache, so a non-empty result is returned directly on later calls.
     */
    @NonNull
    public String getOwnerDisplayName() {
        if (!StringUtils.isEmptyOrNull(ownerDisplayNameCache)) {
            return ownerDisplayNameCache;
        }

        if (!StringUtils.isEmptyOrNull(ownerNumber)) {
            String number = CountryCodeUtils.normalizePhoneNumber(ownerNumber);
            ownerDisplayNameCache = BuddyDataManager.getInstance().getDisplayNameByNumber(number);
        }

        if (!StringUtils.isEmptyOrNull(ownerDisplayNameCache)) {
            return ownerDisplayNameCache;
        } else if (!StringUtils.isEmptyOrNull(ownerDisplayNameCache = ownerName)) {
            return ownerDisplayNameCache;
        } else if (!StringUtils.isEmptyOrNull(ownerDisplayNameCache = ownerNumberFormatted)) {
            return ownerDisplayNameCache;
        } else {
            return ownerDisplayNameCache = StringUtils.safeString(ownerNumber);
        }
    }

    @NonNull
    public String getOwnerNumberFormatted() {
        return ownerNumberFormatted;
    }

    @NonNull
    public String getOwnerName() {
        return ownerName;
    }

    @NonNull
    public String getOwnerNumber() {
        return ownerNumber;
    }

    public int getAttestLevel() {
        return peerAttestLevel;
    }

    /**
     * Follows the owner lookup order, with two differences. The directory is skipped when FXO is
     * enabled, and a directory answer equal to the normalized number is formatted before use. The
     * final fallback also formats the raw number.
     */
    @NonNull
    public String getPeerDisplayName() {
        if (!StringUtils.isEmptyOrNull(peerDisplayNameCache)) {
            return peerDisplayNameCache;
        }

        if (!StringUtils.isEmptyOrNull(peerNumber) && !fxoEnabled) {
            String number = CountryCodeUtils.normalizePhoneNumber(peerNumber);
            peerDisplayNameCache = BuddyDataManager.getInstance().getDisplayNameByNumber(number);
            if (StringUtils.isSameString(peerDisplayNameCache, number)) {
                peerDisplayNameCache = CurrentUserInfo.formatPhoneNumber(number);
            }
        }

        if (!StringUtils.isEmptyOrNull(peerDisplayNameCache)) {
            return peerDisplayNameCache;
        } else if (!StringUtils.isEmptyOrNull(peerDisplayNameCache = peerName)) {
            return peerDisplayNameCache;
        } else if (!StringUtils.isEmptyOrNull(peerDisplayNameCache = peerNumberFormatted)) {
            return peerDisplayNameCache;
        } else {
            return peerDisplayNameCache = CurrentUserInfo.formatPhoneNumber(StringUtils.safeString(peerNumber));
        }
    }

    @NonNull
    public String getPeerNumberFormatted() {
        return peerNumberFormatted;
    }

    @NonNull
    public String getPeerName() {
        return peerName;
    }

    @NonNull
    public String getPeerNumber() {
        return peerNumber;
    }

    public int getPreviousStatus() {
        return previousStatus;
    }

    @NonNull
    public String getRelatedLocalCallId() {
        return relatedLocalCallId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps the first two ids in getFeatureIds order, so {1, 3, 4} becomes {1, 3}. Arrays of two
     * or fewer ids are returned as they are.
     */
    @NonNull
    public int[] getTopFeatureIds() {
        int[] featureIds = getFeatureIds();
        if (featureIds.length <= 2) {
            return featureIds;
        }
        return Arrays.copyOf(featureIds, 2);
    }

    public String getTraceId() {
        return traceId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public boolean canWhisper() {
        return BitFlags.canWhisper(getMonitorPermission());
    }

    public boolean isBelongToMe() {
        return belongsToMe;
    }

    public boolean isE2EEncrypted() {
        return e2eEncrypted;
    }

    public boolean isFxoEnabled() {
        return fxoEnabled;
    }

    public boolean canListen() {
        return BitFlags.canListen(getMonitorPermission());
    }
}
