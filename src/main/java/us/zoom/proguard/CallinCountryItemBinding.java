/*
 * Binds the layout for one call-in country list row and exposes its country-name TextView. inflate
 * creates the row and passes it to bind. bind requires txtCountryName under the root and otherwise
 * throws a NullPointerException naming that id. The root itself must be a LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CallinCountryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countryNameText;

    private CallinCountryItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView countryNameText) {
        this.rootView = rootView;
        this.countryNameText = countryNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallinCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallinCountryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here, because attaching happens in the next
        // step. Passing attachToParent true with a null parent therefore fails.
        View root = inflater.inflate(R.layout.zm_select_callin_country_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallinCountryItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // There is one required view, so the block has a single break point, and leaving the block
        // means txtCountryName was missing.
        missingId: {
            id = R.id.txtCountryName;
            TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
            if (countryNameText == null) {
                break missingId;
            }

            return new CallinCountryItemBinding((LinearLayout) rootView, countryNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
