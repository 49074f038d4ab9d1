/*
 * Browses a local directory tree and lists the current directory's readable, visible entries
 * through an optional filename filter. initRoot picks the directory, falling back to external
 * storage or the filesystem root, and records its path segments; navigateUp pops those segments to
 * reach the parent. getFiles relists only when the cached listing belongs to another path.
 */
package us.zoom.proguard;

import android.os.Environment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class FileBrowser {
    private ArrayList<String> pathSegments = new ArrayList<>();
    private List<File> files = new ArrayList<>();
    /**
     * Null means no filtering; constructors list nothing, so a filter set after initRoot still
     * applies to the first listing.
     */
    private FilenameFilter filter = null;
    private File currentDir = null;
    /**
     * Path the files list was last built from; null until a listing succeeds, and compared by
     * getFiles to decide whether to relist.
     */
    private String listedPath;

    public FileBrowser(String startPath) {
        this.initRoot(startPath);
    }

    public FileBrowser() {
        this.initRoot(null);
    }

    public FileBrowser(String startPath, FilenameFilter filter) {
        this.initRoot(startPath);
        this.filter = filter;
    }

    /**
     * Appends, without clearing the list, each readable, non-hidden file or directory under path.
     * Nothing is added when path is empty or not a readable directory, the list is null, or
     * listing returns null.
     */
    public static void collectFiles(String path, FilenameFilter filter, List<File> fileArrayList) {
        if (!StringUtils.isEmpty(path)) {
            File dir = new File(path);
            if (dir.exists() && dir.canRead() && dir.isDirectory()) {
                File[] tempList;
                if (filter == null) {
                    tempList = dir.listFiles();
                } else {
                    tempList = dir.listFiles(filter);
                }

                if (fileArrayList != null && tempList != null) {
                    File[] entries = tempList;
                    int count = tempList.length;

                    for(int i = 0; i < count; ++i) {
                        File file = entries[i];
                        if (file.canRead() && !file.isHidden() && file.exists() && (file.isFile() || file.isDirectory())) {
                            fileArrayList.add(file);
                        }
                    }
                }
            }
        }
    }

    private void initRoot(String root) {
        if (!StringUtils.isEmpty(root)) {
            File list = new File(root);
            if (list.isDirectory()) {
                this.currentDir = list;
            }
        }

        // Reached only when no directory is set yet; a later navigateTo with a bad path keeps the
        // current directory instead of falling back.
        if (currentDir == null) {
            if (Environment.getExternalStorageDirectory().isDirectory() && Environment.getExternalStorageDirectory().canRead()) {
                this.currentDir = Environment.getExternalStorageDirectory();
            } else {
                this.currentDir = new File("/");
            }
        }

        this.splitPathSegments();
    }

    private boolean reloadFiles() {
        if (this.currentDir == null) {
            return false;
        } else {
            this.files.clear();
            // Cleared first, so if listing throws, the next getFiles sees no listing and retries.
            this.listedPath = null;

            try {
                collectFiles(this.currentDir.getPath(), this.filter, this.files);
                this.listedPath = this.currentDir.getPath();
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
    }

    private void splitPathSegments() {
        if (this.currentDir == null) {
            return;
        }

        this.pathSegments.clear();
        // Example: /sdcard/Download splits into "", "sdcard" and "Download"; the leading slash
        // gives the empty first segment.
        String[] segments = currentDir.getAbsolutePath().split("/");
        for(int i = 0; i < segments.length; ++i) {
            this.pathSegments.add(segments[i]);
        }
    }

    public void setFilter(FilenameFilter filter) {
        this.filter = filter;
    }

    public FilenameFilter getFilter() {
        return this.filter;
    }

    public void collectFilesTo(String path, List<File> files) {
        collectFiles(path, this.filter, files);
    }

    public int countFilesIn(String path) {
        ArrayList<File> files = new ArrayList<>();
        collectFiles(path, this.filter, files);
        return files.size();
    }

    public String getCurrentPath() {
        return this.currentDir == null ? null : this.currentDir.getPath();
    }

    public File getCurrentDir() {
        return this.currentDir;
    }

    public List<File> getFiles() {
        // Returns the internal list, which later reloads clear; returns null when there is no
        // current directory or relisting throws.
        if ((this.listedPath == null || this.currentDir == null || !this.listedPath.equals(this.currentDir.getPath())) && !this.reloadFiles()) {
            return null;
        } else {
            return files;
        }
    }

    public void navigateTo(String path) {
        this.initRoot(path);
        this.reloadFiles();
    }

    public void navigateUp() {
        if (this.currentDir == null) {
            return;
        }
        if (this.pathSegments.size() == 0) {
            this.currentDir = new File("/");
        } else {
            // cut the last remembered segment off the current path
            String pop = this.pathSegments.remove(this.pathSegments.size() - 1);
            // Example: /sdcard/Download pops Download and keeps /sdcard/, which File normalizes to
            // /sdcard.
            String up = this.currentDir.toString().substring(0, this.currentDir.toString().lastIndexOf(pop));
            if (!StringUtils.isEmpty(up)) {
                this.currentDir = new File(up);
            } else {
                this.currentDir = new File("/");
            }

        }
        this.reloadFiles();
    }

}
