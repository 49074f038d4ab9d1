/*
 * Binds the zm_mm_content_file_item layout. inflate creates the view tree and bind looks up its
 * seven required children by ID, returning one object that holds them with the root LinearLayout.
 * Callers then use typed fields for the file logo, name, owner and groups and for the share, video
 * and external-link icons instead of repeated lookups.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MmContentFileItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView externalLinkIndicator;

    public final ImageView videoIcon;

    public final ZMGifView fileLogo;

    public final ImageView shareIcon;

    public final TextView fileGroups;

    public final ZMSimpleEmojiTextView fileName;

    public final ZMSimpleEmojiTextView fileOwner;

    private MmContentFileItemBinding(LinearLayout rootView,
                                ImageView externalLinkIndicator,
                                ImageView videoIcon,
                                ZMGifView fileLogo,
                                ImageView shareIcon,
                                TextView fileGroups,
                                ZMSimpleEmojiTextView fileName,
                                ZMSimpleEmojiTextView fileOwner) {
        this.rootView = rootView;
        this.externalLinkIndicator = externalLinkIndicator;
        this.videoIcon = videoIcon;
        this.fileLogo = fileLogo;
        this.shareIcon = shareIcon;
        this.fileGroups = fileGroups;
        this.fileName = fileName;
        this.fileOwner = fileOwner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a parent.
     */
    public static MmContentFileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout params, then adds the
     * root explicitly when asked. A true attachToParent needs a non-null parent.
     */
    public static MmContentFileItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_content_file_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each child in turn; the first null breaks out of the labeled block with id still set
     * to that child's ID.
     */
    public static MmContentFileItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.externalFileLinkIndicatorImageView;
            ImageView externalLinkIndicator = ViewBindings.findChildViewById(rootView, id);
            if (externalLinkIndicator == null) {
                break missingId;
            }

            id = R.id.iconVideo;
            ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.imgFileLogo;
            ZMGifView fileLogo = ViewBindings.findChildViewById(rootView, id);
            if (fileLogo == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.txtFileGroups;
            TextView fileGroups = ViewBindings.findChildViewById(rootView, id);
            if (fileGroups == null) {
                break missingId;
            }

            id = R.id.txtFileName;
            ZMSimpleEmojiTextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.txtFileOwner;
            ZMSimpleEmojiTextView fileOwner = ViewBindings.findChildViewById(rootView, id);
            if (fileOwner == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; a root that is not a LinearLayout
            // fails here with a ClassCastException.
            return new MmContentFileItemBinding((LinearLayout) rootView, externalLinkIndicator, videoIcon,
                    fileLogo, shareIcon, fileGroups, fileName, fileOwner);
        }
        // Reached only through a break: the failing ID is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
