package com.belrozo.nydus;

public class VideoSize {
    public int height;
    public int width;
}
