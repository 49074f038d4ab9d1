/*
 * Public-field holder whose background type and image path are also read through the
 * IVirtualBGImageInfo getters, which return the fields as they stand, null included.
 */
package us.zoom.internal.jni.bean;

import us.zoom.sdk.IVirtualBGImageInfo;
import us.zoom.sdk.VBType;

public class VirtualBGImageInfo implements IVirtualBGImageInfo {
    public String imagePath;
    public boolean isSelect;
    public VBType vbType;

    @Override
    public VBType getVbType() {
        return vbType;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }
}
