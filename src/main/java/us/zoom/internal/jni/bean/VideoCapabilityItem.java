/*
 * Plain holder of one video capability: width, height and frame value.
 */
package us.zoom.internal.jni.bean;

public class VideoCapabilityItem {
    public int frame;
    public int height;
    public int width;
}
