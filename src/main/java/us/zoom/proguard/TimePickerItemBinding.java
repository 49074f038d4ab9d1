/*
 * Inflates one option row of the time picker and binds its LinearLayout root, option image and
 * option name. bind throws a NullPointerException naming the first of the two ids that is not
 * found.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class TimePickerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView optionImage;
    @NonNull
    public final TextView optionName;

    private TimePickerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionImage,
        @NonNull TextView optionName) {
        this.rootView = rootView;
        this.optionImage = optionImage;
        this.optionName = optionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated detached and then added by hand so bind gets the root itself; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_time_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // imgOption is checked first, then nameOption; with the image present and the name
            // missing, id holds R.id.nameOption when the block is left.
            id = R.id.imgOption;
            ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
            if (optionImage == null) {
                break missingId;
            }

            id = R.id.nameOption;
            TextView optionName = ViewBindings.findChildViewById(rootView, id);
            if (optionName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TimePickerItemBinding((LinearLayout) rootView, optionImage, optionName);
        }
        // getResourceName turns the numeric id left by the break into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
