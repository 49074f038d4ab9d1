/*
 * Adds render lifecycle calls (init, start, stop, release) to the raw-data drawing interface.
 */
package us.zoom.rawdatarender;

public interface IVideoRawDataEvent extends IVideoRawDataDrawer {
    boolean initRender();

    void release();

    boolean startRender();

    void stopRender();
}
