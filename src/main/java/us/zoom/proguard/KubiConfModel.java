/*
 * Keeps the conference UI in step with a Kubi device controller. A single listener, added by
 * registerKubiListener and removed in clear, reacts to every controller status change: it
 * republishes an image and text pair through the KUBI_UI_UPDATE live data, then sends one
 * conference command when the status enters 4 and another when it leaves 4. updateKubiStatus reads
 * the controller's current status and maps it to drawable and string ids. It publishes nothing
 * unless a default conf context exists, the conference is connected, Kubi is enabled and a
 * controller instance exists. Two Bluetooth helpers read and turn on the default adapter, and a
 * device with no adapter counts as disabled.
 */
package us.zoom.proguard;

import android.bluetooth.BluetoothAdapter;

import com.belrozo.nydus.KUBIDeviceController;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import us.zoom.videomeetings.R;

public class KubiConfModel extends BaseConfUiController {

    /**
     * One listener instance is kept in a field so that the object passed to addKubiListener is the
     * same object later passed to removeKubiListener.
     */
    private KUBIDeviceController.SimpleKubiListener kubiListener = new KUBIDeviceController.SimpleKubiListener() {
        @Override
        public void onKubiManagerStatusChanged(int lastStatus, int currStatus) {
            // The UI is refreshed on every change, including moves between two statuses other than
            // 4, before any command is sent.
            updateKubiStatus();
            // status 4 is the connected state
            if (lastStatus != 4 && currStatus == 4) {
                // Runs only on a move into 4. For example, 3 to 4 sends command 72, while 4 to 4
                // sends nothing.
                ConfInstMgr.getInstance().getCurrentConfInst().handleConfCmd(72);
            } else if (lastStatus == 4 && currStatus != 4) {
                // Runs only on a move out of 4. For example, 4 to 0 sends command 73.
                ConfInstMgr.getInstance().getCurrentConfInst().handleConfCmd(73);
            }
        }
    };

    public KubiConfModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmKubiConfModel";
    }

    @Override
    public void clear() {
        // The listener is unregistered before super.clear so the controller stops calling into
        // this model. With no controller instance there is nothing to remove.
        KUBIDeviceController controller = KUBIDeviceController.getInstance();
        if (controller != null) {
            controller.removeKubiListener(kubiListener);
        }
        super.clear();
    }

    public boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on hardware without Bluetooth.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    public void registerKubiListener() {
        KUBIDeviceController controller = KUBIDeviceController.getInstance();
        if (controller != null) {
            controller.addKubiListener(kubiListener);
        }
    }

    public void enableBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // enable is called only when the adapter is off, and its boolean result is not
            // checked.
            bluetoothAdapter.enable();
        }
    }

    public void updateKubiStatus() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return;
        }
        // On these early returns nothing is published, so observers keep whatever value they last
        // received.
        if (!ConfConnectionHelper.isConnected() || !defaultConfContext.isKubiEnabled()) {
            return;
        }
        KUBIDeviceController controller = KUBIDeviceController.getInstance();
        if (controller == null) {
            return;
        }
        int status = controller.getKubiStatus();
        UiResourceInfo uiResourceInfo = new UiResourceInfo();
        // Statuses 2, 3 and 5 all show the disconnected icon with the connecting text. Status 1
        // pairs the connected icon with the disconnecting text. Any other status falls to default
        // and still publishes an info object whose ids this method never set.
        switch (status) {
            case 0:
                uiResourceInfo.setImageResourceId(R.drawable.zm_ic_kubi_disconnected);
                uiResourceInfo.setTxtResourceId(R.string.zm_kubi_status_disconnected);
                break;
            case 1:
                uiResourceInfo.setImageResourceId(R.drawable.zm_ic_kubi_connected);
                uiResourceInfo.setTxtResourceId(R.string.zm_kubi_status_disconnecting);
                break;
            case 2:
            case 3:
                uiResourceInfo.setImageResourceId(R.drawable.zm_ic_kubi_disconnected);
                uiResourceInfo.setTxtResourceId(R.string.zm_kubi_status_connecting);
                break;
            case 4:
                uiResourceInfo.setImageResourceId(R.drawable.zm_ic_kubi_connected);
                uiResourceInfo.setTxtResourceId(R.string.zm_kubi_status_connected);
                break;
            case 5:
                uiResourceInfo.setImageResourceId(R.drawable.zm_ic_kubi_disconnected);
                uiResourceInfo.setTxtResourceId(R.string.zm_kubi_status_connecting);
                break;
            default:
                break;
        }

        // When no live data object comes back, the computed info is dropped.
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.KUBI_UI_UPDATE);
        if (liveData != null) {
            liveData.setValue(uiResourceInfo);
        }
    }

}
