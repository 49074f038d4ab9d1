/*
 * startFileListActivity packs the adapter class name, extensions, start folder, title resource and
 * prompt into extras, and onCreate reads them back, builds a prompt above a list in code, and
 * shows the start folder. Every tap goes through onPick: ".." climbs to the parent, a folder
 * replaces the listing through show, and a file ends the activity. onCreate sets the adapter and
 * extensions fields, and every later show uses them.
 */
package us.zoom.uicommon.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.File;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.adapter.ZMLocalFileListAdapter;

/**
 * Lets the user pick a file of the wanted types from the device's storage, folder by folder; the
 * picked file comes back to the caller as the result's data Uri (RESULT_OK).
 */
public class ZMFileListActivity extends ZMActivity {
    private static final String TAG = "ZMFileListActivity";
    /**
     * These extra keys are shared by startFileListActivity and onCreate, so both sides must use
     * the same names.
     */
    private static final String EXTRA_ADAPTER = "adapter";
    private static final String EXTRA_EXTENSIONS = "extensions";
    private static final String EXTRA_DIR = "dir";
    private static final String EXTRA_TITLE_RES = "titleRes";
    private static final String EXTRA_PROMPT = "prompt";

    private ZMLocalFileListAdapter adapter;
    private String[] extensions;

    public static void startFileListActivity(ZMActivity activity, Class<? extends ZMLocalFileListAdapter> adapterClass,
            int requestCode, String[] extensions, @Nullable String dir, int titleRes, @Nullable String prompt) {
        Intent intent = new Intent(activity, ZMFileListActivity.class);
        // The class travels by name and createAdapter builds it by reflection, so it needs a
        // public constructor that takes a single Context.
        intent.putExtra(EXTRA_ADAPTER, adapterClass.getName());
        intent.putExtra(EXTRA_EXTENSIONS, extensions);
        intent.putExtra(EXTRA_DIR, dir);
        intent.putExtra(EXTRA_TITLE_RES, titleRes);
        intent.putExtra(EXTRA_PROMPT, prompt);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        extensions = intent.getStringArrayExtra(EXTRA_EXTENSIONS);
        int titleRes = intent.getIntExtra(EXTRA_TITLE_RES, 0);
        // 0 is getIntExtra's default and means no title was passed, so the activity keeps its
        // default title.
        if (titleRes != 0) {
            setTitle(titleRes);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String prompt = intent.getStringExtra(EXTRA_PROMPT);
        if (prompt != null) {
            TextView promptView = new TextView(this);
            promptView.setText(prompt);
            root.addView(promptView);
        }
        ListView list = new ListView(this);
        adapter = createAdapter(intent.getStringExtra(EXTRA_ADAPTER));
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onPick(adapter.getItem(position)));
        // A height of 0 with weight 1 lets the list fill the space left below the optional prompt.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String dir = intent.getStringExtra(EXTRA_DIR);
        // Without a dir extra, browsing starts at the root of external storage.
        show(dir != null ? new File(dir) : Environment.getExternalStorageDirectory());
    }

    private ZMLocalFileListAdapter createAdapter(@Nullable String className) {
        try {
            if (className != null) {
                return (ZMLocalFileListAdapter) Class.forName(className).getConstructor(Context.class).newInstance(this);
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            ZMLog.e(TAG, e, "createAdapter %s", className);
        }
        return new ZMLocalFileListAdapter(this);
    }

    private void show(File dir) {
        ZMLog.d(TAG, "show %s", dir);
        adapter.setDirectory(dir, extensions);
    }

    private void onPick(File file) {
        // The ".." entry is matched by name, and the climb starts from the current folder rather
        // than the ".." path, so the new listing has a real parent path; at a root the tap does
        // nothing.
        if (file.getName().equals("..")) {
            File parent = adapter.getDirectory().getParentFile();
            if (parent != null) {
                show(parent);
            }
        } else if (file.isDirectory()) {
            show(file);
        } else {
            // The picked file goes back as a file-scheme Uri in the result intent's data.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }
}
