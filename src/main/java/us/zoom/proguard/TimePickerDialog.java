/*
 * Alert dialog that wraps a TimePicker and reports the chosen time through OnTimeSetListener. The
 * constructor inflates the picker layout, seeds it with the given hour, minute and 12/24-hour
 * mode, and wires both buttons to onClick. The positive button reads the picker's current values
 * and passes them to the listener; the neutral button dismisses. Picker state is saved to a Bundle
 * and restored from it under three keys. The hour, minute and is24Hour fields keep their
 * constructor values, and only the picker reflects later changes.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;

import us.zoom.videomeetings.R;

public class TimePickerDialog extends CustomAlertDialog implements DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {
    private static final String HOUR_KEY = "hour";
    private static final String IS_24_HOUR_KEY = "is24hour";
    private static final String MINUTE_KEY = "minute";
    Calendar calendar;
    private final OnTimeSetListener listener;
    int hour;
    boolean is24Hour;
    int minute;
    private final TimePicker timePicker;

    public interface OnTimeSetListener {
        void onTimeSet(TimePicker timePicker, int hourOfDay, int minute);
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
    }

    public TimePickerDialog(Context context, OnTimeSetListener onTimeSetListener, int hour, int minute, boolean is24Hour) {
        // A theme of 0 is handed to the superclass unchanged.
        this(context, 0, onTimeSetListener, hour, minute, is24Hour);
    }

    public TimePickerDialog(Context context, int theme, OnTimeSetListener onTimeSetListener, int hour, int minute, boolean is24Hour) {
        super(context, theme);
        this.listener = onTimeSetListener;
        this.hour = hour;
        this.minute = minute;
        this.is24Hour = is24Hour;
        setTitle(R.string.zm_time_picker_dialog_title);
        Context dialogContext = getContext();
        // -1 and -3 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEUTRAL; both route to onClick,
        // which tells them apart by that value.
        setButton(-1, dialogContext.getText(R.string.zm_date_time_set), this);
        setButton(-3, dialogContext.getText(R.string.zm_date_time_cancel), this);
        View inflate = ((LayoutInflater) dialogContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zm_time_picker_dialog, null);
        setView(inflate);
        TimePicker timePicker = (TimePicker) inflate.findViewById(R.id.timePicker);
        this.timePicker = timePicker;
        // The 12/24-hour mode is set before the hour so the hour is displayed in the chosen mode
        // from the start.
        timePicker.setIs24HourView(Boolean.valueOf(is24Hour));
        timePicker.setCurrentHour(Integer.valueOf(hour));
        timePicker.setCurrentMinute(Integer.valueOf(minute));
        timePicker.setOnTimeChangedListener(this);
    }

    private void notifyTimeSet() {
        if (this.listener != null) {
            // Clearing focus first lets a value still being edited in the picker be committed
            // before the hour and minute are read.
            this.timePicker.clearFocus();
            this.listener.onTimeSet(this.timePicker, this.timePicker.getCurrentHour().intValue(), this.timePicker.getCurrentMinute().intValue());
        }
    }

    public void setTime(int hour, int minute) {
        this.timePicker.setCurrentHour(Integer.valueOf(hour));
        this.timePicker.setCurrentMinute(Integer.valueOf(minute));
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only the positive button notifies the listener; any other button dismisses without
        // calling it.
        if (which == -1) {
            notifyTimeSet();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // A bundle without these keys yields 0 for the hour and minute and false for 24-hour mode.
        int hour = bundle.getInt("hour");
        int minute = bundle.getInt("minute");
        this.timePicker.setIs24HourView(Boolean.valueOf(bundle.getBoolean("is24hour")));
        this.timePicker.setCurrentHour(Integer.valueOf(hour));
        this.timePicker.setCurrentMinute(Integer.valueOf(minute));
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        // Saves the picker's live values, not the fields, so edits made after construction survive
        // a restore; the key strings must match those read in onRestoreInstanceState.
        onSaveInstanceState.putInt("hour", this.timePicker.getCurrentHour().intValue());
        onSaveInstanceState.putInt("minute", this.timePicker.getCurrentMinute().intValue());
        onSaveInstanceState.putBoolean("is24hour", this.timePicker.is24HourView());
        return onSaveInstanceState;
    }
}
