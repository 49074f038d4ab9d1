/*
 * Wraps a DatePicker in an alert dialog with Set and Cancel buttons, and hands the chosen date to
 * a listener when Set is pressed. The constructor inflates the picker and registers the dialog as
 * its change listener. Each date change re-inits the picker and refreshes the title through
 * refreshTitle and updateTitle, which share the calendar and needsTitleReset. The picked date
 * survives recreation through the save and restore hooks, and showWithRange applies optional
 * bounds before showing. Methods that touch the picker first check it, because it stays null if
 * setup in the constructor fails.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import us.zoom.videomeetings.R;

public class DateDialog extends CustomAlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    private static final String KEY_DAY = "day";
    private static final String KEY_MONTH = "month";
    private static final String KEY_YEAR = "year";
    private final Calendar calendar;
    private DatePicker datePicker;
    private final OnDateSetListener listener;
    /**
     * Read once per instance. The constructor and refreshTitle compare it with API 11 before using
     * the calendar-view calls.
     */
    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * True while the title shows a formatted date. refreshTitle clears it after blanking the
     * title, so the blank is set only once until updateTitle runs again.
     */
    private boolean needsTitleReset = true;

    public interface OnDateSetListener {
        void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth);
    }

    public DateDialog(Context context, OnDateSetListener onDateSetListener, int year, int month, int dayOfMonth) {
        this(context, 0, onDateSetListener, year, month, dayOfMonth);
    }

    private void notifyDateSet() {
        if (this.datePicker == null) {
            return;
        }
        if (this.listener != null) {
            // Focus is cleared first so that a value still being typed into the picker is
            // committed before year, month and day are read.
            this.datePicker.clearFocus();
            this.listener.onDateSet(this.datePicker, this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth());
        }
    }

    private void refreshTitle(int year, int month, int dayOfMonth) {
        if (this.datePicker == null) {
            return;
        }
        // While the calendar view is shown, the date is not written into the title. The title is
        // set to a single space the first time and left alone on later changes.
        if (this.sdkVersion >= 11 && this.datePicker.getCalendarViewShown()) {
            if (this.needsTitleReset) {
                this.needsTitleReset = false;
                setTitle(" ");
                return;
            }
            return;
        }
        updateTitle(year, month, dayOfMonth);
    }

    private void updateTitle(int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        if (calendar == null) {
            return;
        }
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month is zero-based, as
        // the picker reports it.
        calendar.set(1, year);
        this.calendar.set(2, month);
        this.calendar.set(5, dayOfMonth);
        setTitle(DateUtils.formatDateTime(context, this.calendar.getTimeInMillis(), 98326));
        // Writing a date title rearms the flag, so a later switch to the calendar view blanks the
        // title again.
        this.needsTitleReset = true;
    }

    public DatePicker getDatePicker() {
        return this.datePicker;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, the Set button. Cancel, registered as -3
        // (BUTTON_NEUTRAL), and any other button only dismiss, without notifying the listener.
        if (which == -1) {
            notifyDateSet();
        } else {
            dismiss();
        }
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DatePicker datePicker2 = this.datePicker;
        if (datePicker2 == null) {
            return;
        }
        // Re-init keeps this dialog as the picker's listener with the new date, and then the title
        // follows the change.
        datePicker2.init(year, month, dayOfMonth, this);
        refreshTitle(year, month, dayOfMonth);
    }

    @Override // android.app.Dialog
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Missing keys read as 0, but the values are applied only when the picker exists.
        int year = bundle.getInt(KEY_YEAR);
        int month = bundle.getInt(KEY_MONTH);
        int dayOfMonth = bundle.getInt(KEY_DAY);
        DatePicker datePicker = this.datePicker;
        if (datePicker == null) {
            return;
        }
        datePicker.init(year, month, dayOfMonth, this);
    }

    @Override // android.app.Dialog
    public Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        DatePicker datePicker = this.datePicker;
        if (datePicker == null) {
            return onSaveInstanceState;
        }
        // Stores the picker's current date under the same keys that onRestoreInstanceState reads
        // back.
        onSaveInstanceState.putInt(KEY_YEAR, datePicker.getYear());
        onSaveInstanceState.putInt(KEY_MONTH, this.datePicker.getMonth());
        onSaveInstanceState.putInt(KEY_DAY, this.datePicker.getDayOfMonth());
        return onSaveInstanceState;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void updateDate(int year, int month, int dayOfMonth) {
        if (this.datePicker == null) {
            return;
        }
        this.datePicker.updateDate(year, month, dayOfMonth);
    }

    public DateDialog(Context context, int theme, OnDateSetListener onDateSetListener, int year, int month, int dayOfMonth) {
        super(context, theme);
        this.listener = onDateSetListener;
        this.calendar = Calendar.getInstance();
        Context dialogContext = getContext();
        setButton(-1, dialogContext.getText(R.string.zm_date_time_set), this);
        setButton(-3, dialogContext.getText(R.string.zm_date_time_cancel), this);
        LayoutInflater layoutInflater = (LayoutInflater) dialogContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Any exception during inflation or setup is ignored, so the dialog keeps whatever state
        // was reached, possibly with a null datePicker.
        try {
            View inflate = layoutInflater.inflate(R.layout.zm_date_picker_dialog, null);
            setView(inflate);
            this.datePicker = (DatePicker) inflate.findViewById(R.id.datePicker);
            this.datePicker.init(year, month, dayOfMonth, this);
            if (this.sdkVersion >= 11) {
                // The calendar view is hidden so that refreshTitle takes the path that writes the
                // date into the title.
                this.datePicker.setCalendarViewShown(false);
            }
            refreshTitle(year, month, dayOfMonth);
        } catch (Exception unused) {
        }
    }

    public void setMaxDate(long maxDate) {
        DatePicker datePicker = this.datePicker;
        if (datePicker != null) {
            datePicker.setMaxDate(maxDate);
        }
    }

    public void setMinDate(long minDate) {
        DatePicker datePicker = this.datePicker;
        if (datePicker != null) {
            datePicker.setMinDate(minDate);
        }
    }

    public void showWithRange(long maxDate, long minDate) {
        DatePicker datePicker = this.datePicker;
        if (datePicker != null) {
            // A bound of zero or less is skipped, so showWithRange(0, t) sets only the minimum t.
            // show runs even when the picker is null.
            if (minDate > 0) {
                datePicker.setMinDate(minDate);
            }
            if (maxDate > 0) {
                this.datePicker.setMaxDate(maxDate);
            }
        }
        super.show();
    }
}
