/*
 * Mutable holder for one transfer target: topic, device id, device name, resource id and resource
 * type. String getters pass the fields through StringUtils.safeString. equals, hashCode and
 * toString read the raw fields, so identity rests on the stored values, nulls included.
 */
package us.zoom.proguard;

import java.util.Objects;

public class TransferMeetingItem {

    private String mTopic;
    private String mDeviceId;
    private String mDeviceName;
    private String mResId;
    private int mResourceType;

    public String getDeviceId() {
        return StringUtils.safeString(this.mDeviceId);
    }

    public void setResourceType(int resourceType) {
        this.mResourceType = resourceType;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getDeviceName() {
        return StringUtils.safeString(this.mDeviceName);
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public String getResId() {
        return StringUtils.safeString(this.mResId);
    }

    public void setResId(String resId) {
        this.mResId = resId;
    }

    public int getResourceType() {
        return this.mResourceType;
    }

    public void setTopic(String name) {
        this.mTopic = name;
    }

    public String getTopic() {
        return StringUtils.safeString(this.mTopic);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TransferMeetingItem that = (TransferMeetingItem) obj;
        // Two items are equal only when all five fields match. Objects.equals treats two nulls as
        // equal and a null against a set value as different.
        return this.mResourceType == that.mResourceType && Objects.equals(this.mTopic, that.mTopic) && Objects.equals(this.mDeviceId, that.mDeviceId) && Objects.equals(this.mDeviceName, that.mDeviceName) && Objects.equals(this.mResId, that.mResId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the two consistent.
        return Objects.hash(mTopic, mDeviceId, mDeviceName, mResId, mResourceType);
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset string appears as null.
        return "ZmTransferMeetingItem{" + "mTopic='" + mTopic + '\''
                + ", mDeviceId='" + mDeviceId + '\''
                + ", mDeviceName='" + mDeviceName + '\''
                + ", mResId='" + mResId + '\''
                + ", mResourceType=" + mResourceType
                + '}';
    }
}
