/*
 * Holds metadata for one file or directory: name, slash-separated path, size, int status and
 * modification time in epoch milliseconds. getParentPath derives the parent from the stored path.
 */
package us.zoom.proguard;

import java.util.Date;

public class FileEntry {
    private boolean isDirectory;
    private String fileName;
    private String filePath;
    private int status;
    private long size;
    private long modifiedTime;

    public long getSize() {
        return size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    /**
     * Converts the Date to milliseconds through getTime, so this and setModifiedTime write the
     * same field in the same unit.
     */
    public void setModifiedDate(Date modifiedTime) {
        this.modifiedTime = modifiedTime.getTime();
    }

    public void setDirectory(boolean directory) {
        this.isDirectory = directory;
    }

    public int getStatus() {
        return status;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Cuts the path at its last slash, so "/sdcard/docs/a.txt" gives "/sdcard/docs" and "/a.txt"
     * gives "". The root "/" is handled first and also gives "".
     */
    public String getParentPath() {
        if (filePath.equals("/")) {
            return "";
        }
        int idx = filePath.lastIndexOf('/');
        return filePath.substring(0, idx);
    }

    public String getFilePath() {
        return filePath;
    }


    public boolean isDirectory() {
        return isDirectory;
    }

}
