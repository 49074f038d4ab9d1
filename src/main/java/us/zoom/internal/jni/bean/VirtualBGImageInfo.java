package us.zoom.internal.jni.bean;

public class VirtualBGImageInfo {
    public int imagePath;
    public int isSelect;
    public int vbType;
}
