/*
 * Hooks that a renderer exposes for attach, resume and pause, visibility, repainting, readiness
 * and host state.
 */
package us.zoom.proguard;

public interface RenderCallback {
    public void onAttach();
    public void onResume();
    public void onPause();
    public void setVisible(boolean visible);
    public void onRepaint();
    public boolean isReady();
    public void setState(CacheDrawingHost state);
}
