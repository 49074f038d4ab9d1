/*
 * Named lifecycle stages for rendering, from UnInitialized through Running to Released.
 */
package us.zoom.common.render;

public enum RenderStatus {
    UnInitialized,
    Initialized,
    Ready,
    Running,
    Releasing,
    Released
}
