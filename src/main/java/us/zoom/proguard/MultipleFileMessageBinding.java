/*
 * Binds R.layout.zm_message_multiple_file to typed fields for its eight required child views.
 * inflate creates the layout and passes its root to bind, which throws and names the first child
 * it cannot find. getRoot returns the RelativeLayout root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MultipleFileMessageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root view, cast from the inflated root in bind. A layout whose root is not a RelativeLayout
     * fails there with ClassCastException.
     */
    private final RelativeLayout rootView;
    public final Button btnCancel;
    /**
     * Bound to R.id.downloadPercent, while statusProgress is bound to R.id.pbFileStatus. The two
     * ProgressBar fields are told apart only by these IDs.
     */
    public final ProgressBar downloadProgress;
    public final ImageView fileIcon;
    public final ImageView fileStatus;
    /**
     * Bound to R.id.panelContent, which is found among the root's child views and must itself be a
     * RelativeLayout.
     */
    public final RelativeLayout contentPanel;
    public final ProgressBar statusProgress;
    public final ZMSimpleEmojiTextView fileName;
    public final TextView fileSize;

    private MultipleFileMessageBinding(RelativeLayout rootView, Button btnCancel, ProgressBar downloadProgress, ImageView fileIcon, ImageView fileStatus, RelativeLayout contentPanel, ProgressBar statusProgress, ZMSimpleEmojiTextView fileName, TextView fileSize) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.downloadProgress = downloadProgress;
        this.fileIcon = fileIcon;
        this.fileStatus = fileStatus;
        this.contentPanel = contentPanel;
        this.statusProgress = statusProgress;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and nothing is attached.
     */
    public static MultipleFileMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and then calls addView itself, so the layout params come
     * from parent. A null parent with attachToParent true throws NullPointerException.
     */
    public static MultipleFileMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_message_multiple_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MultipleFileMessageBinding bind(View rootView) {
        // The nested checks run in field order, and id is overwritten before each lookup. When one
        // view is null the chain stops with id pointing at it. For example, a missing txtFileName
        // leaves id equal to R.id.txtFileName, and txtFileSize is never looked up.
        int id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.downloadPercent;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress != null) {
                id = R.id.imgFileIcon;
                ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
                if (fileIcon != null) {
                    id = R.id.imgFileStatus;
                    ImageView fileStatus = ViewBindings.findChildViewById(rootView, id);
                    if (fileStatus != null) {
                        id = R.id.panelContent;
                        RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
                        if (contentPanel != null) {
                            id = R.id.pbFileStatus;
                            ProgressBar statusProgress = ViewBindings.findChildViewById(rootView, id);
                            if (statusProgress != null) {
                                id = R.id.txtFileName;
                                ZMSimpleEmojiTextView fileName = ViewBindings.findChildViewById(rootView, id);
                                if (fileName != null) {
                                    id = R.id.txtFileSize;
                                    TextView fileSize = ViewBindings.findChildViewById(rootView, id);
                                    if (fileSize != null) {
                                        return new MultipleFileMessageBinding((RelativeLayout) rootView, btnCancel, downloadProgress, fileIcon, fileStatus, contentPanel, statusProgress, fileName, fileSize);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
