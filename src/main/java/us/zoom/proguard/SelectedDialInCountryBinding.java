/*
 * Binds the selected dial-in country row layout, exposing its country image and text views along
 * with the root LinearLayout. inflate creates the layout and hands it to bind. bind looks up both
 * required child views and throws if either is missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SelectedDialInCountryBinding implements ViewBinding {
    public final ImageView imgCountry;
    private final LinearLayout root;
    public final TextView txtCountry;

    private SelectedDialInCountryBinding(LinearLayout rootView, ImageView imgCountry2, TextView txtCountry2) {
        this.root = rootView;
        this.imgCountry = imgCountry2;
        this.txtCountry = txtCountry2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static SelectedDialInCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectedDialInCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and then added by hand, so parent must be
        // non-null when attachToParent is true. The one-argument overload passes null and false.
        View root2 = inflater.inflate(R.layout.zm_item_selected_dial_in_country, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static SelectedDialInCountryBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the first missing view. rootView
        // is cast to LinearLayout, so it must be one.
        int id = R.id.imgCountry;
        ImageView imgCountry2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgCountry2 != null) {
            id = R.id.txtCountry;
            TextView txtCountry2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCountry2 != null) {
                return new SelectedDialInCountryBinding((LinearLayout) rootView, imgCountry2, txtCountry2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
