package us.zoom.rawdatarender;

/**
 * How raw frames reach a renderer: as memory buffers or as GL textures.
 */
public enum RawDataBufferType {
    /**
     * Frames are handed over as memory buffers, the form drawI420YUV takes.
     */
    BYTE_BUFFER,
    TEXTURE
}
