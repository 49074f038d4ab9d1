package us.zoom.proguard;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Parcelable pair of a Bluetooth device and an int state; the device is null only when built with
 * the no-arg constructor.
 */
public class BluetoothDeviceInfo implements Parcelable {
    public static final Parcelable.Creator<BluetoothDeviceInfo> CREATOR = new Parcelable.Creator<BluetoothDeviceInfo>() {
        @Override
        public BluetoothDeviceInfo createFromParcel(Parcel parcel) {
            return new BluetoothDeviceInfo(parcel);
        }

        @Override
        public BluetoothDeviceInfo[] newArray(int size) {
            return new BluetoothDeviceInfo[size];
        }
    };

    @Nullable
    private BluetoothDevice device = null;
    private int state = 0;

    public BluetoothDeviceInfo() {
    }

    public BluetoothDeviceInfo(@NonNull BluetoothDevice device, int state) {
        this.device = device;
        this.state = state;
    }

    private BluetoothDeviceInfo(@NonNull Parcel parcel) {
        readFromParcel(parcel);
    }

    @Nullable
    public static BluetoothDeviceInfo of(@Nullable BluetoothDeviceMonitor.DeviceEntry entry) {
        if (entry == null) {
            return null;
        }
        BluetoothDevice device = entry.getDevice();
        if (device == null) {
            return null;
        }
        return new BluetoothDeviceInfo(device, entry.getState());
    }

    /**
     * Must read in the same order writeToParcel writes: device first, then state.
     */
    private void readFromParcel(@NonNull Parcel parcel) {
        this.device = (BluetoothDevice) parcel.readParcelable(getClass().getClassLoader());
        this.state = parcel.readInt();
    }

    @Nullable
    public BluetoothDevice getDevice() {
        return this.device;
    }

    @Nullable
    public String getAddress() {
        if (this.device == null) {
            return null;
        }
        return this.device.getAddress();
    }

    @Nullable
    public String getDeviceName() {
        if (this.device == null) {
            return null;
        }
        return this.device.getName();
    }

    public int getState() {
        return this.state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof BluetoothDeviceInfo)) {
            return false;
        }
        BluetoothDeviceInfo other = (BluetoothDeviceInfo) obj;
        return StringUtils.isSame(getAddress(), other.getAddress()) && StringUtils.isSame(getDeviceName(), other.getDeviceName());
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeParcelable(this.device, 0);
        parcel.writeInt(this.state);
    }
}
