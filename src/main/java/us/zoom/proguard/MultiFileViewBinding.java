/*
 * Binds the multifileview layout to typed fields for its error text, file icon, status icon,
 * progress bar, name and size views. inflate creates the tree and delegates to bindView, which
 * resolves all six children and throws naming the first absent one. The RelativeLayout root is
 * returned through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MultiFileViewBinding implements ViewBinding {
    public final TextView errorText;
    public final ImageView fileIconView;
    public final ImageView fileStatusView;
    public final ProgressBar fileStatusProgress;
    public final ZMSimpleEmojiTextView fileNameText;
    public final TextView fileSizeText;
    private final RelativeLayout rootView;

    private MultiFileViewBinding(RelativeLayout rootView, TextView errorText, ImageView fileIconView, ImageView fileStatusView, ProgressBar fileStatusProgress, ZMSimpleEmojiTextView fileNameText, TextView fileSizeText) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.fileIconView = fileIconView;
        this.fileStatusView = fileStatusView;
        this.fileStatusProgress = fileStatusProgress;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
    }

    public static MultiFileViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is false during inflation, so the layout root itself comes back, and it is
     * added to parent only when attachToParent is true. That path needs a non-null parent. The
     * single-argument overload passes null and false, so it never reaches addView.
     */
    public static MultiFileViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multifileview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bindView(root);
    }

    /**
     * The six lookups are nested, so one missing view skips all the later ones. id is updated
     * before each lookup, so at any failure it holds the ID that was not found. For example,
     * without txtFileName, id is R.id.txtFileName when control leaves the ifs. The root must be a
     * RelativeLayout, or the cast throws ClassCastException.
     */
    public static MultiFileViewBinding bindView(View rootView) {
        int id = R.id.error;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText != null) {
            id = R.id.imgFileIcon;
            ImageView fileIconView = ViewBindings.findChildViewById(rootView, id);
            if (fileIconView != null) {
                id = R.id.imgFileStatus;
                ImageView fileStatusView = ViewBindings.findChildViewById(rootView, id);
                if (fileStatusView != null) {
                    id = R.id.pbFileStatus;
                    ProgressBar fileStatusProgress = ViewBindings.findChildViewById(rootView, id);
                    if (fileStatusProgress != null) {
                        id = R.id.txtFileName;
                        ZMSimpleEmojiTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
                        if (fileNameText != null) {
                            id = R.id.txtFileSize;
                            TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
                            if (fileSizeText != null) {
                                return new MultiFileViewBinding((RelativeLayout)rootView, errorText, fileIconView, fileStatusView, fileStatusProgress, fileNameText, fileSizeText);
                            }
                        }
                    }
                }
            }
        }

        // Reached only on a failed lookup. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
