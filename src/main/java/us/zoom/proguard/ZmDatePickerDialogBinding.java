/*
 * A view binding whose layout root is itself a DatePicker, so rootView and datePicker hold the
 * same object. inflate passes false to LayoutInflater, adds the view to root by hand when
 * attachToRoot is true, and then binds it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class ZmDatePickerDialogBinding implements ViewBinding {
    private final DatePicker rootView;

    public final DatePicker datePicker;

    private ZmDatePickerDialogBinding(DatePicker rootView, DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    public static ZmDatePickerDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmDatePickerDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.zm_date_picker_dialog, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * No child lookup is needed; a null view throws NullPointerException with the message
     * "rootView", and a root that is not a DatePicker fails the cast.
     */
    public static ZmDatePickerDialogBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        DatePicker datePicker = (DatePicker) rootView;
        return new ZmDatePickerDialogBinding(datePicker, datePicker);
    }

    @Override
    public DatePicker getRoot() {
        return this.rootView;
    }
}
