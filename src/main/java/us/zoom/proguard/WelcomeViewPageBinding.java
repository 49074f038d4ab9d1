/*
 * Binds the zm_wlc_viewpage layout and exposes its title text and image views. Both inflate
 * overloads end in bind, which looks up each required child in turn and fails on the first one
 * missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WelcomeViewPageBinding implements ViewBinding {
    private final View rootView;

    public final TextView titleText;

    public final ImageView welcomeImage;

    private WelcomeViewPageBinding(View rootView, TextView titleText,
            ImageView welcomeImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.welcomeImage = welcomeImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WelcomeViewPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WelcomeViewPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only on request; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_wlc_viewpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WelcomeViewPageBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it holds the id of the missing view.
        // For example, it holds wlcImg when the title exists but the image does not.
        missingId: {
            id = R.id.txtTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.wlcImg;
            ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
            if (welcomeImage == null) {
                break missingId;
            }

            return new WelcomeViewPageBinding(rootView, titleText, welcomeImage);
        }
        // The resource name of that id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
