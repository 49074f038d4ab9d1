/*
 * Mutable holder for a file picked for sharing: its name, path, size, a type code and optional
 * integration share info. type starts at 0, which is TYPE_NONE, until a setter changes it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class FileIntegrationInfo {
    public static final int TYPE_INTEGRATION = 2;
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_NONE = 0;
    private ZMsgProtos.FileIntegrationShareInfo integrationShareInfo;
    private String name;
    private String path;
    private long size;
    private int type;

    public long getSize() {
        return this.size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setIntegrationShareInfo(ZMsgProtos.FileIntegrationShareInfo fileIntegrationShareInfo) {
        // Storing integration info also sets type to TYPE_INTEGRATION (2), even when the argument
        // is null. A later setType call can still overwrite the type.
        this.type = 2;
        this.integrationShareInfo = fileIntegrationShareInfo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ZMsgProtos.FileIntegrationShareInfo getIntegrationShareInfo() {
        return this.integrationShareInfo;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }
}
