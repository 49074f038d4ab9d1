/*
 * Binds the multiple-file message layout: inflate builds the tree from
 * R.layout.zm_pbx_message_multiple_file, and bind finds the eight required children by ID and
 * passes them with the RelativeLayout root to the private constructor. bind throws an exception
 * naming the first ID in its lookup order that it cannot find, so a returned binding holds only
 * non-null views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class PbxMessageMultipleFileBinding implements ViewBinding {
    public final Button cancelButton;
    public final ProgressBar downloadPercentBar;
    public final ImageView fileIconView;
    public final ImageView fileStatusView;
    public final RelativeLayout contentPanel;
    public final ProgressBar fileStatusProgress;
    public final ZMSimpleEmojiTextView fileNameText;
    public final TextView fileSizeText;
    /**
     * The layout root, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    private PbxMessageMultipleFileBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
                                          @NonNull ProgressBar downloadPercentBar, @NonNull ImageView fileIconView,
                                          @NonNull ImageView fileStatusView, @NonNull RelativeLayout contentPanel,
                                          @NonNull ProgressBar fileStatusProgress,
                                          @NonNull ZMSimpleEmojiTextView fileNameText,
                                          @NonNull TextView fileSizeText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.downloadPercentBar = downloadPercentBar;
        this.fileIconView = fileIconView;
        this.fileStatusView = fileStatusView;
        this.contentPanel = contentPanel;
        this.fileStatusProgress = fileStatusProgress;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PbxMessageMultipleFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving attaching and layout parameters to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbxMessageMultipleFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching happens
        // below only on request, and requesting it with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_pbx_message_multiple_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbxMessageMultipleFileBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the failure path can report which view was absent.
        int id;
        // Any break exits to the exception below; a complete pass returns from inside the block.
        missingId:
        {
            id = R.id.btnCancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // downloadPercent and pbFileStatus are separate ProgressBars, and both must exist for
            // binding to succeed.
            id = R.id.downloadPercent;
            ProgressBar downloadPercentBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadPercentBar == null) {
                break missingId;
            }

            id = R.id.imgFileIcon;
            ImageView fileIconView = ViewBindings.findChildViewById(rootView, id);
            if (fileIconView == null) {
                break missingId;
            }

            id = R.id.imgFileStatus;
            ImageView fileStatusView = ViewBindings.findChildViewById(rootView, id);
            if (fileStatusView == null) {
                break missingId;
            }

            id = R.id.panelContent;
            RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.pbFileStatus;
            ProgressBar fileStatusProgress = ViewBindings.findChildViewById(rootView, id);
            if (fileStatusProgress == null) {
                break missingId;
            }

            id = R.id.txtFileName;
            ZMSimpleEmojiTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }

            id = R.id.txtFileSize;
            TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeText == null) {
                break missingId;
            }

            // rootView is cast here, so a root of any other type throws ClassCastException even
            // after all children were found.
            return new PbxMessageMultipleFileBinding((RelativeLayout) rootView, cancelButton,
                    downloadPercentBar, fileIconView, fileStatusView, contentPanel, fileStatusProgress, fileNameText,
                    fileSizeText);
        }
        // Converts the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
