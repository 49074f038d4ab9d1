/*
 * Holds typed references to the views of the zm_mm_file_pre_send layout, whose root is a
 * FrameLayout. inflate builds the view tree, optionally attaches it, and passes it to bind. bind
 * looks up five required children by id and creates the binding only when all are present,
 * throwing otherwise.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class ZmMmFilePreSendBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView deleteButton;

    public final ImageView fileIconView;

    public final RelativeLayout panelView;

    public final ZMSimpleEmojiTextView fileNameView;

    public final TextView fileSizeView;

    /**
     * Private, so instances come only from bind after every child has been found.
     */
    private ZmMmFilePreSendBinding(FrameLayout rootView, ImageView deleteButton, ImageView fileIconView, RelativeLayout panelView, ZMSimpleEmojiTextView fileNameView, TextView fileSizeView) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.fileIconView = fileIconView;
        this.panelView = panelView;
        this.fileNameView = fileNameView;
        this.fileSizeView = fileSizeView;
    }

    public static ZmMmFilePreSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attach set to false and added explicitly afterwards. A true
     * attachToParent therefore requires a non-null viewGroup.
     */
    public static ZmMmFilePreSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_mm_file_pre_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * id always holds the id of the most recent lookup, so the exception names the first missing
     * child. For example, if panelView is absent, the message carries the resource name of
     * R.id.panelView. The root must be a FrameLayout, or the cast fails.
     */
    public static ZmMmFilePreSendBinding bind(View view) {
        int id = R.id.btnDelete;
        ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (deleteButton != null) {
            id = R.id.imgFileIcon;
            ImageView fileIconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fileIconView != null) {
                id = R.id.panelView;
                RelativeLayout panelView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (panelView != null) {
                    id = R.id.txtFileName;
                    ZMSimpleEmojiTextView fileNameView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                    if (fileNameView != null) {
                        id = R.id.txtFileSize;
                        TextView fileSizeView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fileSizeView != null) {
                            return new ZmMmFilePreSendBinding((FrameLayout) view, deleteButton, fileIconView, panelView, fileNameView, fileSizeView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
