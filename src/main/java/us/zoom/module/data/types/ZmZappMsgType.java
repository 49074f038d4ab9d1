package us.zoom.module.data.types;

/**
 * Messages of the apps (sidecar) module.
 */
public enum ZmZappMsgType {
    /**
     * Adding or reordering values changes their ordinals.
     */
    OPEN_SIDECAR_CONTEXT,
    OPEN_ZAPP_LAUNCHER_CONTEXT,
    REFRESH_SIDECAR_URL,
    EXT_SIDECAR_CTA_URL,
    EXT_SIDECAR_RESOURCE_URL
}
