/*
 * setDirectory rebuilds the entry list for one folder and tells the attached list to redraw.
 * getView shows each entry's name, with a trailing slash for folders. The current folder is kept
 * so that callers can climb to its parent.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The entries of one folder of the device's storage: a ".." row to the parent, the sub-folders,
 * then the files whose name ends with one of the wanted extensions (all files when none given).
 */
public class ZMLocalFileListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<File> entries = new ArrayList<>();
    private File directory;

    public ZMLocalFileListAdapter(Context context) {
        this.context = context;
    }

    public File getDirectory() {
        return directory;
    }

    public void setDirectory(File dir, String[] extensions) {
        directory = dir;
        entries.clear();
        // A root such as "/" has no parent, so it gets no ".." row.
        if (dir.getParentFile() != null) {
            entries.add(new File(dir, ".."));
        }
        // listFiles gives null when the folder can't be read or isn't a folder; the list then
        // holds only the ".." row, if there is one.
        File[] files = dir.listFiles();
        if (files != null) {
            // The files are sorted once, ignoring case, then walked twice so folders come before
            // files, each group in name order; folders "b" and "a" with file "A.pdf" give a/, b/,
            // then A.pdf.
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                // Hidden entries are skipped in both passes.
                if (f.isDirectory() && !f.isHidden()) {
                    entries.add(f);
                }
            }
            for (File f : files) {
                if (f.isFile() && !f.isHidden() && matches(f.getName(), extensions)) {
                    entries.add(f);
                }
            }
        }
        notifyDataSetChanged();
    }

    private static boolean matches(String name, String[] extensions) {
        // Null or empty extensions accept every file.
        if (extensions == null || extensions.length == 0) {
            return true;
        }
        // Both sides are lower-cased with a fixed locale, so case and device language don't matter
        // and "Report.PDF" matches ".pdf"; an extension is a plain suffix, so "pdf" without the
        // dot also matches "xpdf".
        String lower = name.toLowerCase(Locale.US);
        for (String ext : extensions) {
            if (lower.endsWith(ext.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public File getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 16dp to pixels; at density 2.0 this gives 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        File f = getItem(position);
        row.setText(f.isDirectory() ? f.getName() + "/" : f.getName());
        return row;
    }
}
