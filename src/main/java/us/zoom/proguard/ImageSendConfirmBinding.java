/*
 * Binds the image send confirmation layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by ID in a fixed order and keeps the
 * results in final fields. The first child not found aborts the lookup with a NullPointerException
 * that names its ID. The root must be a FrameLayout, since bind casts it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.uicommon.widget.view.TouchImageView;
import us.zoom.videomeetings.R;

public final class ImageSendConfirmBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnBack;
    public final Button btnSend;
    public final ProgressBar progressBar;
    private final FrameLayout rootView;
    public final ZMGifView viewGif;
    public final TouchImageView viewImage;
    public final LinearLayout viewPlaceHolder;

    private ImageSendConfirmBinding(FrameLayout rootView, Button btnBack, Button btnSend, ProgressBar progressBar, ZMGifView viewGif, TouchImageView viewImage, LinearLayout viewPlaceHolder) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.progressBar = progressBar;
        this.viewGif = viewGif;
        this.viewImage = viewImage;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    public static ImageSendConfirmBinding inflate(LayoutInflater inflater) {
        // The view comes back detached, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ImageSendConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs, while the parent still supplies layout parameters. parent must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.zm_mm_image_send_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageSendConfirmBinding bind(View rootView) {
        // id always holds the ID currently being searched, so after a failed lookup it names the
        // missing view for the error below.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnSend;
            Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSend != null) {
                // The progressBar field is bound from the view with ID progressBar1.
                id = R.id.progressBar1;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.viewGif;
                    ZMGifView viewGif = (ZMGifView) ViewBindings.findChildViewById(rootView, id);
                    if (viewGif != null) {
                        id = R.id.viewImage;
                        TouchImageView viewImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
                        if (viewImage != null) {
                            id = R.id.viewPlaceHolder;
                            LinearLayout viewPlaceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (viewPlaceHolder != null) {
                                return new ImageSendConfirmBinding((FrameLayout) rootView, btnBack, btnSend, progressBar, viewGif, viewImage, viewPlaceHolder);
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnSend is absent, the chain stops with id equal to R.id.btnSend, and that
        // ID's resource name ends the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
