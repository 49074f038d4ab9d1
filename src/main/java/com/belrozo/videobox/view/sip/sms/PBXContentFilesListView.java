package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.PbxSessionManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.FileTypeUtils;
import us.zoom.proguard.PbxContentFileClickListener;
import us.zoom.proguard.PbxFileItem;

/**
 * The list of the files shared in an SMS session, newest message first: its files (mode 0) or its
 * images (mode 1), each shown by name. A tap hands the file and the ids shown to the listener.
 */
public class PBXContentFilesListView extends ListView {
    /**
     * fileIds runs parallel to the adapter: id i belongs to row i, and both lists are cleared and
     * added to only together.
     */
    private final List<String> fileIds = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private String sessionId;
    private int fileMode;
    private PbxContentFileClickListener listener;

    public PBXContentFilesListView(Context context) {
        this(context, null);
    }

    public PBXContentFilesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            // position indexes fileIds directly, which holds only while the two lists stay in
            // step.
            String fileId = fileIds.get(position);
            if (listener != null && !listener.shouldSkipFileClick(fileId)) {
                // The listener gets a copy, so changes it makes don't reach this list's ids.
                listener.onPbxContentFileClick(fileId, new ArrayList<>(fileIds));
            }
        });
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setOnPbxContentFileClickListener(PbxContentFileClickListener listener) {
        this.listener = listener;
    }

    public void setupEmptyView(View emptyView) {
        setEmptyView(emptyView);
    }

    /** 0 lists the files, 1 the images; a change reloads the list. */
    public void setFileMode(int mode) {
        // An empty list reloads even in the same mode, so the first setFileMode(0), with fileMode
        // already 0, still loads.
        if (mode != fileMode || adapter.isEmpty()) {
            fileMode = mode;
            loadFiles(true);
        }
    }

    /** Reads the session's messages again and lists their files of this mode. */
    public void loadFiles(boolean clear) {
        // loadFiles(false) appends; ids already listed are skipped, so a reread adds only new
        // files.
        if (clear) {
            fileIds.clear();
            adapter.clear();
        }
        IPBXMessageDataAPI api = PbxSessionManager.getInstance().getMessageDataAPI();
        // Without the data API or a session id nothing loads; with clear the list is left empty.
        if (api == null || sessionId == null) {
            return;
        }
        int count = api.getMessageCount(sessionId);
        // Messages are read by index, 0 to count - 1, in the order the API gives them.
        for (int i = 0; i < count; i++) {
            PhoneProtos.PBXMessage message = api.getMessageAt(sessionId, i);
            if (message == null) {
                continue;
            }
            for (PhoneProtos.PBXFile file : message.getFilesList()) {
                // A supported file type counts as an image: mode 1 keeps those, mode 0 all the
                // others.
                boolean image = FileTypeUtils.isSupportedType(file.getFileType());
                // A file id already listed from an earlier message is skipped, so each file shows
                // once, at its first position.
                if (image == (fileMode == 1) && !fileIds.contains(file.getID())) {
                    fileIds.add(file.getID());
                    adapter.add(PbxFileItem.fromPbxFile(file).getFileName());
                }
            }
        }
    }

    /** A file of this session got its web index: the list is read again. */
    public void updateFileIndex(PhoneProtos.WebFileIndex fileIndex, int errorCode) {
        // Only a successful index (error 0) for this session reloads; a null sessionId never
        // matches.
        if (errorCode == 0 && fileIndex != null && fileIndex.getSessionId().equals(sessionId)) {
            loadFiles(true);
        }
    }
}
