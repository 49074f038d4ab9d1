package us.zoom.libtools.model.zxing.client.android;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model of the QR code scanner screen.
 */
public class ScanQRCodeViewModel extends AndroidViewModel {
    /**
     * AndroidViewModel needs this Application constructor so the default factory can create it.
     */
    public ScanQRCodeViewModel(@NonNull Application application) {
        super(application);
    }
}
