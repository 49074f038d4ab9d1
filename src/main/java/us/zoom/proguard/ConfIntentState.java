/*
 * Holds mutable state for a conference launch: a ZMConfIntentWrapper, an IntegrationLaunchRequest,
 * an int mode and an enabled flag, each read and written through plain accessors with no checks.
 * Fields start as null, 0 and false until set, and nothing here ties them together.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMConfIntentWrapper;

public class ConfIntentState {
    @Nullable
    private ZMConfIntentWrapper intentWrapper;
    @Nullable
    private IntegrationLaunchRequest intentData;
    /**
     * Stored as given; no range is enforced and no meaning is defined here.
     */
    private int mode;
    private boolean enabled;
    
    @Nullable
    public ZMConfIntentWrapper getIntentWrapper() {
        return this.intentWrapper;
    }
    
    public void setMode(final int mode) {
        this.mode = mode;
    }
    
    public void setIntentWrapper(@Nullable final ZMConfIntentWrapper intentWrapper) {
        this.intentWrapper = intentWrapper;
    }
    
    public void setIntentData(@Nullable final IntegrationLaunchRequest intentData) {
        this.intentData = intentData;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    @Nullable
    public IntegrationLaunchRequest getIntentData() {
        return this.intentData;
    }
    
    public int getMode() {
        return this.mode;
    }
    
    public boolean getEnabled() {
        return this.enabled;
    }
}
