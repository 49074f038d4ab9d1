/*
 * Mutable width and height pair; the no-argument constructor leaves both at zero.
 */
package com.belrozo.nydus;

public class VideoSize {
    public int height;
    public int width;

    public VideoSize() {
    }

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
