/*
 * Wraps a layout whose root is itself a TimePicker, so binding needs no child lookups. bind casts
 * the view and stores it as both the private root and the public timePicker field.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import us.zoom.videomeetings.R;

public final class TimePickerDialogBinding implements ViewBinding {
    private final TimePicker rootView;
    public final TimePicker timePicker;

    private TimePickerDialogBinding(TimePicker rootView, TimePicker timePicker) {
        this.rootView = rootView;
        this.timePicker = timePicker;
    }

    public static TimePickerDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null; otherwise the inflated view is left unattached.
     */
    public static TimePickerDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_time_picker_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TimePickerDialogBinding bind(View view) {
        // The only check is for null. A non-null view that is not a TimePicker fails with
        // ClassCastException on the cast below.
        if (view != null) {
            TimePicker timePicker = (TimePicker) view;
            return new TimePickerDialogBinding(timePicker, timePicker);
        }
        // The message is the parameter name rather than a resource name, since no ID lookup takes
        // place.
        throw new NullPointerException("rootView");
    }

    @Override
    public TimePicker getRoot() {
        return this.rootView;
    }
}
