/*
 * Lets the user choose how long a personal note applies: one of several fixed durations, an option
 * that clears all times, or a custom begin and end picked through chained date and time dialogs.
 * The begin, end and duration arguments decide which row starts selected and whether the custom
 * panel reopens. Taps reach onOptionSelected through the adapter's listener; it either seeds
 * default custom times or applies a fixed duration, and confirm returns the three values as result
 * extras. beginTime and endTime are kept equal to the instants in fromCalendar and toCalendar
 * after each change, and at most one picker dialog is open at a time.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PersonalNoteTimePickerFragment extends ZMDialogFragment implements View.OnClickListener {

    private static final String TAG = "ZMPersonalNoteTimePickerFragment";

    public static final String EXTRA_BEGIN_TIME = "BEGIN_TIME";
    public static final String EXTRA_END_TIME = "END_TIME";
    public static final String EXTRA_DURATION = "DURATION";

    /**
     * Option durations are multiples of this; for example, the 2-hour option carries 7200 seconds.
     */
    private static final int HOUR_IN_SECONDS = 3600;

    private View btnBack;
    private View btnConfirm;
    private RecyclerView timeOptList;
    private View panelFromTime;
    private View panelToTime;
    private View customTimePanel;
    private TextView txtFromTime;
    private TextView txtToTime;
    private OptionAdapter optionAdapter;
    /**
     * Non-null only while the dialog is showing; both picker methods return early if either dialog
     * field is set, which keeps a second dialog from opening.
     */
    private DateDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Committed custom range; each change here is mirrored into beginTime or endTime and the
     * matching label.
     */
    private Calendar fromCalendar = Calendar.getInstance();
    private Calendar toCalendar = Calendar.getInstance();
    /**
     * Epoch milliseconds, where 0 means no time is set; duration is in seconds, and 0 marks both
     * the first option and the custom option.
     */
    private long beginTime;
    private long endTime;
    private int duration;
    /**
     * Scratch copies that the dialogs edit; they are copied into fromCalendar or toCalendar only
     * once a time is set, so cancelling the time dialog leaves the committed range unchanged.
     */
    private Calendar tempFromCalendar = Calendar.getInstance();
    private Calendar tempToCalendar = Calendar.getInstance();

    /**
     * Picks the selected row from the current state. If either time is 0, the first row is
     * selected; with both set, duration 0 selects custom, 7200 selects the 2-hour row, and an
     * unmatched value such as 5400 falls back to the first row. Only one row is ever marked.
     */
    private List<TimeOption> buildOptions() {
        List<TimeOption> options = new ArrayList<>();
        TimeOption option24 = new TimeOption(R.string.zm_lbl_personal_note_always_287600, 0);
        TimeOption option1hr = new TimeOption(R.string.zm_lbl_personal_note_1_hour_287600, HOUR_IN_SECONDS);
        TimeOption option2hr = new TimeOption(R.string.zm_lbl_personal_note_2_hour_287600, HOUR_IN_SECONDS * 2);
        TimeOption option4hr = new TimeOption(R.string.zm_lbl_personal_note_4_hour_287600, HOUR_IN_SECONDS * 4);
        TimeOption option8hr = new TimeOption(R.string.zm_lbl_personal_note_8_hour_287600, HOUR_IN_SECONDS * 8);
        TimeOption option16hr = new TimeOption(R.string.zm_lbl_personal_note_24_hour_287600, HOUR_IN_SECONDS * 24);
        TimeOption optionCustom = new TimeOption(R.string.zm_lbl_personal_note_custom_287600, 0);

        if (beginTime == 0 || endTime == 0) {
            option24.setSelected(true);
        } else {
            if (duration == 0) {
                optionCustom.setSelected(true);
            } else if (duration == HOUR_IN_SECONDS) {
                option1hr.setSelected(true);
            } else if (duration == HOUR_IN_SECONDS * 2) {
                option2hr.setSelected(true);
            } else if (duration == HOUR_IN_SECONDS * 4) {
                option4hr.setSelected(true);
            } else if (duration == HOUR_IN_SECONDS * 8) {
                option8hr.setSelected(true);
            } else if (duration == HOUR_IN_SECONDS * 24) {
                option16hr.setSelected(true);
            } else {
                option24.setSelected(true);
            }
        }

        // This order fixes the adapter positions, so the first row is position 0 and custom is the
        // last.
        options.add(option24);
        options.add(option1hr);
        options.add(option2hr);
        options.add(option4hr);
        options.add(option8hr);
        options.add(option16hr);
        options.add(optionCustom);
        return options;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_time_picker_fragment, container, false);
        btnBack = root.findViewById(R.id.btnBack);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        timeOptList = root.findViewById(R.id.timeOptList);
        panelFromTime = root.findViewById(R.id.panelFromTime);
        panelToTime = root.findViewById(R.id.panelToTime);
        customTimePanel = root.findViewById(R.id.customTime);
        txtFromTime = root.findViewById(R.id.txtFromTime);
        txtToTime = root.findViewById(R.id.txtToTime);

        // Without arguments all three values stay 0, which selects the first row.
        Bundle arguments = getArguments();
        if (arguments != null) {
            beginTime = arguments.getLong(EXTRA_BEGIN_TIME);
            endTime = arguments.getLong(EXTRA_END_TIME);
            duration = arguments.getInt(EXTRA_DURATION);
        }
        List<TimeOption> list = buildOptions();

        // The adapter works out its initial selected position from the selected flags set by
        // buildOptions.
        optionAdapter = new OptionAdapter(list, requireContext(), timeOptList);
        optionAdapter.setOnItemClickListener(new OnOptionClickListener() {
            @Override
            public void onItemClick(TimeOption opt) {
                onOptionSelected(opt);
            }
        });
        timeOptList.setLayoutManager(new LinearLayoutManager(requireContext()));
        timeOptList.setAdapter(optionAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.zm_divider_line_decoration));
        timeOptList.addItemDecoration(dividerItemDecoration);

        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        panelFromTime.setOnClickListener(this);
        panelToTime.setOnClickListener(this);
        // Must run after the text views are looked up, because showCustomTime writes to them.
        restoreCustomTimes();
        return root;
    }

    /**
     * Begin is now. For end, setting HOUR_OF_DAY to 24 on a lenient Calendar rolls it to the start
     * of the next day, and minute is zeroed while seconds and milliseconds keep the values of now;
     * for example, 14:37:12 becomes next day 00:00:12. duration 0 marks the result as custom.
     */
    private void initDefaultTimes() {
        Date fromDate = new Date(System.currentTimeMillis());
        fromCalendar.setTime(fromDate);
        beginTime = fromCalendar.getTimeInMillis();
        toCalendar.setTime(fromDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 24);
        toCalendar.set(Calendar.MINUTE, 0);
        endTime = toCalendar.getTimeInMillis();
        duration = 0;
        txtFromTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), beginTime));
        txtToTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), endTime));
    }

    /**
     * Only the custom state (both times set and duration 0) reopens the panel and loads the
     * calendars; the labels use beginTime and endTime, so calling showCustomTime first still shows
     * the right values.
     */
    private void restoreCustomTimes() {
        if (beginTime == 0 || endTime == 0 || duration != 0) {
            return;
        }
        showCustomTime();
        fromCalendar.setTimeInMillis(beginTime);
        toCalendar.setTimeInMillis(endTime);
    }

    /**
     * The duration extra is added only when positive, so receivers tell custom and the first
     * option apart from fixed durations by its absence; begin and end are always added, and both
     * are 0 for the first option.
     */
    private void confirmSelection() {
        Intent intent = new Intent();
        if (duration > 0) {
            intent.putExtra(EXTRA_DURATION, duration);
        }
        intent.putExtra(EXTRA_BEGIN_TIME, beginTime);
        intent.putExtra(EXTRA_END_TIME, endTime);
        finishFragment(Activity.RESULT_OK, intent);

        // On tablets the result is also delivered as a copy of the original arguments, with the
        // new values overwriting the old ones.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            Bundle bundle = new Bundle(getArguments());
            if (duration > 0) {
                bundle.putInt(EXTRA_DURATION, duration);
            }
            bundle.putLong(EXTRA_BEGIN_TIME, beginTime);
            bundle.putLong(EXTRA_END_TIME, endTime);
            onFragmentResult(bundle);
        }
    }

    private void showCustomTime() {
        customTimePanel.setVisibility(View.VISIBLE);
        txtFromTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), beginTime));
        txtToTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), endTime));
    }

    /**
     * Does nothing for a null parent; otherwise it packs the three values into the arguments that
     * onCreateView reads back.
     */
    public static void show(Fragment parentFragment, int requestCode, long beginTime, long endTime, int duration) {
        if (parentFragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_BEGIN_TIME, beginTime);
        bundle.putLong(EXTRA_END_TIME, endTime);
        bundle.putInt(EXTRA_DURATION, duration);
        // The extra integer and boolean arguments are passed through unchanged to
        // SimpleActivity.show.
        SimpleActivity.show(parentFragment, PersonalNoteTimePickerFragment.class.getName(),
                bundle, requestCode, 3, false, 0);
    }

    /**
     * Custom is recognised by its label resource rather than its duration, because it shares
     * duration 0 with the first option. Tapping custom always resets to the default range and
     * discards earlier custom picks. Any selection enables confirm.
     */
    public void onOptionSelected(TimeOption option) {
        if (option.getLabelRes() == R.string.zm_lbl_personal_note_custom_287600) {
            customTimePanel.setVisibility(View.VISIBLE);
            initDefaultTimes();
        } else {
            customTimePanel.setVisibility(View.GONE);
            applyOption(option);
        }
        btnConfirm.setEnabled(true);
    }

    /**
     * A fixed option starts now and ends duration seconds later, computed in long through the
     * 1000L literal; for example, the 4-hour option gives 14400 × 1000 = 14,400,000 ms after
     * beginTime.
     */
    private void applyOption(TimeOption option) {
        if (option.getLabelRes() == R.string.zm_lbl_personal_note_always_287600) {
            // forever
            beginTime = 0;
            endTime = 0;
            duration = 0;
        } else {
            Date fromDate = new Date(System.currentTimeMillis());
            fromCalendar.setTime(fromDate);
            beginTime = fromCalendar.getTimeInMillis();
            duration = option.getDurationSeconds();
            endTime = beginTime + duration * 1000L;
            toCalendar.setTime(new Date(endTime));
        }
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        // The two panels open the same date-then-time chain and differ only in which end of the
        // range it edits.
        if (v.getId() == R.id.btnBack) {
            dismiss();
        } else if (v.getId() == R.id.btnConfirm) {
            confirmSelection();
        } else if (v.getId() == R.id.panelFromTime) {
            showDatePicker(true);
        } else if (v.getId() == R.id.panelToTime) {
            showDatePicker(false);
        }
    }

    /**
     * The scratch calendar is seeded from the committed one, so an unchanged field keeps its
     * current value. The earliest date allowed is one second before now for the start, or
     * beginTime for the end; a failure here is only logged and the dialog still shows.
     */
    private void showDatePicker(boolean isFrom) {
        if (datePickerDialog != null || timePickerDialog != null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int initYear = isFrom ? fromCalendar.get(Calendar.YEAR) : toCalendar.get(Calendar.YEAR);
        int initMonth = isFrom ? fromCalendar.get(Calendar.MONTH) : toCalendar.get(Calendar.MONTH);
        int initDay = isFrom ? fromCalendar.get(Calendar.DATE) : toCalendar.get(Calendar.DATE);
        if (isFrom) {
            tempFromCalendar.setTime(fromCalendar.getTime());
        } else {
            tempToCalendar.setTime(toCalendar.getTime());
        }
        datePickerDialog = new DateDialog(requireContext(), new DateDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                datePickerDialog = null;
                if (isFrom) {
                    tempFromCalendar.set(Calendar.YEAR, year);
                    tempFromCalendar.set(Calendar.MONTH, monthOfYear);
                } else {
                    tempToCalendar.set(Calendar.YEAR, year);
                    tempToCalendar.set(Calendar.MONTH, monthOfYear);
                }
                if (isFrom) {
                    tempFromCalendar.set(Calendar.DATE, dayOfMonth);
                } else {
                    tempToCalendar.set(Calendar.DATE, dayOfMonth);
                }
                showTimePicker(isFrom);
            }
        }, initYear, initMonth, initDay);
        try {
            datePickerDialog.setMinDate(isFrom ? calendar.getTimeInMillis() - 1000 : beginTime);
        } catch (Exception e) {
            ZMLog.e(TAG, "setMinDate error");
        }
        // Dismissing also opens the time picker, so cancelling the date dialog still leads to the
        // time dialog. When a dismiss follows onDateSet, the time dialog is already open and the
        // guard in showTimePicker returns.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                datePickerDialog = null;
                showTimePicker(isFrom);
            }
        });
        datePickerDialog.show();
    }

    private void showTimePicker(boolean isFrom) {
        if (datePickerDialog != null || timePickerDialog != null) {
            return;
        }
        // The initial hour and minute come from the committed calendar, not from the scratch copy
        // that holds the newly picked date.
        int hour = isFrom ? fromCalendar.get(Calendar.HOUR_OF_DAY) : toCalendar.get(Calendar.HOUR_OF_DAY);
        int min = isFrom ? fromCalendar.get(Calendar.MINUTE) : toCalendar.get(Calendar.MINUTE);
        boolean is24HourView = DateFormat.is24HourFormat(getActivity());
        timePickerDialog = new TimePickerDialog(requireContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timePickerDialog = null;
                if (isFrom) {
                    tempFromCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    tempFromCalendar.set(Calendar.MINUTE, minute);
                    // Keeps the start strictly before the end: a start at or after the end pushes
                    // the end to one minute later. For example, a start of 10:00 against an end of
                    // 09:30 moves the end to 10:01.
                    if (tempFromCalendar.getTimeInMillis() >= toCalendar.getTimeInMillis()) {
                        toCalendar.setTimeInMillis(tempFromCalendar.getTimeInMillis() + 60000L);
                        endTime = toCalendar.getTimeInMillis();
                        txtToTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), endTime));
                    }
                    fromCalendar.setTime(tempFromCalendar.getTime());
                    beginTime = fromCalendar.getTimeInMillis();
                    txtFromTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), beginTime));
                } else {
                    tempToCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    tempToCalendar.set(Calendar.MINUTE, minute);
                    // The mirror rule for the end: an end at or before the start pulls the start
                    // back to one minute earlier.
                    if (fromCalendar.getTimeInMillis() >= tempToCalendar.getTimeInMillis()) {
                        fromCalendar.setTimeInMillis(tempToCalendar.getTimeInMillis() - 60000L);
                        beginTime = fromCalendar.getTimeInMillis();
                        txtFromTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), beginTime));
                    }
                    toCalendar.setTime(tempToCalendar.getTime());
                    endTime = toCalendar.getTimeInMillis();
                    txtToTime.setText(TimeFormatUtils.formatDateTimeSmartFuture(requireContext(), endTime));
                }
            }
        }, hour, min, is24HourView);
        // Clearing the field on dismiss lets later panel taps open a new chain.
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timePickerDialog = null;
            }
        });
        timePickerDialog.show();
    }

    /**
     * One row of the list; labelRes identifies the row in onOptionSelected and applyOption, and
     * durationSeconds is 0 for the first row and for custom.
     */
    static class TimeOption {
        private boolean selected;
        private int labelRes;
        private int durationSeconds;

        public TimeOption(int labelRes, int durationSeconds) {
            this(false, labelRes, durationSeconds);
        }

        public TimeOption(boolean selected, int labelRes, int durationSeconds) {
            this.selected = selected;
            this.labelRes = labelRes;
            this.durationSeconds = durationSeconds;
        }

        public int getLabelRes() {
            return labelRes;
        }

        public void setLabelRes(int labelRes) {
            this.labelRes = labelRes;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getDurationSeconds() {
            return durationSeconds;
        }

        public void setDurationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * Holds the check icon, shown only on the selected row, and the label text.
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgOption);
            name = itemView.findViewById(R.id.nameOption);
        }
    }

    /**
     * Copies the option references into its own list, so a null or empty list gives zero rows;
     * selectedPosition stays -1 when no option is marked selected.
     */
    static class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

        private List<TimeOption> options = new ArrayList<>();
        private int selectedPosition = -1;
        private Context context;
        private OnOptionClickListener listener;
        private RecyclerView recyclerView;

        public OptionAdapter(List<TimeOption> options, Context context, RecyclerView recyclerView) {
            this.options.clear();
            if (!CollectionUtils.isEmpty(options)) {
                this.options.addAll(options);
            }
            this.context = context;
            this.recyclerView = recyclerView;
            for (int i = 0; i < this.options.size(); i++) {
                if (this.options.get(i).isSelected()) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.zm_time_picker_item, parent, false);
            return new OptionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            TimeOption item = options.get(position);
            holder.icon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            holder.name.setText(context.getText(item.labelRes));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the old row is on screen, its icon is hidden directly; otherwise
                    // notifyItemChanged lets it rebind later from its now-cleared flag.
                    OptionViewHolder oldViewHolder = (OptionViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
                    if (oldViewHolder != null) {
                        oldViewHolder.icon.setVisibility(View.GONE);
                    } else {
                        notifyItemChanged(selectedPosition);
                    }
                    if (selectedPosition >= 0) {
                        // Update the option at the previously selected position to unselect
                        options.get(selectedPosition).setSelected(false);
                    }
                    selectedPosition = position;
                    options.get(selectedPosition).setSelected(true);
                    holder.icon.setVisibility(View.VISIBLE);

                    if (listener != null) {
                        listener.onItemClick(item);
                    }

                    // The label text is passed to MeetingUtils.announceCountryCode only when it is
                    // non-empty.
                    String opName = context.getString(item.getLabelRes());
                    if (!StringUtils.isEmpty(opName)) {
                        MeetingUtils.announceCountryCode(v, opName, true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        public void setOnItemClickListener(OnOptionClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * The adapter calls this after it updates the selection, so the fragment sees the new choice
     * once the icons are already updated.
     */
    interface OnOptionClickListener {
        void onItemClick(TimeOption timeOption);
    }
}
