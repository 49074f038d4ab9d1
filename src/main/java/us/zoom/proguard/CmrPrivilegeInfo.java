package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * The engine's answer to a cloud recording privilege check: the result code (0 = checked, the
 * storage is full), whether the user may edit the recording settings, the link to the storage
 * details, and the dates the storage was last overused and the grace period ends.
 */
public class CmrPrivilegeInfo {
    private final int result;
    private final boolean cmrEditPermission;
    private final String detailLink;
    /**
     * Both dates are raw longs from the engine; no unit or time zone is applied here.
     */
    private final long latestOverusedDate;
    private final long gracePeriodDate;

    /**
     * Takes the values as given, with no checks; a null link stays null. Nothing can change after
     * construction.
     */
    public CmrPrivilegeInfo(int result, boolean cmrEditPermission, String detailLink, long latestOverusedDate,
                            long gracePeriodDate) {
        this.result = result;
        this.cmrEditPermission = cmrEditPermission;
        this.detailLink = detailLink;
        this.latestOverusedDate = latestOverusedDate;
        this.gracePeriodDate = gracePeriodDate;
    }

    public int getResult() {
        return result;
    }

    public boolean hasCmrEditPermission() {
        return cmrEditPermission;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public long getLatestOverusedDate() {
        return latestOverusedDate;
    }

    public long getGracePeriodDate() {
        return gracePeriodDate;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field, the link included, so one log line shows the whole answer.
        return "CmrPrivilegeInfo{result=" + result + ", cmrEditPermission=" + cmrEditPermission + ", detailLink="
                + detailLink + ", latestOverusedDate=" + latestOverusedDate + ", gracePeriodDate=" + gracePeriodDate
                + '}';
    }
}
