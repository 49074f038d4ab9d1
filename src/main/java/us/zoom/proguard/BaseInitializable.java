/*
 * Keeps an initialized flag for subclasses: initialize sets it and unInitialize clears it, and
 * each first logs the object and its previous state under the tag the subclass supplies.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

public abstract class BaseInitializable implements Initializable {
    private boolean isInitialized = false;

    protected abstract String getTag();

    @Override // us.zoom.proguard.Initializable
    public void initialize() {
        // Repeated calls are not rejected, and the log shows the flag before it changes.
        ZMLog.d(getTag(), "initialize %s isInitialized=%b", toString(), Boolean.valueOf(this.isInitialized));
        this.isInitialized = true;
    }

    public boolean isInitialized() {
        return this.isInitialized;
    }

    @Override // us.zoom.proguard.Initializable
    public void unInitialize() {
        ZMLog.d(getTag(), "unInitialize %s isInitialized=%b", toString(), Boolean.valueOf(this.isInitialized));
        this.isInitialized = false;
    }
}
