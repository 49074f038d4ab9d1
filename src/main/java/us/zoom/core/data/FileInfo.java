package us.zoom.core.data;

/**
 * What a content resolver tells about a file: its display name, extension, size and MIME type.
 */
public class FileInfo {
    /**
     * Plain holder: fields stay null or 0 until set, and nothing checks that ext or mimeType agree
     * with displayName.
     */
    private String displayName;
    private String ext;
    private long size;
    private String mimeType;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
