/*
 * Shows a presence and do-not-disturb settings screen backed by PresenceDndViewModel. onCreateView
 * binds the views, adjusts them for tablets and night mode, and subscribes to five LiveData
 * streams whose values drive the update methods. onResume asks the model to refresh four of those
 * streams. onClick routes taps: status panels call setPresence with a numeric code, the DND panel
 * opens a snooze menu whose choice applySnooze turns into minutes, and the schedule rows toggle
 * scheduled DND or open one time picker at a time. The shared timePickerDialog field enforces that
 * one-picker rule. launch opens the screen through SimpleActivity.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public class PresenceFragment extends ZMDialogFragment
        implements View.OnClickListener {

    private static final String TAG = PresenceFragment.class.getName();

    private View panelAvailable;
    private View panelAway;
    private View panelBusy;
    private ImageView iconAvailable;
    private ImageView iconAway;
    private ImageView iconBusy;
    private ImageView iconDnd;
    private ImageView availableCheck;
    private ImageView awayCheck;
    private ImageView busyCheck;
    private View panelDnd;
    private TextView snoozeTimeText;
    private TextView scheduledDndTimeText;

    private ZMCheckedTextView chkDndScheduled;
    private View panelDndScheduled;
    private View panelDndFrom;
    private View panelDndTo;
    private TextView scheduledFromText;
    private TextView scheduledToText;

    /**
     * Non-null while a start or end picker is open. Both show methods return early when it is set,
     * and it is cleared in the time-set callback and in the dismiss listener.
     */
    private TimePickerDialog timePickerDialog;

    // Out of Office status
    private View panelNotedOutOfOffice;
    private ImageView iconOutOfOffice;
    private ImageView notedOooCheck;

    /**
     * Assigned in onCreateView; onResume and every click path use it, so they depend on
     * onCreateView having run first.
     */
    private PresenceDndViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout params are not resolved against
        // container.
        View rootView = inflater.inflate(R.layout.zm_fragment_presence, null);

        panelAvailable = rootView.findViewById(R.id.panelPsAvailable);
        panelAway = rootView.findViewById(R.id.panelPsAway);
        panelBusy = rootView.findViewById(R.id.panelPsBusy);
        // The code treats panelNotedOutOfOffice and notedOooCheck as possibly absent and
        // null-checks them before each use; the other views are used without checks.
        panelNotedOutOfOffice = rootView.findViewById(R.id.panelNotedOutOfOffice);
        iconAvailable = rootView.findViewById(R.id.imgPsAvailable);
        iconAway = rootView.findViewById(R.id.imgPsAway);
        iconBusy = rootView.findViewById(R.id.imgPsBusy);
        iconDnd = rootView.findViewById(R.id.imgPsDnd);
        iconOutOfOffice = rootView.findViewById(R.id.imgPsOOO);
        availableCheck = rootView.findViewById(R.id.chkPsAvailable);
        awayCheck = rootView.findViewById(R.id.chkPsAway);
        busyCheck = rootView.findViewById(R.id.chkPsBusy);
        notedOooCheck = rootView.findViewById(R.id.chkNotedOOOIV);
        panelDnd = rootView.findViewById(R.id.panelPsDnd);
        snoozeTimeText = rootView.findViewById(R.id.txtRemainingSnoozeTime);
        scheduledDndTimeText = rootView.findViewById(R.id.txtRemainingScheduledDndTime);
        chkDndScheduled = rootView.findViewById(R.id.chkPsDndScheduled);
        panelDndScheduled = rootView.findViewById(R.id.panelPsDndScheduled);
        panelDndFrom = rootView.findViewById(R.id.panelDndFrom);
        panelDndTo = rootView.findViewById(R.id.panelDndTo);
        scheduledFromText = rootView.findViewById(R.id.txtScheduledDndFrom);
        scheduledToText = rootView.findViewById(R.id.txtScheduledDndTo);

        panelAvailable.setOnClickListener(this);
        panelAway.setOnClickListener(this);
        panelBusy.setOnClickListener(this);
        panelDnd.setOnClickListener(this);
        if (panelNotedOutOfOffice != null) {
            panelNotedOutOfOffice.setOnClickListener(this);
        }
        panelDndScheduled.setOnClickListener(this);
        panelDndFrom.setOnClickListener(this);
        panelDndTo.setOnClickListener(this);

        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.btnClose).setOnClickListener(this);

        // On tablets the title bar gets a white background and primary text, and the close button
        // replaces the back button; both ids lead to closeFragment in onClick.
        boolean isTabletDevice = DeviceUtils.isTablet(
                VideoBoxApplication.getNonNullInstance());
        if (isTabletDevice) {
            View titleBar = rootView.findViewById(R.id.panelTitleBar);
            titleBar.setBackgroundColor(getResources().getColor(R.color.zm_white));
            TextView txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
            txtTitle.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            rootView.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        // Night mode swaps all five status icons for dark variants; otherwise the layout's default
        // images remain.
        if (ZmUiUtils.isNightMode()) {
            iconAvailable.setImageResource(R.drawable.zm_status_available_ondark);
            iconAway.setImageResource(R.drawable.zm_away_ondark);
            iconBusy.setImageResource(R.drawable.zm_status_busy_v2_ondark);
            iconDnd.setImageResource(R.drawable.zm_status_dnd_ondark);
            iconOutOfOffice.setImageResource(R.drawable.zm_status_out_of_offices_ondark);
        }

        // The model is scoped to this fragment, while the observers use the view lifecycle owner.
        // They therefore stop when the view is destroyed and are registered again on the next
        // onCreateView.
        viewModel = new ViewModelProvider(this).get(PresenceDndViewModel.class);
        viewModel.getPresenceLiveData().observe(getViewLifecycleOwner(), status -> updatePresenceIcons(status));
        viewModel.getSnoozeDurationLiveData().observe(getViewLifecycleOwner(), remaining -> updateSnoozeRemaining(remaining));
        viewModel.getDndRemainingLiveData().observe(getViewLifecycleOwner(), remaining -> updateScheduledDndRemaining(remaining));
        viewModel.getDndEnabledLiveData().observe(getViewLifecycleOwner(), enabled -> updateScheduledDndCheck(enabled));
        viewModel.getDndRangeLiveData().observe(getViewLifecycleOwner(), times -> updateScheduledTimes(times));

        // Visibility is decided once per view creation from the model's feature flags; later flag
        // changes are not observed here.
        if (viewModel.isBusyPresenceEnabled()) {
            panelBusy.setVisibility(View.VISIBLE);
        } else {
            panelBusy.setVisibility(View.GONE);
        }
        // The out-of-office panel follows the same rule, but only when the layout supplied it.
        if (panelNotedOutOfOffice != null) {
            if (viewModel.isOooPresenceEnabled()) {
                panelNotedOutOfOffice.setVisibility(View.VISIBLE);
            } else {
                panelNotedOutOfOffice.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Results reach the screen through the observers set up in onCreateView. The scheduled
        // range stream is not refreshed here, so the from/to texts depend on the model publishing
        // it itself.
        viewModel.refreshPresence();
        viewModel.refreshSnoozeRemaining();
        viewModel.refreshDndRemaining();
        viewModel.refreshDndEnabled();
    }

    @Override
    public void onClick(View v) {
        // Back and close both dismiss; every other id either runs its own action and returns or
        // sets a status code.
        int id = v.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            closeFragment();
        } else {
            // The four status panels share one setPresence call after the chain. For example,
            // tapping the busy panel sets statusCode 5 and calls setPresence(5). If the model then
            // publishes 5, updatePresenceIcons shows only busyCheck. Unknown ids return without
            // any change.
            PresenceDndViewModel viewModelRef;
            int statusCode;
            // status codes: 3 available, 1 away, 5 busy, 6 out of office
            if (id == R.id.panelPsAvailable) {
                viewModelRef = viewModel;
                statusCode = 3;
            } else if (id == R.id.panelPsAway) {
                viewModelRef = viewModel;
                statusCode = 1;
            } else if (id == R.id.panelPsBusy) {
                viewModelRef = viewModel;
                statusCode = 5;
            } else if (id == R.id.panelPsDnd) {
                showSnoozeMenu();
                return;
            } else if (id == R.id.panelPsDndScheduled) {
                toggleScheduledDnd();
                return;
            } else if (id == R.id.panelDndFrom) {
                showDndFromPicker();
                return;
            } else if (id == R.id.panelDndTo) {
                showDndToPicker();
                return;
            } else if (id == R.id.panelNotedOutOfOffice) {
                viewModelRef = viewModel;
                statusCode = 6;
            } else {
                return;
            }
            viewModelRef.setPresence(statusCode);
        }
    }

    /**
     * As a dialog, only the dialog is dismissed. Otherwise the hosting activity is finished, and a
     * detached fragment with no activity is left alone.
     */
    private void closeFragment() {
        if (this.getShowsDialog()) {
            this.dismiss();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Decides from the model's state, not from chkDndScheduled. The checkbox therefore changes
     * only when the enabled LiveData delivers the new value to updateScheduledDndCheck.
     */
    private void toggleScheduledDnd() {
        if (viewModel.isDndEnabled()) {
            viewModel.disableDnd();
        } else {
            viewModel.enableDnd();
        }
    }

    private void showDndFromPicker() {
        // Prevents a second picker, start or end, while one is already open.
        if (this.timePickerDialog != null) {
            return;
        }
        // The picker opens at the model's current start hour and minute.
        Calendar time = viewModel.getDndStart();
        timePickerDialog = new TimePickerDialog(
                requireActivity(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The new Calendar begins at the current date and time, and only the hour
                        // and minute are replaced. Seconds and milliseconds keep their current
                        // values: picking 22:30 at 09:15:42 gives today at 22:30:42.
                        Calendar newStart = Calendar.getInstance();
                        newStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        newStart.set(Calendar.MINUTE, minute);
                        viewModel.setDndStart(newStart);
                        // Clearing the field lets the next tap open a picker again.
                        timePickerDialog = null;
                    }
                },
                time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(requireActivity())
        );
        // Also clears the field when the dialog goes away without a time being set, so the guard
        // does not block later taps.
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timePickerDialog = null;
            }
        });
        // The 24-hour flag passed above follows the device's time format setting.
        timePickerDialog.show();
    }

    private void showDndToPicker() {
        // Shares the guard field with the start picker, so only one of the two can be open.
        if (this.timePickerDialog != null) {
            return;
        }
        // Mirrors showDndFromPicker but reads the current end time and writes the result through
        // setDndEnd.
        Calendar time = viewModel.getDndEnd();
        timePickerDialog = new TimePickerDialog(
                requireActivity(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Same construction as the start picker: today's date with the chosen hour
                        // and minute, and seconds left as they are now.
                        Calendar newEnd = Calendar.getInstance();
                        newEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        newEnd.set(Calendar.MINUTE, minute);
                        viewModel.setDndEnd(newEnd);
                        timePickerDialog = null;
                    }
                },
                time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(requireActivity())
        );
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timePickerDialog = null;
            }
        });
        timePickerDialog.show();
    }

    /**
     * Builds the option list fresh on each tap, so the turn-off entry reflects the model's state
     * at that moment.
     */
    private void showSnoozeMenu() {
        ZMMenuAdapter<SnoozeOption> adapter = new ZMMenuAdapter<>(requireActivity(), false);
        List<SnoozeOption> items = new ArrayList<>();

        // Turn-off appears first, and only while snoozed or while scheduled DND is enabled, which
        // shifts the other options down by one position. The click handler takes the item from the
        // adapter by position and applySnooze switches on its action id, so the shift does not
        // change the result.
        if (viewModel.isSnoozed() || viewModel.isDndEnabled()) {
            items.add(new SnoozeOption(
                    getString(R.string.zm_lbl_notification_snoozed_turn_off_19898), SnoozeOption.ACTION_TURN_OFF));
        }
        // Each plural label passes the same number as the quantity and the format argument, so
        // wording matches the count, e.g. 20 for the twenty-minute entry.
        items.add(new SnoozeOption(
                getResources().getQuantityString(R.plurals.zm_lbl_notification_snoozed_min_439129, 20, 20),
                SnoozeOption.ACTION_SNOOZE_20_MIN));
        items.add(new SnoozeOption(
                getResources().getQuantityString(R.plurals.zm_lbl_notification_snoozed_hour_439129, 1, 1),
                SnoozeOption.ACTION_SNOOZE_1_HOUR));
        items.add(new SnoozeOption(
                getResources().getQuantityString(R.plurals.zm_lbl_notification_snoozed_hour_439129, 2, 2),
                SnoozeOption.ACTION_SNOOZE_2_HOURS));
        items.add(new SnoozeOption(
                getResources().getQuantityString(R.plurals.zm_lbl_notification_snoozed_hour_439129, 4, 4),
                SnoozeOption.ACTION_SNOOZE_4_HOURS));
        items.add(new SnoozeOption(
                getResources().getQuantityString(R.plurals.zm_lbl_notification_snoozed_hour_439129, 8, 8),
                SnoozeOption.ACTION_SNOOZE_8_HOURS));
        items.add(new SnoozeOption(
                getResources().getQuantityString(R.plurals.zm_lbl_notification_snoozed_hour_439129, 24, 24),
                SnoozeOption.ACTION_SNOOZE_24_HOURS));
        // Order added is the order shown; the action ids, not the positions, decide the effect.
        adapter.addAll(items);

        Dialog alert = new CustomAlertDialog.Builder(requireActivity())
                .setListAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnoozeOption item = adapter.getItem(which);
                        applySnooze(item);
                    }
                })
                .create();
        // Tapping outside closes the menu without calling applySnooze.
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    private void applySnooze(SnoozeOption item) {
        // A null item from the adapter is ignored.
        if (item == null) return;
        // min stays 0 for turn-off, so that path calls disableDnd and then snooze(0).
        int min = 0;
        switch (item.getAction()) {
            case SnoozeOption.ACTION_TURN_OFF:
                viewModel.disableDnd();
                break;
            case SnoozeOption.ACTION_SNOOZE_20_MIN:
                min = 20;
                break;
            case SnoozeOption.ACTION_SNOOZE_1_HOUR:
                min = 60;
                break;
            case SnoozeOption.ACTION_SNOOZE_2_HOURS:
                min = 120;
                break;
            case SnoozeOption.ACTION_SNOOZE_4_HOURS:
                // Example: the four-hour option sets min to 240, and the call below becomes
                // snooze(240).
                min = 4*60;
                break;
            case SnoozeOption.ACTION_SNOOZE_8_HOURS:
                min = 8*60;
                break;
            case SnoozeOption.ACTION_SNOOZE_24_HOURS:
                min = 24*60;
                break;
        }
        // Every non-null item reaches this call, including turn-off with 0 minutes.
        viewModel.snooze(min);
    }

    private void updatePresenceIcons(Integer status) {
        // The switch unboxes status, so the LiveData must not deliver null. Codes 3, 1, 5 and 6
        // each show exactly one check mark; any other code hides all of them.
        switch (status) {
            case 3:
                availableCheck.setVisibility(View.VISIBLE);
                awayCheck.setVisibility(View.GONE);
                busyCheck.setVisibility(View.GONE);
                if (notedOooCheck != null) {
                    notedOooCheck.setVisibility(View.GONE);
                }
                break;
            case 1:
                availableCheck.setVisibility(View.GONE);
                awayCheck.setVisibility(View.VISIBLE);
                busyCheck.setVisibility(View.GONE);
                if (notedOooCheck != null) {
                    notedOooCheck.setVisibility(View.GONE);
                }
                break;
            case 5:
                availableCheck.setVisibility(View.GONE);
                awayCheck.setVisibility(View.GONE);
                busyCheck.setVisibility(View.VISIBLE);
                if (notedOooCheck != null) {
                    notedOooCheck.setVisibility(View.GONE);
                }
                break;
            // Out-of-office shows its check only when the layout has that view; the three other
            // checks are still hidden.
            case 6:
                if (notedOooCheck != null) {
                    notedOooCheck.setVisibility(View.VISIBLE);
                }
                availableCheck.setVisibility(View.GONE);
                awayCheck.setVisibility(View.GONE);
                busyCheck.setVisibility(View.GONE);
                break;
            default:
                availableCheck.setVisibility(View.GONE);
                awayCheck.setVisibility(View.GONE);
                busyCheck.setVisibility(View.GONE);
                if (notedOooCheck != null) {
                    notedOooCheck.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Snooze takes precedence: while snoozed, this shows the remaining time and hides the
     * scheduled countdown. When not snoozed, only the text is cleared and the visibility is left
     * as it was.
     */
    private void updateSnoozeRemaining(long remainingMillis) {
        if (viewModel.isSnoozed()) {
            snoozeTimeText.setText(formatDuration(remainingMillis));
            snoozeTimeText.setVisibility(View.VISIBLE);
            scheduledDndTimeText.setVisibility(View.GONE);
        } else {
            snoozeTimeText.setText("");
        }
    }

    /**
     * The scheduled countdown shows only when scheduled DND is enabled, the model reports being
     * inside the period, and no snooze is active. When snoozed, it hides itself and leaves the
     * snooze text alone. Outside the period, its text is cleared while its visibility is kept.
     */
    private void updateScheduledDndRemaining(long remainingMillis) {
        if (viewModel.isDndEnabled() && viewModel.isInDndPeriod()) {
            if (viewModel.isSnoozed()) {
                scheduledDndTimeText.setVisibility(View.GONE);
            } else {
                scheduledDndTimeText.setText(formatDuration(remainingMillis));
                scheduledDndTimeText.setVisibility(View.VISIBLE);
                snoozeTimeText.setVisibility(View.GONE);
            }
        } else {
            scheduledDndTimeText.setText("");
        }
    }

    private String formatDuration(long millis) {
        // Integer division drops partial minutes. For 5,430,000 ms this gives 90 minutes, hence
        // hours 1 and min 30.
        long totalMinutes = millis / DateUtils.MINUTE_IN_MILLIS;
        long hours = totalMinutes / 60;
        long min = totalMinutes % 60;
        StringBuilder remaining = new StringBuilder();
        // Each part is added only when non-zero. For 7,200,000 ms only the hour part and a
        // trailing space appear. Under 60,000 ms the result is an empty string.
        if (hours > 0) {
            remaining.append(getString(R.string.zm_lbl_notification_snoozed_hour_abbrev_361276, hours));
            remaining.append(" ");
        }
        if (min > 0) {
            remaining.append(getString(R.string.zm_lbl_notification_snoozed_min_abbrev_361276, min));
        }
        return remaining.toString();
    }

    /**
     * Checkbox state mirrors the model, and the from and to rows appear only while scheduled DND
     * is enabled.
     */
    private void updateScheduledDndCheck(boolean enabled) {
        if (enabled) {
            chkDndScheduled.setChecked(true);
            panelDndFrom.setVisibility(View.VISIBLE);
            panelDndTo.setVisibility(View.VISIBLE);
        } else {
            chkDndScheduled.setChecked(false);
            panelDndFrom.setVisibility(View.GONE);
            panelDndTo.setVisibility(View.GONE);
        }
    }

    private void updateScheduledTimes(Pair<Calendar, Calendar> times) {
        // A null pair leaves the previous texts in place. first fills the from text and second
        // fills the to text.
        if (times != null) {
            scheduledFromText.setText(TimeFormatUtils.formatCalendarTime(requireContext(), times.first));
            scheduledToText.setText(TimeFormatUtils.formatCalendarTime(requireContext(), times.second));
        }
    }

    public static void launch(Fragment fragment) {
        // A null fragment is ignored, so callers need not check it.
        if (fragment == null) {
            return;
        }

        Bundle args = new Bundle();
        // The screen opens inside SimpleActivity with an empty argument bundle. There
        // closeFragment takes its non-dialog path and finishes that activity.
        SimpleActivity.show(fragment, PresenceFragment.class.getName(), args, 0);
    }

    /**
     * The action ids are passed to ActionItem as the item id and must stay distinct, since
     * applySnooze switches on them.
     */
    private static class SnoozeOption extends ActionItem {
        public static final int ACTION_TURN_OFF = 0;
        public static final int ACTION_SNOOZE_20_MIN = 1;
        public static final int ACTION_SNOOZE_1_HOUR = 2;
        public static final int ACTION_SNOOZE_2_HOURS = 3;
        public static final int ACTION_SNOOZE_4_HOURS = 4;
        public static final int ACTION_SNOOZE_8_HOURS = 5;
        public static final int ACTION_SNOOZE_24_HOURS = 6;

        /**
         * ActionItem takes the id first and the title second, the reverse of this constructor's
         * order.
         */
        public SnoozeOption(String title, int action) {
            super(action, title);
        }
    }
}
