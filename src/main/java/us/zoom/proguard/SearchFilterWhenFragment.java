/*
 * Lets the user pick one of six when-types, codes 0 to 5, for a search filter and returns that
 * type with a start and end time in milliseconds. Code 5 is a custom range that is edited with two
 * date pickers. launch opens a dialog on tablets and otherwise a SimpleActivity hosting this
 * fragment. The values come from launch arguments or saved state, onResume either fills a default
 * range or zeroes both times, and clicks change the type and refresh the check marks. The back key
 * or back button submits the result and closes the screen. All methods share mWhenType, the two
 * times, the year, month and day fields that seed the pickers, and one Calendar that several
 * methods overwrite.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class SearchFilterWhenFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.BackKeyListener {
	protected static final String TAG = "MMSearchFilterWhenFragment";

	/**
	 * These are the keys for launch arguments. The results use the separate RESULT_ keys, both in
	 * the Intent and in the tablet result bundle.
	 */
	public static final String EXTRA_WHEN_TYPE = "whenType";
	public static final String EXTRA_WHEN_START_TIME = "whenStartTime";
	public static final String EXTRA_WHEN_END_TIME = "whenEndTime";

	public static final String RESULT_WHEN_TYPE = "when_type";
	public static final String RESULT_WHEN_START_TIME = "when_start_time";
	public static final String RESULT_WHEN_END_TIME = "when_end_time";

	/**
	 * Set to 0 through 5 by onClick. Only type 5 keeps nonzero start and end times after onResume.
	 */
	private int mWhenType;
	private long mStartTime;
	private long mEndTime;

	/**
	 * Year, zero-based Calendar.MONTH and day used as each picker's initial selection.
	 * initDefaultRange and the picker callbacks fill them.
	 */
	private int mYearOfStartTime;
	private int mMonthOfStartTime;
	private int mDayOfStartTime;
	private int mYearOfEndTime;
	private int mMonthOfEndTime;
	private int mDayOfEndTime;

	private ImageButton btnBack;
	private LinearLayout panelAnyTime;
	private ImageView imgAnytime;
	private LinearLayout panelToday;
	private ImageView imgToday;
	private LinearLayout panelYesterday;
	private ImageView imgYesterday;
	private LinearLayout panelLast7Day;
	private ImageView imgLast7Day;
	private LinearLayout panelLast30Day;
	private ImageView imgLast30Day;
	private LinearLayout panelCustomRange;
	private ImageView imgCustomRange;
	private LinearLayout panelFrom;
	private TextView txtTimeFrom;
	private LinearLayout panelTo;
	private TextView txtTimeTo;

	private SimpleDateFormat fmt;
	/**
	 * Shared scratch calendar. initDefaultRange and getMillisForDate both overwrite its fields, so
	 * its value means nothing between calls.
	 */
	private final Calendar calendar = Calendar.getInstance();

	private DateDialog mDateDialogOfStartTime;
	private DateDialog mDateDialogOfEndTime;

	/**
	 * A null fragment is ignored. On a tablet the values, requestCode and requestKey go to
	 * SearchFilterWhenDialog. Otherwise only the three when values are put into the arguments for
	 * SimpleActivity.
	 */
	public static void launch(Fragment fragment, int whenType, long fromDate, long toDate, int requestCode, String requestKey) {
		if (fragment == null) {
			return;
		}
		if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
			SearchFilterWhenDialog.show(fragment, whenType, fromDate, toDate, requestCode, requestKey);
		} else {
			Bundle args = new Bundle();
			args.putInt(EXTRA_WHEN_TYPE, whenType);
			args.putLong(EXTRA_WHEN_START_TIME, fromDate);
			args.putLong(EXTRA_WHEN_END_TIME, toDate);
			SimpleActivity.show(fragment, SearchFilterWhenFragment.class.getName(), args, requestCode, 3, 0);
		}
	}

	@Override
	public void dismiss() {
		// Closes by finishing the fragment, and submitFilter ends by calling this.
		super.finishFragment(true);
	}

	public boolean isFilterEnabled() {
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle args = getArguments();
		if (args != null && savedInstanceState == null) {
			mWhenType = args.getInt(EXTRA_WHEN_TYPE);
			mStartTime = args.getLong(EXTRA_WHEN_START_TIME);
			mEndTime = args.getLong(EXTRA_WHEN_END_TIME);
		}
	}

	@Override
	public boolean onBackPressed() {
		submitFilter();
		return true;
	}

	@Override
	public void onKeyboardOpen() {
	}

	@Override
	public void onKeyboardClosed() {
	}

	@Override
	public void onClick(View view) {
		if (view == null) {
			return;
		}
		// Each of the five preset panels sets its type code, announces a label when accessibility
		// is active, and then falls through to updateUI. Custom range, From, To and Back each
		// return early after their own handling, and any other view is ignored.
		boolean isAccessibilityEnabled = AccessibilityUtils.isAccessibilityActive(getContext());
		if (view == panelAnyTime) {
			mWhenType = 0;
			if (isAccessibilityEnabled) {
				AccessibilityUtils.announceResourceText(panelAnyTime, R.string.zm_lbl_filters_when_anytime_acc_text_212356);
			}
		} else if (view == panelToday) {
			mWhenType = 1;
			if (isAccessibilityEnabled) {
				AccessibilityUtils.announceResourceText(panelToday, R.string.zm_lbl_filters_when_toady_acc_text_212356);
			}
		} else if (view == panelYesterday) {
			mWhenType = 2;
			if (isAccessibilityEnabled) {
				AccessibilityUtils.announceResourceText(panelYesterday, R.string.zm_lbl_filters_when_yesterday_acc_text_212356);
			}
		} else if (view == panelLast7Day) {
			mWhenType = 3;
			if (isAccessibilityEnabled) {
				AccessibilityUtils.announceResourceText(panelLast7Day, R.string.zm_lbl_filters_when_last_7_days_acc_text_212356);
			}
		} else if (view == panelLast30Day) {
            mWhenType = 4;
			if (isAccessibilityEnabled) {
				AccessibilityUtils.announceResourceText(panelLast30Day, R.string.zm_lbl_filters_when_last_30_days_acc_text_212356);
			}
		} else if (view == panelCustomRange) {
            // Tapping custom range while it is already selected does nothing, which keeps dates
            // the user has picked. On first selection, refreshCustomRange fills the dates and
            // updates the UI itself.
            if (mWhenType == 5) {
                return;
            }
            mWhenType = 5;
			if (isAccessibilityEnabled) {
				AccessibilityUtils.announceResourceText(panelCustomRange, R.string.zm_lbl_filters_when_custom_range_acc_text_212356);
			}
            refreshCustomRange();
            return;
		} else if (view == panelFrom) {
			showFromDatePicker();
			return;
		} else if (view == panelTo) {
			showToDatePicker();
			return;
		} else if (view == btnBack) {
			submitFilter();
			return;
		} else {
			return;
		}
        // Only the five preset branches reach this line.
        updateUI();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.zm_mm_search_filter_when_fragment, container, false);
		btnBack = root.findViewById(R.id.btnBack);
		panelAnyTime = root.findViewById(R.id.panelAnyTime);
		imgAnytime = root.findViewById(R.id.imgAnytime);
		panelToday = root.findViewById(R.id.panelToday);
		imgToday = root.findViewById(R.id.imgToday);
		panelYesterday = root.findViewById(R.id.panelYesterday);
		imgYesterday = root.findViewById(R.id.imgYesterday);
		panelLast7Day = root.findViewById(R.id.panelLast7Day);
		imgLast7Day = root.findViewById(R.id.imgLast7Day);
		panelLast30Day = root.findViewById(R.id.panelLast30Day);
		imgLast30Day = root.findViewById(R.id.imgLast30Day);
		panelCustomRange = root.findViewById(R.id.panelCustomRange);
		imgCustomRange = root.findViewById(R.id.imgCustomRange);
		panelFrom = root.findViewById(R.id.panelFrom);
		txtTimeFrom = root.findViewById(R.id.txtTimeFrom);
		panelTo = root.findViewById(R.id.panelTo);
		txtTimeTo = root.findViewById(R.id.txtTimeTo);

		if (btnBack != null) {
			btnBack.setOnClickListener(this);
		}
		if (panelAnyTime != null) {
			panelAnyTime.setOnClickListener(this);
		}
		if (panelToday != null) {
			panelToday.setOnClickListener(this);
		}
		if (panelYesterday != null) {
			panelYesterday.setOnClickListener(this);
		}
		if (panelLast7Day != null) {
			panelLast7Day.setOnClickListener(this);
		}
		if (panelLast30Day != null) {
			panelLast30Day.setOnClickListener(this);
		}
		if (panelCustomRange != null) {
			panelCustomRange.setOnClickListener(this);
		}
		if (panelFrom != null) {
			panelFrom.setOnClickListener(this);
		}
		if (panelTo != null) {
			panelTo.setOnClickListener(this);
		}
		// Saved state takes precedence; onActivityCreated reads the launch arguments only without it.
		if (savedInstanceState != null) {
			mWhenType = savedInstanceState.getInt("mWhenType");
			mStartTime = savedInstanceState.getLong("mStartTime");
			mEndTime = savedInstanceState.getLong("mEndTime");
		}

		// Formats the from and to labels. It stays null until this point, and every label update
		// checks for that.
		fmt = new SimpleDateFormat("MMM dd, yyyy", RegionUtils.getCurrentLocale());
		return root;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreateView.
		outState.putInt("mWhenType", mWhenType);
		outState.putLong("mStartTime", mStartTime);
		outState.putLong("mEndTime", mEndTime);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Any type other than 5 always submits zero start and end times. Type 5 keeps both times
		// if both are nonzero; otherwise it defaults to a range from six months back up to now.
		if (mWhenType == 5) {
			initDefaultRange();
		} else{
			mStartTime = 0;
			mEndTime = 0;
		}
		updateUI();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	private void submitFilter() {
		// Needs the fragment to be attached and both date panels to exist. Otherwise no result is
		// set and the screen stays open.
		if (!isAdded()) {
			return;
		}

		if (panelFrom == null || panelTo == null) {
			return;
		}

		panelFrom.setVisibility(View.GONE);
		panelTo.setVisibility(View.GONE);

		SimpleDateFormat logFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", RegionUtils.getCurrentLocale());
		ZMLog.d(TAG, "mStartTime: " + logFormat.format(mStartTime), new Object[0]);
		ZMLog.d(TAG, "mEndTime: " + logFormat.format(mEndTime));

		Intent data = new Intent();
		// The result goes to the hosting activity as RESULT_OK. On tablets it is also sent through
		// onFragmentResult, in a copy of the launch arguments with the three result keys added.
		data.putExtra(RESULT_WHEN_TYPE, mWhenType);
		data.putExtra(RESULT_WHEN_START_TIME, mStartTime);
		data.putExtra(RESULT_WHEN_END_TIME, mEndTime);
		Activity activity = getActivity();
		if (activity != null) {
			activity.setResult(Activity.RESULT_OK, data);
		}
		if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
			Bundle bundle = new Bundle(getArguments());
			bundle.putInt(RESULT_WHEN_TYPE, mWhenType);
			bundle.putLong(RESULT_WHEN_START_TIME, mStartTime);
			bundle.putLong(RESULT_WHEN_END_TIME, mEndTime);
			onFragmentResult(bundle);
		}
		dismiss();
	}

	private void refreshCustomRange() {
		if (calendar == null) {
			return;
		}
		initDefaultRange();
		updateUI();
	}

	private void showFromDatePicker() {
		if (getActivity() == null) {
			return;
		}
		// Only one picker can be open at a time: opening From closes a showing To picker, and
		// showToDatePicker does the reverse.
		if (mDateDialogOfEndTime != null && mDateDialogOfEndTime.isShowing()) {
			mDateDialogOfEndTime.dismiss();
		}

		mDateDialogOfStartTime = new DateDialog(getActivity(), new DateDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				// A picked start is stored as midnight of that day. If it is later than the
				// current end, the end moves to 23:59:59 of the same day, so start never exceeds
				// end. When getMillisForDate returns 0, both times stay unchanged, although the
				// picker fields have already been updated.
				mYearOfStartTime = year;
				mMonthOfStartTime = monthOfYear;
				mDayOfStartTime = dayOfMonth;

				long time = getMillisForDate(year, monthOfYear, dayOfMonth, false);
				if (time == 0) {
					return;
				}
				mStartTime = time;
				if (txtTimeFrom != null && fmt != null) {
					txtTimeFrom.setText(fmt.format(mStartTime));
				}
				if (mEndTime < mStartTime) {
					time = getMillisForDate(year, monthOfYear, dayOfMonth, true);
					if (time == 0) {
						return;
					}
					mEndTime = time;
					if (txtTimeTo != null && fmt != null) {
						txtTimeTo.setText(fmt.format(mEndTime));
					}
				}

			}
		}, mYearOfStartTime, mMonthOfStartTime, mDayOfStartTime);

		// The earliest selectable start is the fixed date parsed here. If parsing fails, the error
		// is logged and no minimum is set.
		try {
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", RegionUtils.getCurrentLocale());
			Date minDate = fmt.parse("2011-01-01");
			if (minDate != null) {
				mDateDialogOfStartTime.setMinDate(minDate.getTime());
			}
		} catch (ParseException e) {
			ZMLog.d(TAG, "e = " + e);
		}
		// The latest selectable start is the current end time, if one is set.
		if (mEndTime != 0) {
			mDateDialogOfStartTime.setMaxDate(mEndTime);
		}
		mDateDialogOfStartTime.show();
	}

	private void showToDatePicker() {
		if (getActivity() == null) {
			return;
		}
		if (mDateDialogOfStartTime != null && mDateDialogOfStartTime.isShowing()) {
			mDateDialogOfStartTime.dismiss();
		}
		mDateDialogOfEndTime = new DateDialog(getActivity(), new DateDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				mYearOfEndTime = year;
				mMonthOfEndTime = monthOfYear;
				mDayOfEndTime = dayOfMonth;

				// A picked end is stored as 23:59:59 of that day. If it falls before the start,
				// the start moves to midnight of the same day.
				long time = getMillisForDate(year, monthOfYear, dayOfMonth, true);
				if (time == 0) {
					return;
				}
				mEndTime = time;
				if (txtTimeTo != null && fmt != null) {
					txtTimeTo.setText(fmt.format(mEndTime));
				}
				if (mEndTime < mStartTime) {
					time = getMillisForDate(year, monthOfYear, dayOfMonth, false);
					if (time == 0) {
						return;
					}
					mStartTime = time;
					if (txtTimeFrom != null && fmt != null) {
						txtTimeFrom.setText(fmt.format(mStartTime));
					}
				}

			}
		}, mYearOfEndTime, mMonthOfEndTime, mDayOfEndTime);

		// The end can range from the current start up to the time from CmmTime.getMMNow(). A
		// current time that is not positive sets no maximum.
		if (mStartTime != 0) {
			mDateDialogOfEndTime.setMinDate(mStartTime);
		}

		long currentTs = CmmTime.getMMNow();
		if (currentTs > 0) {
			mDateDialogOfEndTime.setMaxDate(currentTs);
		}

		mDateDialogOfEndTime.show();
	}
	

	
	/**
	 * Returns without changes if any check image or date panel is missing. Only the check matching
	 * mWhenType is shown, so a type outside 0 to 5 hides all six checks. The date panels show only
	 * for type 5, and leaving type 5 closes any open picker.
	 */
	private void updateUI() {

		if (imgAnytime == null || imgToday == null || imgYesterday == null || imgLast7Day == null ||
				imgLast30Day == null || imgCustomRange == null || panelFrom == null || panelTo == null) {
			return;
		}

		imgAnytime.setVisibility(mWhenType == 0 ? View.VISIBLE : View.GONE);
		imgToday.setVisibility(mWhenType == 1 ? View.VISIBLE : View.GONE);
		imgYesterday.setVisibility(mWhenType == 2 ? View.VISIBLE : View.GONE);
		imgLast7Day.setVisibility(mWhenType == 3 ? View.VISIBLE : View.GONE);
		imgLast30Day.setVisibility(mWhenType == 4 ? View.VISIBLE : View.GONE);
		imgCustomRange.setVisibility(mWhenType == 5 ? View.VISIBLE : View.GONE);
		panelFrom.setVisibility(mWhenType == 5 ? View.VISIBLE : View.GONE);
		if (mWhenType != 5) {
			if (mDateDialogOfStartTime != null && mDateDialogOfStartTime.isShowing()) {
				mDateDialogOfStartTime.dismiss();
			}
			if (mDateDialogOfEndTime != null && mDateDialogOfEndTime.isShowing()) {
				mDateDialogOfEndTime.dismiss();
			}
		}
		panelTo.setVisibility(mWhenType == 5 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Does nothing if the format, either label or a positive current time is missing. If both
	 * times are already set, it only syncs the labels and picker fields to them. Otherwise the end
	 * becomes now and the start becomes six months earlier at 00:00:00. Calendar.add clamps the
	 * day, so the 31st of a month whose month six back has 30 days becomes the 30th.
	 */
	private void initDefaultRange() {
		if (calendar == null) {
			return;
		}
		if (fmt == null) {
			return;
		}
		if (txtTimeFrom == null || txtTimeTo == null) {
			return;
		}

		long currentTs = CmmTime.getMMNow();
		if (currentTs <= 0) {
			return;
		}
		if (mStartTime != 0 && mEndTime != 0) {
			txtTimeFrom.setText(fmt.format(mStartTime));
			calendar.setTimeInMillis(mStartTime);
			mYearOfStartTime = calendar.get(Calendar.YEAR);
			mMonthOfStartTime = calendar.get(Calendar.MONTH);
			mDayOfStartTime = calendar.get(Calendar.DAY_OF_MONTH);
			txtTimeTo.setText(fmt.format(mEndTime));
			calendar.setTimeInMillis(mEndTime);
			mYearOfEndTime = calendar.get(Calendar.YEAR);
			mMonthOfEndTime = calendar.get(Calendar.MONTH);
			mDayOfEndTime = calendar.get(Calendar.DAY_OF_MONTH);
			return;
		}
		calendar.setTimeInMillis(currentTs);

		txtTimeTo.setText(fmt.format(calendar.getTime()));
		mYearOfEndTime = calendar.get(Calendar.YEAR);
		mMonthOfEndTime = calendar.get(Calendar.MONTH);
		mDayOfEndTime = calendar.get(Calendar.DAY_OF_MONTH);
		mEndTime = calendar.getTimeInMillis();

		// default range starts six months back, at midnight
		calendar.add(Calendar.MONTH, -6);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		txtTimeFrom.setText(fmt.format(calendar.getTime()));
		mYearOfStartTime = calendar.get(Calendar.YEAR);
		mMonthOfStartTime = calendar.get(Calendar.MONTH);
		mDayOfStartTime = calendar.get(Calendar.DAY_OF_MONTH);
		mStartTime = calendar.getTimeInMillis();

	}
	
	/**
	 * Builds milliseconds for the given day in the calendar's default time zone, at 00:00:00.000
	 * or, for an end time, at 23:59:59.000. It returns 0 when no context is attached, and callers
	 * treat that as a failure and keep their old times.
	 */
	private long getMillisForDate(int year, int monthOfYear, int dayOfMonth, boolean isEndTime) {
		if (calendar == null) {
			return 0;
		}
		Context context = getContext();
		if (context == null) {
			return 0;
		}

		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DATE, dayOfMonth);
		calendar.set(Calendar.HOUR_OF_DAY, isEndTime ? 23 : 0);
		calendar.set(Calendar.MINUTE, isEndTime ? 59 : 0);
		calendar.set(Calendar.SECOND, isEndTime ? 59 : 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long result = calendar.getTime().getTime();
		ZMLog.d(TAG, "time: "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", RegionUtils.getCurrentLocale()).format(result));
		return result;
	}
	
}
