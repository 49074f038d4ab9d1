/*
 * Keeps the dim-screen-share setting as observable state for a settings screen. Writes go to the
 * setting helper first and are published only after that. A refresh reads the helper's stored
 * value and publishes it. The helper is fetched lazily on first use and dropped when the view
 * model is cleared.
 */
package us.zoom.proguard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.common.user.PTSettingHelper;

import us.zoom.core.helper.ZMLog;

public class AccessibilitySettingViewModel extends ViewModel {

    private static final String TAG = "AccessibilitySettingViewModel";
    private PTSettingHelper ptSettingHelper;

    private final MutableLiveData<Boolean> dimScreenShareState = new MutableLiveData<>();
    /**
     * Exposes the same object typed as LiveData, so code holding this reference can observe the
     * value but cannot call setValue through it.
     */
    public LiveData<Boolean> dimScreenShare = dimScreenShareState;

    /**
     * Caches the helper after the first non-null lookup. If the lookup returns null, the field
     * stays null and the next call tries again.
     */
    private PTSettingHelper getHelper() {
        if (ptSettingHelper == null) {
            ptSettingHelper = SettingHelperAccess.getSettingHelper2();
        }
        return ptSettingHelper;
    }

    public void setDimScreenShare(boolean status) {
        PTSettingHelper helper = getHelper();
        if (helper != null) {
            helper.setDimScreenShareVideo(status);
            // Publishes only after the helper accepted the value, so observers never see a state
            // that was not stored. LiveData.setValue must be called on the main thread.
            dimScreenShareState.setValue(status);
        } else {
            ZMLog.w(TAG, "Get a null aout ShareSessionMgr at updateDimScreenShareVideo.");
        }
    }

    public void refreshDimScreenShare() {
        PTSettingHelper helper = getHelper();
        if (helper != null) {
            boolean status = helper.isDimScreenShareVideo();
            dimScreenShareState.setValue(status);
        } else {
            ZMLog.w(TAG, "Get a null aout ShareSessionMgr at updateDimScreenShareVideo.");
        }
    }

    @Override
    protected void onCleared() {
        // Releases the helper reference when the view model is destroyed.
        ptSettingHelper = null;
        super.onCleared();
    }

}
