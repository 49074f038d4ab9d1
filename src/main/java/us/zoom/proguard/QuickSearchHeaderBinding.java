/*
 * Wraps the inflated quick-search list header layout, exposing its starred icon and header text.
 * Both inflate overloads inflate the layout and delegate to bind. bind resolves each required
 * child by ID and throws with the missing view's resource name if either child is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class QuickSearchHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView starredIcon;

    @NonNull
    public final TextView headerText;

    @NonNull
    private final LinearLayout rootView;

    private QuickSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView starredIcon,
        @NonNull TextView headerText) {
        this.rootView = rootView;
        this.starredIcon = starredIcon;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating without attaching keeps the layout's own root as the returned view. Because
        // attaching happens afterwards through addView, parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_quick_search_list_items_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickSearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Children are checked in order, so if both are missing only starredIcon is reported.
            id = R.id.starredIcon;
            ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
            if (starredIcon == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw.
            return new QuickSearchHeaderBinding((LinearLayout) rootView, starredIcon, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
