package us.zoom.proguard;

/**
 * A unit the engine draws into a renderer (a video, a share, a button, an image), known by its
 * name and its native renderer info.
 */
public interface RendererUnitHandle {
    String getUnitName();

    /**
     * Together with the name, this identifies the unit to the engine.
     */
    long getRendererInfo();
}
