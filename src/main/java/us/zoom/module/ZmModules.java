package us.zoom.module;

/**
 * The modules that exchange messages through the service bus; a message names its module by
 * ordinal.
 */
public enum ZmModules {
    /**
     * Messages carry the ordinal, so keep this order and append new modules last.
     */
    MODULE_MEETING,
    MODULE_BO,
    MODULE_NEW_BO,
    MODULE_POLLING,
    MODULE_RENDER,
    MODULE_ZAPP_INTERNAL
}
