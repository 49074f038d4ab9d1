/*
 * Holds one call-history filter entry: a numeric filter type, a checked flag and a line number.
 * fromProto fills the entry from a PhoneProtos filter message, and getFilterLabel maps a type
 * value to a localized label.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.videomeetings.R;

public class CallHistoryFilter {
    private boolean checked;
    /**
     * Compared against 1, 2, 3, 6 and 7 in getFilterLabel. Any other value has no label.
     */
    private int filterType;
    private String lineNumber;

    public int getFilterType() {
        return this.filterType;
    }

    /**
     * Returns an empty string when ctx is null or when filterType matches none of the handled
     * values. For example, 4 or 5 yields "", while 2 yields the
     * zm_pbx_call_history_filter_missed_108317 string.
     */
    public static String getFilterLabel(Context ctx, int filterType) {
        if (ctx == null) {
            return "";
        }
        String label = "";
        if (filterType == 1) {
            label = ctx.getString(R.string.zm_pbx_call_history_filter_all_108317);
        } else if (filterType == 2) {
            label = ctx.getString(R.string.zm_pbx_call_history_filter_missed_108317);
        } else if (filterType == 3) {
            label = ctx.getString(R.string.zm_pbx_call_history_filter_recordings_108317);
        } else if (filterType == 6) {
            label = ctx.getString(R.string.zm_btn_autoLine);
        } else if (filterType == 7) {
            label = ctx.getString(R.string.zm_pbx_call_history_filter_recently_deleted_364421);
        }
        return label;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLineNumber() {
        return this.lineNumber;
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Copies the three proto fields straight across with no checks. The proto must be non-null
     * because its getters are called immediately.
     */
    public static CallHistoryFilter fromProto(PhoneProtos.CmmCallHistoryFilterDataProto callHistoryFilterData) {
        CallHistoryFilter callHistoryFilter = new CallHistoryFilter();
        callHistoryFilter.setFilterType(callHistoryFilterData.getFilterType());
        callHistoryFilter.setChecked(callHistoryFilterData.getIsChecked());
        callHistoryFilter.setLineNumber(callHistoryFilterData.getLineNumber());
        return callHistoryFilter;
    }
}
