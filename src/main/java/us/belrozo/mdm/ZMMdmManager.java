package us.belrozo.mdm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.mainboard.Mainboard;

/**
 * Entry to the device-management policies of the running app: those of the current mainboard.
 */
public class ZMMdmManager {
    /**
     * Created eagerly. It holds no state; each call asks the current mainboard.
     */
    private static final ZMMdmManager sInstance = new ZMMdmManager();

    public static ZMMdmManager getInstance() {
        return sInstance;
    }

    @Nullable
    public ZoomMdmPolicyProvider getZoomMdmPolicyProvider() {
        Mainboard mainboard = Mainboard.getMainboard();
        // Null while no mainboard is set.
        return mainboard == null ? null : mainboard.getZoomMdmPolicyProvider();
    }
}
