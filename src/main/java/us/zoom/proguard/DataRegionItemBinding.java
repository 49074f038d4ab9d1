/*
 * Binds the views of the data-region list item layout to typed fields, so callers reach the
 * divider, the selection image and the title without repeated lookups. inflate builds the layout,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up each required
 * child by ID in a fixed order and either returns a holder with all three or throws, naming the
 * first ID it could not find. getRoot returns the LinearLayout the item was bound from.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class DataRegionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final ZMCommonTextView txtTitle;

    private DataRegionItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                                  @NonNull ImageView imgSelected, @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgSelected = imgSelected;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataRegionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params while the view
        // is added by hand only on request, so bind always gets the layout's own root and never
        // the parent.
        View root = inflater.inflate(R.layout.zm_item_data_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataRegionItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the ID that was just searched for.
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgSelected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind expects the root of this item layout, not
            // an arbitrary view.
            return new DataRegionItemBinding((LinearLayout) rootView, divider, imgSelected, txtTitle);
        }
        // id names the lookup that failed, so a layout without a divider child throws with the
        // divider's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
