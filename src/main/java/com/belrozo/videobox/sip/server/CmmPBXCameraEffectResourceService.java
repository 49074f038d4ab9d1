/*
 * Keeps a Java list of the phone's camera effect resources, rebuilt from a protobuf list the
 * engine returns. It also fetches single-resource views and passes prepare, release and download
 * listeners through to the engine and its callback sink. The list is one shared object:
 * getResourceList returns it, and each loadResources refills it in place.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's list of the phone's camera effect resources (virtual backgrounds): loaded from the
 * engine, each download reported through IPBXCameraEffectResourceSinkUI.
 */
public class CmmPBXCameraEffectResourceService {
    private native void prepareImpl();
    private native byte[] loadResourcesImpl();
    private native byte[] getResourceViewProtoImpl(long resourceId);
    private native void releaseImpl();

    private static final CmmPBXCameraEffectResourceService instance = new CmmPBXCameraEffectResourceService();

    /**
     * getResourceList hands out this very list, not a copy, so a later reload changes what earlier
     * callers hold.
     */
    private final List<PBXCameraEffectResourceItem> resourceList = new ArrayList<>();

    public static CmmPBXCameraEffectResourceService getInstance() {
        return instance;
    }

    public List<PBXCameraEffectResourceItem> getResourceList() {
        return resourceList;
    }

    public void prepare() {
        prepareImpl();
    }

    /** Reads the engine's resources into the list, replacing what it held. */
    public void loadResources() {
        // Cleared first, so a missing or empty answer from the engine leaves an empty list rather
        // than stale items.
        resourceList.clear();
        byte[] data = loadResourcesImpl();
        if (data == null || data.length == 0) {
            return;
        }
        try {
            for (PhoneProtos.CmmPBXCameraEffectResourceProto proto
                    : PhoneProtos.CmmPBXCameraEffectResourceListProto.parseFrom(data).getResourcesList()) {
                PBXCameraEffectResourceItem item = new PBXCameraEffectResourceItem();
                item.updateFromProto(proto);
                resourceList.add(item);
            }
        } catch (Exception e) {
            // A parse failure empties the list again, so items added before the failure are
            // dropped and the load is all or nothing.
            resourceList.clear();
        }
    }

    /** The engine's current view of one resource, or null when it has none. */
    public PhoneProtos.CmmPBXCameraEffectResourceProto getResourceViewProto(long resourceId) {
        byte[] data = getResourceViewProtoImpl(resourceId);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.CmmPBXCameraEffectResourceProto.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Listeners are kept by the shared sink, which ignores null and a listener already added.
     */
    public void addListener(IPBXCameraEffectResourceSinkUI.Listener listener) {
        IPBXCameraEffectResourceSinkUI.getInstance().addListener(listener);
    }

    public void removeListener(IPBXCameraEffectResourceSinkUI.Listener listener) {
        IPBXCameraEffectResourceSinkUI.getInstance().removeListener(listener);
    }

    public void release() {
        releaseImpl();
    }
}
