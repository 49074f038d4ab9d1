/*
 * Process-wide registry of ViewPipProxy objects, keyed by owner type and then by proxy type, so
 * each owner holds at most one proxy of each type. The single instance is created when the class
 * loads, and its constructor registers it as a child listener of ConfInstMgr. releaseConfResource
 * empties the whole registry. setVisibility forwards a visibility value to the matching registered
 * proxy.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyOwnerType;
import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;

public class PipProxyManager implements ConfResourceReleaser {
    // The one and only instance of this singleton class
    private static PipProxyManager INSTANCE = new PipProxyManager();

    /**
     * Inner maps are created on demand by addViewPipProxy and are only dropped as a whole.
     */
    private HashMap<ZmViewPipProxyOwnerType, HashMap<ZmViewPipProxyType, ViewPipProxy>> proxies;
    private static final String TAG = "ZmViewPipProxyManager";

    private PipProxyManager() {
        proxies = new HashMap<>();

        ConfInstMgr.getInstance().addChildListener(this);
    }

    public static PipProxyManager getInstance() {
        return PipProxyManager.INSTANCE;
    }

    /**
     * Drops every proxy of that owner at once; an unknown owner leaves the map unchanged.
     */
    public void removeViewPipProxy(@NonNull ZmViewPipProxyOwnerType ownerType) {
        ZMLog.d(TAG, "removeViewPipProxy ownerType=" + ownerType.name());
        proxies.remove(ownerType);
    }

    public void setVisibility(@NonNull ZmViewPipProxyOwnerType ownerType, @NonNull ZmViewPipProxyType type, int visibility) {
        ZMLog.d(TAG, "setVisibility visibility=%d type=%s", visibility, type.name());
        HashMap<ZmViewPipProxyType, ViewPipProxy> values = this.proxies.get(ownerType);
        // A missing owner, an empty inner map or an unregistered type all make the call a no-op.
        if (values == null || values.isEmpty()) {
            return;
        }
        ZMLog.d(TAG, "setVisibility visibility=%d values size=%d", visibility, values.size());
        ViewPipProxy viewPipProxy = values.get(type);
        if (viewPipProxy != null) {
            viewPipProxy.setVisibility(visibility);
            ZMLog.d(TAG, "setVisibility sucess");
        }
    }

    public void addViewPipProxy(@NonNull ZmViewPipProxyOwnerType ownerType, @NonNull ZmViewPipProxyType type, ViewPipProxy viewPipProxy) {
        ZMLog.d(TAG, "addViewPipProxy= %s viewPipProxy=" + viewPipProxy, ownerType.name());
        // A null proxy returns before any map is touched, so it never leaves an empty inner map
        // behind.
        if (viewPipProxy == null) {
            return;
        }
        ZMLog.d(TAG, "addViewPipProxy viewPipProxy=%s", viewPipProxy.toString());
        HashMap<ZmViewPipProxyType, ViewPipProxy> values = this.proxies.get(ownerType);
        if (values == null) {
            values = new HashMap<>();
            this.proxies.put(ownerType, values);
        }
        // Adding the same owner and type again replaces the earlier proxy.
        values.put(type, viewPipProxy);
    }


    @Override
    public void releaseConfResource() {
        this.proxies.clear();
    }
}
