/*
 * Binds the fragment_gallery_container layout, whose ConstraintLayout root holds a single gallery
 * view pager. inflate creates the layout and passes it to bind. bind returns a binding only when
 * the pager child is present; otherwise it throws a NullPointerException naming that id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.viewpager.ZmGalleryViewPager;

import us.zoom.videomeetings.R;

public final class GalleryContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ZmGalleryViewPager galleryViewPager;

    private GalleryContainerBinding(ConstraintLayout constraintLayout, ZmGalleryViewPager zmGalleryViewPager) {
        this.rootView = constraintLayout;
        this.galleryViewPager = zmGalleryViewPager;
    }

    public static GalleryContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GalleryContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true, the code adds
        // the view itself, and parent must then be non-null.
        View view = inflater.inflate(R.layout.fragment_gallery_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GalleryContainerBinding bind(View view) {
        // The only required child; there is no further chain, so a failure always names
        // galleryViewPager.
        int id = R.id.galleryViewPager;
        ZmGalleryViewPager zmGalleryViewPager = ViewBindings.findChildViewById(view, id);
        if (zmGalleryViewPager != null) {
            // The passed view becomes the root through a cast, so it must be a ConstraintLayout.
            return new GalleryContainerBinding((ConstraintLayout) view, zmGalleryViewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
