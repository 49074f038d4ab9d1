/*
 * Binds the views of an attachment list item layout: a LinearLayout root holding a description,
 * name and sub text plus an image. The inflate methods produce a root view and hand it to bind.
 * bind looks up each required child by id and builds the binding only when all four are found;
 * otherwise it throws and names the missing id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessageAttachmentsItemBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView fileDescription;
    public final TextView fileName;
    public final TextView fileSub;
    public final ImageView image;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private MessageAttachmentsItemBinding(LinearLayout rootView, TextView fileDescription, TextView fileName, TextView fileSub, ImageView image) {
        this.rootView = rootView;
        this.fileDescription = fileDescription;
        this.fileName = fileName;
        this.fileSub = fileSub;
        this.image = image;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MessageAttachmentsItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static MessageAttachmentsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, which keeps the returned view as the item root rather than the
        // parent. An attachToParent of true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_mm_message_template_attachments_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageAttachmentsItemBinding bind(View rootView) {
        // i always holds the id currently being looked up. For example, if the description is
        // found but the name is not, i is attachments_file_name when the throw runs.
        int i = R.id.attachments_file_description;
        TextView fileDescription = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (fileDescription != null) {
            i = R.id.attachments_file_name;
            TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (fileName != null) {
                i = R.id.attachments_file_sub;
                TextView fileSub = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (fileSub != null) {
                    i = R.id.img;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (image != null) {
                        // The root is cast to LinearLayout, so a root of any other type throws
                        // ClassCastException.
                        return new MessageAttachmentsItemBinding((LinearLayout) rootView, fileDescription, fileName, fileSub, image);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message is built from the resource
        // name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
