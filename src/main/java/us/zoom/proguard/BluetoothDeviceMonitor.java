package us.zoom.proguard;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Nullable;

/**
 * Watches the Bluetooth audio devices; each known device is kept as an entry with its connection
 * state.
 */
public class BluetoothDeviceMonitor {
    /**
     * One device with its connection state, both stored as given. The device may be null.
     */
    public static class DeviceEntry {
        @Nullable
        private final BluetoothDevice device;
        private final int state;

        public DeviceEntry(@Nullable BluetoothDevice device, int state) {
            this.device = device;
            this.state = state;
        }

        @Nullable
        public BluetoothDevice getDevice() {
            return device;
        }

        public int getState() {
            return state;
        }
    }
}
